/*
 * A staff item whose main-hand attribute modifiers are rebuilt from three suppliers every time
 * they are requested. read() falls back to fixed values whenever a supplier throws
 * IllegalStateException. Other slots keep the base staff's modifiers. Client extensions come from
 * the base staff, with the default ones used when the base offers none.
 */
package com.vellevo.goety.item;

import com.Polarice3.Goety.api.magic.SpellType;
import com.Polarice3.Goety.common.items.magic.DarkStaff;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.ForgeMod;

/**
 * A base-mod staff whose main-hand attack damage, attack speed and reach bonus are read from
 * suppliers each time they are asked for (config values), with defaultDamage standing in while
 * the config is not loaded yet.
 */
public class ConfigurableDarkStaffItem extends DarkStaff {
    /**
     * A fixed UUID gives the reach modifier the same identity on every rebuild and every stack.
     */
    private static final UUID REACH_UUID = UUID.fromString("5b7c0c4e-6a2f-4d0e-9a4e-2f1d3c5b7a90");
    private final double defaultDamage;
    private final Supplier<Double> damage, speed, range;

    public ConfigurableDarkStaffItem(double defaultDamage, SpellType type, Supplier<Double> damage, Supplier<Double> speed, Supplier<Double> range) {
        // Limits the stack size to 1 and also passes defaultDamage to the base staff.
        super(new Properties().m_41487_(1), defaultDamage, type);
        this.defaultDamage = defaultDamage;
        this.damage = damage;
        this.speed = speed;
        this.range = range;
    }

    public double attackDamage() {
        return read(damage, defaultDamage);
    }

    public double attackSpeed() {
        // Before the config loads, the fallbacks are -2.4 for speed, matching the config default,
        // and 0 for reach, so no extra reach is given although the config default is 1.
        return read(speed, -2.4D);
    }

    public double entityRange() {
        return read(range, 0.0D);
    }

    private static double read(Supplier<Double> value, double fallback) {
        try {
            // Only IllegalStateException is caught; any other exception, or a null Double failing
            // to unbox, propagates to the caller.
            return value.get();
        } catch (IllegalStateException notLoaded) {
            return fallback;
        }
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.MAINHAND) return super.getAttributeModifiers(slot, stack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        // The first two modifiers reuse the UUIDs in f_41374_ and f_41375_, while reach uses
        // REACH_UUID. All three add their value.
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage(), AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed(), AttributeModifier.Operation.ADDITION));
        builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_UUID, "Weapon modifier", entityRange(), AttributeModifier.Operation.ADDITION));
        return builder.build();
    }

    /** Hands the base staff's client extensions on; when it gives none, the default ones are handed on. */
    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // A one-element array lets the lambda record that it ran, since captured locals must be
        // effectively final.
        boolean[] given = {false};
        super.initializeClient(extensions -> {
            given[0] = true;
            consumer.accept(extensions);
        });
        // The check runs after super returns, so it only sees extensions handed over during that
        // call.
        if (!given[0]) consumer.accept(IClientItemExtensions.DEFAULT);
    }
}
