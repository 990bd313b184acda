/*
 * Displays a preference whose whole row is a text view holding text from a caller-supplied summary
 * source, with links in that text made clickable. The four constructors only pass through to
 * Preference. The summary is read again each time the row is bound.
 */
package com.norbenor.app.settings.presentation.views;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class TermsAndConditionsPreference extends Preference {

    /**
     * Must be assigned before the row is first bound, since onBindViewHolder calls it without a
     * null check.
     */
    public TermsAndConditionsPreference.SummaryProvider summaryProvider;

    public TermsAndConditionsPreference(Context context) {
        super(context);
    }

    public TermsAndConditionsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TermsAndConditionsPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TermsAndConditionsPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The row layout's root view has to be a TextView, or this cast throws.
        TextView textView = (TextView) holder.itemView;
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(summaryProvider.getSummary());
    }

    public interface SummaryProvider {
        CharSequence getSummary();
    }
}
