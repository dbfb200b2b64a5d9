/*
 * Declares two client key mappings, V and B, under one shared category, and registers both on the
 * mod event bus when Forge fires its key-mapping registration event.
 */
package com.vellevo.goety.client;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** The keys that open the school screen for a final staff (V) or an Ascian staff (B). */
@Mod.EventBusSubscriber(modid = "vellevo_goety", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class FinalStaffSchoolKeys {
    /**
     * A translation key shared by both mappings, so they are listed together in the controls menu.
     */
    public static final String CATEGORY = "key.categories.vellevo_goety";
    public static final KeyMapping SWITCH = new KeyMapping("key.vellevo_goety.final_staff_school", GLFW.GLFW_KEY_V, CATEGORY);
    public static final KeyMapping ASCIAN_SWITCH = new KeyMapping("key.vellevo_goety.ascian_staff_school", GLFW.GLFW_KEY_B, CATEGORY);

    /**
     * Each mapping used elsewhere must be registered here to be bound and listed.
     */
    @SubscribeEvent
    public static void register(RegisterKeyMappingsEvent event) {
        event.register(SWITCH);
        event.register(ASCIAN_SWITCH);
    }

    /**
     * Holds only statics and is never instantiated.
     */
    private FinalStaffSchoolKeys() {
    }
}
