package music;

/**
 * A snapshot of the phone's active media session as the watch shows it (command 48):
 * play state (1 playing, 0 not), speed in hundredths, position and duration in whole seconds.
 */
public class MusicInfo {
    public int playState;
    /**
     * Speed in hundredths: normal playback at 1.0 is stored as 100.
     */
    public int speed;
    public int position;
    public int duration;
    public String title;
    public String artist;
}
