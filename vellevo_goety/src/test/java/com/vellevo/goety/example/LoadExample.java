/*
 * Command-line program that loads the mod on a dedicated-server host and prints what it
 * registered: the registry keys of the four Ascian entity types, the UNSTEADY effect and the Hades
 * halo menu type. It then reports whether Goety's Apostle class implements ApostleCastAccess,
 * prints the loaded Ascian King config values and ticks the server 20 times.
 */
package com.vellevo.goety.example;

import com.vellevo.goety.VelleVoGoety;
import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.halo.HadesHaloContent;
import com.vellevo.goety.registry.AscianKingRegistry;
import com.vellevo.goety.registry.VelleVoEffectRegistry;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod in the stand-in host and prints what it registered. */
public final class LoadExample {
    public static void main(String[] args) {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        // The array is typed Object so one loop covers four differently parameterised entity
        // types. Each element is cast back to EntityType for the registry lookup.
        for (var type : new Object[]{AscianKingRegistry.ASCIAN_KING.get(), AscianKingRegistry.VOID_RIFT.get(), AscianKingRegistry.PHANTOM_BLADE.get(), AscianKingRegistry.PROJECTILE.get()})
            System.out.println("entity type: " + ForgeRegistries.ENTITY_TYPES.getKey((net.minecraft.world.entity.EntityType<?>) type));
        System.out.println("effect: " + ForgeRegistries.MOB_EFFECTS.getKey(VelleVoEffectRegistry.UNSTEADY.get()));
        System.out.println("menu type: " + ForgeRegistries.MENU_TYPES.getKey(HadesHaloContent.MENU.get()));
        // Prints true only if Apostle implements ApostleCastAccess at run time, which shows the
        // mixins took effect.
        System.out.println("mixins applied: " + com.vellevo.goety.combat.apostle.ApostleCastAccess.class.isAssignableFrom(com.Polarice3.Goety.common.entities.boss.Apostle.class));
        System.out.println("config loaded: " + AscianKingConfig.SPEC.isLoaded());
        System.out.println("king health: " + AscianKingConfig.HEALTH.get() + ", armor: " + AscianKingConfig.ARMOR.get()
                + ", damage cap: " + AscianKingConfig.DAMAGE_CAP.get() + ", death XP: " + AscianKingConfig.EXPERIENCE.get());
        System.out.println("death drops: " + AscianKingConfig.DROPS.get());
        // Ticking after the prints checks that the loaded mod survives normal server ticks.
        StandInHost.tick(20);
        System.out.println("server ticked 20 times");
    }

    private LoadExample() {
    }
}
