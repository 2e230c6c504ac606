package app.callback2;

/**
 * A dialog that carries a text tag; MainActivity's dialog queue reads it to recognise a queued
 * dialog (e.g. "TAG_ROM", which is skipped when no watch is connected).
 */
public interface TextSource {
    /**
     * The tag the dialog queue compares, such as "TAG_ROM".
     */
    String getText();
}
