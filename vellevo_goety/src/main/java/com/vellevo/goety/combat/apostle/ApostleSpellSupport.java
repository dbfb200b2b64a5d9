package com.vellevo.goety.combat.apostle;

import com.Polarice3.Goety.common.entities.boss.Apostle;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Tells Goety's own apostle (goety:apostle) from the apostle types this mod registers. */
public final class ApostleSpellSupport {
    private static final ResourceLocation ORIGINAL = new ResourceLocation("goety", "apostle");

    private ApostleSpellSupport() {
    }

    /** The base mod's apostle: this mod scales its damage, gives it a shield and replaces its sounds. */
    public static boolean original(Apostle apostle) {
        return apostle != null && ORIGINAL.equals(ForgeRegistries.ENTITY_TYPES.getKey(apostle.m_6095_()));
    }

    /** An apostle type registered by this mod: it casts with the golden particle colours. */
    public static boolean enhanced(Apostle apostle) {
        ResourceLocation id = apostle == null ? null : ForgeRegistries.ENTITY_TYPES.getKey(apostle.m_6095_());
        return id != null && "vellevo_goety".equals(id.m_135827_());
    }
}
