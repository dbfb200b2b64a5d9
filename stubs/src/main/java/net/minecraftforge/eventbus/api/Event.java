/* Stand-in for Forge's eventbus Event. */
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) public @interface HasResult {}
    public enum Result { DENY, DEFAULT, ALLOW }
    private boolean canceled;
    /**
     * This stub has no getResult, setResult or getPhase, unlike Forge's Event, so the result
     * always stays DEFAULT.
     */
    private Result result = Result.DEFAULT;
    private EventPriority phase;

    public Event() {}
    public boolean isCancelable() { return has(Cancelable.class); }
    public boolean isCanceled() { return canceled; }
    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + getClass().getCanonicalName());
        canceled = cancel;
    }
    public void setPhase(EventPriority value) { phase = value; }
    private boolean has(Class<? extends Annotation> a) {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) if (c.isAnnotationPresent(a)) return true;
        return false;
    }
}
