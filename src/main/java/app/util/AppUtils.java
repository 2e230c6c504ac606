/*
 * Static helpers for map projection, media-format setup, lenient parsing, ASCII case handling,
 * hashing, reflection, drawing and calendar fields, plus two public static flags. The methods keep
 * no state between calls and can be used in any order. A few chain into each other: digestToString
 * goes through digest, hashToHex through digestString, invokeMethodAsInt through
 * invokeMethodQuietly into invokeMethod, and invokeStaticMethodByName into invokeStaticMethod.
 * calcuLatLngForXY reverses calcuPointForXY. Hashing and reflection failures are reported or
 * swallowed and come back as null, not thrown.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.map.render.CrashLog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.collect.ErrorReporter;
import app.collect.StringCodec;
import app.geo.LatLng;

public class AppUtils {
    public static boolean debugEnabled;
    public static boolean traceEnabled;

    // Web Mercator projection at a fixed resolution; the zoom level is not used.
    public static Point calcuPointForXY(double lat, double lon, int zoomLevel) {
        Point point = new Point();
        // Latitude is clamped to the Mercator limit, where y stays finite, and converted to
        // radians.
        double latRad = clamp(lat, -85.0511287798d, 85.0511287798d) * 0.017453292519943295d;
        double x = clamp(lon, -360.0d, 360.0d) * 0.017453292519943295d * 6378137.0d;
        double sin = Math.sin(latRad);
        // y is R·atanh(sin φ) written as a log; at lat 0 sin is 0, log(1) is 0 and y is 0.
        double y = Math.log((sin + 1.0d) / (1.0d - sin)) * 6378137.0d / 2.0d;
        // Shifting by 20037508 moves the origin to the top-left corner, and dividing metres by
        // 0.14929106831550598 sets the unit size; lat 0, lon 0 gives about (134217725, 134217725).
        point.x = (int) ((x + 20037508.0d) / 0.14929106831550598d);
        point.y = (int) ((20037508.0d - y) / 0.14929106831550598d);
        return point;
    }

    // Inverse of calcuPointForXY; the zoom level is not used.
    public static LatLng calcuLatLngForXY(long x, long y, int zoomLevel) {
        LatLng latLng = LatLng.obtain();
        latLng.longitude = (x * 0.14929106831550598d - 20037508.0d) / 6378137.0d * 57.29577951308232d;
        double exp = Math.exp((20037508.0d - y * 0.14929106831550598d) / 6378137.0d * 2.0d);
        // asin((e^2t−1)/(e^2t+1)) is asin(tanh t), which undoes the atanh used in calcuPointForXY.
        latLng.latitude = Math.asin((exp - 1.0d) / (exp + 1.0d)) * 57.29577951308232d;
        return latLng;
    }

    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    public static void setCsdBuffers(MediaFormat format, List<byte[]> buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            // Keys run "csd-0", "csd-1" and so on by list index; ByteBuffer.wrap shares each array
            // rather than copying it.
            format.setByteBuffer(StringBuilderHelper.concatWithCapacity(15, "csd-", i), ByteBuffer.wrap(buffers.get(i)));
        }
    }

    public static void setIntegerIfValid(MediaFormat format, String key, int value) {
        // -1 marks an unset value, so the key is left out of the format.
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    public static int parseIntOrZero(Object obj) {
        int result = 0;
        if (obj != null) {
            try {
                String value = obj.toString().trim();
                // Anything after the last dot is dropped, so "12.7" gives 12 and "-3.9" gives -3;
                // "1.2.3" leaves "1.2", which fails to parse and gives 0.
                if (value.contains(".")) {
                    result = Integer.parseInt(value.substring(0, value.lastIndexOf(".")));
                } else {
                    result = Integer.parseInt(value);
                }
            } catch (Exception e) {
                result = 0;
            }
        }
        return result;
    }

    public static long parseLongOrZero(Object obj) {
        long result = 0;
        if (obj != null) {
            try {
                String value = obj.toString().trim();
                // Truncates at the last dot in the same way as parseIntOrZero, but parses with
                // long range.
                if (value.contains(".")) {
                    result = Long.parseLong(value.substring(0, value.lastIndexOf(".")));
                } else {
                    result = Long.parseLong(value);
                }
            } catch (Exception e) {
                result = 0;
            }
        }
        return result;
    }

    public static String safeToString(Object obj) {
        String string = "";
        try {
            // A null obj throws here and is caught, so null yields "".
            string = obj.toString();
        } catch (Exception e) {
            string = "";
        }
        return string;
    }

    public static String asciiUpperCase(String string) {
        int length = string.length();
        // Returns the same instance when no a–z letter is found; copying starts only at the first
        // lowercase letter.
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] chars = string.toCharArray();
                while (i < length) {
                    char c2 = chars[i];
                    if ('a' > c2 || c2 > 'z') {
                        i++;
                    } else {
                        // XOR with 0x20 clears the case bit, turning 'a' (0x61) into 'A' (0x41);
                        // characters outside a–z are left as they are.
                        chars[i] = (char) (chars[i] ^ ' ');
                        i++;
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    public static String asciiLowerCase(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            // Mirrors asciiUpperCase, and the XOR here sets the case bit for A–Z.
            if (c >= 'A' && c <= 'Z') {
                char[] chars = string.toCharArray();
                while (i < length) {
                    char c2 = chars[i];
                    if ('A' > c2 || c2 > 'Z') {
                        i++;
                    } else {
                        chars[i] = (char) (chars[i] ^ ' ');
                        i++;
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    public static byte[] digest(byte[] input, String algorithm) {
        MessageDigest digest;
        byte[] digestBytes = null;
        try {
            digest = MessageDigest.getInstance(algorithm);
            digest.update(input);
            digestBytes = digest.digest();
        } catch (Throwable th) {
            ErrorReporter.report(th, "MD5", "gmb");
        }
        return digestBytes;
    }

    public static String digestToString(byte[] input) {
        byte[] digest = digest(input, StringCodec.decode("ETUQ1"));
        String hexString = null;
        try {
            hexString = StringCodec.toHex(digest);
        } catch (Throwable th) {
            ErrorReporter.report(th, "ut", "h2s");
        }
        return hexString;
    }

    public static String hashToHex(String input) {
        if (input == null) {
            return null;
        }
        String result = null;
        // Starts as an empty array, so when digestString throws, toHex still receives a non-null
        // array.
        byte[] digest = new byte[0];
        try {
            digest = digestString(input);
        } catch (Throwable th) {
            ErrorReporter.report(th, "MD5", "gmb");
        }
        String[] strArr = StringCodec.table;
        try {
            result = StringCodec.toHex(digest);
        } catch (Throwable th2) {
            ErrorReporter.report(th2, "ut", "h2s");
        }
        return result;
    }

    public static byte[] digestString(String text) throws NoSuchAlgorithmException {
        if (text == null) {
            return null;
        }
        MessageDigest digest = MessageDigest.getInstance(StringCodec.decode("ETUQ1"));
        digest.update(StringCodec.toBytes(text));
        return digest.digest();
    }

    public static long getDirectorySize(File dir) {
        long size = 0;
        // A plain file gives its own length; File.length is 0 for a path that does not exist.
        if (!dir.isDirectory()) {
            return dir.length();
        }
        File[] files = dir.listFiles();
        // listFiles returns null on an I/O error or when the directory cannot be read, and that
        // counts as 0 here.
        if (files == null) {
            return 0;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // Recurses into subdirectories, so the total covers the whole tree.
                size += getDirectorySize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            // SystemProperties is reached by reflection; its get is static, so the cls receiver is
            // ignored, and any lookup or invoke failure returns defaultValue.
            return (String) cls.getMethod("get", String.class, String.class).invoke(cls, new Object[]{key, defaultValue});
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static TextView findToolbarTextView(Toolbar toolbar, CharSequence text) {
        // Checks only direct children and returns the first TextView whose text equals the given
        // text by content; TextUtils.equals treats two nulls as equal.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView view = (TextView) child;
                if (TextUtils.equals(view.getText(), text)) {
                    return view;
                }
            }
        }
        return null;
    }

    public static Object invokeMethod(Object object, Class<?> c, String method, Object... params) throws NoSuchMethodException {
        // Parameter types come from the arguments' runtime classes. Integer, Boolean and Double
        // map to primitives so they match int, boolean and double parameters, while other wrappers
        // such as Long stay boxed and must match a boxed parameter.
        Class[] paramClzs = new Class[params.length];
        for (int i = 0, len = params.length; i < len; i++) {
            paramClzs[i] = params[i].getClass();
            if (paramClzs[i] == Integer.class) {
                paramClzs[i] = Integer.TYPE;
            }
            if (paramClzs[i] == Boolean.class) {
                paramClzs[i] = Boolean.TYPE;
            }
            if (paramClzs[i] == Double.class) {
                paramClzs[i] = Double.TYPE;
            }
        }
        // getDeclaredMethod sees only methods declared on c itself, not inherited ones; a missing
        // method throws NoSuchMethodException to the caller.
        Method m = c.getDeclaredMethod(method, paramClzs);
        if (!m.isAccessible()) {
            m.setAccessible(true);
        }
        Object result = null;
        try {
            result = m.invoke(object, params);
        } catch (Throwable t) {
            try {
                if (t instanceof InvocationTargetException) {
                    Throwable cause = ((InvocationTargetException) t).getTargetException();
                    CrashLog.log(cause, "Reflect", "invokeMethod " + method);
                }
            } catch (Throwable t2) {
            }
        }
        return result;
    }

    public static int invokeMethodAsInt(Object object, String method, Object... params) {
        // The result is cast to Integer and unboxed, so the target method must return an int.
        return (int) invokeMethodQuietly(object, method, params);
    }

    public static Object invokeMethodQuietly(Object object, String method, Object... params) {
        Object obj = null;
        try {
            // The lookup uses the runtime class of object, so a method declared only in a
            // superclass is not found; every error is swallowed and null is returned.
            obj = invokeMethod(object, object.getClass(), method, params);
        } catch (Throwable th) {
        }
        return obj;
    }

    public static Object getStaticField(String classname, String fieldname) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class targetClass = Class.forName(classname);
        // getField finds only public fields, including inherited ones; for a static field, the
        // argument passed to get is ignored.
        Field field = targetClass.getField(fieldname);
        field.setAccessible(true);
        return field.get(targetClass);
    }

    public static Object invokeStaticMethodByName(String classname, String methodName, Object[] params, Class<?>[] paramclass) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return invokeStaticMethod(Class.forName(classname), methodName, params, paramclass);
    }

    public static Object invokeStaticMethod(Class<?> targetClass, String methodName, Object[] params, Class<?>[] paramclass) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method m = targetClass.getDeclaredMethod(methodName, paramclass);
        if (!m.isAccessible()) {
            m.setAccessible(true);
        }
        // A null receiver means the method must be static.
        return m.invoke((Object) null, params);
    }

    public static String formatPair(String first, String second) {
        if (first == null) {
            first = "";
        }
        if (second == null) {
            second = "";
        }
        // Null parts become empty, so ("a", null) gives "[a][]".
        return String.format("[%s][%s]", new Object[]{first, second});
    }

    // Renders the stack trace but discards the result.
    public static void stackTraceToString(Throwable t) {
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            t.printStackTrace(pw);
            sw.toString();
        } catch (Throwable th) {
        }
    }

    public static final void drawTextCentered(Canvas canvas, String str, float f, float f2, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "<this>");
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Subtracting half the measured width from x centres the text horizontally.
        float f3 = paint.measureText(str) / 2.0f;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float f4 = fontMetrics.bottom;
        // The baseline is y + (bottom − top)/2 − bottom. With top -20 and bottom 5 it is y + 7.5,
        // so the glyph box spans y-12.5 to y+12.5, centred on y.
        canvas.drawText(str, f - f3, ((f4 - fontMetrics.top) / 2.0f) + f2 - f4, paint);
    }

    public static final void addSuppressedException(Throwable th, Throwable th2) {
        Intrinsics.checkNotNullParameter(th, "<this>");
        Intrinsics.checkNotNullParameter(th2, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable is asked to
        // suppress itself, so that case is skipped.
        if (th != th2) {
            th.addSuppressed(th2);
        }
    }

    public static final void expandRect(RectF rectF, float f, float f2, float f3, float f4) {
        Intrinsics.checkNotNullParameter(rectF, "<this>");
        // Each delta is added to its own edge, so (-2, -2, 2, 2) grows the rectangle by 2 on every
        // side.
        rectF.left += f;
        rectF.top = f2 + rectF.top;
        rectF.right += f3;
        rectF.bottom = f4 + rectF.bottom;
    }

    public static boolean equalsIgnoreCaseAscii(CharSequence originalString, CharSequence secondString) {
        int length = originalString.length();
        // The length check comes first, so a null first argument throws even when both are null.
        if (originalString == secondString) {
            return true;
        }
        if (length != secondString.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char origin = originalString.charAt(i);
            char second = secondString.charAt(i);
            if (origin != second) {
                // OR with 0x20 folds A–Z onto a–z, and subtracting 'a' as a char wraps anything
                // below 'a' to a large value, so only ASCII letters give 0–25; e.g. 'Q' and 'q'
                // both give 16.
                char temp = (char) ((origin | ' ') - 97);
                if (temp >= 26 || temp != ((char) ((second | ' ') - 97))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String extractValue(String value) {
        // Only the text between the first and second '=' is kept: "k=\"v\"" gives v, and "a=b=c"
        // gives b. When there is no '=', or nothing after it ("a="), split yields one element and
        // the result is null.
        String[] split = value.split("=");
        String trim = null;
        if (split.length > 1) {
            trim = split[1];
            if (trim.contains("\"")) {
                trim = trim.replaceAll("\"", "");
            }
        }
        return trim;
    }

    public static void appendSimpleIdentity(Object object, StringBuilder sb) {
        String simpleClassName;
        if (object == null) {
            sb.append("null");
            return;
        }
        String simpleClassName2 = object.getClass().getSimpleName();
        // Anonymous classes have an empty simple name, so the name after the last '.' (char 46) is
        // used instead.
        if (simpleClassName2.length() <= 0) {
            simpleClassName = object.getClass().getName();
            int dotIndex = simpleClassName.lastIndexOf(46);
            if (dotIndex > 0) {
                simpleClassName = simpleClassName.substring(dotIndex + 1);
            }
        } else {
            simpleClassName = simpleClassName2;
        }
        sb.append(simpleClassName);
        sb.append('{');
        // Appends something like "Foo{1b6d3586" using the identity hash; no closing brace is
        // added.
        sb.append(Integer.toHexString(System.identityHashCode(object)));
    }

    public static final int getYear(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return calendar.get(Calendar.YEAR);
    }

    public static final int getMonthNumber(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // Calendar.MONTH counts from 0, so January gives 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static final int getDayOfMonth(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final int getWeekdayOffset(Calendar calendar) {
        int firstDayOfWeek = calendar.getFirstDayOfWeek();
        int actualDay = calendar.get(Calendar.DAY_OF_WEEK);
        int offset = 0;
        // Steps from the first day of the week toward the current day, wrapping from 7 (SATURDAY)
        // back to 1 (SUNDAY). With a Monday start (2) and a Sunday date (1), days 2–7 use offsets
        // 0–5, the wrap to 1 matches at offset 6, and 6 is returned.
        for (int i = 0; i < 7; i++) {
            if (firstDayOfWeek > 7) {
                firstDayOfWeek = 1;
            }
            if (firstDayOfWeek == actualDay) {
                return offset;
            }
            firstDayOfWeek++;
            offset++;
        }
        if (offset <= 7) {
            return offset;
        }
        return 0;
    }
}
