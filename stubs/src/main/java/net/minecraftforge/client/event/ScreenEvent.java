/* Stand-in for Forge's ScreenEvent. */
package net.minecraftforge.client.event;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class ScreenEvent extends Event {
    private final Screen screen;
    protected ScreenEvent(Screen screen) { this.screen = screen; }
    public Screen getScreen() { return screen; }

    public abstract static class MouseInput extends ScreenEvent {
        private final double mouseX, mouseY;
        protected MouseInput(Screen screen, double mouseX, double mouseY) { super(screen); this.mouseX = mouseX; this.mouseY = mouseY; }
    }
    public abstract static class MouseButtonPressed extends MouseInput {
        private final int button;
        protected MouseButtonPressed(Screen screen, double mouseX, double mouseY, int button) { super(screen, mouseX, mouseY); this.button = button; }
        public int getButton() { return button; }
        @Cancelable public static class Pre extends MouseButtonPressed { public Pre(Screen s, double x, double y, int b) { super(s, x, y, b); } }
        /**
         * Cancelable here, but Forge's Post is not cancelable; it carries a result that decides
         * whether the click counts as handled.
         */
        @Cancelable public static class Post extends MouseButtonPressed {
            private final boolean handled;
            public Post(Screen s, double x, double y, int b, boolean handled) { super(s, x, y, b); this.handled = handled; }
        }
    }
}
