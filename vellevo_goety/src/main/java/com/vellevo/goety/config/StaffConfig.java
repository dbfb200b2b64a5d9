/*
 * Builds an ascian_staff section with three melee bonuses and a nested cube_colors section holding
 * one RGB entry per FinalStaffSchool. ASCIAN_CUBE_COLORS keys each entry by its school's spell
 * type, so a lookup by SpellType finds the configured colour.
 */
package com.vellevo.goety.config;

import com.Polarice3.Goety.api.magic.SpellType;
import com.vellevo.goety.magic.FinalStaffSchool;

import java.util.EnumMap;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;

/** Ascian staff values: melee stats and the cube colour per selected school. */
public final class StaffConfig {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.DoubleValue ASCIAN_ATTACK_DAMAGE;
    public static final ForgeConfigSpec.DoubleValue ASCIAN_ATTACK_SPEED;
    public static final ForgeConfigSpec.DoubleValue ASCIAN_ENTITY_RANGE;
    /** One RGB colour per school's spell type. */
    public static final Map<SpellType, ForgeConfigSpec.IntValue> ASCIAN_CUBE_COLORS = new EnumMap<>(SpellType.class);

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        builder.push("ascian_staff");
        ASCIAN_ATTACK_DAMAGE = builder.comment("攻击伤害加成。").defineInRange("attackDamage", 12.0D, 0.0D, 10000.0D);
        ASCIAN_ATTACK_SPEED = builder.comment("攻击速度加成（负值更慢）。").defineInRange("attackSpeed", -2.4D, -4.0D, 100.0D);
        ASCIAN_ENTITY_RANGE = builder.comment("攻击距离加成。").defineInRange("entityRange", 1.0D, 0.0D, 64.0D);
        builder.comment("各学派的立方体颜色 (RGB)。").push("cube_colors");
        // Each school's id becomes the entry name and its color the default, limited to 0 through
        // 0xFFFFFF. If two schools shared a type, only the later one would remain in the map.
        for (FinalStaffSchool school : FinalStaffSchool.values()) {
            ASCIAN_CUBE_COLORS.put(school.type, builder.defineInRange(school.id, school.color, 0, 0xFFFFFF));
        }
        // pop(2) leaves both cube_colors and ascian_staff before the spec is built.
        builder.pop(2);
        SPEC = builder.build();
    }

    private StaffConfig() {
    }
}
