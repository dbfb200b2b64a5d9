/* Stand-in for the base mod's BlossomThornRenderer. */
package com.Polarice3.Goety.client.render;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Draws no thorn model, unlike the base mod's renderer; EntityRenderer alone draws only the name
 * tag.
 */
public class BlossomThornRenderer<T extends Entity> extends EntityRenderer<T> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("goety", "textures/entity/projectiles/blossom_thorn.png");

    public BlossomThornRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override
    public ResourceLocation m_5478_(T entity) { return TEXTURE; }
}
