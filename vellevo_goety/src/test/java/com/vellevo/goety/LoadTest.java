/*
 * Loads the mod on a dedicated-server host and then reads registries and config to confirm the
 * mod's content and config defaults are in place. Every assertion depends on StandInHost.load
 * having run first, because the test only reads state that loading creates: entity types, items,
 * the menu type, the mob effect, the king's default attributes and the loaded config spec.
 */
package com.vellevo.goety;

import static org.junit.jupiter.api.Assertions.*;

import com.vellevo.goety.config.AscianKingConfig;
import com.vellevo.goety.halo.HadesHaloContent;
import com.vellevo.goety.registry.AscianKingRegistry;
import com.vellevo.goety.registry.VelleVoEffectRegistry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadingTheModRegistersItsContentAndLoadsConfigDefaults() {
        StandInHost.load(VelleVoGoety.class, Dist.DEDICATED_SERVER);
        // Passing the id as the assertion message names which of the four entity types is missing
        // when one fails.
        for (String id : new String[]{"ascian_king", "ascian_void_rift", "ascian_phantom_blade", "ascian_projectile"})
            assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("vellevo_goety", id)), id);
        // This checks identity, not just presence: the registry holder and the registry lookup
        // must return the same EntityType object.
        assertSame(AscianKingRegistry.ASCIAN_KING.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("vellevo_goety", "ascian_king")));
        // The effect is expected under the star_fantasy namespace rather than vellevo_goety, so
        // renaming its registration breaks this line.
        assertEquals(new ResourceLocation("star_fantasy", "unsteady"), ForgeRegistries.MOB_EFFECTS.getKey(VelleVoEffectRegistry.UNSTEADY.get()));
        assertEquals(new ResourceLocation("vellevo_goety", "hades_halo"), ForgeRegistries.MENU_TYPES.getKey(HadesHaloContent.MENU.get()));
        for (String id : new String[]{"ascian_altar", "ascian_mask", "halo_of_hades", "halo_of_the_pyre_lord"})
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("vellevo_goety", id)), id);
        assertTrue(DefaultAttributes.m_22301_(AscianKingRegistry.ASCIAN_KING.get()));
        assertTrue(AscianKingConfig.SPEC.isLoaded());
        // These are the expected config defaults: 600 health, a first buff list holding the single
        // entry goety:fiery_aura:10, and six hit-effect entries.
        assertEquals(600.0D, AscianKingConfig.HEALTH.get());
        assertEquals(List.of("goety:fiery_aura:10"), AscianKingConfig.BUFFS.get(0).get());
        assertEquals(6, AscianKingConfig.HIT_EFFECTS.size());
    }
}
