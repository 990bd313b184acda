/*
 * Each get() builds a new presenter from both providers' current values.
 */
package platform.app.shared.services.play.presenter;

import android.content.Context;

import com.cardgame.kit.rx.SchedulersProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/** Stand-in (with PlayServicesPresenter): the presenter's factory. */
public class PlayServicesPresenterFactory implements Factory<PlayServicesPresenter> {
    public final Provider<Context> context;
    public final Provider<SchedulersProvider> schedulers;

    public PlayServicesPresenterFactory(Provider<Context> context, Provider<SchedulersProvider> schedulers) {
        this.context = context;
        this.schedulers = schedulers;
    }

    @Override
    public PlayServicesPresenter get() {
        return new PlayServicesPresenter(context.get(), schedulers.get());
    }
}
