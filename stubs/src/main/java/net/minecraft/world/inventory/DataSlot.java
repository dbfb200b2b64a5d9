/* Stand-in for Minecraft's DataSlot (host stub). */
package net.minecraft.world.inventory;

public abstract class DataSlot {
    private int prevValue;

    public static DataSlot m_39401_() {
        return new DataSlot() {
            private int value;
            public int m_6501_() { return value; }
            public void m_6422_(int v) { value = v; }
        };
    }
    public abstract int m_6501_();
    public abstract void m_6422_(int value);
    public boolean m_39409_() { int v = m_6501_(); boolean changed = v != prevValue; prevValue = v; return changed; }
}
