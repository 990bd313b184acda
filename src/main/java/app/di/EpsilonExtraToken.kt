/*
 * Subclass of o_2 that takes CompositeSceneFacade as its type argument.
 */
package app.di

import app.chat.scene.CompositeSceneFacade
import zo.o_2

class EpsilonExtraToken : o_2<CompositeSceneFacade>()
