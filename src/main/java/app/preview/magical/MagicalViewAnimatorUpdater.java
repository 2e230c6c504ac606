/*
 * Per-frame listener that passes false, the current animated value and eight MagicalView fields,
 * in a fixed order, to k(). The animator must produce Float values, or the cast throws.
 */
package app.preview.magical;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MagicalView magicalView;

    public MagicalViewAnimatorUpdater(MagicalView magicalView) {this.magicalView = magicalView;}

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        this.magicalView.k(false, value, magicalView.e, magicalView.k, magicalView.d, magicalView.n, magicalView.g, magicalView.l, magicalView.f, magicalView.m);
    }
}
