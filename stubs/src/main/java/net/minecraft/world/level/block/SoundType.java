/* Stand-in for Minecraft's SoundType (host stub). */
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;

public class SoundType {
    public static final SoundType f_56742_ = new SoundType(1, 1, SoundEvents.f_12442_, SoundEvents.f_12447_, SoundEvents.f_12445_, SoundEvents.f_12444_, SoundEvents.f_12443_);
    private final float volume, pitch;
    private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;
    public SoundType(float volume, float pitch, SoundEvent brk, SoundEvent step, SoundEvent place, SoundEvent hit, SoundEvent fall) { this.volume = volume; this.pitch = pitch; breakSound = brk; stepSound = step; placeSound = place; hitSound = hit; fallSound = fall; }
}
