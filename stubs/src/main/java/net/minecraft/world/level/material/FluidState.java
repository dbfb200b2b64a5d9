/* Stand-in for Minecraft's FluidState (host stub). */
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState();
    private FluidState() {}
    public boolean m_76178_() { return true; }
}
