/* Stand-in for Minecraft's PartDefinition (host stub). */
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<ModelPart.Cube> cubes;
    private final PartPose partPose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<ModelPart.Cube> cubes, PartPose pose) {
        this.cubes = cubes;
        this.partPose = pose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(List.copyOf(builder.cubes), pose);
        children.put(name, child);
        return child;
    }

    public PartDefinition m_171597_(String name) { return children.get(name); }

    /**
     * The texture size only passes down to the children here; in Minecraft, baking uses it to
     * scale each cube's texture coordinates.
     */
    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.m_171583_(texWidth, texHeight)));
        ModelPart part = new ModelPart(cubes, baked);
        part.m_233560_(partPose);
        part.m_171322_(partPose);
        return part;
    }
}
