/*
 * Turns the pieCharts list into pager pages. getCount is the list's size, and getItem builds a new
 * PieChartFragment that carries its chart as a Parcelable argument. The fragment shows the chart's
 * percent and title as centred text. A page keeps no other link to the adapter.
 */
package com.cardgame.app.statistics.presentation.screens;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norbenor.app.statistics.data.models.PieChartModel;

import java.util.ArrayList;
import java.util.List;

/** The statistics screen's chart pages, one per PieChartModel. */
public class StatisticsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Whoever changes this list must call notifyDataSetChanged afterwards, because ViewPager
     * throws when getCount changes without it.
     */
    public List<PieChartModel> pieCharts = new ArrayList<>();

    public StatisticsPagerAdapter(FragmentManager fragmentManager) {
        // Only the page on screen reaches RESUMED; pages beside it stop at STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        PieChartFragment page = new PieChartFragment();
        Bundle arguments = new Bundle();
        // The chart goes into the arguments rather than a field so that a fragment the framework
        // recreates from saved state still finds its chart.
        arguments.putParcelable(PieChartFragment.CHART, pieCharts.get(position));
        page.setArguments(arguments);
        return page;
    }

    @Override
    public int getCount() {
        return pieCharts.size();
    }

    /** A new list of charts replaces every page. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /** One chart: its percent and title. */
    public static class PieChartFragment extends Fragment {
        /**
         * The same key is written by getItem and read by onCreateView.
         */
        static final String CHART = "chart";

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            PieChartModel chart = requireArguments().getParcelable(CHART);
            TextView view = new TextView(inflater.getContext());
            view.setGravity(Gravity.CENTER);
            view.setTextSize(24);
            // For a chart with percent 40 and title Wins, the text reads "40%" on the first line
            // and "Wins" below it.
            view.setText(chart.getPercent() + "%\n" + chart.getTitle());
            return view;
        }
    }
}
