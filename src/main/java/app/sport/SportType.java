/*
 * Declares a source-only annotation, discarded at compile time, that carries the ten app sport
 * codes and a converter between them and sport kind numbers. fromNetType maps a kind to its code,
 * and toNetType maps a code back to its kind and then passes it through SportDataHelper.type2Net.
 * Both methods throw IllegalStateException for any value outside their tables, and the two
 * switches pair each code with the same kind.
 */
package app.sport;

import cn.calvomex.watchmvm.device.data.sport.SportDataHelper;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.SOURCE)
public @interface SportType {
    /**
     * Each of the ten codes appears exactly once in both switches below.
     */
    int[] SPORT_TYPE_CODES = {10000, 10100, 10200, 10600, 10300, 10400, 10500, 10700, 10800, 10900};

    class SportTypeConverter {
        // Maps a sport kind (1..11, no 7) to its code in SPORT_TYPE_CODES
        public static int fromNetType(int netType) {
            switch (netType) {
                case 1:
                    return 10400;
                case 2:
                    return 10000;
                case 3:
                    return 10300;
                case 4:
                    return 10500;
                case 5:
                    return 10700;
                case 6:
                    return 10600;
                case 8:
                    return 10100;
                case 9:
                    return 10200;
                case 10:
                    return 10800;
                case 11:
                    return 10900;
            }
            // Any unlisted kind, such as 0, 7 or 12, falls through to this throw.
            throw new IllegalStateException();
        }

        // Maps a code from SPORT_TYPE_CODES back to its sport kind and then to the network type
        public static int toNetType(int appType) {
            // For example, 10600 becomes kind 6, and the returned value is whatever type2Net gives
            // for 6.
            switch (appType) {
                case 10000:
                    appType = 2;
                    break;
                case 10100:
                    appType = 8;
                    break;
                case 10200:
                    appType = 9;
                    break;
                case 10300:
                    appType = 3;
                    break;
                case 10400:
                    appType = 1;
                    break;
                case 10500:
                    appType = 4;
                    break;
                case 10600:
                    appType = 6;
                    break;
                case 10700:
                    appType = 5;
                    break;
                case 10800:
                    appType = 10;
                    break;
                case 10900:
                    appType = 11;
                    break;
                default:
                    // Any value not in SPORT_TYPE_CODES, including 0, throws before type2Net is
                    // reached.
                    throw new IllegalStateException();
            }

            return SportDataHelper.type2Net(appType);
        }

    }
}
