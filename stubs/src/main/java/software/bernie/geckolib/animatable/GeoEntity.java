/* Stand-in for GeckoLib's GeoEntity (host stub). */
package software.bernie.geckolib.animatable;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
    @Override
    default double getTick(Object entity) { return ((Entity) entity).f_19797_; }

    /**
     * Triggers locally on any side; GeckoLib's server side sends a packet.
     */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((Entity) this).m_19879_()).tryTriggerAnimation(controllerName, animName);
    }
}
