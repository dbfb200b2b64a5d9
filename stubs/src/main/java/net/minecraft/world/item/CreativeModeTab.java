/* Stand-in for Minecraft's CreativeModeTab (host stub): a titled tab whose contents are built from a generator. */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();

    CreativeModeTab(Builder b) { displayName = b.displayName; iconGenerator = b.icon; generator = b.generator; }
    public static Builder m_257815_() { return new Builder(); }

    public Component m_40786_() { return displayName; }
    public Collection<ItemStack> m_261235_() { return displayItems; }
    public void m_269498_(ItemDisplayParameters params) { displayItems.clear(); generator.m_257865_(params, (stack, visibility) -> displayItems.add(stack)); }

    /* Stand-in for CreativeModeTab.ItemDisplayParameters. */
    public record ItemDisplayParameters(net.minecraft.world.flag.FeatureFlagSet enabledFeatures, boolean hasPermissions) {}
    /* Stand-in for CreativeModeTab.TabVisibility. */
    public enum TabVisibility { PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY }

    /* Stand-in for CreativeModeTab.Output: where tab entries are put. */
    public interface Output {
        void m_246267_(ItemStack stack, TabVisibility visibility);
        default void m_246342_(ItemStack stack) { m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS); }
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); }
    }
    /* Stand-in for CreativeModeTab.DisplayItemsGenerator. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters params, Output output);
    }

    /* Stand-in for CreativeModeTab.Builder. */
    public static class Builder {
        Component displayName = Component.m_237119_();
        Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        DisplayItemsGenerator generator = (p, o) -> {};
        public Builder m_257941_(Component name) { displayName = name; return this; }
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        public Builder m_257501_(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
