/* Stand-in for GeckoLib's PlayState (host stub). */
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
