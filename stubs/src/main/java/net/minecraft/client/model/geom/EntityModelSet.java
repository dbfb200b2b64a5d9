/* Stand-in for Minecraft's EntityModelSet (host stub). */
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();

    public ModelPart m_171103_(ModelLayerLocation layer) {
        if (!LAYERS.containsKey(layer)) ModelLayers.f_171220_.hashCode(); // makes sure the vanilla layers are registered
        LayerDefinition definition = LAYERS.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.m_171564_();
    }
}
