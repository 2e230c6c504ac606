// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

public class StarScore extends Score {
    public StarScore(int maxStars) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public StarScore(int maxStars, float starRating) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static String keyFor(int field) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }
}
