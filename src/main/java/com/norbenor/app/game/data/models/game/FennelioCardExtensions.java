/*
 * Declares an empty interface with no members, constants or methods.
 */
package com.norbenor.app.game.data.models.game;

public interface FennelioCardExtensions {
}
