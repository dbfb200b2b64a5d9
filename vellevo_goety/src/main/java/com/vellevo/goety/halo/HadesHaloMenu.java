/*
 * A container menu that edits the contents of one halo of hades held in a player inventory slot,
 * with twelve halo slots followed by 36 player slots. It keeps the halo stack found at
 * construction as anchor. On the server the menu stays valid only while that exact stack is still
 * in sourceSlot with count 1, and clicks, quick moves and potion toggles all check this. Changes
 * to the twelve slots are written back into anchor's tag on the server. The disabled-potion mask
 * lives in a DataSlot registered with the menu.
 */
package com.vellevo.goety.halo;

import com.vellevo.goety.combat.HaloPotionEffects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class HadesHaloMenu extends AbstractContainerMenu {
    /**
     * ready stays false until every slot has been added, so filling the container from saved
     * contents during construction does not write back to the halo.
     */
    public final int sourceSlot; private final Inventory inventory; private final ItemStack anchor; private boolean ready;
    private final SimpleContainer contents;
    private final DataSlot disabledPotions=DataSlot.m_39401_();

    public HadesHaloMenu(int id, Inventory inventory, FriendlyByteBuf data){this(id,inventory,data.m_130242_());}
    public HadesHaloMenu(int id, Inventory inventory, int sourceSlot){
        // An out-of-range slot leaves anchor empty, which fails isHades and so makes the menu
        // invalid on the server.
        super(HadesHaloContent.MENU.get(), id); this.inventory = inventory; this.sourceSlot = sourceSlot; anchor = sourceSlot>=0&&sourceSlot<inventory.m_6643_() ? inventory.m_8020_(sourceSlot) : ItemStack.f_41583_;
        disabledPotions.m_6422_(HadesHaloContents.disabledPotions(anchor));m_38895_(disabledPotions);
        contents = new SimpleContainer(12){
            public int m_6893_(){return 1;}public boolean m_7013_(int slot, ItemStack item){return HadesHaloContents.accepts(slot,item);}
            // Writes back only once ready, only when the level's f_46443_ flag is false, and only
            // when m_6542_ passes for the inventory's player.
            public void m_6596_(){super.m_6596_();if(ready&&!inventory.f_35978_.m_9236_().f_46443_&&m_6542_(inventory.f_35978_)){HadesHaloContents.write(anchor,this);inventory.m_6596_();}}
        };
        // Each slot's position subtracts 8 from its X and Y table values, and each slot holds only
        // its own IDS item, one at a time.
        var saved=HadesHaloContents.read(anchor); for(int i=0;i<12;i++){int slot=i;contents.m_6836_(i,saved.get(i));m_38897_(new Slot(contents,i,HadesHaloContents.X[i%6]-8,HadesHaloContents.Y[i/6][i%6]-8){public boolean m_5857_(ItemStack item){return HadesHaloContents.accepts(slot,item);}public int m_6641_(){return 1;}});}
        // Indices 9 to 35 form three rows of nine, and 0 to 8 form the bottom row; row 1, column 2
        // is index 20 at (44, 133).
        for(int row=0;row<3;row++)for(int column=0;column<9;column++)addPlayerSlot(column+(row+1)*9,8+column*18,115+row*18);
        for(int column=0;column<9;column++)addPlayerSlot(column,8+column*18,173); ready=true;
    }

    /**
     * A set bit in the mask means that slot's potions are off.
     */
    public boolean potionsEnabled(int slot) {return slot >= 0 && slot < 12 && (disabledPotions.m_6501_() & (1 << slot)) == 0;}

    public boolean m_6366_(Player player, int slot) {
        // The client, and any out-of-range slot, returns false without changing the mask.
        if (slot < 0 || slot >= 12 || !m_6875_(player) || player.m_9236_().f_46443_)return false;
        // Flips one bit: a mask of 5 toggled at slot 2 becomes 1.
        int mask = disabledPotions.m_6501_() ^ (1 << slot);disabledPotions.m_6422_(mask);
        // A zero mask removes the tag key instead of storing 0.
        if (mask == 0)anchor.m_41749_(HadesHaloContents.POTIONS_DISABLED); else anchor.m_41784_().m_128405_(HadesHaloContents.POTIONS_DISABLED, mask);
        inventory.m_6596_();
        // Switching a slot off clears that item's effects through HaloPotionEffects.removeOwned,
        // given the sources that remain.
        if (!potionsEnabled(slot))HaloPotionEffects.removeOwned(HadesHaloContents.expected(slot), player, HadesHaloContents.potionSources(anchor));
        return true;
    }

    // The slot holding the halo itself can be neither taken from nor placed into.
    private void addPlayerSlot(int inventoryIndex, int x, int y){m_38897_(new Slot(inventory,inventoryIndex,x,y){public boolean m_8010_(Player player){return inventoryIndex!=sourceSlot&&super.m_8010_(player);}public boolean m_5857_(ItemStack item){return inventoryIndex!=sourceSlot&&super.m_5857_(item);}});}

    public boolean m_6875_(Player player){return player.m_6084_()&&(player.m_9236_().f_46443_||sourceSlot>=0&&sourceSlot<inventory.m_6643_()&&inventory.m_8020_(sourceSlot)==anchor&&HadesHaloContents.isHades(anchor)&&anchor.m_41613_()==1);}

    public void m_150399_(int slot, int button, ClickType type, Player player) {
        // Refuses a swap whose button equals sourceSlot, and any click on the player slot backed
        // by sourceSlot, so the anchored halo stays in place.
        if (!m_6875_(player) || (type==ClickType.SWAP&&button==sourceSlot || slot>=12&&slot<f_38839_.size()&&m_38853_(slot).m_150661_()==sourceSlot))return;
        super.m_150399_(slot,button,type,player);
    }

    public ItemStack m_7648_(Player player, int index){
        if(index<0||index>=f_38839_.size()||!m_6875_(player))return ItemStack.f_41583_; var slot=m_38853_(index); if(!slot.m_6657_()||!slot.m_8010_(player))return ItemStack.f_41583_;
        // A halo slot moves into the player slots, from index 12 to the end. A player stack moves
        // only into the single halo slot matching its IDS index and is refused when none matches.
        var item=slot.m_7993_(); var result=item.m_41777_(); if(index<12){if(!m_38903_(item,12,f_38839_.size(),true))return ItemStack.f_41583_;}else{int target=HadesHaloContents.IDS.indexOf(ForgeRegistries.ITEMS.getKey(item.m_41720_()).m_135815_());if(target<0||!HadesHaloContents.accepts(target,item)||!m_38903_(item,target,target+1,false))return ItemStack.f_41583_;}
        // Returns a copy of the stack as it was before the move; an emptied slot is set empty,
        // otherwise m_6654_ is called on it.
        if(item.m_41619_())slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_(); slot.m_142406_(player,item); return result;
    }
}
