/* Stand-in for Minecraft's HumanoidArm (host stub): left/right arm. */
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT, RIGHT;
}
