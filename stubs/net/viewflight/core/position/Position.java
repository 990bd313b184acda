// Stand-in for the view-position library the game's views use (not served): a view's place, keyed by an id.
package net.viewflight.core.position;

public class Position {
    public final int id;
    public float x;
    public float y;

    public Position(int id) {
        this.id = id;
    }
}
