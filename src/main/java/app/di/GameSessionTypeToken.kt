/*
 * Subclasses zo.o_2 with BotGameStore fixed as its type argument, adding no members.
 */
package app.di

class GameSessionTypeToken: zo.o_2<game.scene.store.BotGameStore>() {

}
