// Stand-in for the card-layout library (not served): the earn-points menu's buttons.
package base.app.debertz.client.presentation.table.views.cards.layout.menu.callbacks;

public interface AttachedMenuCallbacks {
    void onThrowAway();

    void onAccept();

    void showChat(boolean show);

    void showLastBribe();
}
