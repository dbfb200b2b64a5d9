/* Stand-in for the base mod's RitualRecipe: a "goety:ritual" recipe read from its JSON, its ritual made by the kind its ritual_type
   names in the goety:ritual_factory registry (duration in seconds; result and craftType are not read). */
package com.Polarice3.Goety.common.crafting;

import com.Polarice3.Goety.common.ritual.ModRituals;
import com.Polarice3.Goety.common.ritual.Ritual;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class RitualRecipe implements Recipe<Container> {
    private final Ingredient activationItem;
    private final List<Ingredient> ingredients = new ArrayList<>();
    private final EntityType<?> entityToSummon;
    private final int duration;
    private final Ritual ritual;

    public RitualRecipe(ResourceLocation id, JsonObject json) {
        activationItem = Ingredient.m_43917_(json.get("activation_item"));
        for (JsonElement e : json.getAsJsonArray("ingredients")) ingredients.add(Ingredient.m_43917_(e));
        if (ingredients.isEmpty()) throw new JsonSyntaxException("No ingredients for ritual recipe " + id);
        entityToSummon = json.has("entity_to_summon") ? EntityType.m_20632_(json.get("entity_to_summon").getAsString()).orElseThrow() : null;
        duration = json.get("duration").getAsInt();
        ritual = ModRituals.REGISTRY.get().getValue(new ResourceLocation(json.get("ritual_type").getAsString())).create(this);
    }

    public Ritual getRitual() { return ritual; }
    public List<Ingredient> getIngredients() { return ingredients; }
    public int getDuration() { return duration; }
    public Ingredient getActivationItem() { return activationItem; }
    public EntityType<?> getEntityToSummon() { return entityToSummon; }
}
