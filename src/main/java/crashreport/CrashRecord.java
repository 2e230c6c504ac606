/*
 * Index entry for a stored crash, holding its id, time, native flag, upload state and attempt
 * count. Its ordering by crashTime makes a sorted list run from oldest to newest.
 */
package crashreport;

public final class CrashRecord implements Comparable {
    /**
     * -1 marks an id or time that has not been set.
     */
    public long crashId = -1;
    public long crashTime = -1;
    public String extraInfo = null;
    public boolean isNative = false;
    public boolean isUploaded = false;
    public int uploadCount = 0;

    // Ordered by crash time; a null record sorts first.
    @Override
    public final int compareTo(Object obj) {
        CrashRecord other = (CrashRecord) obj;
        if (other != null) {
            // Only the sign of the difference is returned, because a long difference such as
            // 5000000000 would not fit in compareTo's int result.
            long diff = this.crashTime - other.crashTime;
            if (diff > 0) {
                return 1;
            }
            if (diff < 0) {
                return -1;
            }
            return 0;
        }
        return 1;
    }
}
