/* Stand-in for Minecraft's HumanoidArm (host stub). */
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT;
}
