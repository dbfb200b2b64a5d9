/* Stand-in for Minecraft's LootContextParamSets (host stub). */
package net.minecraft.world.level.storage.loot.parameters;

import java.util.Set;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public class LootContextParamSets {
    public static final LootContextParamSet f_81410_ = new LootContextParamSet(Set.of(), Set.of());
    public static final LootContextParamSet f_81411_ = new LootContextParamSet(Set.of(f_81460_), Set.of(f_81455_));
    public static final LootContextParamSet f_81415_ = new LootContextParamSet(Set.of(f_81455_, f_81460_, f_81457_), Set.of(f_81458_, f_81459_, f_81456_));
    public static final LootContextParamSet f_81421_ = new LootContextParamSet(Set.of(f_81461_, f_81460_, f_81463_), Set.of(f_81455_, f_81462_, f_81464_));
}
