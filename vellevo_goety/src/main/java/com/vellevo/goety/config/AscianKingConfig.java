/*
 * Declares a Forge config spec for the Ascian boss and exposes its value handles as static fields.
 * The static initializer first defines the top-level settings: hard mode, health, armor, damage
 * scaling and reductions, final-phase healing, ranged protection distance, servant buff level,
 * experience, drops and invulnerability ticks. It then defines six "phase" sections, each holding
 * buff, debuff and hit-effect string lists. SPEC is built only after every value is defined. The
 * scale method multiplies a damage value by the current damage multiplier.
 */
package com.vellevo.goety.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class AscianKingConfig {

    /**
     * Entries are an item id followed by either a fixed count or a min-max range, so
     * "minecraft:netherite_ingot:2-9" gives a range of 2 to 9. This list is also the default for
     * DROPS.
     */
    public static final List<String> DEFAULT_DEATH_DROPS = List.of(
            "vellevo_goety:ascian_mask:1",
            "vellevo_goety:ascian_altar:1",
            "minecraft:nether_star:1",
            "minecraft:netherite_ingot:2-9",
            "goety:shadow_essence:1",
            "goety:forbidden_fragment:1-2"
    );

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue HARD_MODE;
    public static final ForgeConfigSpec.DoubleValue HEALTH;
    public static final ForgeConfigSpec.DoubleValue ARMOR;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue MAGIC_REDUCTION;
    public static final ForgeConfigSpec.DoubleValue FIXED_REDUCTION;
    public static final ForgeConfigSpec.DoubleValue DAMAGE_CAP;
    public static final ForgeConfigSpec.DoubleValue FINAL_HEAL_PER_SECOND;
    public static final ForgeConfigSpec.DoubleValue RANGED_PROTECTION_DISTANCE;
    public static final ForgeConfigSpec.IntValue EXPERIENCE;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> DROPS;
    public static final ForgeConfigSpec.IntValue INVULNERABILITY;
    public static final ForgeConfigSpec.IntValue SERVANT_BUFF_LEVEL;

    /**
     * These three lists are indexed by phase, so index i holds the values of section "phase" + (i
     * + 1). After the static initializer runs, each list has exactly six entries.
     */
    public static final ArrayList<ForgeConfigSpec.ConfigValue<List<? extends String>>> BUFFS = new ArrayList<>();
    public static final ArrayList<ForgeConfigSpec.ConfigValue<List<? extends String>>> DEBUFFS = new ArrayList<>();
    public static final ArrayList<ForgeConfigSpec.ConfigValue<List<? extends String>>> HIT_EFFECTS = new ArrayList<>();

    static {
        // Each comment() call attaches to the next define call on this builder, so a comment must
        // come directly before its define.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        HARD_MODE = builder.comment("是否开启困难模式").define("hard_mode", false);
        HEALTH = builder.comment("最大生命值。").defineInRange("bossHealth", 600.0D, 1.0D, 100000.0D);
        ARMOR = builder.comment("护甲&盔甲韧性。").defineInRange("armor", 10.0D, 0.0D, 1000.0D);
        DAMAGE_MULTIPLIER = builder.comment("伤害倍率。").defineInRange("damageMultiplier", 1.0D, 0.0D, 1000.0D);
        FINAL_HEAL_PER_SECOND = builder.comment("最终阶段每秒回复的生命值。").defineInRange("finalHealPerSecond", 0.5D, 0.0D, 100000.0D);
        MAGIC_REDUCTION = builder.comment("魔法抗性。").defineInRange("magicDamageReduction", 0.4D, -1.0D, 1.0D);
        FIXED_REDUCTION = builder.comment("非破韧期间的减伤。").defineInRange("fixedDamageReduction", 0.5D, 0.0D, 1.0D);
        DAMAGE_CAP = builder.comment("单次受伤的伤害限制。").defineInRange("damageCap", 20.0D, 0.0D, 100000.0D);
        // The upper bound of Double.MAX_VALUE leaves the distance effectively unbounded; only the
        // minimum of 5 restricts it.
        RANGED_PROTECTION_DISTANCE = builder.comment("远程保护距离").defineInRange("rangedProtectionDistance",20.0D,5.0D,Double.MAX_VALUE);
        SERVANT_BUFF_LEVEL = builder.comment("仆从附加的强效等级").defineInRange("servantBuffLevel",5,0,256);
        EXPERIENCE = builder.comment("掉落经验。").defineInRange("deathExperience", 5000, 0, Integer.MAX_VALUE);
        // The validator only checks that each element is a String; it does not check the id:count
        // format.
        DROPS = builder.comment("掉落的物品: modid:item[:count|min-max]。")
                .defineListAllowEmpty(List.of("deathDrops"), DEFAULT_DEATH_DROPS, o -> o instanceof String);
        INVULNERABILITY = builder.comment("受击时产生的无敌帧 （单位是tick）")
                .defineInRange("bossInvulnerabilityTime", 10, 0, Integer.MAX_VALUE);

        // There is one default per phase. Phase 5 has no buffs, which defineListAllowEmpty
        // permits. Phase 6 adds resistance level 2 to every earlier buff.
        List<List<String>> bossBuffDefaults = List.of(
                List.of("goety:fiery_aura:10"),
                List.of("goety:chill_hide:1"),
                List.of("goety:electrified:1"),
                List.of("goety:deflective:10"),
                List.of(),
                List.of("minecraft:resistance:2", "goety:fiery_aura:10", "goety:chill_hide:1", "goety:electrified:1", "goety:deflective:10")
        );

        // Debuff entries add a duration in ticks, so "goety:burn_hex:1:200" means level 1 for 200
        // ticks. This list is reused below as the phase 6 debuffs.
        List<String> finalPhaseDebuffDefaults = List.of(
                "goety:burn_hex:1:200",
                "goety:flammable:5:200",
                "goety:freezing:2:200",
                "star_fantasy:unsteady:5:200",
                "minecraft:hunger:1:200",
                "goety:plunge:1:200"
        );

        List<List<String>> phaseDebuffDefaults = List.of(
                List.of("goety:burn_hex:1:200", "goety:flammable:5:200"),
                List.of("goety:freezing:2:200"),
                List.of("star_fantasy:unsteady:5:200"),
                List.of("goety:plunge:1:200"),
                List.of("minecraft:hunger:1:200", "minecraft:poison:4:200"),
                finalPhaseDebuffDefaults
        );

        List<List<String>> hitEffectDefaults = List.of(
                List.of("goety:busted:1:200"),
                List.of("minecraft:slowness:2:200"),
                List.of("goety:spasms:2:200"),
                List.of("goety:void_touched:1:200"),
                List.of("minecraft:wither:4:200"),
                List.of("goety:doom:5:20")
        );

        // The bound of 6 must match the size of each default list, because get(i) throws
        // IndexOutOfBoundsException on a shorter list.
        for (int i = 0; i < 6; i++) {
            // push and pop scope the repeated keys per phase, giving keys such as phase3.debuffs.
            // Without pop, each later phase would nest inside the one before it.
            builder.push("phase" + (i + 1));
            BUFFS.add(builder.comment("自身增益：modid:effect:等级")
                    .defineListAllowEmpty(List.of("buffs"), bossBuffDefaults.get(i), o -> o instanceof String));

            DEBUFFS.add(builder.comment("玩家减益：modid:effect:等级:持续tick")
                    .defineListAllowEmpty(List.of("debuffs"), phaseDebuffDefaults.get(i), o -> o instanceof String));

            // Only phase 6 (i == 5) describes its hit effects as extra.
            String hitDesc = i == 5
                    ? "攻击命中附加的额外负面效果：modid:effect:等级:持续tick"
                    : "攻击命中附加的负面效果：modid:effect:等级:持续tick";
            HIT_EFFECTS.add(builder.comment(hitDesc)
                    .defineListAllowEmpty(List.of("hitEffects"), hitEffectDefaults.get(i), o -> o instanceof String));

            builder.pop();
        }

        // Values defined after build() would not be part of SPEC.
        SPEC = builder.build();
    }

    /**
     * For example, a value of 8 with a multiplier of 1.5 gives 12.0f. A multiplier of 0 turns all
     * damage into 0.
     */
    public static float scale(double value) {
        return (float) (value * DAMAGE_MULTIPLIER.get());
    }

    /**
     * The private constructor keeps this class a holder of statics only.
     */
    private AscianKingConfig() {
    }
}
