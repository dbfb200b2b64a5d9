/* Stand-in for Forge's VanillaGuiOverlay. */
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.ResourceLocation;

public enum VanillaGuiOverlay {
    VIGNETTE("vignette"), SPYGLASS("spyglass"), HELMET("helmet"), FROSTBITE("frostbite"), PORTAL("portal"), HOTBAR("hotbar"),
    CROSSHAIR("crosshair"), BOSS_EVENT_PROGRESS("boss_event_progress"), PLAYER_HEALTH("player_health"), ARMOR_LEVEL("armor_level"),
    FOOD_LEVEL("food_level"), AIR_LEVEL("air_level"), MOUNT_HEALTH("mount_health"), JUMP_BAR("jump_bar"), EXPERIENCE_BAR("experience_bar"),
    ITEM_NAME("item_name"), SLEEP_FADE("sleep_fade"), POTION_ICONS("potion_icons"), DEBUG_TEXT("debug_text"), CHAT_PANEL("chat_panel"),
    TITLE_TEXT("title_text"), SUBTITLES("subtitles"), PLAYER_LIST("player_list");
    private final NamedGuiOverlay type;
    /**
     * Carries only an id and no renderer, unlike Forge's named overlays, which also hold the
     * overlay that draws them.
     */
    VanillaGuiOverlay(String id) { type = new NamedGuiOverlay(new ResourceLocation("minecraft", id)); }
    public NamedGuiOverlay type() { return type; }
}
