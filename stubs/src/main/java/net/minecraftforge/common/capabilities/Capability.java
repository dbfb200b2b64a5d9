/* Stand-in for Forge's Capability. */
package net.minecraftforge.common.capabilities;

/**
 * Lacks Forge's getName and orEmpty.
 */
public final class Capability<T> {
    private final String name;
    public Capability(String name) { this.name = name; }
    @Override public String toString() { return "Capability[" + name + "]"; }
}
