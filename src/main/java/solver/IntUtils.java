/*
 * Static helpers over int mode codes: a lazily built shared array 1..3, lookups for names and high
 * power, and checks that throw NullPointerException on zero or unknown codes.
 */
package solver;

public class IntUtils {
    public static int[] cache;

    /**
     * Synchronized so concurrent first calls build the array once; all callers share the returned
     * array.
     */
    public static synchronized int[] getCachedArray() {
        if (cache == null) {
            cache = IntUtils.createIdentityArray(3);
        }
        return cache;
    }

    /**
     * throw null raises NullPointerException, so a zero first argument never reaches the
     * comparison.
     */
    public static boolean intEquals(int a, int b) {
        if (a == 0) {
            throw null;
        }
        return a == b;
    }

    public static int minusOne(int a) {
        if (a == 0) {
            throw null;
        }
        return a - 1;
    }

    // Copy of the location mode values 1..3
    public static int[] locationModeValues() {
        return getCachedArray().clone();
    }

    // Fills the array with 1..n
    public static int[] createIdentityArray(int n) {
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            out[i] = i + 1;
        }
        return out;
    }

    /**
     * Codes 1-3 give false, 4-5 give true, and any other code throws NullPointerException.
     */
    public static boolean isHighPower(int mode) {
        switch (mode) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
        }
        throw null;
    }

    public static String modeName(int mode) {
        switch (mode) {
            case 1:
                return "Battery_Saving";
            case 2:
                return "Device_Sensors";
            case 3:
                return "Hight_Accuracy";
        }
        // Unknown codes return the four-letter string null, not a null reference.
        return "null";
    }
}
