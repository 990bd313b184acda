/*
 * Helpers that merge collections into an insertion-ordered, duplicate-free set and gather scopes
 * into a SmallList.
 */
package app.collections

import scope.Scope
import util.SmallList

fun <T> mergeCollections(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
    // An empty addition returns the first argument unchanged, even when it is null.
    if (collection.isEmpty()) {
        return collection1
    }
    if (collection1 == null) {
        return collection
    }
    // An existing LinkedHashSet is mutated in place; any other collection is copied first.
    if (collection1 is LinkedHashSet<T>) {
        return collection1.apply { addAll(collection) }
    }
    return LinkedHashSet(collection1).apply { addAll(collection) }
}

fun filterScopes(scopes: Iterable<Scope?>): SmallList<Scope> {
    // Null entries and the Scope.Empty instance, compared by identity, are dropped.
    return SmallList<Scope>().apply { scopes.forEach { if (it != null && it !== Scope.Empty) add(it) } }
}
