/* Stand-in for GeckoLib's BakedGeoModel (host stub). */
package software.bernie.geckolib.cache.object;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.phys.Vec3;

public record BakedGeoModel(List<GeoBone> topLevelBones) {

    private static Optional<GeoBone> search(GeoBone bone, String name) {
        if (bone.getName().equals(name)) return Optional.of(bone);
        for (GeoBone child : bone.getChildBones()) {
            Optional<GeoBone> found = search(child, name);
            if (found.isPresent()) return found;
        }
        return Optional.empty();
    }

    /**
     * Builds the model straight from geo JSON and reads only the first geometry entry; GeckoLib
     * bakes through its model factory and cache instead.
     */
    public static BakedGeoModel fromJson(JsonObject json) {
        JsonArray geometries = json.getAsJsonArray("minecraft:geometry");
        JsonArray bones = geometries.get(0).getAsJsonObject().has("bones") ? geometries.get(0).getAsJsonObject().getAsJsonArray("bones") : new JsonArray();
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (JsonElement element : bones) byName.put(element.getAsJsonObject().get("name").getAsString(), element.getAsJsonObject());
        Map<String, GeoBone> baked = new LinkedHashMap<>();
        List<GeoBone> top = new java.util.ArrayList<>();
        for (String name : byName.keySet()) bake(name, byName, baked, top);
        return new BakedGeoModel(top);
    }

    private static GeoBone bake(String name, Map<String, JsonObject> byName, Map<String, GeoBone> baked, List<GeoBone> top) {
        GeoBone done = baked.get(name);
        if (done != null) return done;
        JsonObject json = byName.get(name);
        String parentName = json.has("parent") ? json.get("parent").getAsString() : null;
        GeoBone parent = parentName != null && byName.containsKey(parentName) ? bake(parentName, byName, baked, top) : null;
        Vec3 pivot = vec(json, "pivot"), rotation = vec(json, "rotation");
        GeoBone bone = new GeoBone(parent, name, (float) -pivot.f_82479_, (float) pivot.f_82480_, (float) pivot.f_82481_,
                (float) Math.toRadians(-rotation.f_82479_), (float) Math.toRadians(-rotation.f_82480_), (float) Math.toRadians(rotation.f_82481_));
        if (json.has("cubes")) for (JsonElement element : json.getAsJsonArray("cubes")) {
            JsonObject cube = element.getAsJsonObject();
            Vec3 origin = vec(cube, "origin"), size = vec(cube, "size");
            // Cubes keep raw origin and size vectors with x mirrored, where GeckoLib's cubes hold
            // built quads.
            bone.getCubes().add(new GeoCube(new Vec3(-(origin.f_82479_ + size.f_82479_), origin.f_82480_, origin.f_82481_), size, vec(cube, "pivot"), vec(cube, "rotation"),
                    cube.has("inflate") ? cube.get("inflate").getAsDouble() : 0));
        }
        baked.put(name, bone);
        if (parent != null) parent.getChildBones().add(bone); else top.add(bone);
        return bone;
    }

    private static Vec3 vec(JsonObject json, String key) {
        if (!json.has(key) || !json.get(key).isJsonArray()) return Vec3.f_82478_;
        JsonArray array = json.getAsJsonArray(key);
        return new Vec3(array.get(0).getAsDouble(), array.get(1).getAsDouble(), array.get(2).getAsDouble());
    }
}
