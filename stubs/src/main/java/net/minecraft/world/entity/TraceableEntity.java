/* Stand-in for Minecraft's TraceableEntity (host stub). */
package net.minecraft.world.entity;

public interface TraceableEntity { Entity m_19749_(); }
