/*
 * Holds a sorted, mutable set of rule-set names, with the same add, remove, lookup and array
 * access as the other config models. Both constructors order names by String.compareTo, which is
 * case-sensitive, so uppercase letters sort before lowercase ones and getMode returns the
 * lexicographically first name.
 */
package com.norbenor.app.common.data.models.ui.settings;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class RulesSetConfigModel {

    public final Set<String> modes;

    public RulesSetConfigModel(Set<String> modes) {
        // Copies into a naturally ordered set, so a null name throws NullPointerException and
        // duplicate names collapse.
        this.modes = new TreeSet<>();
        this.modes.addAll(modes);
    }

    public RulesSetConfigModel(String...args) {
        Set<String> rulesSets = new TreeSet<>(String::compareTo);
        // Arrays.asList wraps the varargs array, and addAll copies its elements into the sorted
        // set, so later changes to the caller's array do not reach modes.
        rulesSets.addAll(Arrays.asList(args));
        this.modes = rulesSets;
    }


    /**
     * The sorted order is custom, fennelioCommon, fennelioKharkiv, fennelioMoscow, klabor, so getMode
     * returns "custom" here.
     */
    public static RulesSetConfigModel allRulesSet() {
        Set<String> rulesSets = new TreeSet<>(String::compareTo);
        rulesSets.add("klabor");
        rulesSets.add("fennelioCommon");
        rulesSets.add("fennelioKharkiv");
        rulesSets.add("fennelioMoscow");
        rulesSets.add("custom");
        return new RulesSetConfigModel(rulesSets);
    }

    public void add(String mode) {
        modes.add(mode);
    }

    public boolean contains(String mode) {
        return modes.contains(mode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RulesSetConfigModel)) return false;

        RulesSetConfigModel that = (RulesSetConfigModel) o;

        return modes.equals(that.modes);
    }

    public String getMode() {
        // Throws NoSuchElementException when no names remain.
        return modes.iterator().next();
    }

    public String[] getModes() {
        String[] modesArray = new String[modes.size()];
        Iterator<String> iterator = modes.iterator();
        // Fills the array in sorted order, matching iteration and toString.
        for (int i = 0; i < modes.size(); i++) {
            modesArray[i] = iterator.next();
        }
        return modesArray;
    }

    public Set<String> getModesSet() {
        return modes;
    }

    @Override
    public int hashCode() {
        return modes.hashCode();
    }

    public void remove(String mode) {
        modes.remove(mode);
    }

    @Override
    public String toString() {
        // joins the modes with ", "
        return Stream.of(modes).map(String::valueOf).collect(Collectors.joining(", "));
    }
}
