/* Stand-in for GeckoLib's RawAnimation (host stub). */
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * GeckoLib's thenWait and thenPlayXTimes are absent, so stages added by this builder always carry
 * zero additional ticks.
 */
public final class RawAnimation {
    public record Stage(String animationName, Animation.LoopType loopType, int additionalTicks) {}

    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String animationName) { return then(animationName, Animation.LoopType.DEFAULT); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, Animation.LoopType.LOOP); }
    public RawAnimation thenPlayAndHold(String animation) { return then(animation, Animation.LoopType.HOLD_ON_LAST_FRAME); }
    public RawAnimation then(String animationName, Animation.LoopType loopType) { animationList.add(new Stage(animationName, loopType, 0)); return this; }
    public List<Stage> getAnimationStages() { return animationList; }

    @Override public boolean equals(Object o) { return o instanceof RawAnimation other && animationList.equals(other.animationList); }
    @Override public int hashCode() { return Objects.hash(animationList); }
    @Override public String toString() { return "RawAnimation" + animationList; }
}
