/* Stand-in for the base mod's MagicFocus: makes its own properties and reads the spell's soul cost as it is built (at item registration, before configs load). */
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.magic.ISpell;
import net.minecraft.world.item.Item;

public class MagicFocus extends Item {
    private final ISpell spell;

    public MagicFocus(ISpell spell) { super(new Item.Properties().m_41487_(1)); this.spell = spell; spell.defaultSoulCost(); }

    public ISpell getSpell() { return spell; }
}
