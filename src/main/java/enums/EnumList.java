/*
 * Presents an array of enum constants, read from the source object's c field on first use, as an
 * indexed list. Membership and index lookups use each constant's ordinal as a direct array index
 * and then compare by identity, so they take constant time without scanning.
 */
package enums;

import androidx.lifecycle.n0_2;

import collections.AbstractIndexedList;

import java.io.Serializable;

import text.IndexMessages;

public final class EnumList extends AbstractIndexedList implements EnumListView, Serializable {

    // Filled from source on first use
    public volatile Enum[] cachedValues;

    public final n0_2 source;

    public EnumList(n0_2 source) {
        this.source = source;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum enumEntry = (Enum) element;
        Enum[] values = getEnumValues();
        int index = enumEntry.ordinal();
        // An ordinal outside the array yields null, so a constant of another enum with a larger
        // ordinal is rejected without throwing; one with a matching ordinal still fails the
        // identity check.
        Object curValue = (index >= 0 && index <= values.length - 1) ? values[index] : null;
        return curValue == enumEntry;
    }

    @Override
    public final int getSize() {
        return getEnumValues().length;
    }

    public final Enum[] getEnumValues() {
        Enum[] values = cachedValues;
        return values != null ? values : (cachedValues = (Enum[]) source.c);
    }

    @Override
    public final Object get(int index) {
        Enum[] values = getEnumValues();
        int size = values.length;
        if (index < 0 || index >= size) throw new IndexOutOfBoundsException(IndexMessages.outOfBounds(index, size, "index: ", ", size: "));
        return values[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum enumEntry = (Enum) element;
        int index = enumEntry.ordinal();
        Enum[] values = getEnumValues();
        Object curValue = (index >= 0 && index <= values.length - 1) ? values[index] : null;
        return curValue == enumEntry ? index : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        // The ordinal lookup finds at most one position, so the first and last index are the same.
        return indexOf(element);
    }
}
