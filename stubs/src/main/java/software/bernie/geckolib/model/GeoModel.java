/* Stand-in for GeckoLib's GeoModel (host stub). */
package software.bernie.geckolib.model;

import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<ResourceLocation, BakedGeoModel> BAKED = new ConcurrentHashMap<>();
    private BakedGeoModel currentModel;

    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    public RenderType getRenderType(T animatable, ResourceLocation texture) { return RenderType.m_110458_(texture); }

    /**
     * Bakes the file from the classpath assets folder on first request and keeps it in a static
     * map; GeckoLib reads its cache filled on resource reload.
     */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = BAKED.computeIfAbsent(location, GeoModel::load);
        currentModel = model;
        return model;
    }

    private static BakedGeoModel load(ResourceLocation location) {
        try (Reader reader = new InputStreamReader(ResourceProvider.classpath("assets").m_215595_(location), StandardCharsets.UTF_8)) {
            return BakedGeoModel.fromJson(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception exception) {
            throw new RuntimeException("Unable to find model file: " + location, exception);
        }
    }


    /**
     * Resets the bones of the model last fetched, then only advances controller timing; GeckoLib
     * also applies keyframes to bones.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
        if (currentModel != null) currentModel.topLevelBones().forEach(GeoModel::reset);
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        double tick = animatable.getTick(animatable);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) controller.process((AnimationState) state, tick);
        setCustomAnimations(animatable, instanceId, state);
    }

    private static void reset(GeoBone bone) {
        bone.resetStateChanges();
        bone.getChildBones().forEach(GeoModel::reset);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {}
}
