/*
 * Marks turn actions that report the ids of the players involved.
 */
package app.mechanics

interface TurnAction : PlayerIdsMechanicAction
