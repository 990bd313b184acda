/*
 * Groups combination types into lists and turns each list into a predicate over CombinationModel
 * through typesFilter. The only predicate not built this way is byIdFilterFactory, which matches
 * on id. List extension properties apply these predicates, so callers filter by group without
 * naming types. byId uses singleOrNull, so a duplicated id fails the same way as a missing one.
 */
package app.combination

import errors.CombinationNotFoundException

val defaultTypes: List<CombinationType> = listOf(CombinationType.TERZ, CombinationType.FIFTY, CombinationType.FENNELIO)
val allTypes: List<CombinationType> = defaultTypes + listOf(CombinationType.BELLA)
val bonusAndFineTypes: List<CombinationType> = listOf(
    CombinationType.BONUS_AFTER_PLAYER_BYTE,
    CombinationType.BONUS_HANGING_BYTE,
    CombinationType.FINE_THIRD_BYTE,
    CombinationType.FINE_NO_BRIBES
)
val allTypesWithLastBribe: List<CombinationType> = allTypes + listOf(CombinationType.BONUS_LAST_BRIBE)
val defaultTypesFilter: (CombinationModel) -> Boolean = typesFilter(*defaultTypes.toTypedArray())
val byIdFilterFactory: (String) -> (CombinationModel) -> Boolean = { id: String -> { m: CombinationModel -> m.id == id } }
/**
 * Matches bonuses as well as fines, four types in all.
 */
val finesFilter: (CombinationModel) -> Boolean = typesFilter(*bonusAndFineTypes.toTypedArray())
/**
 * Matches five types: BELLA, TERZ, FIFTY, FENNELIO and BONUS_LAST_BRIBE.
 */
val lastBribeFilter: (CombinationModel) -> Boolean = typesFilter(*allTypesWithLastBribe.toTypedArray())
val allTypesFilter: (CombinationModel) -> Boolean = typesFilter(*allTypes.toTypedArray())

// With opposite set, matches combinations whose type is none of the given types.
fun typesFilter(vararg types: CombinationType, opposite: Boolean = false): (CombinationModel) -> Boolean {
    // With no types passed, any is false and none is true, so the filter matches nothing, or
    // everything when opposite is set.
    return { m ->
        if (opposite) { types.none { m.type == it } } else { types.any { m.type == it } }
    }
}
val <T : CombinationModel> List<T>.finesTypes: List<T>
    get() = filter(finesFilter)

fun <T : CombinationModel> List<T>.filterByTypes(vararg types: CombinationType, opposite: Boolean = false): List<T> =
    filter(typesFilter(*types, opposite = opposite))
/**
 * Keeps BELLA as well as the three default types.
 */
val <T : CombinationModel> List<T>.allDefaultTypes: List<T>
    get() = filter(allTypesFilter)
val <T : CombinationModel> List<T>.withLastBribeBonus: List<T>
    get() = filter(lastBribeFilter)
/**
 * Keeps only TERZ, FIFTY and FENNELIO, leaving out BELLA.
 */
val <T : CombinationModel> List<T>.collectingTypes: List<T>
    get() = filter(defaultTypesFilter)

// Exactly one combination must carry the id; none or several throw.
@Throws(CombinationNotFoundException::class)
fun <T : CombinationModel> List<T>.byId(id: String): T {
    return singleOrNull(byIdFilterFactory(id))
        ?: throw CombinationNotFoundException("Can't find combination by id:$id, in $this")
}
