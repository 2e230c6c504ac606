/*
 * Static helpers for byte arrays, a binomial coefficient and an arrangement count built on it, XML
 * pull-parser checks, theme lookup, color luminance and blending, click debouncing, input hints
 * and ResultNode merging. Shared state is limited to lastClickTime, which isRapidClick reads and
 * updates, and a per-thread scratch array used by isLightColor.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import java.util.Map;

import model.ConfigFlags;

import androidx.core.graphics.ColorUtils;

import node.ResultNode;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.android.material.resources.MaterialAttributes;

public class AppUtils {
    /**
     * Time in milliseconds of the last click that isRapidClick accepted, shared by every caller.
     */
    public static long lastClickTime;
    /**
     * Allocated per thread on first use by isLightColor and reused afterwards.
     */
    private static final ThreadLocal<double[]> XYZ_BUFFER = new ThreadLocal<>();

    /**
     * An empty array counts as all zero.
     */
    public static boolean isAllZero(byte[] a) {
        for (byte b0 : a) {
            if (b0 != 0) {
                return false;
            }
        }
        return true;
    }

    public static void require(boolean b0) {
        if (!b0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Multiplies n downward past the larger of k and n-k, dividing by 1, 2, ... after each step;
     * each partial result is itself a binomial, so every division is exact. For (5, 2) the steps
     * give 5, then 20/2 = 10.
     */
    public static int binomial(int nOri, int kOri) {
        int n = nOri;
        int minDenom = n - kOri;
        int maxDenom = kOri;
        if (minDenom > maxDenom) {
            int tmp = minDenom;
            minDenom = maxDenom;
            maxDenom = tmp;
        }

        int r = 1;
        int d = 1;
        for (; n > maxDenom; --n) {
            r *= n;
            if (d <= minDenom) {
                r /= d;
                d += 1;
            }
        }
        while (d <= minDenom) {
            r /= d;
            d += 1;
        }
        return r;
    }

    /**
     * The first attribute with exactly this name wins; null when none matches.
     */
    public static String findAttributeValue(XmlPullParser pp, String attrConfigName) {
        int count = pp.getAttributeCount();
        for (int i = 0; i < count; i++) {
            if (pp.getAttributeName(i).equals(attrConfigName)) {
                return pp.getAttributeValue(i);
            }
        }
        return null;
    }

    public static int getThemeInt(Context context, int attrConfigId, int def) {
        TypedValue typedValue = MaterialAttributes.resolve(context, attrConfigId);
        if (typedValue != null) {
            return typedValue.data;
        }
        return def;
    }

    /**
     * Unlike getThemeInt there is no default: an unresolved attribute throws, with the view's
     * class name in the message.
     */
    public static int getViewThemeInt(View view, int attrConfigId) {
        return MaterialAttributes.resolveOrThrow(
                view.getContext(),
                attrConfigId,
                view.getClass().getCanonicalName()
        );
    }

    /**
     * Little-endian: startIndex holds the lowest byte, and the masks stop sign extension, so
     * {0x01, 0x02, 0x00, 0x00} gives 513.
     */
    public static int readIntLE(byte[] data, int startIndex) {
        return ((data[startIndex + 3] & 0xFF) << 24)
                + ((data[startIndex + 2] & 0xFF) << 16)
                + ((data[startIndex + 1] & 0xFF) << 8)
                + ((data[startIndex] & 0xFF) << 0);
    }

    // Sums, over every leg and each width it could take before its actual one, the number of remaining arrangements.
    public static int countValidArrangements(int[] legSizes, int minNumDistributedLegs, boolean allowZeroElementFirst) {
        int k = legSizes.length;
        int n = 0;
        for (int l : legSizes) {
            n += l;
        }
        int mask = 0;
        int totalArrangements = 0;
        for (int leg = 0; leg < k - 1; leg++) {
            // This bit is cleared after the first width tried, so the allowZeroElementFirst
            // correction applies only from the second width on, and a leg of size 1 or less keeps
            // it set for all later legs.
            mask |= 1 << leg;
            int x;
            for (x = 1; x < legSizes[leg]; x++) {
                int rest = n - x;
                // Stars and bars: the ways to split rest into k - leg - 1 positive parts.
                int currArrangements = binomial(rest - 1, k - leg - 2); // arrangements without restrictions
                if (allowZeroElementFirst && mask == 0 && (rest - (k - leg - 1) >= k - leg - 1)) {
                    currArrangements -= binomial(rest - (k - leg), k - leg - 2);
                }
                // Removes splits where one remaining leg exceeds minNumDistributedLegs: for each
                // such size sub, the splits of rest - sub over the other legs, times the number of
                // legs that could hold it.
                if ((k - leg - 1) > 1) {
                    int subtract = 0;
                    for (int sub = rest - (k - leg - 2); sub > minNumDistributedLegs; sub--) {
                        subtract += binomial(rest - sub - 1, k - leg - 3);
                    }
                    currArrangements -= subtract * ((k - 1) - leg);
                } else {
                    // The last leg must take all of rest, so its single split is dropped when rest
                    // exceeds the bound.
                    if (rest > minNumDistributedLegs) {
                        currArrangements--;
                    }
                }
                totalArrangements += currArrangements;
                mask &= ~(1 << leg);
            }
            // x now equals the leg's size when that is at least 1, so n becomes the total of the
            // legs after this one.
            n -= x;
        }
        return totalArrangements;
    }

    /**
     * Clears bit 0 for Monday through bit 6 for Sunday when that day is off; the top bit is always
     * 0, and Monday alone off gives 0x7e.
     */
    public static byte packFlags(ConfigFlags flags) {
        byte ret = 0x7f;
        ret &= flags.monday ? 0x7f : 0x7e;
        ret &= flags.tuesday ? 0x7f : 0x7d;
        ret &= flags.wednesday ? 0x7f : 0x7b;
        ret &= flags.thursday ? 0x7f : 0x77;
        ret &= flags.friday ? 0x7f : 0x6f;
        ret &= flags.saturday ? 0x7f : 0x5f;
        ret &= flags.sunday ? 0x7f : 0x3f;
        return ret;
    }

    /**
     * Only Color.TRANSPARENT returns false directly; otherwise alpha is ignored and the linearized
     * sRGB channels give the XYZ Y value, which is compared with 0.5. Grey 0x808080 gives about
     * 0.22, so it is not light.
     */
    public static boolean isLightColor(int color) {
        if (color != Color.TRANSPARENT) {
            ThreadLocal buffer = XYZ_BUFFER;
            double[] xyz = (double[]) buffer.get();
            if (xyz == null) {
                xyz = new double[3];
                buffer.set(xyz);
            }
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (xyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double sr = red / 255.0;
            sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
            double sg = green / 255.0;
            sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
            double sb = blue / 255.0;
            sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
            xyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0;
            xyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0;
            xyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0;
            // Y of the XYZ color, scaled back to 0..1, is the luminance
            return xyz[1] / 100.0 > 0.5;
        }
        return false;
    }

    public static boolean isEndTagNamed(XmlPullParser pp, String tagName) throws XmlPullParserException {
        return pp.getEventType() == XmlPullParser.END_TAG && pp.getName().equals(tagName);
    }

    /**
     * A click within 600 ms returns true without moving the timestamp, so clicks at 1000, 1400 and
     * 1700 ms return false, true, false.
     */
    public static boolean isRapidClick() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastClickTime < 600) {
            return true;
        }
        lastClickTime = curTime;
        return false;
    }

    public static boolean isStartTag(XmlPullParser pp) throws XmlPullParserException {
        int tt = pp.getEventType();
        return tt == XmlPullParser.START_TAG;
    }

    public static boolean isStartTagNamed(XmlPullParser pp, String tagName) throws XmlPullParserException {
        return isStartTag(pp) && pp.getName().equals(tagName);
    }

    /**
     * The alpha of color2 is scaled by ratio and rounded, then that color is laid over color1; an
     * opaque color2 at ratio 0.5 gets alpha 128.
     */
    public static int withAlpha(int color1, int color2, float ratio) {
        int alphaModColor = ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * ratio));
        return ColorUtils.compositeColors(alphaModColor, color1);
    }

    /**
     * A null connection or an existing hint leaves everything as is; otherwise the hint of the
     * nearest WithHint ancestor is copied, stopping at the first parent that isn't a View.
     */
    public static InputConnection attachHintText(InputConnection ic, EditorInfo outAttrs, View v) {
        if (ic == null || outAttrs.hintText != null) {
            return ic;
        }
        ViewParent parent = v.getParent();
        while (parent instanceof View) {
            if (parent instanceof WithHint) {
                outAttrs.hintText = ((WithHint) parent).getHint();
                break;
            }
            parent = parent.getParent();
        }
        return ic;
    }

    /**
     * Without a base node, one name returns the mapped node itself and several build a new merged
     * node; with a base node, the named nodes are merged into it in place. Null or empty names
     * return the base node unchanged, which may be null.
     */
    public static ResultNode mergeNodes(ResultNode resultNode, String[] strings, Map<String, ResultNode> names) {
        if (resultNode == null) {
            if (strings == null) {
                return null;
            }
            if (strings.length == 1) {
                return names.get(strings[0]);
            }
            if (strings.length > 1) {
                ResultNode node = new ResultNode();
                for (String string : strings) {
                    node.merge(names.get(string));
                }
                return node;
            }
        } else {
            if (strings != null && strings.length == 1) {
                resultNode.merge(names.get(strings[0]));
                return resultNode;
            }
            if (strings != null && strings.length > 1) {
                for (String string : strings) {
                    resultNode.merge(names.get(string));
                }
            }
        }
        return resultNode;
    }

    public static boolean isExternalStorageReady() {
        String state = Environment.getExternalStorageState();
        return state != null && state.length() > 0 && (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
                && Environment.getExternalStorageDirectory() != null;
    }

}
