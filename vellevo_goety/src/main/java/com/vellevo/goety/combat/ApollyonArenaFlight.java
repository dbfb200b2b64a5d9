package com.vellevo.goety.combat;

import net.minecraft.server.level.ServerPlayer;

/** Players in a boss arena cannot fly: granted flight and elytra gliding are taken away. */
public final class ApollyonArenaFlight {
    private ApollyonArenaFlight() {
    }

    public static void suppressFlight(ServerPlayer player) {
        // Creative and spectator players keep their own flight.
        if (player.m_7500_() || player.m_5833_()) return;
        if (player.m_150110_().f_35935_ || player.m_150110_().f_35936_) {
            player.m_150110_().f_35935_ = false;
            player.m_150110_().f_35936_ = false;
            player.m_6885_();
        }
        if (player.m_21255_()) player.m_36321_();
    }
}
