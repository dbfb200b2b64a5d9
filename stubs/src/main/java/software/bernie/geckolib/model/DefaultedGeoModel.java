/* Stand-in for GeckoLib's DefaultedGeoModel (host stub). */
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

/**
 * GeckoLib's withAltModel, withAltAnimations and withAltTexture are absent, so the three paths
 * stay fixed from construction.
 */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation modelPath, texturePath, animationsPath;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        this.modelPath = new ResourceLocation(assetSubpath.m_135827_(), "geo/" + subtype() + "/" + assetSubpath.m_135815_() + ".geo.json");
        this.texturePath = new ResourceLocation(assetSubpath.m_135827_(), "textures/" + subtype() + "/" + assetSubpath.m_135815_() + ".png");
        this.animationsPath = new ResourceLocation(assetSubpath.m_135827_(), "animations/" + subtype() + "/" + assetSubpath.m_135815_() + ".animation.json");
    }

    protected abstract String subtype();

    @Override public ResourceLocation getModelResource(T animatable) { return modelPath; }
    @Override public ResourceLocation getTextureResource(T animatable) { return texturePath; }
    @Override public ResourceLocation getAnimationResource(T animatable) { return animationsPath; }
}
