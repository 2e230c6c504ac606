/*
 * hashOf matches String.hashCode's base-31 hash, e.g. "ab" gives 31*97+98 = 3105, and throws on
 * null; isEmpty treats null or zero length as empty.
 */
package app.util2;

import java.util.regex.Pattern;

public class StringUtils {
  private static Pattern WHITE_SPACE_PATTERN = Pattern.compile("([\t\r\n])+");

  public static int hashOf(String s) {
    int h = 0;
    if (s.length() > 0) {
      final char[] val = s.toCharArray();
      for (int i = 0; i < val.length; i++) {
        h = 31 * h + val[i];
      }
    }
    return h;
  }

  public static boolean isEmpty(String lastSyncTime) {
    return lastSyncTime == null || lastSyncTime.length() <= 0;
  }
}
