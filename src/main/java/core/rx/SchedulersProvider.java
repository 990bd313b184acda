package core.rx;

/** The lobby's name for the client's schedulers (io, main thread). */
public class SchedulersProvider extends com.cardgame.kit.rx.SchedulersProvider {
}
