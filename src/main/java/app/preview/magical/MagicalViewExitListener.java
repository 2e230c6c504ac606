/*
 * When an animation ends, forwards the end to the handler of the MagicalView's x callback if x is
 * set. A non-null x must be an ExitCallbackWrapper, or the cast throws.
 */
package app.preview.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

import preview.ExitCallbackWrapper;

public class MagicalViewExitListener extends AnimatorListenerAdapter {
    public final MagicalView magicalView;

    public MagicalViewExitListener(MagicalView magicalView) {this.magicalView = magicalView;}

    @Override
    public void onAnimationEnd(Animator animation) {
        if (null != magicalView.x) ((ExitCallbackWrapper) magicalView.x).handler.onExitAnimationEnd();
    }
}
