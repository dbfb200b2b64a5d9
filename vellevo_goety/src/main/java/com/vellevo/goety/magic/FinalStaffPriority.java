package com.vellevo.goety.magic;

import java.util.Map;

import net.minecraft.world.item.ItemStack;

/** Which base-mod servant a final or Ascian staff prefers to summon, by its school. */
public final class FinalStaffPriority {
    public enum SummonFamily {
        ZOMBIE(Map.of(FinalStaffSchool.NETHER, "zpiglin_servant", FinalStaffSchool.FROST, "frozen_zombie_servant",
                FinalStaffSchool.WILD, "jungle_zombie_servant", FinalStaffSchool.ABYSS, "drowned_servant",
                FinalStaffSchool.GEO, "husk_servant")),
        SKELETON(Map.of(FinalStaffSchool.NETHER, "wither_skeleton_servant", FinalStaffSchool.FROST, "stray_servant",
                FinalStaffSchool.WILD, "mossy_skeleton_servant", FinalStaffSchool.ABYSS, "sunken_skeleton_servant"));

        private final Map<FinalStaffSchool, String> preferred;

        SummonFamily(Map<FinalStaffSchool, String> preferred) {
            this.preferred = preferred;
        }

        /** The goety entity id the staff's school prefers, or null for other stacks and schools without one. */
        public String preferredEntity(ItemStack staff) {
            FinalStaffSchool school = AscianStaffSchool.isAscian(staff) ? AscianStaffSchool.get(staff)
                    : FinalStaffSchool.isFinalStaff(staff) ? FinalStaffSchool.get(staff) : null;
            return school == null ? null : preferred.get(school);
        }
    }

    private FinalStaffPriority() {
    }
}
