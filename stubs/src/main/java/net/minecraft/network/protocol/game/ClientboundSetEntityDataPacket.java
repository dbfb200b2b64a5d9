/* Stand-in for Minecraft's ClientboundSetEntityDataPacket (host stub). */
package net.minecraft.network.protocol.game;

import java.util.List;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;

public record ClientboundSetEntityDataPacket(int id, List<SynchedEntityData.DataValue<?>> packedItems) implements Packet<ClientGamePacketListener> {
    /**
     * Writes only the entity id and the item count; the game writes each value with its serializer
     * id, then an end marker.
     */
    public void m_5779_(FriendlyByteBuf buf) { buf.m_130130_(id); buf.m_130130_(packedItems.size()); }
    /**
     * Does nothing here; the game passes the packet to the listener's entity data handler.
     */
    public void m_5797_(ClientGamePacketListener listener) {}
}
