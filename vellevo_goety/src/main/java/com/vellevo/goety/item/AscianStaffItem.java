/*
 * A NETHER staff whose damage, attack speed and entity range come from StaffConfig. The parent
 * receives method references, so the values are read from config each time it calls them and not
 * fixed at construction. The name is rebuilt on every request by AscianStaffName. Rendering goes
 * through GeckoLib, using the per-item cache and AscianStaffItemRenderer.
 */
package com.vellevo.goety.item;

import com.Polarice3.Goety.api.magic.SpellType;
import com.vellevo.goety.client.AscianStaffItemRenderer;
import com.vellevo.goety.config.StaffConfig;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class AscianStaffItem extends ConfigurableDarkStaffItem implements GeoItem {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AscianStaffItem() {
        // Method references rather than values, so config changes reach the parent without
        // recreating the item.
        super(12D, SpellType.NETHER, StaffConfig.ASCIAN_ATTACK_DAMAGE::get,
                StaffConfig.ASCIAN_ATTACK_SPEED::get, StaffConfig.ASCIAN_ENTITY_RANGE::get);
    }

    @Override
    public Component m_7626_(final ItemStack stack) {
        return AscianStaffName.create();
    }

    /**
     * No controllers are registered, so GeckoLib has no animations to run for this item.
     */
    @Override
    public void registerControllers(final AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    public void initializeClient(final Consumer<IClientItemExtensions> consumer) {
        // The parent's extensions are routed to AscianStaffItemRenderer.initialize together with
        // the caller's consumer, rather than being handed to the consumer directly.
        super.initializeClient(extensions -> AscianStaffItemRenderer.initialize(consumer, extensions));
    }
}
