/*
 * A password transformation that shows every character of the text as an asterisk while keeping
 * the text's length.
 */
package app.screens;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {
    /**
     * One shared instance is enough, since the transformation keeps no state.
     */
    public static final MaskTransformation INSTANCE = new MaskTransformation();

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public static class MaskedSequence implements CharSequence {
        public final CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            // The length is read from the source on each call, so the mask follows the source's
            // length.
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // Any index gives '*'.
            return '*';
        }

        @Override
        public CharSequence subSequence(int startIndex, int endIndex) {
            // subSequence gives back masked text, as charAt does.
            return new MaskedSequence(source.subSequence(startIndex, endIndex));
        }
    }
}
