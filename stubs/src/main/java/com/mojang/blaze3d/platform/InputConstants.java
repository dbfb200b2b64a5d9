/* Stand-in for Blaze3D's InputConstants (host stub): keys by type (keyboard GLFW code, mouse button). */
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE; public Key m_84895_(int value) { return new Key(this, value); } }
    public record Key(Type m_84868_, int m_84873_) {}
    public static Key m_84827_(int keyCode, int scanCode) { return Type.KEYSYM.m_84895_(keyCode); }
}
