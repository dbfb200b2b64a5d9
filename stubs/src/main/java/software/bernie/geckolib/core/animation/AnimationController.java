/* Stand-in for GeckoLib's AnimationController (host stub). */
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected double transitionLength;
    protected RawAnimation currentRawAnimation;
    protected RawAnimation triggeredAnimation;
    protected State animationState = State.STOPPED;
    protected double tickOffset;
    protected boolean needsAnimationReload;
    public int starts;

    public AnimationController(T animatable, AnimationStateHandler<T> handler) { this(animatable, "base_controller", 0, handler); }
    public AnimationController(T animatable, int transitionTickTime, AnimationStateHandler<T> handler) { this(animatable, "base_controller", transitionTickTime, handler); }

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.stateHandler = handler;
    }


    /**
     * Starts the animation at once through setAnimation; GeckoLib only records it and lets the
     * next process call start it.
     */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerableAnimations.get(animName);
        if (animation == null) return false;
        triggeredAnimation = animation;
        setAnimation(animation);
        return true;
    }

    public String getName() { return name; }
    public void forceAnimationReset() { needsAnimationReload = true; }
    public void stop() { animationState = State.STOPPED; }

    public void setAnimation(RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            stop();
            return;
        }
        if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
            currentRawAnimation = animation;
            needsAnimationReload = false;
            animationState = State.TRANSITIONING;
            tickOffset = Double.NaN;
            starts++;
        }
    }

    /**
     * Only tracks timing and reaches no bones, unlike GeckoLib; a triggered animation skips the
     * handler and is not cleared in this class.
     */
    public double process(AnimationState<T> state, double tick) {
        state.withController(this);
        PlayState result = triggeredAnimation != null ? PlayState.CONTINUE : stateHandler.handle(state);
        if (result == PlayState.STOP) {
            stop();
            return 0;
        }
        if (Double.isNaN(tickOffset)) tickOffset = tick;
        if (animationState == State.TRANSITIONING && tick - tickOffset >= transitionLength) animationState = State.RUNNING;
        state.animationTick = tick - tickOffset;
        return state.animationTick;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public enum State {
        RUNNING, TRANSITIONING, PAUSED, STOPPED
    }
}
