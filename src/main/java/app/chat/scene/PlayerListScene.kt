/*
 * Gives the player-list scene exactly the player-list controls.
 */
package app.chat.scene

interface PlayerListScene : PlayerListControls
