/*
 * Inflates the panel layout and shows in its message view the string resource named by the
 * panel_text attribute, which is read once in the constructor.
 */
package com.norbenor.lady_module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lady.R;

public class PanelView extends FrameLayout {

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_panel, this);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.PanelView,
                0, 0
        );
        String text;
        try {
            // A missing attribute leaves -1, for which getString throws
            // Resources.NotFoundException, so the attribute must be set.
            int textRes = typedArray.getResourceId(R.styleable.PanelView_panel_text, -1);
            text = getResources().getString(textRes);
        } finally {
            typedArray.recycle();
        }
        TextView messageTextView = findViewById(R.id.message_textView);
        messageTextView.setText(text);
    }
}
