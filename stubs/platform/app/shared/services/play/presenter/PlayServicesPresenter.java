package platform.app.shared.services.play.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cardgame.kit.rx.SchedulersProvider;

/**
 * Stand-in for the menu's Play games services presenter (Google's sign-in service, not available):
 * it is attached to the menu and signs nothing in.
 */
public class PlayServicesPresenter {
    public final Context context;
    public final SchedulersProvider schedulers;

    public PlayServicesPresenter(Context context, SchedulersProvider schedulers) {
        this.context = context;
        this.schedulers = schedulers;
    }

    public void attachActivity(Activity activity) {
    }

    public void attachListener(Object listener) {
    }

    public void attachView(Object view) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void reset() {
    }

    public void stop() {
    }
}
