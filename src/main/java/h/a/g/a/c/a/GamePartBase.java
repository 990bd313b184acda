package h.a.g.a.c.a;

/**
 * The game part as the mechanic drives it: whether events flow, the act of the scene, and
 * whether a player's turn was set up.
 */
public interface GamePartBase {

    boolean isEnableEvents();

    void setEnableEvents(boolean enableEvents);

    void setSceneAct(int sceneAct);

    void setTurnInitialised(int actPlayerNumber, boolean turnInitialised);
}
