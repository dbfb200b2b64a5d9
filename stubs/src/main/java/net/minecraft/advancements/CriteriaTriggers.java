/* Stand-in for Minecraft's CriteriaTriggers (host stub). */
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.SummonedEntityTrigger;

public class CriteriaTriggers {
    public static final SummonedEntityTrigger f_10580_ = new SummonedEntityTrigger();
}
