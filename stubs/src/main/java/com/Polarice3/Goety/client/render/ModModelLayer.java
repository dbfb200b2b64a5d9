/* Stand-in for the base mod's ModModelLayer. */
package com.Polarice3.Goety.client.render;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public final class ModModelLayer {
    public static final ModelLayerLocation ICE_CHUNK = new ModelLayerLocation(new ResourceLocation("goety", "ice_chunk"), "main");

    static {
        MeshDefinition mesh = new MeshDefinition();
        mesh.m_171576_().m_171599_("chunk", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-8.0F, -8.0F, -8.0F, 16.0F, 16.0F, 16.0F),
                PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        EntityModelSet.LAYERS.putIfAbsent(ICE_CHUNK, LayerDefinition.m_171565_(mesh, 64, 32));
    }

    private ModModelLayer() {}
}
