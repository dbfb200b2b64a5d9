/* Stand-in for Minecraft's ModelLayers (host stub). */
package net.minecraft.client.model.geom;

import net.minecraft.client.model.SkullModel;
import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171220_ = register("wither_skull", SkullModel.m_170947_());
    public static final ModelLayerLocation f_171162_ = register("player_head", SkullModel.m_170946_());

    /**
     * Also stores the definition, which Minecraft's ModelLayers never holds.
     */
    private static ModelLayerLocation register(String name, net.minecraft.client.model.geom.builders.LayerDefinition definition) {
        ModelLayerLocation location = new ModelLayerLocation(new ResourceLocation("minecraft", name), "main");
        EntityModelSet.LAYERS.putIfAbsent(location, definition);
        return location;
    }
}
