/* Stand-in for the base mod's SpellStat. */
package com.Polarice3.Goety.common.magic;

public class SpellStat {
    private final int potency, duration, range, burning;
    private final double radius;
    private final float velocity;

    public SpellStat(int potency, int duration, int range, double radius, int burning, float velocity) {
        this.potency = potency; this.duration = duration; this.range = range; this.radius = radius; this.burning = burning; this.velocity = velocity;
    }

    public int getPotency() { return potency; }
    public int getDuration() { return duration; }
    public int getRange() { return range; }
    public double getRadius() { return radius; }
    public int getBurning() { return burning; }
}
