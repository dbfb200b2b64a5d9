/* Stand-in for Minecraft's GameType (host stub). */
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
    SURVIVAL(0, "survival"), CREATIVE(1, "creative"), ADVENTURE(2, "adventure"), SPECTATOR(3, "spectator");
    private final int f_46380_; private final String f_46381_;
    GameType(int id, String name) { f_46380_ = id; f_46381_ = name; }
    public int m_46392_() { return f_46380_; }
    public void m_46398_(Abilities a) {
        if (this == CREATIVE) { a.f_35936_ = true; a.f_35937_ = true; a.f_35934_ = true; }
        else if (this == SPECTATOR) { a.f_35936_ = true; a.f_35937_ = false; a.f_35934_ = true; a.f_35935_ = true; }
        else { a.f_35936_ = false; a.f_35937_ = false; a.f_35934_ = false; a.f_35935_ = false; }
        a.f_35938_ = this == SURVIVAL || this == CREATIVE;
    }
    public static GameType m_46393_(int id) { for (GameType g : values()) if (g.f_46380_ == id) return g; return SURVIVAL; }
}
