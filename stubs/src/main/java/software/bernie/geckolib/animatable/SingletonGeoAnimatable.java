/* Stand-in for GeckoLib's SingletonGeoAnimatable (host stub). */
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    @Override
    default double getTick(Object object) { return RenderUtils.getCurrentTick(); }
}
