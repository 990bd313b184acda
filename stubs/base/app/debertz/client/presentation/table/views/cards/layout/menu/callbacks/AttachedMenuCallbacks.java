// Stand-in for the game client library (not served): the earn-points menu's actions.
package base.app.debertz.client.presentation.table.views.cards.layout.menu.callbacks;

public interface AttachedMenuCallbacks {
    void onThrowAway();

    void onAccept();

    void showChat(boolean show);

    void showLastBribe();
}
