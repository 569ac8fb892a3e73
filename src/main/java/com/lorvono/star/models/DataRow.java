/*
 * Value key for a pressed card. equals and hashCode both use digit and type, so a DataRow works as
 * a HashMap or HashSet key.
 */
package com.lorvono.star.models;

import java.util.Objects;

/**
 * A digit card pressed on a patti bulk screen, with its session. Equal by both, so that a repeat
 * tap finds the rows it added and adds points to them.
 */
public class DataRow {
    private final int digit;
    private final String type;

    public DataRow(int digit, String type) {
        this.digit = digit;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataRow)) {
            return false;
        }
        DataRow other = (DataRow) o;
        // Objects.equals lets a null type match only another null type.
        return digit == other.digit && Objects.equals(type, other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(digit, type);
    }
}
