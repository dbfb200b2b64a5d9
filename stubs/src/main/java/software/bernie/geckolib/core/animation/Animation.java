/* Stand-in for GeckoLib's Animation (host stub). */
package software.bernie.geckolib.core.animation;

public final class Animation {
    public enum LoopType {
        DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP
    }
}
