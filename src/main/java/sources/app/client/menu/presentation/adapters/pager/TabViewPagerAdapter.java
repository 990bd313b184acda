package sources.app.client.menu.presentation.adapters.pager;

import android.graphics.drawable.Drawable;

import androidx.viewpager.widget.PagerAdapter;

/** A pager whose pages give their tabs' icons (AttachedTabsLayout reads them). */
public abstract class TabViewPagerAdapter extends PagerAdapter {
    /** A page, with its tab's icon. */
    public interface Page {
        Drawable getTabIcon();
    }

    public abstract Page getPage(int position);
}
