/*
 * Holds a sorted, mutable set of point-target modes, with the same add, remove, lookup and array
 * access as the player config but without Parcel support. Both constructors sort by natural
 * integer order, so getMode returns the smallest value and getModes and toString list the values
 * in ascending order.
 */
package com.norbenor.app.common.data.models.ui.settings;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class PointsConfigModel {

    public final Set<Integer> modes;

    public PointsConfigModel(Set<Integer> modes) {
        // Copies into a naturally ordered set, so a null element throws NullPointerException and
        // duplicates collapse.
        this.modes = new TreeSet<>();
        this.modes.addAll(modes);
    }

    public PointsConfigModel(int... args) {
        TreeSet<Integer> modes = new TreeSet<>(Integer::compareTo);
        for (int i : args) {
            modes.add(i);
        }
        this.modes = modes;
    }


    /**
     * Builds 301, 501 and 1001; getMode on the result returns 301.
     */
    public static PointsConfigModel allPoints() {
        Set<Integer> points = new TreeSet<>(Integer::compareTo);
        points.add(301);
        points.add(501);
        points.add(1001);
        return new PointsConfigModel(points);
    }

    public void add(Integer mode) {
        modes.add(mode);
    }

    public boolean contains(Integer mode) {
        return modes.contains(mode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PointsConfigModel)) return false;

        PointsConfigModel that = (PointsConfigModel) o;

        return modes.equals(that.modes);
    }

    public int getMode() {
        // Throws NoSuchElementException when the set is empty, e.g. after every mode has been
        // removed.
        return modes.iterator().next();
    }

    public int[] getModes() {
        int[] modesArray = new int[modes.size()];
        Iterator<Integer> iterator = modes.iterator();
        for (int i = 0; i < modes.size(); i++) {
            modesArray[i] = iterator.next();
        }
        return modesArray;
    }

    public Set<Integer> getModesSet() {
        return modes;
    }

    @Override
    public int hashCode() {
        return modes.hashCode();
    }

    public void remove(Integer mode) {
        modes.remove(mode);
    }

    @Override
    public String toString() {
        // joins the modes with ", "
        return Stream.of(modes).map(String::valueOf).collect(Collectors.joining(", "));
    }
}
