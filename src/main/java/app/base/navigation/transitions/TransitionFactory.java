package app.base.navigation.transitions;

/** The pages' transitions: a page fades in as the one before it fades out. */
public class TransitionFactory {
    public int enter() {
        return android.R.anim.fade_in;
    }

    public int exit() {
        return android.R.anim.fade_out;
    }
}
