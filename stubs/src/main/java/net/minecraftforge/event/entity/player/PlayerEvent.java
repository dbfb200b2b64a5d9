/* Stand-in for Forge's PlayerEvent and its StartTracking/StopTracking events. */
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
    private final Player player;
    public PlayerEvent(Player player) { super(player); this.player = player; }
    @Override public Player getEntity() { return player; }

    public static class StartTracking extends PlayerEvent {
        private final Entity target;
        public StartTracking(Player player, Entity target) { super(player); this.target = target; }
        public Entity getTarget() { return target; }
    }
    public static class StopTracking extends PlayerEvent {
        /**
         * Unlike Forge's StopTracking, this stub gives no getTarget() for the entity.
         */
        private final Entity target;
        public StopTracking(Player player, Entity target) { super(player); this.target = target; }
    }
}
