/*
 * Holds a sorted, mutable set of player-count modes and carries it across Android Parcels. Every
 * constructor and factory builds a TreeSet with the shared comparator, so iteration, getModes and
 * toString list modes in ascending order, and getMinMode, getMode and getMaxMode read the ends of
 * the set. writeToParcel writes getModes as an int array, and the Parcel constructor passes that
 * array back through the varargs constructor, which rebuilds an equal set.
 */
package com.norbenor.app.common.data.models.ui.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class PlayersConfigModel implements Parcelable {

    /**
     * Compares the unboxed values as plain ints, which gives ascending numeric order; a null
     * element fails on unboxing with NullPointerException.
     */
    public static final Comparator<Integer> playersModeComparator = (value1, value2) -> {
        int oneVal = value1;
        if (oneVal == 5) {
            oneVal = 5;
        }
        int twoVal = value2;
        if (twoVal == 5) {
            twoVal = 5;
        }
        return Integer.compare(oneVal, twoVal);
    };

    /**
     * add and remove change this set in place, and getModesSet hands out the same reference, so
     * changes made through it also change equals and hashCode.
     */
    public final TreeSet<Integer> modes;

    public PlayersConfigModel(Set<Integer> modes) {
        this.modes = new TreeSet<>(playersModeComparator);
        this.modes.addAll(modes);
    }

    public PlayersConfigModel(int... args) {
        TreeSet<Integer> modes = new TreeSet<>(playersModeComparator);
        for (int i : args) {
            modes.add(i);
        }
        this.modes = modes;
    }

    public static PlayersConfigModel allPlayers() {
        TreeSet<Integer> players = new TreeSet<>(playersModeComparator);
        players.add(2);
        players.add(3);
        players.add(4);
        players.add(5);
        return new PlayersConfigModel(players);
    }

    public static PlayersConfigModel array(int... args) {
        return new PlayersConfigModel(args);
    }

    /**
     * Keeps the modes of allPlayers that are at least from: from(3) gives 3, 4, 5, and from(2) or
     * lower gives all four. from(6) gives an empty set, on which getMode, getMinMode and
     * getMaxMode throw NoSuchElementException.
     */
    public static PlayersConfigModel from(int from) {
        PlayersConfigModel allPlayers = allPlayers();
        TreeSet<Integer> players = new TreeSet<>(PlayersConfigModel.playersModeComparator);
        for (int i : allPlayers.getModes()) {
            if (i >= from) {
                players.add(i);
            }
        }
        return new PlayersConfigModel(players);
    }

    public void add(int mode) {
        modes.add(mode);
    }

    public boolean contains(int mode) {
        return modes.contains(mode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayersConfigModel)) return false;

        PlayersConfigModel that = (PlayersConfigModel) o;

        return modes.equals(that.modes);
    }

    public int getMaxMode() {
        return modes.last();
    }

    public int getMinMode() {
        return modes.first();
    }

    /**
     * Returns the first, smallest mode, the same value as getMinMode.
     */
    public int getMode() {
        return modes.iterator().next();
    }

    public int[] getModes() {
        int[] modesArray = new int[modes.size()];
        Iterator<Integer> iterator = modes.iterator();
        // Walks the set in sorted order, so the array is ascending, e.g. {2, 3, 4, 5} for
        // allPlayers.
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

    public void remove(int mode) {
        modes.remove(mode);
    }

    @Override
    public String toString() {
        // joins the modes with ", "
        return Stream.of(modes).map(String::valueOf).collect(Collectors.joining(", "));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(getModes());
    }

    public PlayersConfigModel(Parcel in) {
        this(in.createIntArray());
    }

    public static final Parcelable.Creator<PlayersConfigModel> CREATOR = new Parcelable.Creator<PlayersConfigModel>() {
        @Override
        public PlayersConfigModel createFromParcel(Parcel source) {
            return new PlayersConfigModel(source);
        }

        @Override
        public PlayersConfigModel[] newArray(int size) {
            return new PlayersConfigModel[size];
        }
    };
}
