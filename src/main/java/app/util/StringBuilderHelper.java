/*
 * Builds prefix plus decimal value in a builder sized to the given capacity.
 */
package app.util;

public final class StringBuilderHelper {
    public static String concatWithCapacity(int capacity, String prefix, int value) {
        StringBuilder sb = new StringBuilder(capacity);
        sb.append(prefix);
        sb.append(value);
        return sb.toString();
    }
}
