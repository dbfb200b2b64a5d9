/* Stand-in for the base mod's SummonSpell. */
package com.Polarice3.Goety.common.magic;

import com.Polarice3.Goety.api.magic.SpellType;

public abstract class SummonSpell extends Spell {
    @Override
    public SpellType getSpellType() { return SpellType.NECROMANCY; }
}
