/*
 * Stores up to twelve specific halo items inside a halo of hades item's tag, one fixed slot per
 * IDS entry, along with a twelve-bit mask of slots whose potions are switched off. read and write
 * convert between the KEY list tag and a twelve-slot container. contains and collectedMask inspect
 * the raw tag entries without building stacks. potionSources joins the halo to those stored items
 * whose potion bit is clear. X and Y hold the per-slot screen coordinates that the menu uses.
 */
package com.vellevo.goety.halo;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class HadesHaloContents {
    public static final String MODID = "vellevo_goety";
    public static final String KEY = "HadesApostleHalos";
    public static final String POTIONS_DISABLED = "HadesDisabledPotions";
    /**
     * Only the low twelve bits are kept, one per IDS entry; a stored 0x1005 gives 0x005, meaning
     * slots 0 and 2 are disabled.
     */
    public static int disabledPotions(ItemStack halo) {return isHades(halo) && halo.m_41782_() ? halo.m_41783_().m_128451_(POTIONS_DISABLED) & 0xFFF : 0;}
    public static boolean potionsEnabled(ItemStack halo, Item item) {
        var key = ForgeRegistries.ITEMS.getKey(item);
        // An item from another namespace, or one not in IDS, gets slot -1 and so is never enabled.
        var slot = key != null && MODID.equals(key.m_135827_()) ? IDS.indexOf(key.m_135815_()) : -1;
        return slot >= 0 && (disabledPotions(halo) & 1 << slot) == 0;
    }
    public static List<Item> potionSources(ItemStack halo) {
        var sources = new ArrayList<Item>();
        // The halo itself is always the first source, whatever its contents or mask.
        sources.add(halo.m_41720_());
        for (var item : items(halo)) if (potionsEnabled(halo, item)) sources.add(item);
        return sources;
    }

    public static final List<String> IDS = List.of("halo_of_the_risen","halo_of_the_abhorrent","halo_of_the_defiler","halo_of_the_dark","halo_of_the_great_shadow","halo_of_the_witch_king","halo_of_the_pyre_lord","halo_of_the_profane","halo_of_the_cruel","halo_of_the_terrible","halo_of_the_glorious","halo_of_the_atrocious");

    /**
     * Y has two rows of six, so slot i sits at X[i % 6], Y[i / 6][i % 6]; slot 7, for example, is
     * at (46, 76).
     */
    public static final int[] X = {19,46,73,103,130,157}, Y[] = {{44,34,28,28,34,44},{66,76,82,82,76,66}};

    public static boolean isHades(ItemStack stack) {return !stack.m_41619_() && new ResourceLocation(MODID,"halo_of_hades").equals(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));}

    public static Item expected(int slot) {return ForgeRegistries.ITEMS.getValue(new ResourceLocation(MODID, IDS.get(slot)));}

    /**
     * A slot takes only its own IDS item and only as a single item, so a count of 2, or another
     * slot's item, is refused.
     */
    public static boolean accepts(int slot, ItemStack stack) {return slot>=0 && slot<12 && !stack.m_41619_() && stack.m_41720_()==expected(slot) && stack.m_41613_()==1;}

    public static NonNullList<ItemStack> read(ItemStack halo) {
        var items = NonNullList.m_122780_(12, ItemStack.f_41583_);
        if (!isHades(halo) || !halo.m_41782_())return items;
        var list = halo.m_41783_().m_128437_(KEY,10);
        // At most the first twelve entries are read. An entry with a bad slot, the wrong item or
        // the wrong count is dropped, and so is a later entry for a slot that is already filled.
        for (int i=0;i<Math.min(12,list.size());i++) {var tag=list.m_128728_(i);int slot=tag.m_128451_("Slot");var item=ItemStack.m_41712_(tag);if(accepts(slot,item) && items.get(slot).m_41619_())items.set(slot,item);}
        return items;
    }

    public static boolean contains(ItemStack halo, Item item) {
        if (!isHades(halo) || !halo.m_41782_())return false;
        var key=ForgeRegistries.ITEMS.getKey(item);
        if(key==null || !MODID.equals(key.m_135827_()))return false;
        int slot=IDS.indexOf(key.m_135815_());
        if(slot<0)return false;
        var list=halo.m_41783_().m_128437_(KEY,10);
        // Compares the raw id string and Count, and only for an entry whose Slot equals the item's
        // IDS index.
        for(int i=0;i<Math.min(12,list.size());i++){var tag=list.m_128728_(i);if(tag.m_128451_("Slot")==slot&&tag.m_128445_("Count")==1&&key.toString().equals(tag.m_128461_("id")))return true;}
        return false;
    }
    public static int collectedMask(ItemStack halo) {
        if (!isHades(halo) || !halo.m_41782_())return 0;var list=halo.m_41783_().m_128437_(KEY,10);int mask=0;
        // Each valid entry sets the bit for its slot; entries at slots 0 and 3 give 0b1001, which
        // is 9.
        for(int i=0;i<Math.min(12,list.size());i++){var tag=list.m_128728_(i);int slot=tag.m_128451_("Slot");if(slot>=0&&slot<12&&tag.m_128445_("Count")==1&&(MODID+":"+IDS.get(slot)).equals(tag.m_128461_("id")))mask|=1<<slot;}
        return mask;
    }
    /**
     * Items come back in IDS order, and an id with no registered item is skipped.
     */
    public static List<Item> items(ItemStack halo) {return IDS.stream().map(id->ForgeRegistries.ITEMS.getValue(new ResourceLocation(MODID,id))).filter(item->item!=null&&contains(halo,item)).toList();}

    public static void write(ItemStack halo, Container contents) {
        if (!isHades(halo))return;
        var list=new ListTag();
        // Only stacks their slot accepts are saved, each tagged with its slot index.
        for(int i=0;i<12;i++)if(accepts(i,contents.m_8020_(i))){var tag=contents.m_8020_(i).m_41739_(new CompoundTag());tag.m_128405_("Slot",i);list.add(tag);}
        // An empty result removes KEY rather than storing an empty list.
        if(list.isEmpty())halo.m_41749_(KEY); else halo.m_41784_().m_128365_(KEY,list);
    }

    private HadesHaloContents() {
    }
}
