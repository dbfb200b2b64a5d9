/* Stand-in for Minecraft's CommandSource: receives command feedback. */
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    CommandSource f_80164_ = new CommandSource() {
        public void m_213846_(Component c) {}
        public boolean m_6999_() { return false; }
        public boolean m_7028_() { return false; }
        public boolean m_6102_() { return false; }
    };
    /** sendSystemMessage */ void m_213846_(Component component);
    /** acceptsSuccess */ boolean m_6999_();
    /** acceptsFailure */ boolean m_7028_();
    /** shouldInformAdmins */ boolean m_6102_();
}
