/* Stand-in for Minecraft's SoundEvents (host stub). */
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11705_ = reg("entity.blaze.shoot");
    public static final SoundEvent f_11852_ = reg("entity.enderman.teleport");
    public static final SoundEvent f_11865_ = reg("entity.evoker_fangs.attack");
    public static final SoundEvent f_11913_ = reg("entity.generic.explode");
    public static final SoundEvent f_11983_ = reg("block.glass.break");
    public static final SoundEvent f_12556_ = reg("entity.wither.death");
    public static final SoundEvent f_12558_ = reg("entity.wither.shoot");
    public static final SoundEvent f_12616_ = reg("entity.evoker.cast_spell");
    public static final SoundEvent f_12442_ = reg("block.stone.break");
    public static final SoundEvent f_12447_ = reg("block.stone.step");
    public static final SoundEvent f_12445_ = reg("block.stone.place");
    public static final SoundEvent f_12444_ = reg("block.stone.hit");
    public static final SoundEvent f_12443_ = reg("block.stone.fall");

    /**
     * Each sound goes straight into the Forge registry when this class loads, whereas Minecraft
     * registers them in its built-in sound registry.
     */
    private static SoundEvent reg(String id) {
        SoundEvent s = SoundEvent.m_262824_(new ResourceLocation(id));
        ForgeRegistries.SOUND_EVENTS.register(s.m_11660_(), s);
        return s;
    }
}
