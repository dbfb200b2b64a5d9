/* Stand-in for Minecraft's MobEffectCategory (host stub): beneficial / harmful / neutral. */
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
