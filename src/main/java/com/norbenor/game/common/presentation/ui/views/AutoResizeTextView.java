package com.norbenor.game.common.presentation.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.norbenor.game.common.R;

/**
 * Text view that auto adjusts its text size to fit within the view.
 */
public class AutoResizeTextView extends AppCompatTextView {
	/**
	 * Supplies one reusable rectangle that autofit overwrites for each trial size.
	 */
	public interface TextFitBounds {
		RectF bounds();
	}

	public final TextFitBounds fitBounds;

	// Attributes
	public float maxTextSize, minTextSize;

	/**
	 * Left and top stay 0, so contains() works against text bounds moved to the origin.
	 */
	public final RectF availableBounds = new RectF();
	public TextPaint textPaint = new TextPaint(getPaint());
	public float spacingMultiplier = 1.0f;
	public float spacingAdd = 0.0f;
	public int maxLines;
	public int textWidth;
	public boolean autoSizeEnabled = false;

	/**
	 * Creates a new AutoResizeTextView.
	 *
	 * @param context
	 *            Context to use
	 * @param attrs
	 *            AttributeSet to use
	 */
	public AutoResizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
		if (!isInEditMode()) {
			loadAttributes(attrs);
		}
	}

	/**
	 * Creates a new AutoResizeTextView.
	 *
	 * @param context
	 *            Context to use
	 * @param attrs
	 *            AttributeSet to use
	 * @param defaultStyle
	 *            Default style to use
	 */
	public AutoResizeTextView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);

		// The superclass constructor may call the overridden setters before this body runs.
		// maxLines has no initialiser, so a value set there survives. 0 means none was set and
		// becomes -1, meaning unlimited.
		if (this.maxLines == 0) {
			// no value was assigned during construction
			this.maxLines = -1;
		}

		// Search floor is 5sp. The ceiling is the size the style or XML gave.
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics());
		maxTextSize = getTextSize();

		fitBounds = new TextFitBounds() {
			private final RectF bounds = new RectF();
			
			@Override
			public RectF bounds() {
				return bounds;
			}
		};
		
		// Set last, so autofit calls made from the superclass constructor return before fitBounds
		// exists.
		autoSizeEnabled = true;
		
		if (!isInEditMode()) {
			loadAttributes(attrs);
		}
	}

	/**
	 * Resizes the text to fit the available width and height of the view.
	 */
	@SuppressWarnings("deprecation")
	public final void autofit() {
		if (!autoSizeEnabled) {
			return;
		}
		
		final float minFloatSize = minTextSize;
		// The search runs over whole pixels, so fractional sizes are truncated.
		int minTextSize = (int) minFloatSize;
		int height = getMeasuredHeight() - getCompoundPaddingBottom() - getCompoundPaddingTop();
		textWidth = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (textWidth <= 0) {
			return;
		}

		textPaint = new TextPaint(getPaint());

		availableBounds.right = textWidth;
		availableBounds.bottom = height;

		final float maxFloatSize = maxTextSize;
		// The upper bound sits one below the maximum. For example, a maximum of 24.0 searches up
		// to 23.
		int maxTextSize = (int) maxFloatSize - 1;
		
		RectF textBounds = fitBounds.bounds();
		// best size found so far
		int textSize = minTextSize;
		
		// Binary search over sizes. The unsigned shift halves the sum without sign trouble; for
		// the range 5..23 it tries 14 first.
		while (minTextSize <= maxTextSize) {
			int testSize = (minTextSize + maxTextSize) >>> 1;

			textPaint.setTextSize(testSize);

			int testDimen;
			
			final TransformationMethod transformation = getTransformationMethod();
			String text;
			
			if (transformation != null) {
				text = transformation.getTransformation(getText(), this).toString();
			} else {
				text = getText().toString();
			}
			
			boolean fits = true;
			boolean singleLine = getMaxLines() == 1;
			if (singleLine) {
				// For a single line, wrapping is ignored: height is the font spacing and width is
				// the full measured text.
				textBounds.bottom = textPaint.getFontSpacing();
				textBounds.right = textPaint.measureText(text);
			} else {
				// The layout is rebuilt at every trial size with the cached spacing values.
				StaticLayout layout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, this.spacingMultiplier, this.spacingAdd, true);
				// too many lines counts as too big
				if (getMaxLines() != -1 && layout.getLineCount() > getMaxLines()) {
					fits = false;
				} else {
					textBounds.bottom = layout.getHeight();

					testDimen = -1;
					int count = layout.getLineCount();
					for (int i = 0; i < count; i++) {
						final int lineEnd = layout.getLineEnd(i);
						// The last line and empty line ends are not checked for mid-word breaks.
						if (i < count - 1 && lineEnd > 0) {
							char lastChar = text.charAt(lineEnd - 1);
							text.charAt(lineEnd);
							// a line broken inside a word counts as too big
							if (!isWrapChar(lastChar)) {
								fits = false;
								break;
							}
						}
						// Text width is that of the widest line.
						if (testDimen < layout.getLineRight(i) - layout.getLineLeft(i)) {
							testDimen = (int) layout.getLineRight(i) - (int) layout.getLineLeft(i);
						}
					}
					if (fits) {
						textBounds.right = testDimen;
					}
				}
			}

			if (fits) {
				textBounds.offsetTo(0, 0);
				fits = availableBounds.contains(textBounds);
			}
			// A fitting size raises the lower bound and a failing one lowers the upper bound; the
			// loop stops when they cross.
			if (fits) {
				// May be too small, don't worry we will find the best match
				textSize = minTextSize;
				minTextSize = testSize + 1;
			} else {
				// too big
				maxTextSize = testSize - 1;
				textSize = Math.max(maxTextSize, (int) minFloatSize);
			}
		}
		// Applied through super in pixels, so maxTextSize is left unchanged.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}

	/**
	 * Parses the attribute set and sets itself up accordingly.
	 * 
	 * @param attrs
	 *            AttributeSet to parse
	 */
	public final void loadAttributes(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AutofitTextView);
			
			try {
				// Only the minimum size is read from XML, rounded to whole pixels; the current
				// value is the default.
				minTextSize = typedArray.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, (int) minTextSize);
			} finally {
				typedArray.recycle();
			}
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Refit only when the size really changed.
		if (w != oldw || h != oldh) {
			autofit();
		}
	}

	@Override
	public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
		super.onTextChanged(text, start, before, after);
		autofit();
	}

	@Override
	public void setAllCaps(boolean allCaps) {
		super.setAllCaps(allCaps);
		autofit();
	}

	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		// Cached for the StaticLayout in autofit. No refit happens here.
		this.spacingMultiplier = mult;
		this.spacingAdd = add;
	}

	@Override
	public void setLines(int lines) {
		super.setLines(lines);
		maxLines = lines;
		autofit();
	}

	@Override
	public void setMaxLines(int lines) {
		super.setMaxLines(lines);
		maxLines = lines;
		autofit();
	}

	/**
	 * Sets the lower text size limit
	 * 
	 * @param minTextSize
	 *            The minimum size to use for autofitting the text.
	 */
	public void setMinTextSize(float minTextSize) {
		this.minTextSize = minTextSize;
		autofit();
	}

	@Override
	public void setSingleLine() {
		super.setSingleLine();
		maxLines = 1;
		autofit();
	}

	@Override
	public void setTextSize(float size) {
		// Size setters redefine the search ceiling, not the shown size, which always comes from
		// autofit.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
	}

	/**
	 * Sets the typeface to use for the text.
	 * 
	 * @param fontTypeface
	 *            Font typeface to use
	 */
	@Override
	public void setTypeface(Typeface fontTypeface) {
		super.setTypeface(fontTypeface);
		autofit();
	}
	
	@Override
	public int getMaxLines() {
		// Returns the tracked value, where -1 means no line limit.
		return maxLines;
	}

	@Override
	public void setSingleLine(boolean singleLine) {
		super.setSingleLine(singleLine);
		if (singleLine) {
			maxLines = 1;
		} else {
			maxLines = -1;
		}
		autofit();
	}
	
	/**
	 * Only a space, a hyphen or a newline counts as an acceptable line break.
	 */
	public boolean isWrapChar(char currentChar) {
		return currentChar == ' ' || currentChar == '-' || currentChar == '\n';
	}
	
	@Override
	public void setTextSize(int unit, float size) {
		Context context = getContext();
		// Without a context, system display metrics are used to convert the size.
		maxTextSize = TypedValue.applyDimension(unit, size, (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
		autofit();
	}
	
}
