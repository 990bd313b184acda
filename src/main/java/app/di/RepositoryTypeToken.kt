/*
 * Subclasses zo.o_2 with PlayersSceneContract as its type argument; GameModuleBinding resolves
 * PlayersSceneContract through it.
 */
package app.di

class RepositoryTypeToken: zo.o_2<app.chat.scene.PlayersSceneContract>() {

}
