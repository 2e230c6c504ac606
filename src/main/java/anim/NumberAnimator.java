package anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

/**
 * Counts a number up from 0 to its value on screen (or shows it at once), handing each step to a callback;
 * the running animations stop when the owner's view is destroyed.
 */
public class NumberAnimator {
    /**
     * Every count takes this long whatever the size of the value, so larger values step faster.
     */
    private static final long DURATION_MS = 1000L;
    private final List<Animator> running = new ArrayList<>();

    public NumberAnimator(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Iterates a copy because cancel() also fires onAnimationEnd, which removes the
                // animator from running while the loop would still be walking it.
                for (Animator animator : new ArrayList<>(running)) {
                    animator.cancel();
                }
                running.clear();
            }
        });
    }

    /**
     * Without animation the callback gets the final value once, at once. With it, the count always
     * starts at 0, so a negative value counts down, and 0 still runs the full duration.
     */
    public void animateInt(boolean animate, int value, IntConsumer onValue) {
        if (!animate) {
            onValue.accept(value);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.addUpdateListener(a -> onValue.accept((Integer) a.getAnimatedValue()));
        start(animator);
    }

    public void animateFloat(boolean animate, float value, OnProgressListener onValue) {
        if (!animate) {
            onValue.onProgress(value);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, value);
        animator.addUpdateListener(a -> onValue.onProgress((Float) a.getAnimatedValue()));
        start(animator);
    }

    /** Shows the value in the view (whole numbers without, others with one decimal) while counting it up. */
    public void animateText(TextView view, boolean animate, float value, OnProgressListener onValue) {
        // For example, 80 shows "80" at every step, while 7.5 shows steps like "3.2".
        boolean whole = value == (int) value;
        animateFloat(animate, value, v -> {
            view.setText(whole ? String.valueOf(Math.round(v)) : String.format(Locale.getDefault(), "%.1f", v));
            onValue.onProgress(v);
        });
    }

    private void start(ValueAnimator animator) {
        animator.setDuration(DURATION_MS);
        // Added before start so a destroy during the run can cancel it; it removes itself when it
        // ends or is cancelled.
        running.add(animator);
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
            }
        });
        animator.start();
    }

    /** Gets each value of a counting number. */
    public interface OnProgressListener {
        void onProgress(float value);
    }
}
