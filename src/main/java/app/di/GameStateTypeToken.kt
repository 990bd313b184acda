/*
 * Subclasses zo.o_2 with PlayersViewModel as its type argument; GameStateProvider resolves
 * PlayersViewModel through it.
 */
package app.di

class GameStateTypeToken: zo.o_2<players.PlayersViewModel>() {

}
