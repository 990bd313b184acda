/*
 * Collects rules built from selectors behind a read-only List view and keeps a running priority
 * counter. Each add hands a priority to the selector through withPriority before build, and every
 * List member delegates to the inner mutable list.
 */
package app.rules2

import app.rules.api.RuleProvider

import lorsara.BaseSelector

import logging.Logger

class RuleList<R> : List<Rule<R>>{

    /**
     * Read by getNextPriority; addRule bumps it whatever priority is passed in, while
     * addRuleWithNextPriority uses its current value and then increments it.
     */
    private var priority: Int = 0
    private val rules: MutableList<Rule<R>> = mutableListOf()

    /**
     * The column number is only logged, never stored.
     */
    constructor(columnNumber: Int, logger: Logger) {
        RuleProvider.log(logger, "Rule factory, column number: $columnNumber")
    }

    /**
     * Copies another list's rules in their order; that list's priority counter is not carried
     * over.
     */
    fun appendRules(list: RuleList<R>) {
        rules.addAll(list)
    }

    fun addRule(priority: Int, ruleBuilder: BaseSelector<R, *>): Boolean{
        this.priority++
        return rules.add(buildRule(priority, ruleBuilder))
    }

    fun addRuleWithNextPriority(ruleBuilder: BaseSelector<R, *>): Boolean{
        // Post-increment: with the counter at 2 the rule gets priority 2 and the counter becomes
        // 3.
        return rules.add(buildRule(priority++, ruleBuilder))

    }

    override fun contains(element: Rule<R>): Boolean {
        return rules.contains(element)
    }

    override fun containsAll(elements: Collection<Rule<R>>): Boolean {
        return rules.containsAll(elements)
    }

    override fun get(index: Int): Rule<R> {
        return rules[index]
    }

    private fun buildRule(priority: Int, ruleBuilder: BaseSelector<R, *>): Rule<R> {
        ruleBuilder.withPriority(priority)
        return ruleBuilder.build()
    }

    override fun indexOf(element: Rule<R>): Int {
        return rules.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return rules.isEmpty()
    }

    override fun iterator(): Iterator<Rule<R>> {
        return rules.iterator()
    }

    override fun lastIndexOf(element: Rule<R>): Int {
        return rules.lastIndexOf(element)
    }

    override fun listIterator(): ListIterator<Rule<R>> {
        return rules.listIterator()
    }

    fun getNextPriority(): Int {
        return priority
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Rule<R>> {
        return rules.subList(fromIndex, toIndex)
    }

    override val size: Int
        get() = rules.size

    override fun listIterator(index: Int): ListIterator<Rule<R>> {
        return rules.listIterator(index)
    }
}
