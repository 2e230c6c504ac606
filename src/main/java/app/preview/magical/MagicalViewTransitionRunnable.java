/*
 * Animates a layout change of magicalView.r over 250 ms with bounds, transform and image
 * transitions on r's parent. The change resets r's translation to zero and gives t width g, height
 * f, top margin e and left margin d, between calls to b(true) and c(true).
 */
package app.preview.magical;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.ViewGroup;

import com.luck.picture.lib.magical.MagicalView;

public class MagicalViewTransitionRunnable implements Runnable {
    public final MagicalView magicalView;

    public MagicalViewTransitionRunnable(MagicalView magicalView) {this.magicalView = magicalView;}

    @Override
    public void run() {
        // This call must come before the changes below: the transition records the current state
        // here and animates toward whatever is set before the next frame.
        TransitionManager.beginDelayedTransition((ViewGroup) magicalView.r.getParent(),
                new TransitionSet().setDuration(250L)
                        .addTransition(new ChangeBounds())
                        .addTransition(new ChangeTransform())
                        .addTransition(new ChangeImageTransform())
        );
        magicalView.b(true);
        magicalView.r.setTranslationX(0);
        magicalView.r.setTranslationY(0);
        magicalView.t.setWidth(magicalView.g);
        magicalView.t.setHeight(magicalView.f);
        magicalView.t.setTopMargin(magicalView.e);
        magicalView.t.setLeftMargin(magicalView.d);
        magicalView.c(true);
    }
}
