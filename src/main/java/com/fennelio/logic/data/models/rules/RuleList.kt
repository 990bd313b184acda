/*
 * Builds rules from builders, stamps each with a priority, and exposes them through a read-only
 * list view. Adding by builder alone assigns sequential priorities, so call order sets priority
 * order, and every add advances the counter either way.
 */
package com.fennelio.logic.data.models.rules

import com.fennelio.logic.data.models.rules.builder.RuleBuilder

class RuleList<R>(columnNumber: Int, logger: h.b.a.j.a) : List<Rule<R>> {
    /**
     * Next priority to hand out; starts at zero and is only ever increased.
     */
    var priority = 0
        private set
    private val list: MutableList<Rule<R>> = ArrayList()

    init {
        logger.c("Logic", "Rule factory, column number: $columnNumber")
    }

    /**
     * Sets the priority on the builder before building, so the built rule carries it.
     */
    private fun createRule(priority: Int, ruleBuilder: RuleBuilder<R, *>): Rule<R> {
        ruleBuilder.priority(priority)
        return ruleBuilder.build()
    }

    /**
     * The counter still advances even though the given priority is used, so automatic priorities
     * keep counting every add.
     */
    fun addRule(priority: Int, ruleBuilder: RuleBuilder<R, *>): Boolean {
        this.priority++
        return list.add(createRule(priority, ruleBuilder))
    }

    fun addRule(ruleBuilder: RuleBuilder<R, *>): Boolean {
        return list.add(createRule(priority++, ruleBuilder))
    }

    /**
     * Copies the rules but leaves this list's counter alone, so later automatic priorities may
     * repeat merged ones.
     */
    fun addAll(list: RuleList<R>) {
        this.list.addAll(list)
    }

    override fun contains(element: Rule<R>): Boolean {
        return list.contains(element)
    }

    override fun containsAll(elements: Collection<Rule<R>>): Boolean {
        return list.containsAll(elements)
    }

    override fun indexOf(element: Rule<R>): Int {
        return list.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    override fun iterator(): Iterator<Rule<R>> {
        return list.iterator()
    }

    override fun lastIndexOf(element: Rule<R>): Int {
        return list.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<Rule<R>> {
        return list.listIterator()
    }

    override val size: Int
        get() = list.size

    override fun subList(fromIndex: Int, toIndex: Int): List<Rule<R>> {
        return list.subList(fromIndex, toIndex)
    }

    override fun get(index: Int): Rule<R> {
        return list[index]
    }

    override fun listIterator(index: Int): ListIterator<Rule<R>> {
        return list.listIterator(index)
    }
}
