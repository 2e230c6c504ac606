/*
 * Stand-in for the QR-scanner view library's ZXing view (see core/QRCodeView): decodes each preview frame
 * with ZXing's MultiFormatReader and the decode hints of barcode.hints.DecodeHintPresets.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import barcode.hints.DecodeHintPresets;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class ZXingView extends QRCodeView {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reader.setHints(DecodeHintPresets.QR_HINTS);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
