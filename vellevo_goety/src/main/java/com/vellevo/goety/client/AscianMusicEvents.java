/*
 * Starts the Ascian King boss track on the client for each ticking Ascian King the local player
 * can hear. VelleVoBossMusicClient receives one predicate that keeps checking audibility and
 * another that ends the music once m_6084_ turns false.
 */
package com.vellevo.goety.client;

import com.vellevo.goety.entity.AscianKingEntity;
import com.vellevo.goety.registry.ApollyonSoundRegistry;
import com.vellevo.library.music.client.VelleVoBossMusicClient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vellevo_goety", value = Dist.CLIENT)
public final class AscianMusicEvents {
    @SubscribeEvent
    public static void tick(LivingEvent.LivingTickEvent event) {
        // The f_46443_ check limits this to the level on that side, even though the subscriber is
        // client-only.
        if (event.getEntity() instanceof AscianKingEntity ascian
                && ascian.m_9236_().f_46443_ && audible(ascian)) {
            VelleVoBossMusicClient.playBossMusic(ApollyonSoundRegistry.ASCIAN_KING.get(), ascian,
                    0.7F, 1F, AscianMusicEvents::audible,
                    mob -> !mob.m_6084_());
        }
    }

    /**
     * Requires a local player in the same level object within the squared limit 96 * 96 = 9216,
     * with the mob m_6084_ and not m_213877_.
     */
    private static boolean audible(Mob mob) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        return player != null
                && player.m_9236_() == mob.m_9236_()
                && mob.m_6084_()
                && !mob.m_213877_()
                && player.m_20280_(mob) <= 96 * 96;
    }

    private AscianMusicEvents() {
    }
}
