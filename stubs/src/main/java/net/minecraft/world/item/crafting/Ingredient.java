/* Stand-in for Minecraft's Ingredient (host stub). */
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import java.util.Arrays;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(new ItemStack[0]);
    private final ItemStack[] items;

    protected Ingredient(ItemStack[] items) { this.items = items; }
    public static Ingredient m_43929_(ItemLike... items) { return items.length == 0 ? f_43901_ : new Ingredient(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new)); }

    /** One item, from {"item": id}. */
    public static Ingredient m_43917_(JsonElement json) {
        // Minecraft also accepts arrays and "tag" entries, but here those throw a Gson or
        // null-pointer exception instead of matching.
        String id = json.getAsJsonObject().get("item").getAsString();
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id));
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return m_43929_(item);
    }

    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (items.length == 0) return stack.m_41619_();
        for (ItemStack s : items) if (s.m_150930_(stack.m_41720_())) return true;
        return false;
    }
}
