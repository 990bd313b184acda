/*
 * Declares an empty interface with no members, constants or methods.
 */
package com.norbenor.app.game.data.models.game.player.points;

public interface PointExtensions {
}
