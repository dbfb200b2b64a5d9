/* Stand-in for Minecraft's EntityType (host stub). */
package net.minecraft.world.entity;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only four vanilla types, straight into the Forge registry rather than vanilla's
 * built-in registry.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<ExperienceOrb> f_20570_ = vanilla("experience_orb", Builder.<ExperienceOrb>m_20704_(ExperienceOrb::new, MobCategory.MISC).m_20699_(0.5F, 0.5F));
    public static final EntityType<ItemEntity> f_20461_ = vanilla("item", Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25F, 0.25F));
    public static final EntityType<LightningBolt> f_20465_ = vanilla("lightning_bolt", Builder.<LightningBolt>m_20704_(LightningBolt::new, MobCategory.MISC).m_20698_().m_20699_(0.0F, 0.0F));
    public static final EntityType<Player> f_20532_ = vanilla("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20698_().m_20714_().m_20699_(0.6F, 1.8F));

    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> b) {
        EntityType<T> t = b.m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), t);
        return t;
    }

    private final EntityFactory<T> f_20535_;
    private final MobCategory f_20536_;
    private final boolean f_20538_, f_20539_, f_20540_;
    private final EntityDimensions f_20542_;
    private final int clientTrackingRange, updateInterval;
    private String f_20543_;

    public EntityType(EntityFactory<T> factory, MobCategory category, boolean serialize, boolean summon, boolean fireImmune, EntityDimensions size, int range, int interval) {
        f_20535_ = factory; f_20536_ = category; f_20538_ = serialize; f_20539_ = summon; f_20540_ = fireImmune; f_20542_ = size; clientTrackingRange = range; updateInterval = interval;
    }

    @Nullable public static ResourceLocation m_20613_(EntityType<?> t) { return ForgeRegistries.ENTITY_TYPES.getKey(t); }
    public static Optional<EntityType<?>> m_20632_(String id) { return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(ResourceLocation.m_135820_(id))); }

    /**
     * Vanilla also returns null when the type's feature flags are disabled in the level; no such
     * check is made here.
     */
    @Nullable public T m_20615_(Level level) { return f_20535_ == null ? null : f_20535_.m_20721_(this, level); }
    public boolean m_20584_() { return f_20538_; }
    public boolean m_20672_() { return f_20540_; }
    public String m_20675_() {
        if (f_20543_ == null) { ResourceLocation k = m_20613_(this); f_20543_ = k == null ? "entity.unregistered_sadface" : "entity." + k.m_135827_() + "." + k.m_135815_().replace('/', '.'); }
        return f_20543_;
    }
    public Component m_20676_() { return Component.m_237115_(m_20675_()); }
    /**
     * Recomputed on each call; vanilla caches the loot table id.
     */
    public ResourceLocation m_20677_() { ResourceLocation k = m_20613_(this); return new ResourceLocation(k.m_135827_(), "entities/" + k.m_135815_()); }
    public EntityDimensions m_20680_() { return f_20542_; }
    public String toString() { return m_20675_(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { T m_20721_(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private boolean serialize = true, summon = true, fireImmune;
        private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);
        private int range = 5, interval = 3;
        private Builder(EntityFactory<T> f, MobCategory c) { factory = f; category = c; }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> f, MobCategory c) { return new Builder<>(f, c); }
        public static <T extends Entity> Builder<T> m_20710_(MobCategory c) { return new Builder<>((t, l) -> null, c); }
        public Builder<T> m_20699_(float w, float h) { dimensions = EntityDimensions.m_20395_(w, h); return this; }
        public Builder<T> m_20698_() { serialize = false; return this; }
        public Builder<T> m_20714_() { summon = false; return this; }
        public Builder<T> m_20719_() { fireImmune = true; return this; }
        public Builder<T> m_20702_(int r) { range = r; return this; }
        public Builder<T> m_20717_(int i) { interval = i; return this; }
        /**
         * The id is unused here; vanilla uses it to fetch a data-fixer type for serializable
         * entities.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, category, serialize, summon, fireImmune, dimensions, range, interval); }
    }
}
