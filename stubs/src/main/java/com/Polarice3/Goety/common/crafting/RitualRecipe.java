/* Stand-in for the base mod's RitualRecipe. */
package com.Polarice3.Goety.common.crafting;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.crafting.Ingredient;

public class RitualRecipe {
    private final ResourceLocation id, ritualType;
    private final Ingredient activationItem;
    private final List<Ingredient> ingredients;
    private final EntityType<?> entityToSummon;
    private final int duration;

    public RitualRecipe(ResourceLocation id, ResourceLocation ritualType, Ingredient activationItem, List<Ingredient> ingredients,
                        EntityType<?> entityToSummon, int duration) {
        this.id = id; this.ritualType = ritualType; this.activationItem = activationItem;
        this.ingredients = List.copyOf(ingredients); this.entityToSummon = entityToSummon; this.duration = duration;
    }

    public ResourceLocation getId() { return id; }
    public ResourceLocation getRitualType() { return ritualType; }
    public List<Ingredient> getIngredients() { return ingredients; }
    public int getDuration() { return duration; }
    public Ingredient getActivationItem() { return activationItem; }
    public EntityType<?> getEntityToSummon() { return entityToSummon; }
}
