/* Stand-in for Minecraft's BossEvent (host stub). */
package net.minecraft.world;

import java.util.UUID;
import net.minecraft.network.chat.Component;

public abstract class BossEvent {
    private final UUID f_18840_;
    protected Component f_18841_;
    protected float f_146638_ = 1.0F;
    protected BossBarColor f_18843_;
    protected BossBarOverlay f_18844_;
    protected boolean f_18845_, f_18846_, f_18847_;

    public BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) { f_18840_ = id; f_18841_ = name; f_18843_ = color; f_18844_ = overlay; }
    public UUID m_18860_() { return f_18840_; }
    public Component m_18861_() { return f_18841_; }
    public void m_6456_(Component c) { f_18841_ = c; }
    public float m_142717_() { return f_146638_; }
    public void m_142711_(float p) { f_146638_ = p; }
    public BossBarOverlay m_18863_() { return f_18844_; }
    public BossBarColor m_18862_() { return f_18843_; }
    public void m_6451_(BossBarColor c) { f_18843_ = c; }
    public BossEvent m_7003_(boolean v) { f_18845_ = v; return this; }
    public BossEvent m_7005_(boolean v) { f_18846_ = v; return this; }
    public BossEvent m_7006_(boolean v) { f_18847_ = v; return this; }

    public enum BossBarColor {
        PINK("pink"), BLUE("blue"), RED("red"), GREEN("green"), YELLOW("yellow"), PURPLE("purple"), WHITE("white");
        /**
         * Neither this nor the overlay name below has a getter or a by-name lookup here, unlike
         * Minecraft.
         */
        private final String f_18875_;
        BossBarColor(String name) { f_18875_ = name; }
    }
    public enum BossBarOverlay {
        PROGRESS("progress"), NOTCHED_6("notched_6"), NOTCHED_10("notched_10"), NOTCHED_12("notched_12"), NOTCHED_20("notched_20");
        private final String f_18895_;
        BossBarOverlay(String name) { f_18895_ = name; }
    }
}
