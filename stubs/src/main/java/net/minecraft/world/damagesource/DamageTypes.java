/* Stand-in for Minecraft's DamageTypes (host stub). */
package net.minecraft.world.damagesource;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public interface DamageTypes {
    Map<ResourceKey<DamageType>, Holder.Reference<DamageType>> HOLDERS = new LinkedHashMap<>();
    Map<ResourceLocation, Set<ResourceKey<DamageType>>> TAGS = new HashMap<>();
    ResourceKey<DamageType> f_268576_ = k("in_fire", 0.1F), f_268631_ = k("lightning_bolt", 0.1F), f_268468_ = k("on_fire", 0.0F), f_268546_ = k("lava", 0.1F),
        f_268612_ = k("hot_floor", 0.1F), f_268526_ = k("in_wall", 0.0F), f_268722_ = k("cramming", 0.0F), f_268729_ = k("drown", 0.0F), f_268752_ = k("starve", 0.0F),
        f_268671_ = k("fall", 0.0F), f_268585_ = k("fly_into_wall", 0.0F), f_268724_ = k("fell_out_of_world", 0.0F), f_268515_ = k("generic", 0.0F),
        f_268731_ = k("magic", 0.0F), f_268530_ = k("wither", 0.0F), f_268441_ = k("dragon_breath", 0.0F), f_268482_ = k("dry_out", 0.1F),
        f_268440_ = k("sweet_berry_bush", 0.1F), f_268444_ = k("freeze", 0.0F), f_268493_ = k("stalagmite", 0.0F), f_268566_ = k("mob_attack", 0.1F),
        f_268464_ = k("player_attack", 0.1F), f_268534_ = k("arrow", 0.1F), f_268511_ = k("trident", 0.1F), f_268714_ = k("mob_projectile", 0.1F),
        f_268450_ = k("fireworks", 0.1F), f_268425_ = k("fireball", 0.1F), f_268739_ = k("unattributed_fireball", 0.1F), f_268656_ = k("wither_skull", 0.1F),
        f_268679_ = k("thrown", 0.1F), f_268565_ = k("explosion", 0.1F), f_268415_ = k("player_explosion", 0.1F),
        f_268433_ = k("sonic_boom", 0.0F), f_268532_ = k("indirect_magic", 0.0F), f_268641_ = k("thorns", 0.1F), f_286979_ = k("generic_kill", 0.0F),
        f_268448_ = k("outside_border", 0.0F), f_268513_ = k("falling_block", 0.1F), f_268556_ = k("falling_anvil", 0.1F), f_268591_ = k("falling_stalactite", 0.1F),
        f_268437_ = k("cactus", 0.1F), f_268469_ = k("sting", 0.1F), f_268650_ = k("mob_attack_no_aggro", 0.1F), f_268605_ = k("bad_respawn_point", 0.1F);

    private static ResourceKey<DamageType> k(String id, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", id));
        // The registry path doubles as the message id here, whereas Minecraft's damage types carry
        // their own message ids, often in camel case.
        HOLDERS.put(key, new Holder.Reference<>(key, new DamageType(id, exhaustion)));
        return key;
    }

    /**
     * An unknown key gets a new type with zero exhaustion, where Minecraft's registry lookup
     * throws.
     */
    static Holder<DamageType> holder(ResourceKey<DamageType> key) {
        return HOLDERS.computeIfAbsent(key, kk -> new Holder.Reference<>(kk, new DamageType(kk.m_135782_().m_135815_(), 0.0F)));
    }
    @SafeVarargs static void tag(String tag, ResourceKey<DamageType>... keys) {
        TAGS.computeIfAbsent(tag.contains(":") ? new ResourceLocation(tag) : new ResourceLocation("minecraft", tag), t -> new HashSet<>()).addAll(List.of(keys));
    }
    /**
     * A type is in a tag if the sets filled by Boot or TagLoader's files list it, rather than
     * through tags bound by a data reload.
     */
    static boolean inTag(Holder<DamageType> type, ResourceLocation tag) {
        Optional<ResourceKey<DamageType>> key = type.m_203543_();
        if (key.isEmpty()) return false;
        Set<ResourceKey<DamageType>> s = TAGS.get(tag);
        return s != null && s.contains(key.get()) || TagLoader.contains(TagKey.m_203882_(Registries.f_268580_, tag), key.get().m_135782_());
    }
    static boolean isIn(DamageSource source, String tag) { return inTag(source.m_269150_(), new ResourceLocation("minecraft", tag)); }
    static boolean isIn(DamageSource source, TagKey<DamageType> tag) { return inTag(source.m_269150_(), tag.f_203868_()); }

    Object BOOT = Boot.run();
    final class Boot {
        static Object run() {
            tag("bypasses_effects", f_268752_);
            tag("bypasses_resistance", f_268724_, f_286979_);
            tag("bypasses_cooldown", f_268724_, f_286979_);
            tag("is_fire", f_268576_, f_268468_, f_268546_, f_268612_, f_268739_, f_268425_);
            tag("no_impact", f_268729_);
            tag("no_anger", f_268650_);
            tag("witch_resistant_to", f_268731_, f_268532_, f_268433_, f_268641_);
            return null;
        }
    }
}
