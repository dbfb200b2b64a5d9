/* Stand-in for Minecraft's SummonedEntityTrigger (host stub). */
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SummonedEntityTrigger {
    public void m_68256_(ServerPlayer player, Entity entity) {}
}
