/*
 * Animator listener that calls h() on the given MagicalView when an animation ends; Android also
 * reports a canceled animation as ended, so h() runs then too.
 */
package app.preview.magical;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewAnimEndListener extends AnimatorListenerAdapter {
    public final MagicalView magicalView;

    public MagicalViewAnimEndListener(MagicalView magicalView) {
        this.magicalView = magicalView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        magicalView.h();
    }
}
