/*
 * Turns the points-source tree into its DTO form. toItem dispatches on the concrete clause type,
 * and a composite clause maps each child back through toItem, so nesting of any depth is
 * converted.
 */
package app.convert

import app.dto.CombinationPointClauseDto
import app.dto.CompositeClauseDto
import app.dto.PointClauseDto
import app.dto.ValuePointClauseDto
import app.mapper.toCombinationDto
import app.player.view.CombinationPointClause
import app.player.view.CompositeClause
import app.player.view.PointsSource
import app.player.view.ValuePointClause

fun CombinationPointClause.toRef(): CombinationPointClauseDto {
    return CombinationPointClauseDto(
        combination = this.combination.toCombinationDto(),
        points = this.points
    )
}

fun CompositeClause.toList(): CompositeClauseDto {
    return CompositeClauseDto(
        clauses = this.clauses.map { item -> item.toItem() }
    )
}

/**
 * The when has no else branch, so every PointsSource subtype needs a branch here.
 */
fun PointsSource.toItem(): PointClauseDto {
    return when (this) {
        is CompositeClause -> this.toList()
        is ValuePointClause -> this.toValue()
        is CombinationPointClause -> this.toRef()
    }
}

fun ValuePointClause.toValue(): ValuePointClauseDto {
    return ValuePointClauseDto(value = this.value)
}
