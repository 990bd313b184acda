// Stand-in for the view-position library (not served): a view that knows its place.
package net.viewflight.core.position;

public interface PositionAware {
    Position getFirstPosition();
}
