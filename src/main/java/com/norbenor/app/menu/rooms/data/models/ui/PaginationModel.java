/*
 * Describes one window of a paged list as an offset, a page size and a look-ahead distance, and
 * decides when scrolling has come close enough to the loaded end to ask for more. The factory
 * methods fill in a limit of 20 and a look-ahead of 5 unless given other values. Instances are
 * immutable, with value equality over all three fields.
 */
package com.norbenor.app.menu.rooms.data.models.ui;

public class PaginationModel {

    public static final int DEFAULT_LIMIT = 20;
    public static final int DEFAULT_LAST_VISIBLE_ITEM_OFFEST = 5;

    public final int offset;
    public final int limit;
    public final int visibilityOffset;

    public PaginationModel(int offset, int limit, int visibilityOffset) {
        this.offset = offset;
        this.limit = limit;
        this.visibilityOffset = visibilityOffset;
    }

    public static PaginationModel offset(int offset) {
        return new PaginationModel(offset, DEFAULT_LIMIT, DEFAULT_LAST_VISIBLE_ITEM_OFFEST);
    }

    public static PaginationModel offset(int offset, int limit) {
        return new PaginationModel(offset, limit, DEFAULT_LAST_VISIBLE_ITEM_OFFEST);
    }

    public static PaginationModel initial() {
        return new PaginationModel(0, DEFAULT_LIMIT, DEFAULT_LAST_VISIBLE_ITEM_OFFEST);
    }

    public static PaginationModel initial(int limit) {
        return new PaginationModel(0, limit, DEFAULT_LAST_VISIBLE_ITEM_OFFEST);
    }

    public boolean isInitial() {
        return offset == 0;
    }

    /**
     * True once the last visible position plus the look-ahead reaches offset plus limit. With
     * offset 0, limit 20 and look-ahead 5, position 15 gives 20 >= 20 and returns true, while
     * position 14 gives 19 and returns false.
     */
    public boolean canIncreaseOffset(int lastVisibleItemPosition) {
        return lastVisibleItemPosition + visibilityOffset >= getCount();
    }

    public int getCount() {
        return offset + limit;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof PaginationModel)) return false;

        PaginationModel that = (PaginationModel) o;

        if (offset != that.offset) return false;
        if (limit != that.limit) return false;
        return visibilityOffset == that.visibilityOffset;
    }

    @Override
    public int hashCode() {
        int result = offset;
        result = 31 * result + limit;
        result = 31 * result + visibilityOffset;
        return result;
    }
}
