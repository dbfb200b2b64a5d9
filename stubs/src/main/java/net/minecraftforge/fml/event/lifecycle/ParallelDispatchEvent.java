/* Stand-in for Forge's ParallelDispatchEvent. */
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class ParallelDispatchEvent extends Event implements IModBusEvent {
    /**
     * Runs the work immediately, where Forge queues it to run after dispatch.
     */
    public CompletableFuture<Void> enqueueWork(Runnable work) { work.run(); return CompletableFuture.completedFuture(null); }
    public <T> CompletableFuture<T> enqueueWork(Supplier<T> work) { return CompletableFuture.completedFuture(work.get()); }
}
