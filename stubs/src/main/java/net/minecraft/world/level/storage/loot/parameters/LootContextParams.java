/* Stand-in for Minecraft's LootContextParams (host stub). */
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LootContextParams {
    public static final LootContextParam<Entity> f_81455_ = p("this_entity");
    public static final LootContextParam<Player> f_81456_ = p("last_damage_player");
    public static final LootContextParam<DamageSource> f_81457_ = p("damage_source");
    public static final LootContextParam<Entity> f_81458_ = p("killer_entity");
    public static final LootContextParam<Entity> f_81459_ = p("direct_killer_entity");
    public static final LootContextParam<Vec3> f_81460_ = p("origin");
    public static final LootContextParam<BlockState> f_81461_ = p("block_state");
    public static final LootContextParam<BlockEntity> f_81462_ = p("block_entity");
    public static final LootContextParam<ItemStack> f_81463_ = p("tool");
    public static final LootContextParam<Float> f_81464_ = p("explosion_radius");
    private static <T> LootContextParam<T> p(String id) { return new LootContextParam<>(new ResourceLocation(id)); }
}
