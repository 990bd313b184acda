/*
 * Boxes a Waiter in its own object, whose toString labels it WaiterEB with the waiter.
 */
package channels

import coroutines.Waiter

class WaiterHolder (@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
