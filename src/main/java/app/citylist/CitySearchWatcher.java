/*
 * Filters the city list on every change of the search text. Each city in activity.i is kept if its
 * name contains the text or its spelling from getSpelling starts with it. The matches are sorted
 * with activity.j, stored in activity.g.cities, and notifyDataSetChanged is called. getSpelling
 * replaces the buffer of the parser in activity.h on each call, so that buffer holds only the
 * latest spelling.
 */
package app.citylist;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lljjcoder.style.citylist.CityListSelectActivity;

import citysort.CharacterParser;
import citysort.CityItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CitySearchWatcher implements TextWatcher {
    public final CityListSelectActivity activity;

    public CitySearchWatcher(CityListSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String str = s.toString();
        List<CityItem> newCitys;
        // Empty text uses activity.i itself rather than a copy, so the sort below reorders that
        // list in place.
        if (TextUtils.isEmpty(str)) {
            newCitys = activity.i;
        } else {
            newCitys = new ArrayList<>();
            newCitys.clear();
            for (CityItem city : activity.i) {
                String name = city.name;
                // Both tests are case-sensitive, and a city that passes both is still added only
                // once.
                if (name.contains(str) || getSpelling(activity.h, name).startsWith(str)) {
                    newCitys.add(city);
                }
            }
        }
        Collections.sort(newCitys, activity.j);
        activity.g.cities = newCitys;
        activity.g.notifyDataSetChanged();
    }

    /**
     * Builds the spelling of the given text in the parser's buffer, one character at a time.
     */
    private static String getSpelling(CharacterParser parser, String text) {
        parser.buffer = new StringBuilder();
        int next;
        for (int index = 0; index < text.length(); index = next) {
            next = index + 1;
            String ch = text.substring(index, next);
            // Only characters whose default-charset encoding takes two or more bytes are
            // converted; one-byte characters are appended unchanged.
            if (ch.getBytes().length >= 2) {
                int code = 0;
                try {
                    byte[] bytes = ch.getBytes("gb2312");
                    if (bytes == null || bytes.length > 2 || bytes.length <= 0) {
                        throw new RuntimeException("illegal resource string");
                    }
                    if (bytes.length == 1) {
                        code = bytes[0];
                    } else {
                        code = 0;
                    }
                    if (bytes.length == 2) {
                        // Joins two GB2312 bytes into one signed code; for example, bytes -80 and
                        // -95 give 176*256 + 161 - 65536 = -20319. If encoding fails, code stays
                        // 0.
                        code = (bytes[0] + 256) * 256 + (bytes[1] + 256) - 65536;
                    }
                } catch (Exception e) {
                    System.out.println("ERROR:ChineseSpelling.class-getChsAscii(String chs)" + e);
                }
                // Codes from 1 to 159 become that character. Any other code takes the spelling at
                // the highest index of CharacterParser.codes whose value is not greater than it.
                if (code <= 0 || code >= 160) {
                    ch = null;
                    for (int i = CharacterParser.codes.length - 1; i >= 0; i--) {
                        if (CharacterParser.codes[i] <= code) {
                            ch = CharacterParser.spellings[i];
                            break;
                        }
                    }
                } else {
                    ch = String.valueOf((char) code);
                }
                // When no entry qualifies, the literal text "unknown" is appended instead.
                if (ch == null) {
                    ch = "unknown";
                }
            }
            parser.buffer.append(ch);
        }
        return parser.buffer.toString();
    }
}
