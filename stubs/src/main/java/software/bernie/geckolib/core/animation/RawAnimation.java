/* Stand-in for GeckoLib's RawAnimation (host stub): an ordered list of animation stages. */
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RawAnimation {
    public record Stage(String animationName, Animation.LoopType loopType, int additionalTicks) {}

    private final List<Stage> animationList = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String animationName) { return then(animationName, Animation.LoopType.DEFAULT); }
    public RawAnimation thenLoop(String animationName) { return then(animationName, Animation.LoopType.LOOP); }
    public RawAnimation thenPlayAndHold(String animation) { return then(animation, Animation.LoopType.HOLD_ON_LAST_FRAME); }
    public RawAnimation thenWait(int ticks) { animationList.add(new Stage("internal.wait", Animation.LoopType.PLAY_ONCE, ticks)); return this; }
    public RawAnimation thenPlayXTimes(String animationName, int times) {
        for (int i = 0; i < times; i++) then(animationName, i == times - 1 ? Animation.LoopType.DEFAULT : Animation.LoopType.PLAY_ONCE);
        return this;
    }
    public RawAnimation then(String animationName, Animation.LoopType loopType) { animationList.add(new Stage(animationName, loopType, 0)); return this; }
    public List<Stage> getAnimationStages() { return animationList; }

    @Override public boolean equals(Object o) { return o instanceof RawAnimation other && animationList.equals(other.animationList); }
    @Override public int hashCode() { return Objects.hash(animationList); }
    @Override public String toString() { return "RawAnimation" + animationList; }
}
