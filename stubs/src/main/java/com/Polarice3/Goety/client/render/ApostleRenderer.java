/* Stand-in for the base mod's ApostleRenderer. */
package com.Polarice3.Goety.client.render;

import com.Polarice3.Goety.common.entities.boss.Apostle;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws no Apostle model, unlike the base mod's renderer; EntityRenderer alone draws only the name
 * tag.
 */
public class ApostleRenderer extends EntityRenderer<Apostle> {
    protected static final ResourceLocation TEXTURE = new ResourceLocation("goety", "textures/entity/cultist/apostle.png");

    public ApostleRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public ResourceLocation m_5478_(Apostle entity) { return TEXTURE; }
}
