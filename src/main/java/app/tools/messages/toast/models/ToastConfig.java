package app.tools.messages.toast.models;

import android.widget.Toast;

/** A toast: its text, or the text's resource when it has none, and its duration. */
public class ToastConfig {
    public final String text;
    public final int textRes;
    public final int duration;

    public ToastConfig(String text) {
        this(text, 0, Toast.LENGTH_SHORT);
    }

    public ToastConfig(int textRes) {
        this(null, textRes, Toast.LENGTH_SHORT);
    }

    public ToastConfig(String text, int textRes, int duration) {
        this.text = text;
        this.textRes = textRes;
        this.duration = duration;
    }

    public int getTextRes() {
        return textRes;
    }
}
