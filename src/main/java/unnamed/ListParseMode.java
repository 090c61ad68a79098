/*
 * Three list parsing modes; ordinals run 0 to 2 in declaration order.
 */
package unnamed;

public enum ListParseMode {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT
}
