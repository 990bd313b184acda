/*
 * Subclasses zo.o_2 with SceneModule fixed as its type argument, adding no members.
 */
package app.di

class PlayerTypeToken: zo.o_2<app.game.turns.SceneModule>() {

}
