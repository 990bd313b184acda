/*
 * A vertical menu item with an optional label and an icon, plus the showByDefault, hideIfMenuShown
 * and ignore flags. The constructor reads these from XML attributes before it inflates the layout.
 * It then shows the label only when one was given and sets the icon only when a resource id was
 * given. The icon can later be replaced by resource id or by URI, and setIconViewParams resizes it
 * to the sizes held in AttachedMenuView.IconViewParams.
 */
package com.norbenor.game.common.presentation.ui.views.menu.attached;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbenor.game.common.R;

import h.l.b.e.h0.l_2;

public class MenuItemView extends LinearLayout {

    public ImageView iconView;

    public boolean showByDefault;
    public boolean hideIfMenuShown;
    public boolean ignore;

    public String label;

    /**
     * -1 marks "no icon resource"; it is the default when the attribute is absent, and the
     * constructor then leaves the icon unset.
     */
    public int iconResId = -1;

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read only outside the layout editor and only when XML supplied them;
        // otherwise all three flags stay false and the label stays null.
        if (!isInEditMode() && attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AttachedMenuItemView);
            try {
                hideIfMenuShown = ta.getBoolean(R.styleable.AttachedMenuItemView_menuViewItem_hideIfMenuShown, false);
                showByDefault = ta.getBoolean(R.styleable.AttachedMenuItemView_menuViewItem_showByDefault, false);
                ignore = ta.getBoolean(R.styleable.AttachedMenuItemView_menuViewItem_ignore, false);
                label = ta.getString(R.styleable.AttachedMenuItemView_menuViewItem_label);
                iconResId = ta.getResourceId(R.styleable.AttachedMenuItemView_menuViewItem_src, -1);
            } finally {
                // The TypedArray must be recycled after use, and the finally block recycles it
                // even if a read throws.
                ta.recycle();
            }
        }
        inflate(getContext(), getLayoutId(), this);
        setOrientation(VERTICAL);

        TextView labelText = findViewById(R.id.menuItemText);
        iconView = findViewById(R.id.menuItemImage);
        l_2.v3(iconView, l_2.o1(getContext()));

        // A null label sets the text view to GONE, so it takes no space in the vertical layout.
        if (label != null) {
            labelText.setVisibility(VISIBLE);
            labelText.setText(label);
        } else {
            labelText.setVisibility(GONE);
        }
        if (iconResId != -1) {
            iconView.setImageResource(iconResId);
        }
    }

    public int getLayoutId() {
        return R.layout.view_menu_item;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
        iconView.setImageResource(iconResId);
    }

    public void setIconUri(Uri iconUri) {
        iconView.setImageURI(iconUri);
    }

    public void setIconViewParams(AttachedMenuView.IconViewParams viewParams) {
        // The cast requires the icon's parent to be a LinearLayout; any other parent type makes
        // this line throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView.getLayoutParams();
        layoutParams.width = viewParams.width;
        layoutParams.height = viewParams.height;
        iconView.setLayoutParams(layoutParams);

        int padding = getResources().getDimensionPixelOffset(R.dimen.attached_menu_item_padding);
        iconView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Only records the flag; this class changes no visibility or drawing because of it.
     */
    public void setIgnoreItem(boolean ignore) {
        this.ignore = ignore;
    }

}
