/* Stand-in for the maker's library PostureHudClientState. */
package com.vellevo.library.posture.client;

import com.vellevo.library.posture.PostureHudSync;
import java.util.UUID;

public final class PostureHudClientState {
    public record HudState(int entityId, int posture, int maxPosture) {
        public float fraction() { return maxPosture <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, posture / (float) maxPosture)); }
    }

    private PostureHudClientState() {}

    public static HudState get(UUID barId) {
        PostureHudSync.State state = PostureHudSync.clientState(barId);
        return state == null || !state.visible() ? null : new HudState(state.entityId(), state.posture(), state.maxPosture());
    }
}
