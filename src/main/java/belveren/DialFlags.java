/*
 * Defines fixed dial flag presets, each a pair of enabled and urgent switches, and gathers them,
 * plus one unnamed preset, into a lookup array.
 */
package belveren;

public class DialFlags {
    public final boolean enabled;
    public final boolean urgent;

    public DialFlags(int index, boolean enabled, boolean urgent) {
        this.enabled = enabled;
        this.urgent = urgent;
    }

    public static final DialFlags DEFAULT = new DialFlags(0, true, false);
    public static final DialFlags QUIET = new DialFlags(2, false, false);
    public static final DialFlags ALERT = new DialFlags(3, true, false);
    public static final DialFlags SILENT = new DialFlags(4, true, false);

    /**
     * Each entry sits at the position equal to the index its constructor received, and the unnamed
     * entry at position 1 is the only preset with urgent set.
     */
    public static final DialFlags[] VALUES = {DEFAULT, new DialFlags(1, true, true), QUIET, ALERT, SILENT};
}
