/*
 * A grab bag of static helpers: MIME and URI checks, small list and math utilities, point
 * geometry, an Android runtime-permission plus app-op check, parsing of "key={value};key={value}"
 * result strings, byte encoders for weather and log records, animation and span helpers, Okio
 * wrappers and trace markers. The two record encoders build fixed-layout little-endian byte
 * arrays, and the log encoder relies on toUtf16Bytes for its tag and message.
 * parseResultWithDefaults wraps parseResultMap and falls back to a prepared map when parsing
 * throws. beginTrace and endTrace are meant to be called as a pair around one section on the same
 * thread.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.Trace;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.common.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.dalberix.www.yfbluetoothsdk.data.base.BytesHelper;

import java.util.Calendar;
import java.util.Locale;

import android.graphics.Point;

import kotlin.jvm.internal.ArrayIteratorKt;

import log.LogRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

import payresult.ResultCode;
import paysession.PaySession;
import paystats.StatsRecorder;


import weather.WeatherInfo;

import kotlin.jvm.internal.Ref;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Sink;
import okio.Source;
import okio.Okio;

import kotlin.text.StringsKt;

public class AppUtilKt {

    public static boolean isImageMime(String mime) {
        // Any MIME type whose text starts with "image" counts, so "image/png" and "image/gif" both
        // return true, while null returns false.
        return mime != null && mime.startsWith("image");
    }

    public static boolean isGifMime(String mime) {
        // Only these two exact spellings match; a mixed-case value such as "Image/Gif" returns
        // false.
        return mime != null && (mime.equals("image/gif") || mime.equals("image/GIF"));
    }

    public static boolean isAudioMime(String mime) {
        return mime != null && mime.startsWith("audio");
    }

    public static boolean isVideoMime(String mime) {
        return mime != null && mime.startsWith("video");
    }

    public static int mediaTypeCode(String mime) {
        // Null and empty input fall into the same code 1 as images and any unrecognised type, so 1
        // is the default rather than a distinct image code.
        if (TextUtils.isEmpty(mime)) {
            return 1;
        }
        if (mime.startsWith("video")) {
            return 2;
        }
        if (mime.startsWith("audio")) {
            return 3;
        }
        return 1;
    }

    public static boolean isContentUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.startsWith("content://");
    }

    public static final <T> Iterator<T> arrayIterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Fails fast with a Kotlin null-parameter exception before handing the array to Kotlin's
        // array iterator.
        return ArrayIteratorKt.iterator(array);
    }

    public static final Source openSocketSource(Socket socket) throws IOException {
        return Okio.source(socket);
    }

    public static final Sink openSocketSink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static final boolean isGetsockNameError(AssertionError assertionError) {
        boolean isError = false;
        // True only when the error has a cause and its message contains "getsockname failed",
        // matched case-sensitively because ignoreCase is false.
        if (assertionError.getCause() != null) {
            String message = assertionError.getMessage();
            if (message == null ? false : StringsKt.contains(message, "getsockname failed", false)) {
                isError = true;
            }
        }
        return isError;
    }

    public static Method cachedMethod;

    public static int sumInts(int[] values) {
        int size = 0;
        for (int value : values) {
            size += value;
        }
        return size;
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> toArrayList(T... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return CollectionsKt.arrayListOf(elements);
    }

    public static final <T> int lastIndex(List<? extends T> list) {
        // Returns -1 for an empty list, so callers looping up to this index simply skip the body.
        return list.size() - 1;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    // True when point3 lies inside the box spanned by point1 and point2.
    public static boolean isWithinBounds(Point point1, Point point2, Point point3) {
        // The bounds are inclusive and the min/max choice makes the order of point1 and point2
        // irrelevant: for corners (4,1) and (0,3), x must lie in 0..4 and y in 1..3, so (4,3) is
        // inside.
        double y1 = point1.y;
        double y2 = point2.y;
        double dy = y1 - y2;
        double maxY = dy > 0.0d ? y1 : y2;
        double minY = dy < 0.0d ? y1 : y2;
        double x1 = point1.x;
        double x2 = point2.x;
        double dx = x1 - x2;
        double maxX = dx > 0.0d ? x1 : x2;
        double minX = dx < 0.0d ? x1 : x2;
        double y = point3.y;
        if (minY <= y && y <= maxY) {
            double x = point3.x;
            if (minX <= x && x <= maxX) {
                return true;
            }
        }
        return false;
    }

    public static double orientation(Point point1, Point point2, Point point3) {
        double y1 = point1.y;
        double y2 = point2.y;
        double y3 = point3.y;
        // Returns the cross product of (point1 - point2) and (point1 - point3): zero when the
        // three points are collinear, and its sign tells which side of the line through point1 and
        // point2 point3 lies on. For (0,0), (1,0), (0,1) it gives (0-1)*(0-1) - 0*0 = 1.
        return ((y1 - y3) * (point1.x - point2.x)) - ((y1 - y2) * (point1.x - point3.x));
    }

    public static int logWarning(String str, Throwable throwable) {
        // Log.w returns the number of bytes written, which is passed straight back to the caller.
        return Log.w("greenDAO", str, throwable);
    }

    // Returns 0 when granted, -1 when the permission is denied, -2 when the app op is not allowed.
    public static int checkAppOpPermission(Context context, String str) {
        // The pid and uid are read once and reused, so the later isSelf test compares against the
        // same identity the permission check used.
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String op = AppOpsManager.permissionToOp(str);
        // Permissions with no matching app op are treated as granted once the plain permission
        // check has passed.
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            // With no package name, the first package registered for this uid is used; a uid with
            // no packages counts as denied.
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) {
                return -1;
            }
            packageName = packagesForUid[0];
        }
        boolean isSelf = Process.myUid() == myUid && Objects.equals(context.getPackageName(), packageName);
        int noteProxyOpNoThrow;
        if (isSelf) {
            // On API 29 and above the op is checked for the calling uid first, and then for this
            // app's own uid and op package, only if that first check allowed it. Both checks must
            // allow it for the result to be 0.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                noteProxyOpNoThrow = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                if (noteProxyOpNoThrow == AppOpsManager.MODE_ALLOWED) {
                    noteProxyOpNoThrow = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
                }
            } else {
                noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
            }
        } else {
            noteProxyOpNoThrow = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
        }
        // Any mode other than allowed, including ignored, errored or default, maps to -2.
        return noteProxyOpNoThrow == AppOpsManager.MODE_ALLOWED ? 0 : -2;
    }

    public static final <T> List<T> simplifyList(List<? extends T> list) {
        int size = list.size();
        if (size == 0) {
            // Size 0 becomes the shared Kotlin empty list and size 1 becomes an immutable
            // singleton. Larger lists come back as the same instance, unchanged.
            list = EmptyList.INSTANCE;
        } else if (size == 1) {
            list = singletonListOf(list.get(0));
        }
        return (List<T>) list;
    }

    public static String colorToRgba(int color) {
        // Locale.US fixes the decimal point, and alpha is scaled to 0..1. For example 0x80FF0000
        // gives "rgba(255,0,0,0.502)", since 128/255 rounds to 0.502.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0d);
    }

    public static String extractBracedValue(String str, String key) {
        try {
            // The key must appear at the start of the string or right after a semicolon. Group 2
            // is the text between the braces, which cannot itself contain a closing brace.
            Matcher matcher = Pattern.compile("(^|;)" + key + "=\\{([^}]*?)\\}").matcher(str);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable throwable) {
            app.util.AppUtils.stackTraceToString(throwable);
        }
        // "?" is returned both when the key is absent and when matching throws.
        return "?";
    }

    public static Map<String, String> parseResultMap(String str) {
        String[] split = str.split(";");
        Map<String, String> hashMap = new HashMap<>();
        for (String entry : split) {
            // An entry without "={" gives -1 here, and substring(0, -1) throws.
            // parseResultWithDefaults relies on that to fall back to its default map.
            int indexOf = entry.indexOf("={");
            String substring = entry.substring(0, indexOf);
            int indexOf2 = entry.indexOf("={") + "={".length();
            // The value runs from just after "={" to the last "}" of the entry, so "memo={a}" maps
            // "memo" to "a".
            int lastIndexOf = entry.lastIndexOf("}");
            hashMap.put(substring, entry.substring(indexOf2, lastIndexOf));
        }
        return hashMap;
    }

    public static Map<String, String> parseResultWithDefaults(PaySession session, String str) {
        ResultCode resultCode = ResultCode.fromCode(6001);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("resultStatus", Integer.toString(resultCode.status));
        hashMap.put("memo", resultCode.memo);
        hashMap.put("result", "");
        try {
            // On success the parsed map replaces the defaults entirely, so keys missing from str
            // are absent rather than defaulted.
            hashMap = parseResultMap(str);
            return hashMap;
        } catch (Throwable throwable) {
            StatsRecorder.recordException(session, "biz", "FormatResultEx", throwable);
            // The assignment above never happened when parseResultMap threw, so this still holds
            // the status and memo from code 6001 plus an empty result.
            return hashMap;
        }
    }

    public static String deleteSystemConfig(String str) {
        try {
            // Errors from clearing the system property are swallowed, so the file cleanup below
            // still runs.
            System.clearProperty(str);
        } catch (Throwable ignored) {
        }
        String result = "";
        if (!DimenUtil.isEmpty(result)) {
            return result;
        }
        // The file sought is ".SystemConfig/<str>" under the external storage root.
        String relativePath = ".SystemConfig" + File.separator + str;
        try {
            if (AppUtils.isExternalStorageReady()) {
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File file = new File(absolutePath, relativePath);
                if (file.exists()) {
                    // When the file exists, result is returned after deleting it. When storage is
                    // not ready, the file is absent or an exception occurs, the method returns
                    // null.
                    file.delete();
                    return result;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    // UTF-16LE, with every surrogate pair replaced by the two bytes 0x01 0x00.
    public static byte[] toUtf16Bytes(String str) {
        if (str == null || str.isEmpty()) {
            return new byte[0];
        }
        int length = str.length();
        // Equal lengths mean the string has no surrogate pairs, so the standard UTF-16LE encoder
        // already gives the wanted bytes.
        if (length == Character.codePointCount(str, 0, str.length())) {
            return str.getBytes(StandardCharsets.UTF_16LE);
        }
        ArrayList temp = new ArrayList();
        for (int index = 0; index < length; index++) {
            char c = str.charAt(index);
            byte[] temp2 = BytesHelper.shortToBytesLE(c);
            // A high surrogate followed by a low surrogate collapses into the two bytes 0x01 0x00,
            // and the low half is skipped. A lone surrogate keeps its own two bytes. For "a"
            // followed by an emoji, the output is 61 00 01 00.
            if (Character.isHighSurrogate(c) && index + 1 < length && Character.isLowSurrogate(str.charAt(index + 1))) {
                temp.add((byte) 0x01);
                temp.add((byte) 0x00);
                index++;
            } else {
                temp.add(temp2[0]);
                temp.add(temp2[1]);
            }
        }
        byte[] result = new byte[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            result[i] = (Byte) temp.get(i);
        }
        return result;
    }

    public static byte[] copyRange(byte[] raw, int start, int length) {
        byte[] subBuffer = new byte[length];
        // System.arraycopy throws when start or length runs past the end of raw, or when either is
        // negative.
        System.arraycopy(raw, start, subBuffer, 0, length);
        return subBuffer;
    }

    public static String decodeUtf8(byte[] sub, int off, int length) {
        try {
            return new String(sub, off, length, "UTF-8");
        } catch (Exception ignored) {
        }
        // Decoding failures yield an empty string instead of an exception.
        return "";
    }

    // Header (date, hour, place, air band) taken from the first record, then six bytes per record
    // (weather code, now, night, day, air index LE16).
    public static byte[] encodeRecords(List<WeatherInfo> list) {
        if (list.isEmpty()) {
            // An empty list yields null, not an empty array, so callers must check for null.
            return null;
        }
        WeatherInfo firstRecord = list.get(0);
        byte[] nameBytes = BytesHelper.toUtf16LeBytes(firstRecord.address);
        char length = (char) (nameBytes == null ? 0 : nameBytes.length);
        // The six fixed bytes are year, month, day, hour, name length and air band. For two
        // records with an 8-byte name, the size is 2*6 + 8 + 6 = 26.
        byte[] result = new byte[(list.size() * 6) + (length + 6)];
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(firstRecord.date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The year is stored as an offset from 2000, and the month is shifted to 1..12 because
        // Calendar months start at 0.
        result[0] = (byte) ((year - 2000) & 255);
        result[1] = (byte) ((month + 1) & 255);
        result[2] = (byte) (day & 255);
        result[3] = (byte) (hour & 255);
        result[4] = (byte) (length & 255);
        int pos = 5;
        if (length > 0) {
            System.arraycopy(nameBytes, 0, result, 5, length);
            pos = 5 + length;
        }
        // The air band comes only from the first record and follows the name, so its position
        // depends on the name length.
        result[pos++] = (byte) (firstRecord.airQuality & 255);
        for (WeatherInfo record : list) {
            // Null entries are skipped, but their six bytes were still reserved above and stay
            // zero at the end of the array.
            if (record != null) {
                result[pos++] = (byte) (record.weatherType & 255);
                result[pos++] = (byte) (record.temperature & 255);
                result[pos++] = (byte) (record.tempNight & 255);
                result[pos++] = (byte) (record.tempDay & 255);
                byte[] valueBytes = BytesHelper.shortToBytesLE(record.aqi);
                result[pos++] = valueBytes[0];
                result[pos++] = valueBytes[1];
            }
        }
        return result;
    }

    // Layout: date and time (6), level (1), optional process id (4), tag (40), message length (2), message.
    public static byte[] encodeTimedRecord(LogRecord record, boolean isMcu) {
        byte[] tagBytes = toUtf16Bytes(record.tag);
        byte[] tagBuffer = new byte[40];
        // The tag is cut to 40 bytes or zero-padded up to 40, which is 20 UTF-16 units.
        System.arraycopy(tagBytes, 0, tagBuffer, 0, Math.min(tagBytes.length, 40));
        String msg = record.message;
        // Messages longer than 34 characters are cut to 34 and get "..." appended, so at most 37
        // characters are encoded.
        if (msg.length() > 34) {
            msg = record.message.substring(0, 34) + "...";
        }
        byte[] msgBytes = toUtf16Bytes(msg);
        int msgLength = msgBytes.length;
        byte[] msgLenBytes = BytesHelper.shortToBytesLE(msgLength);
        // 7 covers the six date and time bytes plus the level, and 42 covers the 40-byte tag plus
        // the 2-byte length. A 5-character message is 10 bytes, giving 59, or 63 with isMcu.
        int totalLen = msgLength + 7 + 42;
        if (isMcu) {
            totalLen += 4;
        }
        byte[] buffer = new byte[totalLen];
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(record.timestamp);
        int recYear = calendar.get(Calendar.YEAR);
        int recMonth = calendar.get(Calendar.MONTH);
        int record_day = calendar.get(Calendar.DAY_OF_MONTH);
        int record_hour = calendar.get(Calendar.HOUR_OF_DAY);
        int record_min = calendar.get(Calendar.MINUTE);
        int record_sec = calendar.get(Calendar.SECOND);

        buffer[0] = (byte) ((recYear - 2000) & 255);
        buffer[1] = (byte) ((recMonth + 1) & 255);
        buffer[2] = (byte) (record_day & 255);
        buffer[3] = (byte) (record_hour & 255);
        buffer[4] = (byte) (record_min & 255);
        buffer[5] = (byte) (record_sec & 255);
        buffer[6] = (byte) (record.level & 255);
        int offset;
        // With isMcu the 4-byte process id follows the level, which pushes the tag to offset 11
        // instead of 7.
        if (isMcu) {
            System.arraycopy(BytesHelper.intToBytesLE(record.processId), 0, buffer, 7, 4);
            offset = 11;
        } else {
            offset = 7;
        }
        System.arraycopy(tagBuffer, 0, buffer, offset, 40);
        // The length field sits right after the tag, and the message bytes start two bytes later.
        int lenIndex = offset + 40;
        buffer[lenIndex] = msgLenBytes[0];
        buffer[lenIndex + 1] = msgLenBytes[1];
        if (msgLength > 0) {
            System.arraycopy(msgBytes, 0, buffer, lenIndex + 2, msgLength);
        }
        return buffer;
    }

    // Pads the set with an empty animator lasting as long as the longest one.
    public static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> list) {
        long totalDuration = 0;
        int animCount = list.size();
        int i = 0;
        while (i < animCount) {
            Animator anim = list.get(i);
            long startDelay = anim.getStartDelay();
            long duration = anim.getDuration();
            // The set's span is the latest end time of any animator. Entries with delay 100 and
            // duration 200 and with delay 0 and duration 250 give 300.
            totalDuration = Math.max(totalDuration, startDelay + duration);
            i++;
        }
        ValueAnimator extraAnim = ValueAnimator.ofInt(0, 0);
        extraAnim.setDuration(totalDuration);
        // The padding animator is inserted into the caller's list itself, so the list must be
        // mutable and the caller sees it grow by one.
        list.add(0, extraAnim);
        animatorSet.playTogether(list);
    }

    public static void replaceSpan(Spannable spannable, Object obj, int start, int end, int flags) {
        for (Object existing : spannable.getSpans(start, end, obj.getClass())) {
            // Only spans of the same class with exactly the same start, end and flags are removed,
            // so overlapping spans of that class stay.
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == flags) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(obj, start, end, flags);
    }

    public static String buildLabel(String str) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        int i = 5;
        // The prefix is at most five characters. "abcdefg" becomes "abcde.abcdefg,.abcdefg *", and
        // "abc" becomes "abc.abc,.abc *".
        if (length <= 5) {
            i = str.length();
        }
        sb.append(str.substring(0, i));
        sb.append(".");
        sb.append(str);
        sb.append(",.");
        sb.append(str);
        sb.append(" *");
        return sb.toString();
    }

    public static int roundToInt(float value) {
        float half = 0.5f;
        if (value < 0.0f) {
            // Halves round away from zero, because the int cast truncates toward zero: 2.5 gives
            // 3, -2.5 gives -3, and -2.4 gives -2.9, which truncates to -2.
            half = -0.5f;
        }
        return (int) (value + half);
    }

    public static float intDistance(int x1, int y1, int x2, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        // Euclidean distance. The squares are computed in int before widening to double.
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public static float floatDistance(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public static void beginTrace(String sectionName) {
        // android.os.Trace exists only from API 18, so older devices skip tracing silently.
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        // Ends the most recent section begun on this thread, so it must match an earlier
        // beginTrace call.
        if (Build.VERSION.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    public static final BufferedSink toBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "<this>");
        return Okio.buffer(sink);
    }

    public static final BufferedSource toBufferedSource(Source source) {
        return Okio.buffer(source);
    }

    public static Ref.ObjectRef sharedInstance;

    public static int logDebug(String msg) {
        return Log.d("greenDAO", msg);
    }

    public static void animateRotation(ImageView imageView, boolean isExpand) {
        // Expanding turns the view from 0 to 180 degrees and collapsing turns it back from 180 to
        // 0, over 250 ms at a constant rate.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{isExpand ? 0.0f : 180.0f, isExpand ? 180.0f : 0.0f});
        objectAnimator.setDuration(250L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    public static byte[] generateCipherIv(Cipher cipher, String str) {
        SecureRandom secureRandom = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        // An empty str is replaced with the text of a random double, so str.length() is never zero
        // in the modulo below.
        if (TextUtils.isEmpty(str)) {
            str = String.valueOf(secureRandom.nextDouble());
        }
        byte[] mixed = new byte[blockSize * 2];
        byte[] iv = new byte[blockSize];
        // The returned array has exactly one cipher block of bytes from SecureRandom, which the
        // loops below then XOR in place.
        secureRandom.nextBytes(iv);
        for (int i = 1; i < mixed.length; i++) {
            mixed[i] = (byte) (str.codePointAt(i % str.length()) & 127);
            if (i >= blockSize) {
                mixed[i] = (byte) (mixed[i] & mixed[0]);
            }
        }
        for (int i = 0; i < blockSize; i++) {
            iv[i] = (byte) (iv[i] ^ mixed[blockSize + i]);
        }
        return iv;
    }

}
