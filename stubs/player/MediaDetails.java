// Stand-in for an ExoPlayer type (under a renamed package) named by the merged dispatcher classes; only the
// members they touch. The library cases that reach it are never built by the app, so its work is not supported.
package player;

import android.net.Uri;
import android.os.Bundle;

public class MediaDetails implements BundleStorable {
    public static final MediaDetails EMPTY = new MediaDetails();
    public static final BundleItem.Creator CREATOR = bundle -> {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    };

    public static String keyFor(int field) {
        throw new UnsupportedOperationException("ExoPlayer stand-in");
    }

    public static class Builder {
        public CharSequence title;
        public CharSequence artist;
        public CharSequence albumTitle;
        public CharSequence albumArtist;
        public CharSequence displayTitle;
        public CharSequence subtitle;
        public CharSequence description;
        public Uri mediaUri;
        public Score userRating;
        public Score overallRating;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public Integer trackNumber;
        public Integer totalTrackCount;
        public Integer folderType;
        public Boolean isPlayable;
        public Integer recordingYear;
        public Integer recordingMonth;
        public Integer recordingDay;
        public Integer releaseYear;
        public Integer releaseMonth;
        public Integer releaseDay;
        public CharSequence writer;
        public CharSequence composer;
        public CharSequence conductor;
        public Integer discNumber;
        public Integer totalDiscCount;
        public CharSequence genre;
        public CharSequence compilation;
        public CharSequence station;
        public Bundle extras;

        public MediaDetails build() {
            throw new UnsupportedOperationException("ExoPlayer stand-in");
        }
    }
}
