/*
 * Joins prefix, value, delim and type in that order and adds no separators of its own, so ("k", 3,
 * "_", 1) gives "k3_1".
 */
package app.util3;

public final class KeyBuilder {
    public static String concat(String prefix, int value, String delim, int type) {
        return prefix + value + delim + type;
    }
}
