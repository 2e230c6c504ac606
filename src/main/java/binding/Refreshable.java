/*
 * One-method contract: implementers supply a no-argument refresh with no result.
 */
package binding;

public interface Refreshable {
    void refresh();
}
