/*
 * Subclasses zo.o_2 with SeatOrderReducer as its type argument; GameModuleBinding resolves
 * SeatOrderReducer through it.
 */
package app.di

class ClientTypeToken: zo.o_2<app.table.scene.SeatOrderReducer>() {

}
