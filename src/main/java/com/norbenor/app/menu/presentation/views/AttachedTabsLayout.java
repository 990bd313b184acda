/*
 * TabLayout that sets each tab's icon from the attached ViewPager's adapter as tabs are added. The
 * setupWithViewPager overrides remember the pager. Every addTab overload routes the tab through
 * configureTab with the position it will take. configureTab reads the icon for that position from
 * a TabViewPagerAdapter page.
 */
package com.norbenor.app.menu.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import sources.app.client.menu.presentation.adapters.pager.TabViewPagerAdapter;

public class AttachedTabsLayout extends TabLayout {

    /**
     * Holds the pager passed to setupWithViewPager; while it stays null, configureTab leaves tabs
     * unchanged.
     */
    public ViewPager viewPager;

    public AttachedTabsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(TabLayout.Tab tab) {
        configureTab(tab, getTabCount());
        // The first tab added, when getTabCount is 0, is also the one selected.
        boolean setSelected_ = getTabCount() == 0;

        configureTab(tab, getTabCount());
        super.addTab(tab, setSelected_);
    }

    @Override
    public void addTab(TabLayout.Tab tab, int position, boolean setSelected_) {
        configureTab(tab, position);
        super.addTab(tab, position, setSelected_);
    }

    @Override
    public void addTab(TabLayout.Tab tab, boolean setSelected_) {
        configureTab(tab, getTabCount());
        super.addTab(tab, setSelected_);
    }

    @Override
    public void setupWithViewPager(final ViewPager viewPager, boolean autoRefresh) {
        // The pager is stored before super runs, because the library's setup adds tabs from the
        // adapter and those calls must find it in configureTab.
        this.viewPager = viewPager;
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        super.setupWithViewPager(viewPager);
    }

    public final TabLayout.Tab configureTab(TabLayout.Tab tab, int tabPosition) {
        // Tabs added before any pager is attached keep whatever icon they already have.
        if (viewPager != null) {
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter instanceof TabViewPagerAdapter) {
                TabViewPagerAdapter tabAdapter = (TabViewPagerAdapter) pagerAdapter;
                // tabPosition indexes the adapter's pages, so position 2 takes the icon of page 2.
                tab.setIcon(tabAdapter.getPage(tabPosition).getTabIcon());
            } else {
                // Any other adapter type fails here, and so does a pager with no adapter, since
                // null fails the instanceof check.
                throw new RuntimeException("You need to use only TabViewPagerAdapter with this ViewPager");
            }
        }
        return tab;
    }
}
