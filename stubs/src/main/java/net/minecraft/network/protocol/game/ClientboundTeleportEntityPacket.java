/* Stand-in for Minecraft's ClientboundTeleportEntityPacket (host stub): carries an entity's position and rotation. */
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final double x, y, z;
    private final float yRot, xRot;

    public ClientboundTeleportEntityPacket(Entity e) { id = e.m_19879_(); x = e.m_20185_(); y = e.m_20186_(); z = e.m_20189_(); yRot = e.m_146908_(); xRot = e.m_146909_(); }
    public int m_133545_() { return id; }
    public double m_133548_() { return x; }
    public double m_133549_() { return y; }
    public double m_133550_() { return z; }
    public float yRot() { return yRot; }
    public float xRot() { return xRot; }
    public void m_5779_(FriendlyByteBuf buf) { buf.m_130130_(id); buf.writeDouble(x); buf.writeDouble(y); buf.writeDouble(z); buf.writeFloat(yRot); buf.writeFloat(xRot); }
    public void m_5797_(ClientGamePacketListener listener) {}
}
