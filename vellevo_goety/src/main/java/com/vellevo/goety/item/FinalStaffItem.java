/*
 * Gives the final staff the spell type of every FinalStaffSchool and a name from FinalStaffName,
 * leaving other behaviour to ConfigurableDarkStaffItem.
 */
package com.vellevo.goety.item;

import com.Polarice3.Goety.api.magic.SpellType;
import com.vellevo.goety.magic.FinalStaffSchool;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** The final staff: casts every school's spells, prefers summons by its selected school, animated name. */
public final class FinalStaffItem extends ConfigurableDarkStaffItem {
    /**
     * Filled once at class load in FinalStaffSchool order, ILL first and NETHER last;
     * getSpellTypes returns this one shared list on each call.
     */
    private static final List<SpellType> TYPES = new ArrayList<>();

    static {
        for (FinalStaffSchool school : FinalStaffSchool.values()) TYPES.add(school.type);
    }

    public FinalStaffItem() {
        super(14.0D, SpellType.NETHER, () -> 14.0D, () -> -2.4D, () -> 1.5D);
    }

    @Override
    public List<SpellType> getSpellTypes() {
        return TYPES;
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return FinalStaffName.create();
    }
}
