package app.util3;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import cn.calvomex.www.aodwatch.test.R;

import app.crypto.CryptoUtils;
import model.ConfigFlags;
import app.support.ErrorReporter;
import app.support.TextCodec;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

import app.util.DimenUtil;
import app.util.StringConcat;

import app.util2.ByteCodec;
import app.util2.Rc4Cipher;

import data.report.DataReportClient;
import data.store.ReportStore;
import data.store.ReportStoreImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import o9.l_2;

import p9.u_2;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public class CodecUtils {
    public static byte[] digestString(String input) throws NoSuchAlgorithmException {
        if (input == null) {
            return null;
        }
        MessageDigest messageDigest = MessageDigest.getInstance(TextCodec.decode(""));
        messageDigest.update(TextCodec.toBytes(input));
        return messageDigest.digest();
    }

    public static l_2 buildUri(int id) {
        return new l_2(Uri.parse(p9.c0_2.n("", "", Integer.valueOf(id))));
    }

    public static final View inflateView(ViewGroup viewGroup, int layoutId) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(this.context).infla\u2026layoutResId, this, false)");
        return view;
    }

    public static ConfigFlags decodeFlags(byte b) {
        ConfigFlags configFlags = new ConfigFlags();
        configFlags.monday = (b & 1) == 1;
        configFlags.tuesday = ((b >>> 1) & 1) == 1;
        configFlags.wednesday = ((b >>> 2) & 1) == 1;
        configFlags.thursday = ((b >>> 3) & 1) == 1;
        configFlags.friday = ((b >>> 4) & 1) == 1;
        configFlags.saturday = ((b >>> 5) & 1) == 1;
        configFlags.sunday = ((b >>> 6) & 1) == 1;
        return configFlags;
    }

    public static boolean isMediaUri(Uri uri) {
        if (uri == null || !"content".equals(uri.getScheme())) {
            return false;
        }
        return "media".equals(uri.getAuthority());
    }

    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static void loadRounded(ImageView imageView, Object obj) {
        Glide.with(imageView.getContext()).asDrawable().load(obj).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).into(imageView);
    }

    public static void loadTopRounded(ImageView imageView, Object obj) {
        Glide.with(imageView.getContext()).asDrawable().load(obj)
                .apply(new RequestOptions().transform(new CenterCrop(), new app.image.CornerTransform(imageView.getContext(), 16.0F, true, true, false, false))).into(imageView);
    }

    public static void loadPlain(ImageView imageView, Object obj) {
        Glide.with(imageView).asDrawable().load(obj).into(imageView);
    }

    public static void loadWithPlaceholder(ImageView imageView, Object obj) {
        ((RequestBuilder) Glide.with(imageView).asDrawable().load(obj).placeholder(R.drawable.ic_no_pic)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).into(imageView);
    }

    // Reads the 33-bit clock reference from the adaptation field of a transport stream packet.
    public static long parseTimestamp(u_2 data, int offset, int pid) {
        data.F(offset);
        if (data.a() < 5) {
            return -9223372036854775807L;
        }
        int header = data.f();
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        int bits = (0x1fff00 & header);
        if ((bits >> 8) != pid) {
            return -9223372036854775807L;
        }
        if (((header & 0x20) != 0 ? 1 : 0) == 0) {
            return -9223372036854775807L;
        }
        if (data.u() >= 7 && data.a() >= 7) {
            int flag = data.u();
            if ((flag & 0x10) == 16) {
                byte[] array = new byte[6];
                System.arraycopy(data.a, data.b, array, 0, 6);
                data.b += 6;
                long timestamp = ((long) (array[0] & 0xff) << 25) | ((long) (array[1] & 0xff) << 0x11) | ((long) (array[2] & 0xff) << 9) | ((long) (array[3] & 0xff) << 1);
                return timestamp | ((long) ((array[4] & 0xff) >> 7));
            }
        }
        return -9223372036854775807L;
    }

    public static final <T> Set<T> singletonSet(T element) {
        Set<T> set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }

    public static void loadCropped(ImageView imageView, Object obj) {
        Glide.with(imageView.getContext()).asDrawable().load(obj).apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop())).into(imageView);
    }

    public static String byteToHex(byte b) {
        StringBuffer sb = new StringBuffer(2);
        appendHexByte(sb, b);
        return sb.toString();
    }

    public static String aesEncryptHex(String s) {
        byte[] encrypted = null;
        try {
            byte[] keyBytes = Rc4Cipher.crypt(new byte[]{});
            byte[] plain = s.getBytes();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(1, key, new IvParameterSpec(getIv()));
            encrypted = cipher.doFinal(plain);
        } catch (Exception e) {
            encrypted = null;
        }
        if (encrypted == null) {
            return null;
        }
        String hex = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer(encrypted.length * 2);
        for (int i = 0; i < encrypted.length; i++) {
            byte cur = encrypted[i];
            sb.append(hex.charAt((cur >> 4) & 0xf));
            sb.append(hex.charAt(cur & 0xf));
        }
        return sb.toString();
    }

    public static String bytesToSpacedHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(sb, data[i]);
        }
        String spaced = spaceSeparate(sb.toString());
        return spaced;
    }

    public static List<Byte> addBytes(List<Byte> list, byte[] bytes) {
        for (byte b : bytes) {
            list.add(b);
        }
        return list;
    }

    public static void appendHexByte(StringBuffer sb, byte v) {
        String hex = "0123456789ABCDEF";
        sb.append(hex.charAt((v >> 4) & 0xf));
        sb.append(hex.charAt(v & 0xf));
    }

    // Encodes the value as a 16-bit mantissa (low byte first) followed by an exponent byte.
    public static byte[] doubleToFloat16(double value) {
        byte[] out = new byte[3];
        boolean negative = false;
        if (value < 0) {
            negative = true;
            value = -value;
        }
        int intPart = (int) Math.floor(value);
        double fracPart = value - intPart;
        int exp = 0;
        for (int k = 16; k >= 1; k--) {
            if ((intPart & 0x8000) > 0) {
                exp = k;
                break;
            }
            intPart <<= 1;
        }
        int mantissa = 0;
        if (exp == 0) {
            if (fracPart > 0) {
                int i;
                for (i = -15; i <= 0; i++) {
                    mantissa = (int) Math.round(fracPart / StrictMath.pow(2, i - 16));
                    if (mantissa < 65536) {
                        break;
                    }
                }
                exp = i;
            } else {
                exp = -128;
            }
        } else {
            mantissa = (int) (intPart + Math.round(fracPart / Math.pow(2, exp - 16)));
        }
        int result = negative ? mantissa : mantissa & 0x7fff;
        ByteBuffer byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.putShort((short) result);
        byte[] byteArray = byteBuffer.array();
        List<Byte> byteList = new ArrayList<Byte>();
        for (int i = byteArray.length - 1; i >= 0; i--) {
            byteList.add(byteArray[i]);
        }
        int n = byteList.size();
        byte[] temp = new byte[n];
        for (int i = 0; i <= n - 1; i++) {
            temp[i] = byteList.get(i).byteValue();
        }
        System.arraycopy(temp, 0, out, 0, 2);
        out[2] = (byte) exp;
        return out;
    }

    public static byte[] emptyBytes(int _ignored) {
        return new byte[]{};
    }

    public static byte[] toByteArray(List<Byte> list) {
        byte[] buf = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
            buf[i] = list.get(i).byteValue();
        }
        return buf;
    }

    public static String sha1String(String str) {
        try {
            if (DimenUtil.isEmpty(str)) {
                return null;
            }
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(str.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format("", digest[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String fileDigest(String str) {
        String encode;
        FileInputStream fileInputStream = null;
        try {
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            File file = new File(str);
            if (!file.isFile() || !file.exists()) {
                return null;
            }
            byte[] buffer = new byte[2048];
            MessageDigest digest = MessageDigest.getInstance(TextCodec.decode(""));
            fileInputStream = new FileInputStream(file);
            while (true) {
                int len = fileInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                digest.update(buffer, 0, len);
            }
            encode = TextCodec.toHex(digest.digest());
        } catch (Throwable th2) {
            try {
                ErrorReporter.report(th2, "", "");
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        ErrorReporter.report(e, "", "");
                    }
                }
            }
            return null;
        }
        try {
            fileInputStream.close();
        } catch (IOException e) {
            ErrorReporter.report(e, "", "");
        }
        return encode;
    }

    public static String digestBytes(byte[] data) {
        String algorithm = TextCodec.decode("");
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(data);
            digest = md.digest();
        } catch (Throwable th) {
            ErrorReporter.report(th, "", "");
        }
        return TextCodec.toHex(digest);
    }

    public static ReportStore getStorage(Context context, String token) {
        if (context == null) {
            return null;
        }
        if (ReportStoreImpl.instance == null) {
            DataReportClient client;
            synchronized (DataReportClient.class) {
                if (DataReportClient.instance == null) {
                    DataReportClient.instance = new DataReportClient(context, token);
                }
                client = DataReportClient.instance;
            }
            ReportStoreImpl.client = client;
            ReportStoreImpl.instance = new ReportStoreImpl();
        }
        return ReportStoreImpl.instance;
    }

    public static String aesDecrypt(String s) {
        try {
            byte[] keyBytes = Rc4Cipher.crypt(new byte[]{});
            int len = s.length() / 2;
            byte[] data = new byte[len];
            for (int i = 0; i < len; i++) {
                String sub = s.substring(i * 2, i * 2 + 2);
                data[i] = Integer.valueOf(sub, 16).byteValue();
            }
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(2, key, new IvParameterSpec(getIv()));
            byte[] out = cipher.doFinal(data);
            return new String(out);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(sb, data[i]);
        }
        return sb.toString();
    }

    public static byte[] getIv() {
        try {
            return Rc4Cipher.crypt(ByteCodec.decode("".getBytes("UTF-8"), 2));
        } catch (Exception e) {
            return new byte[0x10];
        }
    }

    public static String digestHex(String input) {
        if (input == null) {
            return null;
        }
        byte[] digest = null;
        try {
            digest = digestString(input);
        } catch (Throwable e) {
            ErrorReporter.report(e, "", "");
            digest = new byte[0];
        }
        return TextCodec.toHex(digest);
    }

    public static int bytesToInt(byte[] data) {
        int len = data.length;
        int acc = 0;
        for (int i = 0; i < len; i++) {
            acc = acc | ((data[len - 1 - i] & 0xff) << (i * 8));
        }
        return acc;
    }

    public static String spaceSeparate(String input) {
        int len = input.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i += 2) {
            if (i == len - 1) {
                sb.append(input.substring(i, i + 1));
            } else {
                sb.append(input.substring(i, i + 2));
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    public static String digestToText(String s) {
        byte[] digest = null;
        try {
            digest = digestString(s);
        } catch (Throwable th) {
            th.printStackTrace();
            digest = new byte[0];
        }
        String[] unused = TextCodec.table;
        String out = null;
        try {
            out = TextCodec.encode(digest);
        } catch (Throwable th) {
            ErrorReporter.report(th, "", "");
        }
        return out;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static final int checkRadix(int radix) {
        if (!(2 <= radix && radix < 37)) {
            StringBuilder sb = new StringBuilder();
            sb.append("radix ");
            sb.append(radix);
            sb.append(" was not in valid range ");
            sb.append(new cg.c_2(2, 36));
            throw new IllegalArgumentException(sb.toString());
        }
        return radix;
    }

    public static double hexToDouble(String hexStr) {
        byte[] bytes = hexToBytes(hexStr.substring(0, 4));
        StringBuffer reversed = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            appendHexByte(reversed, bytes[bytes.length - i - 1]);
        }
        String hex1 = reversed.toString();
        String hex2 = hexStr.substring(4);
        int mantissa = Integer.parseInt(hex1, 16);
        byte exp = hexToBytes(hex2)[0];
        double result = 0.0;
        if (mantissa == 0 && exp == -128) {
            result = 0.0;
        } else {
            result = (double) (mantissa | 0x8000) * Math.pow(2.0, exp - 16);
            if ((mantissa & 0x8000) > 0) {
                result = -result;
            }
        }
        return result;
    }

    public static String bytesToReversedHex(byte[] data) {
        StringBuffer sb = new StringBuffer(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            appendHexByte(sb, data[data.length - i - 1]);
        }
        String spaced = spaceSeparate(sb.toString());
        return spaced;
    }

    public static final boolean charsEqual(char a, char b, boolean ignoreCase) {
        if (!ignoreCase) {
            return a == b;
        }
        char upA = Character.toUpperCase(a);
        char upB = Character.toUpperCase(b);
        boolean equalCase = upA == upB || Character.toLowerCase(upA) == Character.toLowerCase(upB);
        return equalCase;
    }

    public static byte[] hexToBytes(String s) {
        if (s.length() == 1) {
            s = StringConcat.concat(s, " ");
        }
        char[] hexChars = s.toCharArray();
        double halfCeil = Math.ceil(s.length() / 2.0);
        byte[] bytes = new byte[(int) halfCeil];
        int[] tmp = new int[2];
        for (int i = 0; i < s.length(); i += 2) {
            for (int j = 0; j < 2; j++) {
                if (hexChars[i + j] >= '0' && hexChars[i + j] <= '9') {
                    tmp[j] = hexChars[i + j] - '0';
                } else if (hexChars[i + j] >= 'A' && hexChars[i + j] <= 'F') {
                    tmp[j] = (hexChars[i + j] - 'A') + 10;
                } else if (hexChars[i + j] >= 'a' && hexChars[i + j] <= 'f') {
                    tmp[j] = (hexChars[i + j] - 'a') + 10;
                }
            }
            tmp[0] = (tmp[0] & 0xff) << 4;
            tmp[1] = tmp[1] & 0xff;
            bytes[i / 2] = (byte) (tmp[0] | tmp[1]);
        }
        return bytes;
    }

    public static boolean isValidSize(int width, int height) {
        if (!(width != Integer.MIN_VALUE && height != Integer.MIN_VALUE)) {
            return false;
        }
        if (width > 512 || height > 384) {
            return false;
        }
        return true;
    }

    public static synchronized void putPref(Context context, String prefName, String key, String value) {
        if (!DimenUtil.isEmpty(prefName) && !DimenUtil.isEmpty(key) && context != null) {
            try {
                String encrypted = CryptoUtils.encode(CryptoUtils.getKey(), value);
                HashMap<String, String> map = new HashMap<String, String>();
                map.put(key, encrypted);
                PrefsWriter.writePrefs(context, prefName, map);
            } catch (Throwable th) {
            }
        }
    }
}
