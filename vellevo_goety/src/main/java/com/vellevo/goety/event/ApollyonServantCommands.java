/*
 * Registers a server command, gated by a source check at level 2, that spawns a servant at the
 * calling player's position and makes that player its owner, but only after the ritual summoning
 * check passes.
 */
package com.vellevo.goety.event;

import com.Polarice3.Goety.common.ritual.RitualRequirements;
import com.vellevo.goety.entity.ApollyonServantEntity;
import com.vellevo.goety.registry.ApollyonEntityRegistry;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety")
public final class ApollyonServantCommands {
    private ApollyonServantCommands() {}

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("apollyon_servant")
                .requires(source -> source.m_6761_(2))
                .executes(context -> {
                    ServerPlayer player = context.getSource().m_81375_();
                    ServerLevel level = context.getSource().m_81372_();
                    // Returning 0 tells the dispatcher the command failed, and nothing is spawned
                    // when the summon check refuses.
                    if (!RitualRequirements.canSummon(level, player, ApollyonEntityRegistry.APOLLYON_SERVANT.get())) {
                        return 0;
                    }
                    ApollyonServantEntity servant = ApollyonEntityRegistry.APOLLYON_SERVANT.get().m_20615_(level);
                    // Entity creation can yield null, so the command stops before it sets an owner
                    // or position on it.
                    if (servant == null) {
                        return 0;
                    }
                    servant.setTrueOwner(player);
                    servant.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                    // The command reports 1 only when the level accepts the entity, and a rejected
                    // add reports 0.
                    return level.m_7967_(servant) ? 1 : 0;
                })
        );
    }
}
