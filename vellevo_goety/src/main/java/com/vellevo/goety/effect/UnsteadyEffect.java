package com.vellevo.goety.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** star_fantasy:unsteady, a plain harmful effect whose work is done by the code that checks for it. */
public final class UnsteadyEffect extends MobEffect {
    public UnsteadyEffect() {
        super(MobEffectCategory.HARMFUL, 0x7A5C9E);
    }
}
