/*
 * Subclasses zo.o_2 with ClientReduxConfig fixed as its type argument, adding no members.
 */
package app.di

class InstanceTypeToken: zo.o_2<app.player.view.ClientReduxConfig>() {

}
