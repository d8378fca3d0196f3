package io.github.alvilor.fixyou.model;

/**
 * A FIX message, its fields read and written by tag number.
 */
public interface FixMessage {

    boolean isValueSet(int fieldNumber);

    /**
     * @return the value, or null when the field is not set
     */
    CharSequence getCharSequenceValue(int fieldNumber);

    /**
     * @return the first character of the value, or 0 when the field is not set
     */
    char getCharValue(int fieldNumber);

    /**
     * @return the value, or 0 when the field is not set
     */
    long getLongValue(int fieldNumber);

    void setCharSequenceValue(int fieldNumber, CharSequence value);

    void setLongValue(int fieldNumber, long value);
}
