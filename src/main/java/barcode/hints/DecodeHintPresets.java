/*
 * Ready-made ZXing decode hint maps, each built once in the static initializer. Every map sets
 * TRY_HARDER to true and the character set to "utf-8". The maps differ only in their
 * POSSIBLE_FORMATS list: seventeen formats for the default, linear and stacked codes, matrix
 * codes, QR alone, Code 128 alone, EAN-13 alone, and a product mix. The fields are public, mutable
 * EnumMaps, so a change made through one caller is seen by all users of that map.
 */
package barcode.hints;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DecodeHintPresets {
    /**
     * Static field initializers and the static block run in text order. This map is therefore
     * created before the block below fills it, while the other maps are created inside the block.
     */
    public static final Map<DecodeHintType, Object> DEFAULT_HINTS = new EnumMap(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> ONE_D_HINTS;
    public static final Map<DecodeHintType, Object> TWO_D_HINTS;
    public static final Map<DecodeHintType, Object> QR_HINTS;
    public static final Map<DecodeHintType, Object> CODE128_HINTS;
    public static final Map<DecodeHintType, Object> EAN13_HINTS;
    public static final Map<DecodeHintType, Object> PRODUCT_HINTS;

    static {
        // Seventeen formats are listed, covering all the formats that the narrower presets below
        // draw from.
        List<BarcodeFormat> allFormats = new ArrayList<BarcodeFormat>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        // ZXing's multi-format reader uses POSSIBLE_FORMATS to decide which decoders to try. Fewer
        // formats means fewer decoders run per frame.
        DEFAULT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        // TRY_HARDER makes ZXing spend more time per image for better accuracy.
        DEFAULT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // The character set is used when decoding text whose barcode does not declare its own
        // encoding.
        DEFAULT_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // This list has thirteen formats. PDF_417 is included here rather than in the matrix list.
        ONE_D_HINTS = new EnumMap(DecodeHintType.class);
        List<BarcodeFormat> oneDFormats = new ArrayList<>();
        oneDFormats.add(BarcodeFormat.CODABAR);
        oneDFormats.add(BarcodeFormat.CODE_39);
        oneDFormats.add(BarcodeFormat.CODE_93);
        oneDFormats.add(BarcodeFormat.CODE_128);
        oneDFormats.add(BarcodeFormat.EAN_8);
        oneDFormats.add(BarcodeFormat.EAN_13);
        oneDFormats.add(BarcodeFormat.ITF);
        oneDFormats.add(BarcodeFormat.PDF_417);
        oneDFormats.add(BarcodeFormat.RSS_14);
        oneDFormats.add(BarcodeFormat.RSS_EXPANDED);
        oneDFormats.add(BarcodeFormat.UPC_A);
        oneDFormats.add(BarcodeFormat.UPC_E);
        oneDFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        ONE_D_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, oneDFormats);
        ONE_D_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        ONE_D_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Four matrix formats: Aztec, Data Matrix, MaxiCode and QR.
        TWO_D_HINTS = new EnumMap(DecodeHintType.class);
        List<BarcodeFormat> twoDFormats = new ArrayList<>();
        twoDFormats.add(BarcodeFormat.AZTEC);
        twoDFormats.add(BarcodeFormat.DATA_MATRIX);
        twoDFormats.add(BarcodeFormat.MAXICODE);
        twoDFormats.add(BarcodeFormat.QR_CODE);
        TWO_D_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, twoDFormats);
        TWO_D_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        TWO_D_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        QR_HINTS = new EnumMap(DecodeHintType.class);
        // singletonList gives an immutable one-element format list, but the map that holds it can
        // still be changed.
        QR_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        QR_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        QR_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        CODE128_HINTS = new EnumMap(DecodeHintType.class);
        CODE128_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.CODE_128));
        CODE128_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        CODE128_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        EAN13_HINTS = new EnumMap(DecodeHintType.class);
        EAN13_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.EAN_13));
        EAN13_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        EAN13_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");

        // Four formats commonly found on goods: QR, UPC-A, EAN-13 and Code 128.
        PRODUCT_HINTS = new EnumMap(DecodeHintType.class);
        List<BarcodeFormat> productFormats = new ArrayList<>();
        productFormats.add(BarcodeFormat.QR_CODE);
        productFormats.add(BarcodeFormat.UPC_A);
        productFormats.add(BarcodeFormat.EAN_13);
        productFormats.add(BarcodeFormat.CODE_128);
        PRODUCT_HINTS.put(DecodeHintType.POSSIBLE_FORMATS, productFormats);
        PRODUCT_HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        PRODUCT_HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
}
