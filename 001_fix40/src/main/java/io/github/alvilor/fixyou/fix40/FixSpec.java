/*
 * Describes the FIX 4.0 message layout as fixed static tables that the getters hand out: header
 * and body tag numbers in order, each paired by index with a value type, plus the accepted message
 * type codes. The repeating-group lookup is built once at class load and starts with no entries,
 * so it yields the shared empty array for every group number.
 */
package io.github.alvilor.fixyou.fix40;

import io.github.alvilor.fixyou.model.ApplicationVersionID;
import io.github.alvilor.fixyou.model.FieldType;

import java.util.HashMap;
import java.util.Map;

import static io.github.alvilor.fixyou.model.FieldType.CHAR;
import static io.github.alvilor.fixyou.model.FieldType.CHAR_ARRAY;
import static io.github.alvilor.fixyou.model.FieldType.DOUBLE;
import static io.github.alvilor.fixyou.model.FieldType.LONG;

public final class FixSpec implements io.github.alvilor.fixyou.model.FixSpec {

    /**
     * One shared empty result, so a lookup that finds no group creates no new array.
     */
    private static final FieldNumberType[] EMPTY_FIELD_NUMBER_TYPE_ARRAY = new FieldNumberType[0];
    private static final Map<Integer, FieldNumberType[]> REPEATING_GROUPS = createRepeatingGroups();
    /**
     * Header tag numbers in the order listed, paired by index with the types on the next line;
     * both arrays hold 18 entries.
     */
    private static final int[] HEADER_FIELDS_ORDER = {8, 9, 35, 49, 56, 115, 128, 90, 91, 34, 50, 57, 116, 129, 43, 97, 52, 122};
    /**
     * Position matches the tag order above: index 0 is tag 8 with CHAR, and index 1 is tag 9 with
     * LONG.
     */
    private static final FieldType[] HEADER_FIELD_TYPES = {CHAR, LONG, CHAR, CHAR, CHAR, CHAR, CHAR, LONG, CHAR_ARRAY, LONG, CHAR, CHAR, CHAR, CHAR, CHAR, CHAR, CHAR_ARRAY, CHAR_ARRAY};
    /**
     * 120 body tags in ascending order, none of them also in the header list.
     */
    private static final int[] BODY_FIELDS_ORDER = {1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 36, 37, 38, 39, 40, 41, 42, 44, 45, 46, 47, 48, 53, 54, 55, 58, 59, 60, 61, 62, 63, 64, 65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 92, 93, 94, 95, 96, 98, 99, 100, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 117, 118, 119, 120, 121, 123, 124, 125, 126, 127, 130, 131, 132, 133, 134, 135, 136, 137, 138, 139, 140};
    /**
     * Also 120 entries, matched by index: tag 6 sits at index 5 and so reads as DOUBLE.
     */
    private static final FieldType[] BODY_FIELD_TYPES = {CHAR, LONG, LONG, CHAR, CHAR, DOUBLE, LONG, CHAR, CHAR, DOUBLE, CHAR, LONG, CHAR, LONG, LONG, CHAR, LONG, CHAR, CHAR, CHAR, LONG, CHAR, CHAR, LONG, CHAR, CHAR, CHAR, CHAR, DOUBLE, LONG, LONG, LONG, CHAR, LONG, CHAR, CHAR, CHAR, CHAR_ARRAY, DOUBLE, LONG, CHAR, CHAR, CHAR, LONG, CHAR, CHAR, CHAR, CHAR, CHAR_ARRAY, CHAR, CHAR_ARRAY, CHAR, CHAR_ARRAY, CHAR, CHAR, LONG, LONG, CHAR, LONG, CHAR, LONG, LONG, LONG, CHAR_ARRAY, CHAR, CHAR, LONG, CHAR, LONG, CHAR, LONG, LONG, LONG, LONG, CHAR, LONG, LONG, CHAR_ARRAY, CHAR, LONG, CHAR, LONG, CHAR_ARRAY, LONG, DOUBLE, CHAR, LONG, LONG, CHAR, CHAR, CHAR, CHAR, LONG, CHAR, LONG, LONG, CHAR, CHAR, CHAR, CHAR, DOUBLE, DOUBLE, CHAR, CHAR, CHAR, LONG, CHAR, CHAR_ARRAY, CHAR, CHAR, CHAR, DOUBLE, DOUBLE, LONG, LONG, LONG, DOUBLE, CHAR, CHAR, DOUBLE};
    /**
     * 27 message type codes, each a single character.
     */
    private static final char[][] MESSAGE_TYPES = {new char[]{'A'}, new char[]{'B'}, new char[]{'C'}, new char[]{'D'}, new char[]{'E'}, new char[]{'F'}, new char[]{'G'}, new char[]{'H'}, new char[]{'J'}, new char[]{'K'}, new char[]{'L'}, new char[]{'M'}, new char[]{'N'}, new char[]{'P'}, new char[]{'Q'}, new char[]{'R'}, new char[]{'S'}, new char[]{'0'}, new char[]{'1'}, new char[]{'2'}, new char[]{'3'}, new char[]{'4'}, new char[]{'5'}, new char[]{'6'}, new char[]{'7'}, new char[]{'8'}, new char[]{'9'}};

    private static Map<Integer, FieldNumberType[]> createRepeatingGroups() {
        // Nothing is put into this map, so it stays empty.
        HashMap<Integer, FieldNumberType[]> result = new HashMap<>(0);

        return result;
    }

    @Override
    public int[] getHeaderFieldsOrder() {
        // Returns the shared static array itself rather than a copy, so a caller that changes it
        // changes what every later call sees.
        return HEADER_FIELDS_ORDER;
    }

    @Override
    public int[] getBodyFieldsOrder() {
        return BODY_FIELDS_ORDER;
    }

    @Override
    public FieldType[] getHeaderFieldTypes() {
        return HEADER_FIELD_TYPES;
    }

    @Override
    public FieldType[] getBodyFieldTypes() {
        return BODY_FIELD_TYPES;
    }

    @Override
    public char[][] getMessageTypes() {
        return MESSAGE_TYPES;
    }

    @Override
    public ApplicationVersionID applicationVersionId() {
        return ApplicationVersionID.FIX40;
    }

    @Override
    public FieldNumberType[] getRepeatingGroupFieldNumbers(int groupFieldNumber) {
        // Since the map is empty, every group number falls through to the empty array, and null is
        // never returned.
        return REPEATING_GROUPS.getOrDefault(groupFieldNumber, EMPTY_FIELD_NUMBER_TYPE_ARRAY);
    }
}
