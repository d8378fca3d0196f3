/*
 * Describes a FIX dialect: the order and types of header and body fields, the known message types,
 * its version, and each repeating group's member fields with their types. When the configuration
 * holds one, the encoder writes fields in its order.
 */
package io.github.alvilor.fixyou.model;

public interface FixSpec {

    int[] getHeaderFieldsOrder();

    int[] getBodyFieldsOrder();

    FieldType[] getHeaderFieldTypes();

    FieldType[] getBodyFieldTypes();

    char[][] getMessageTypes();

    ApplicationVersionID applicationVersionId();

    FieldNumberType[] getRepeatingGroupFieldNumbers(int groupFieldNumber);

    record FieldNumberType(int fieldNumber, FieldType fieldType) {
    }
}
