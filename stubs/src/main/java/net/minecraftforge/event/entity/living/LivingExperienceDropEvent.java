/* Stand-in for Forge's LivingExperienceDropEvent. */
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingExperienceDropEvent extends LivingEvent {
    /**
     * No getters for these two, unlike Forge's getAttackingPlayer() and getOriginalExperience().
     */
    private final Player attackingPlayer;
    private final int originalExperiencePoints;
    private int droppedExperiencePoints;
    public LivingExperienceDropEvent(LivingEntity entity, Player attackingPlayer, int originalExperience) {
        super(entity); this.attackingPlayer = attackingPlayer; originalExperiencePoints = droppedExperiencePoints = originalExperience;
    }
    public int getDroppedExperience() { return droppedExperiencePoints; }
    public void setDroppedExperience(int v) { droppedExperiencePoints = v; }
}
