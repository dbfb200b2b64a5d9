/* Stand-in for the base mod's MagicFocus. */
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.magic.ISpell;
import net.minecraft.world.item.Item;

public class MagicFocus extends Item {
    private final ISpell spell;

    public MagicFocus(Item.Properties properties, ISpell spell) { super(properties); this.spell = spell; }

    public ISpell getSpell() { return spell; }
}
