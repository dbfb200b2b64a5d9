/* Stand-in for the base mod's DarkWand. */
package com.Polarice3.Goety.common.items.magic;

import com.Polarice3.Goety.api.items.magic.IWand;
import com.Polarice3.Goety.api.magic.ISpell;
import com.Polarice3.Goety.api.magic.SpellType;
import java.util.List;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DarkWand extends Item implements IWand {
    private final List<SpellType> spellTypes;

    public DarkWand(Item.Properties properties, SpellType type) {
        super(properties);
        spellTypes = List.of(type);
    }

    @Override
    public List<SpellType> getSpellTypes() { return spellTypes; }

    public static ISpell getSpell(ItemStack staff) {
        return IWand.getFocus(staff).m_41720_() instanceof MagicFocus focus ? focus.getSpell() : null;
    }

    public static boolean cast(Level level, LivingEntity caster, ItemStack staff) {
        ISpell spell = getSpell(staff);
        if (spell == null || !(level instanceof ServerLevel server)) return false;
        spell.SpellResult(server, caster, staff, spell.defaultStats());
        return true;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack staff = player.m_21120_(hand);
        if (getSpell(staff) == null) return InteractionResultHolder.m_19098_(staff);
        cast(level, player, staff);
        return InteractionResultHolder.m_19090_(staff);
    }
}
