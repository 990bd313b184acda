/*
 * Entity that wraps a list of other entities. Equality and hashing come from the list. getGuid
 * returns the class constant, so every buffer reports the same guid whatever its entries are.
 */
package com.norbenor.mechanic.multi.data.models.entities;

import com.norbenor.mechanic.multi.data.models.entities.base.Entity;

import java.util.List;

public class BufferEventEntity implements Entity {
    /**
     * getGuid returns this value, so it identifies the class and does not distinguish one instance
     * from another.
     */
    public static final long serialVersionUID = 1132480;
    public final List<? extends Entity> entries;

    public BufferEventEntity(List<? extends Entity> entries) {
        this.entries = entries;
    }

    public List<? extends Entity> getEntries() {
        return entries;
    }

    @Override
    public long getGuid() {
        return serialVersionUID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BufferEventEntity)) return false;

        BufferEventEntity that = (BufferEventEntity) o;

        // List.equals compares elements pairwise in order, so the same entries in a different
        // order are not equal.
        return entries.equals(that.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return "BufferEventEntity{" +
                "entries=" + entries +
                '}';
    }

}
