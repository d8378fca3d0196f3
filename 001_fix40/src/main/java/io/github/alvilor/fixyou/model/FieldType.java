/*
 * The kinds of value a spec assigns to header, body and repeating-group fields.
 */
package io.github.alvilor.fixyou.model;

public enum FieldType {
    CHAR, CHAR_ARRAY, DOUBLE, LONG
}
