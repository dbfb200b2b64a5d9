/* Stand-in for Forge's PlayMessages. */
package net.minecraftforge.network;

import java.util.UUID;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.entity.IEntityAdditionalSpawnData;
import net.minecraftforge.registries.ForgeRegistries;

public class PlayMessages {
    public static class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final Entity entity;
        public final ResourceLocation typeId; public final int entityId; public final UUID uuid;
        public final double posX, posY, posZ; public final float yaw, pitch;
        public final byte[] additionalData;
        /**
         * Captures fewer fields than Forge's spawn message, which also carries head yaw and
         * velocity.
         */
        public SpawnEntity(Entity e) {
            entity = e; typeId = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()); entityId = e.m_19879_(); uuid = e.m_20148_();
            posX = e.m_20185_(); posY = e.m_20186_(); posZ = e.m_20189_(); yaw = e.m_146908_(); pitch = e.m_146909_();
            FriendlyByteBuf buf = new FriendlyByteBuf();
            if (e instanceof IEntityAdditionalSpawnData data) data.writeSpawnData(buf);
            additionalData = buf.array();
        }
        @Override public void m_5779_(FriendlyByteBuf buf) {
            buf.m_130085_(typeId); buf.m_130130_(entityId); buf.m_130077_(uuid);
            buf.writeDouble(posX); buf.writeDouble(posY); buf.writeDouble(posZ); buf.writeFloat(yaw); buf.writeFloat(pitch);
            buf.m_130087_(additionalData);
        }
        /**
         * Does nothing, where Forge's handler spawns the entity on the client.
         */
        @Override public void m_5797_(ClientGamePacketListener listener) {}
    }
}
