/* Stand-in for Minecraft's SkullModelBase (host stub). */
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;

public abstract class SkullModelBase extends Model {
    /**
     * Passes RenderType::m_110458_, the same factory EntityModel defaults to, whereas vanilla
     * SkullModelBase passes RenderType.entityTranslucent.
     */
    public SkullModelBase() { super(RenderType::m_110458_); }

    public abstract void m_6251_(float mouthAnimation, float yRot, float xRot);
}
