/*
 * Unchecked exception that carries only a message string, with no cause.
 */
package crashreport;

public final class CrashException extends RuntimeException {
    public CrashException(String str) {
        super(str);
    }
}
