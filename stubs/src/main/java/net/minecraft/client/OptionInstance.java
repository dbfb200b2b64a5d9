/* Stand-in for Minecraft's OptionInstance (host stub). */
package net.minecraft.client;

public final class OptionInstance<T> {
    private final String caption;
    private T value;

    public OptionInstance(String caption, T initial) {
        this.caption = caption;
        this.value = initial;
    }

    /**
     * Always the initial value here.
     */
    public T m_231551_() { return value; }
    @Override public String toString() { return caption + "=" + value; }
}
