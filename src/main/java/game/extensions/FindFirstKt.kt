/*
 * Returns the first wrapper whose action is an instance of clazz, cast to that action type, or
 * null when none matches.
 */
package game.extensions

import game.expectant.ExpectantAction
import game.expectant.ExpectantWrapper
import kotlin.reflect.KClass

fun <R: ExpectantAction> List<ExpectantWrapper<*>>.findFirstOfClass(clazz: KClass<R>) = filter { clazz.isInstance(it.action) }.map { it as ExpectantWrapper<R> }.firstOrNull()
