/* Stand-in for Forge's EventBus: registers @SubscribeEvent methods (static for a Class, instance otherwise) and
   lambdas (event type resolved by typetools), posts to listeners by priority, skipping cancelled events unless
   receiveCanceled. */
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> call, Object owner, long order, boolean permanent) {}
    private final List<Listener> listeners = new ArrayList<>();
    private long counter;

    private synchronized void add(Class<?> type, EventPriority p, boolean rc, Consumer<Event> call, Object owner) {
        if (!Event.class.isAssignableFrom(type)) throw new IllegalArgumentException("Listener for " + type + " is not an Event");
        boolean inClassInit = StackWalker.getInstance().walk(f -> f.anyMatch(fr -> fr.getMethodName().equals("<clinit>")));
        listeners.add(new Listener(type, p, rc, call, owner, counter++, inClassInit));
    }

    /**
     * Forge ignores a second register call for the same target, but this stub adds that target's
     * listeners again, so each post then reaches them twice.
     */
    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent se = m.getAnnotation(SubscribeEvent.class);
                if (se == null || Modifier.isStatic(m.getModifiers()) != isClass || !seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
                m.setAccessible(true);
                Object inst = isClass ? null : target;
                add(m.getParameterTypes()[0], se.priority(), se.receiveCanceled(), e -> invoke(m, inst, e), target);
            }
            if (isClass) break;
        }
    }

    private static void invoke(Method m, Object inst, Event e) {
        try { m.invoke(inst, e); }
        catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error er) throw er;
            throw new RuntimeException(c);
        } catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
    }

    @Override public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, false, consumer); }
    @Override public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) { addListener(priority, false, consumer); }
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) {
        Class<T> type = (Class<T>) TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if ((Class<?>) type == TypeResolver.Unknown.class) throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        addListener(priority, receiveCanceled, type, consumer);
    }
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(eventType, priority, receiveCanceled, e -> consumer.accept((T) e), consumer);
    }
    @Override public synchronized void unregister(Object object) { listeners.removeIf(l -> l.owner == object); }
    /**
     * Forge's bus has no reset; here it drops every listener except those added while a class
     * initializer was on the call stack.
     */
    public synchronized void reset() { listeners.removeIf(l -> !l.permanent); }

    @Override public boolean post(Event event) {
        List<Listener> matching;
        synchronized (this) {
            matching = new ArrayList<>();
            for (Listener l : listeners) if (l.type.isInstance(event)) matching.add(l);
        }
        matching.sort(Comparator.comparing(Listener::priority).thenComparingLong(Listener::order));
        for (Listener l : matching) {
            if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled) continue;
            event.setPhase(l.priority);
            l.call.accept(event);
        }
        return event.isCancelable() && event.isCanceled();
    }
}
