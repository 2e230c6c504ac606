/*
 * Unchecked wrapper for a cause or message; AppInitializer throws it around any initializer
 * failure.
 */
package app.startup;

public final class CodecException extends RuntimeException {

    public CodecException(Exception paramException) {
        super(paramException);
    }

    public CodecException(String message) {
        super(message);
    }

    public CodecException(Throwable throwable) {
        super(throwable);
    }
}
