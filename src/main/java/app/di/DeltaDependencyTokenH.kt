/*
 * o_2 subclass for TableViewMapper; its a() feeds DeltaBundleProvider's mapper lookup.
 */
package app.di

import game.play.TableViewMapper
import zo.o_2

class DeltaDependencyTokenH : o_2<TableViewMapper>()
