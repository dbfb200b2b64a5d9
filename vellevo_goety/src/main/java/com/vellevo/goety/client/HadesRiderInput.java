package com.vellevo.goety.client;

import com.vellevo.goety.entity.HadesServantEntity;
import com.vellevo.goety.network.ServerboundHadesAttackPacket;
import com.vellevo.goety.network.ServerboundHadesDismountPacket;
import com.vellevo.goety.network.VelleVoGoetyNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The rider's side of a Hades servant: while the local player rides one and no screen is open, an
 * attack click asks the servant to attack where the rider looks, and holding sneak asks to dismount.
 * It reads the keys at the tick's start, before the game's own key handling consumes the attack clicks.
 */
@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class HadesRiderInput {
    private HadesRiderInput() {
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (event.phase != TickEvent.Phase.START || player == null || minecraft.f_91080_ != null
                || !(player.m_20202_() instanceof HadesServantEntity servant)) {
            return;
        }
        while (minecraft.f_91066_.f_92096_.m_90859_()) {
            VelleVoGoetyNetwork.sendToServer(new ServerboundHadesAttackPacket(servant.m_19879_(), player.m_146908_()));
        }
        if (minecraft.f_91066_.f_92090_.m_90857_()) {
            VelleVoGoetyNetwork.sendToServer(new ServerboundHadesDismountPacket(servant.m_19879_()));
        }
    }
}
