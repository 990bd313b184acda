/*
 * Shows game statistics: five counters, a pager of pie charts with one indicator dot per page, and
 * a button that resets the statistics after confirmation. onCreate builds the dependency graph by
 * hand, runs the base activity, gets the view model and observes its statistics. Each emission
 * goes to showStatistics, which refreshes the counters, rebuilds the charts and indicators and
 * reapplies the selected page. selectedPage is shared by the page listener, selectIndicator and
 * the saved-state methods, so the chosen page survives recreation. Reset runs from the dialog to
 * onResetConfirmed, which notifies the view model when it completes.
 */
package com.norbenor.app.statistics.presentation.screens;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cardgame.app.main.di.component.AppDependencies;
import com.cardgame.app.statistics.R;
import com.cardgame.app.statistics.di.component.FirstHelperDependencyProvider;
import com.cardgame.app.statistics.di.component.SecondHelperDependencyProvider;
import com.cardgame.app.statistics.di.component.StatisticsDependencyProvider;
import com.cardgame.app.statistics.di.component.ThirdHelperDependencyProvider;
import com.cardgame.app.statistics.presentation.screens.StatisticsPagerAdapter;
import com.cardgame.app.statistics.presentation.screens.factory.StatisticsViewModelFactory;
import com.cardgame.app.statistics.presentation.screens.factory.StatisticsViewModelFactoryProvider;
import com.cardgame.app.statistics.presentation.screens.viewmodel.StatisticsViewModel;
import com.cardgame.app.statistics.presentation.screens.viewmodel.StatisticsViewModelProvider;
import com.cardgame.common.data.statistics.di.module.StatisticsModule;
import com.cardgame.common.data.statistics.di.module.StatisticsRepositoryProvider;
import com.cardgame.common.data.statistics.di.module.StatisticsStoreProvider;
import com.cardgame.core.di.providers.component.ComponentProvider;
import com.cardgame.core.registry.ComponentRegistry;
import com.cardgame.core.ui.delegate.impl.ActivityDelegate;
import com.cardgame.core.ui.listeners.SafeClickListener;
import com.cardgame.core.ui.screens.activity.BaseActivity;
import com.cardgame.core.ui.screens.activity.di.ActivityHelperFactory;
import com.cardgame.core.ui.screens.activity.helper.ActivityHelper;
import com.cardgame.kit.rx.SchedulersProvider;
import com.cardgame.kit.rx.SubscriptionManager;
import com.cardgame.kit.ui.dialogs.alert.DialogBuilder;
import com.cardgame.kit.ui.dialogs.alert.helper.DialogHelper;
import com.norbenor.app.statistics.data.models.PieChartModel;
import com.norbenor.mechanic.fennelio.data.models.core.GameStatisticsModel;

import h.l.b.e.h0.l_2;

import java.util.ArrayList;

import dagger.internal.DoubleCheck;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;

public class StatisticsActivity extends BaseActivity {

    private static final String EXTRA_PREVIOUS_SELECTED_PAGE = "extra_previous_selected_page";

    public DialogHelper<DialogBuilder> dialogHelper;

    public StatisticsPagerAdapter pagerAdapter;
    public TextView gamesWonText;
    public TextView bytesText;
    public TextView matchesPlayedText;
    public TextView matchesWonText;
    public TextView gamesPlayedText;
    public ViewPager viewPager;
    public ViewGroup indicatorsContainer;
    /**
     * Holds the factory that onCreate passes to getViewModel to obtain the StatisticsViewModel.
     */
    public StatisticsViewModelFactory statisticsPresenter;
    /**
     * Index of the page whose dot is selected; it also indexes indicatorsContainer's children, so
     * it must stay below the number of dots inflated.
     */
    public int selectedPage = 0;

    /**
     * Keeps the selected dot in step with the pager when the page changes.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectIndicator(position);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Wires the screen's dependencies before the base activity is created
        AppDependencies dependencies = ComponentRegistry.getInstance().getComponent(AppDependencies.class);
        if (dependencies == null) {
            throw new NullPointerException();
        }
        ComponentProvider componentProvider = h.e.b.a.a.o0(dependencies, AppDependencies.class);
        StatisticsModule statisticsModule = new StatisticsModule();
        FirstHelperDependencyProvider firstHelperDependencyProvider = new FirstHelperDependencyProvider(dependencies);
        SecondHelperDependencyProvider secondHelperDependencyProvider = new SecondHelperDependencyProvider(dependencies);
        ThirdHelperDependencyProvider thirdHelperDependencyProvider = new ThirdHelperDependencyProvider(dependencies);
        // DoubleCheck.provider memoizes, so each provider wrapped this way hands out one instance
        // however often get is called.
        Provider activityHelperProvider = h.e.b.a.a.Z(DoubleCheck.provider(new ActivityHelperFactory(
                firstHelperDependencyProvider, secondHelperDependencyProvider, thirdHelperDependencyProvider)));
        StatisticsDependencyProvider statisticsDependencyProvider = new StatisticsDependencyProvider(dependencies);
        // The statistics chain runs store, repository, view model, then view model factory, each
        // provider built on the one before, with the store and repository sharing one
        // StatisticsModule.
        StatisticsStoreProvider statisticsStoreProvider =
                new StatisticsStoreProvider(statisticsModule, statisticsDependencyProvider);
        StatisticsRepositoryProvider statisticsRepositoryProvider =
                new StatisticsRepositoryProvider(statisticsModule, statisticsStoreProvider);
        Provider viewModelProvider = DoubleCheck.provider(new StatisticsViewModelProvider(statisticsRepositoryProvider));
        Provider viewModelFactoryProvider = DoubleCheck.provider(new StatisticsViewModelFactoryProvider(viewModelProvider));
        Provider dialogHelperProvider = h.e.b.a.a.V(componentProvider);
        ActivityDelegate delegate = dependencies.activityDelegate();
        l_2.u(delegate, "Cannot return null from a non-@Nullable component method");
        // activityDelegate and activityHelper are not declared in this class; they and the other
        // injected fields are assigned before super.onCreate, so they are already set for any code
        // it runs.
        activityDelegate = delegate;
        activityHelper = (ActivityHelper) activityHelperProvider.get();
        statisticsPresenter = (StatisticsViewModelFactory) viewModelFactoryProvider.get();
        dialogHelper = (DialogHelper) dialogHelperProvider.get();

        super.onCreate(savedInstanceState);

        // Uses the injected factory, so this must come after the assignments above.
        StatisticsViewModel presenter = getViewModel(statisticsPresenter, StatisticsViewModel.class);

        setContentView(R.layout.activity_statistics);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        findViewById(R.id.separatorLine_0).setBackgroundColor(l_2.p1(this));
        findViewById(R.id.separatorLine_1).setBackgroundColor(l_2.p1(this));
        findViewById(R.id.separatorLine_2).setBackgroundColor(l_2.p1(this));
        findViewById(R.id.separatorLine_3).setBackgroundColor(l_2.p1(this));
        findViewById(R.id.separatorLine_4).setBackgroundColor(l_2.p1(this));

        View resetButton = findViewById(R.id.resetSettings_button);
        l_2.T2(resetButton, l_2.m1(this));
        resetButton.setOnClickListener(new SafeClickListener(v -> showResetDialog(presenter, v)));

        matchesPlayedText = findViewById(R.id.numbersOfPartiesPlayed_textView);
        matchesWonText = findViewById(R.id.numbersOfPartiesWon_textView);
        gamesPlayedText = findViewById(R.id.numbersOfGamesPlayed_textView);
        gamesWonText = findViewById(R.id.numbersOfGamesWon_textView);
        bytesText = findViewById(R.id.numbersOfBytes_textView);
        viewPager = findViewById(R.id.viewPager);
        indicatorsContainer = findViewById(R.id.indicatorsContainer);
        pagerAdapter = new StatisticsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Only the index is restored here; it reaches the pager and the dots in showStatistics,
        // because the dots are inflated only there.
        if (savedInstanceState != null) {
            selectedPage = savedInstanceState.getInt(EXTRA_PREVIOUS_SELECTED_PAGE, 0);
        }

        // Every statistics emission from the view model redraws the screen through showStatistics.
        observe(presenter.statistics, this::showStatistics, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dialogHelper.release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current page so onCreate can restore it after the activity is recreated.
        outState.putInt(EXTRA_PREVIOUS_SELECTED_PAGE, selectedPage);
    }

    public void showResetDialog(StatisticsViewModel presenter, View v) {
        dialogHelper.create(this).showConfirmDialog(
                getString(R.string.dialog_statistics_reset_title),
                getString(R.string.dialog_statistics_reset_message),
                (d, which) -> onResetConfirmed(presenter, d, which),
                null);
    }

    /**
     * Takes the reset Completable from the view model's interactor, passes it with the io
     * scheduler to a helper, and subscribes the result through the view model's subscription
     * manager, calling onStatisticsReset when it completes.
     */
    public static void onResetConfirmed(StatisticsViewModel presenter, DialogInterface d, int which) {
        SubscriptionManager subscriptionManager = presenter.subscriptionManager;
        Completable resetCompletable = presenter.statisticsInteractor.resetStatistics();
        SchedulersProvider schedulersProvider = presenter.schedulersProvider;
        Scheduler scheduler = Schedulers.io();
        if (schedulersProvider == null) {
            throw new NullPointerException();
        }
        subscriptionManager.subscribe(h.e.b.a.a.p0(scheduler, resetCompletable),
                () -> presenter.onStatisticsReset(), null);
    }

    public void showStatistics(GameStatisticsModel statisticsModel) {
        // A null emission leaves the screen as it was.
        if (statisticsModel == null) {
            return;
        }

        matchesPlayedText.setText(String.valueOf(statisticsModel.getNumberOfMatchesPlayed()));
        matchesWonText.setText(String.valueOf(statisticsModel.getNumberOfMatchesWon()));
        gamesPlayedText.setText(String.valueOf(statisticsModel.getNumberOfGamesPlayed()));
        gamesWonText.setText(String.valueOf(statisticsModel.getNumberOfGamesWon()));
        bytesText.setText(String.valueOf(statisticsModel.getNumberOfBytes()));

        // Three charts in this order: matches won over matches played, games won over games
        // played, and bytes over matches played, each as a rounded percentage. Example: 3 of 4
        // matches won gives 3f / 4 = 0.75, times 100, rounded to 75. With 0 won and 0 played the
        // float division is NaN, which Math.round turns into 0.
        ArrayList<PieChartModel> charts = new ArrayList<>();
        charts.add(new PieChartModel(Math.round((float) statisticsModel.getNumberOfMatchesWon() / statisticsModel.getNumberOfMatchesPlayed() * 100), getString(R.string.statistics_wonPartiesPercent)));
        charts.add(new PieChartModel(Math.round((float) statisticsModel.getNumberOfGamesWon() / statisticsModel.getNumberOfGamesPlayed() * 100), getString(R.string.statistics_wonGamesPercent)));
        charts.add(new PieChartModel(Math.round((float) statisticsModel.getNumberOfBytes() / statisticsModel.getNumberOfMatchesPlayed() * 100), getString(R.string.statistics_bytesPercent)));

        // Dots are rebuilt from scratch on each call, one per chart, so their count matches the
        // pager's pages and no stale selection survives.
        indicatorsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < charts.size(); i++) {
            inflater.inflate(R.layout.partial_page_indicator, indicatorsContainer);
        }

        // The new list goes into the adapter's field, and notifyDataSetChanged makes the pager
        // rebuild its pages.
        pagerAdapter.pieCharts = charts;
        pagerAdapter.notifyDataSetChanged();
        // Removing before adding keeps repeated emissions from registering the same listener more
        // than once.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Marks the saved page's dot before moving the pager; if setCurrentItem changes the page,
        // onPageSelected calls selectIndicator again with the same index.
        selectIndicator(selectedPage);
        viewPager.setCurrentItem(selectedPage);
    }

    /**
     * Clears the dot at the old selectedPage, sets the one at position, then records position.
     * Both indexes must be existing children, or getChildAt returns null and setSelected throws.
     * Because clearing comes first, passing the current page leaves that dot selected.
     */
    public final void selectIndicator(int position) {
        indicatorsContainer.getChildAt(selectedPage).setSelected(false);
        indicatorsContainer.getChildAt(position).setSelected(true);
        selectedPage = position;
    }
}
