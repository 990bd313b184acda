package com.app.core.ui.keyboard.height;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.function.Consumer;

/**
 * Follows the keyboard's height (the window's height less its visible part): each change goes to
 * displayHeightSubscriber, its opening and closing to the listener.
 */
public class KeyboardHeightHandler {
    /** Takes the keyboard's opening and closing. */
    public interface Listener {
        void onKeyboardStateChanged(boolean open);
    }

    public Listener listener;
    public Consumer<Integer> displayHeightSubscriber;
    public int height;

    public KeyboardHeightHandler(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int newHeight = Math.max(0, root.getHeight() - visible.bottom);
            if (newHeight == height) {
                return;
            }
            boolean opened = height == 0;
            height = newHeight;
            if (displayHeightSubscriber != null) {
                displayHeightSubscriber.accept(newHeight);
            }
            if (listener != null && (opened || newHeight == 0)) {
                listener.onKeyboardStateChanged(newHeight > 0);
            }
        });
    }
}
