/* Stand-in for Minecraft's Item. */
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF"), f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private final Rarity rarity;
    private final int maxStackSize, maxDamage;
    private final boolean fireResistant, canRepair;
    @Nullable private final Item craftingRemainingItem;
    @Nullable private String descriptionId;
    private Object renderProperties;

    public Item(Properties p) {
        rarity = p.rarity; maxStackSize = p.maxStackSize; maxDamage = p.maxDamage; fireResistant = p.isFireResistant; craftingRemainingItem = p.craftingRemainingItem; canRepair = p.canRepair;
        if (FMLEnvironment.dist == Dist.CLIENT) initializeClient(props -> { if (props == this) throw new IllegalStateException("Don't extend IClientItemExtensions in your item, use an anonymous class instead."); renderProperties = props; });
    }

    public Item m_5456_() { return this; }
    public int m_41459_() { return maxStackSize; }
    public boolean m_41465_() { return maxDamage > 0; }
    @Nullable public Item m_41469_() { return craftingRemainingItem; }
    public boolean m_41470_() { return craftingRemainingItem != null; }

    /**
     * Always passes here, while Minecraft's item starts being used when it is edible, succeeding
     * or failing by whether the player can eat.
     */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return InteractionResultHolder.m_19098_(player.m_21120_(hand)); }
    /**
     * Always zero here, while Minecraft gives edible items a use time of 32 ticks, or 16 for fast
     * food.
     */
    public int m_8105_(ItemStack stack) { return 0; }
    /**
     * NONE for every item here, while Minecraft returns EAT for edible ones.
     */
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }


    protected String m_41467_() { if (descriptionId == null) descriptionId = Util.m_137492_("item", ForgeRegistries.ITEMS.getKey(this)); return descriptionId; }
    public String m_5524_() { return m_41467_(); }
    public String m_5671_(ItemStack stack) { return m_5524_(); }
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5671_(stack)); }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}
    public Object getRenderPropertiesInternal() { return renderProperties; }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return m_41470_(); }
    public ItemStack getCraftingRemainingItem(ItemStack stack) { return m_41470_() ? new ItemStack(m_41469_()) : ItemStack.f_41583_; }
    public int getMaxStackSize(ItemStack stack) { return m_41459_(); }
    public boolean isDamageable(ItemStack stack) { return m_41465_(); }
    public int getDamage(ItemStack stack) { return stack.m_41783_() == null ? 0 : Math.max(0, stack.m_41783_().m_128451_("Damage")); }
    public void setDamage(ItemStack stack, int damage) { stack.m_41784_().m_128405_("Damage", Math.max(0, damage)); }
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    @Override public String toString() { var key = ForgeRegistries.ITEMS.getKey(this); return key == null ? super.toString() : key.m_135815_(); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Item craftingRemainingItem;
        Rarity rarity = Rarity.COMMON;
        boolean isFireResistant, canRepair = true;

        public Properties m_41487_(int size) { if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack."); maxStackSize = size; return this; }
        public Properties m_41497_(Rarity r) { rarity = r; return this; }
        public Properties m_41486_() { isFireResistant = true; return this; }
    }
}
