/*
 * Subclasses zo.o_2 with SceneModule as its type argument; SingleGameBinding resolves SceneModule
 * through it.
 */
package app.di

class EntityTypeToken: zo.o_2<app.game.turns.SceneModule>() {

}
