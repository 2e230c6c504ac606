/*
 * A TextView that counts down on a background thread. tInit reads the idle and counting texts,
 * colors and timing from XML attributes once. start() launches a CustomCountDownTimer, and each
 * tick calls refreshUI, which posts the formatted seconds to the UI thread. When the seconds reach
 * zero or the thread is interrupted, stop() clears the timer and posts applyStoppedState. That
 * restores the idle look, re-enables the view and fires the Callback. The timer field, guarded by
 * synchronized on the view, marks whether a countdown is active.
 */
package com.telravio.www.tview.timer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.telravio.www.tview.R;
import com.telravio.www.tview.common.TTextView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 初始显示 textTurnOff 的文字；调用 start() 后按 textTurnOn 的格式显示剩余秒数，结束后恢复并回调 Callback。
 */
@SuppressLint("AppCompatCustomView")
public class TViewCountDownTimer extends TTextView
{

    /**
     * Set by the first tInit, so any later call returns at once and the attributes are not read
     * twice.
     */
    private boolean initDone = false;
    private String textTurnOff;
    private String textTurnOn;
    private int textColorTurnOff;
    private  int textColorTurnOn;

    /**
     * Both values come from attributes. The default of 0 ends the countdown on its first tick, and
     * the interval defaults to 1000 ms.
     */
    private long  millisInFuture;
    private long countDownInterval;

    public TViewCountDownTimer(Context context)
    {
        super(context);
        tInit(context, null, 0);
    }
    
    public TViewCountDownTimer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        tInit(context, attrs, 0);
    }

    public TViewCountDownTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tInit(context, attrs, defStyleAttr);
    }

    private void tInit(Context context, AttributeSet attrs, int defStyle) {
        synchronized (this)
        {
            if(this.initDone) { return; }
            this.initDone = true;
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TViewCountDownTimer, defStyle, 0);
            final int textSize_px = a.getDimensionPixelSize(R.styleable.TViewCountDownTimer_tView_textSize, -1);
            if (textSize_px >= 0) { setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize_px); } // you need set before setText
            this.textTurnOff = a.getString(R.styleable.TViewCountDownTimer_tView_text_TurnOff_CountDownTimer);
            if(this.textTurnOff == null) { this.textTurnOff = ""; }
            this.textTurnOn = a.getString(R.styleable.TViewCountDownTimer_tView_text_TurnOn_CountDownTimer);
            if(this.textTurnOn == null) { this.textTurnOn = ""; }
            // Either color falls back to the text color in effect when its attribute is absent.
            this.textColorTurnOff = a.getColor(R.styleable.TViewCountDownTimer_tView_textColor_TurnOff_CountDownTimer, getCurrentTextColor());
            this.textColorTurnOn  = a.getColor(R.styleable.TViewCountDownTimer_tView_textColor_TurnOn_CountDownTimer,  getCurrentTextColor());
            this.millisInFuture   = a.getInt(R.styleable.TViewCountDownTimer_tView_millisInFuture_CountDownTimer, 0);
            this.countDownInterval = a.getInt(R.styleable.TViewCountDownTimer_tView_countDownInterval_CountDownTimer, 1000);
            a.recycle();
            setText(this.textTurnOff);
            setTextColor(this.textColorTurnOff);
        }
    }

    public interface Callback {
        void onTViewCountDownTimerFinished(TViewCountDownTimer v);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private CustomCountDownTimer timer;

    private void setTextOnUi(final String text) {
        setText(text);
    }

    public void start()
    {
        synchronized (this)
        {
            // A non-null timer means a countdown is running, so calling start again does nothing.
            if(this.timer != null) { return; }
            this.timer = new CustomCountDownTimer("TViewCountDownTimer", this.millisInFuture, this.countDownInterval);
            this.timer.start();
            // The view stays disabled until applyStoppedState re-enables it.
            setEnabled(false);
            setTextColor(this.textColorTurnOn);
        }
    }

    public void stop()
    {
        synchronized (this)
        {
            if(this.timer != null)
            {
                this.timer.stopWork();
                this.timer = null;
                // stop is normally reached from the worker thread, so the view changes and the
                // callback are posted to the UI thread.
                post(this::applyStoppedState);
            }
        }
    }

    private void applyStoppedState() {
        setTextColor(this.textColorTurnOff);
        setText(this.textTurnOff);
        setEnabled(true);
        final Callback callback = this.callback;
        if(callback != null)
        {
            callback.onTViewCountDownTimerFinished(this);
        }
    }

    public class CustomCountDownTimer extends Thread
    {

        /**
         * Cleared by stopWork; the loop checks it before every tick.
         */
        private boolean running = true;

        private long millisInFuture;
        private final long countDownInterval;

        public CustomCountDownTimer(String name, final long millisInFuture, final long countDownInterval)
        {
            super(name);
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        private void stopWork()
        {
            synchronized (this)
            {
                this.running = false;
                // Interrupting wakes a thread blocked in sleep, so stopping does not wait out the
                // rest of the interval.
                interrupt();
            }
        }

        @Override
        public void run()
        {
            try
            {
                // With 60000 ms and 1000 ms steps, ticks pass 60000 down to 0. The tick at 0 makes
                // refreshUI call stop, whose interrupt then ends the sleep.
                while(this.millisInFuture >= 0 && running)
                {
                    refreshUI(this.millisInFuture);
                    this.millisInFuture -= this.countDownInterval;
                    TimeUnit.MILLISECONDS.sleep(this.countDownInterval);
                }
            } catch (InterruptedException e)
            {
                synchronized (this)
                {
                    // A stack trace is printed only for interrupts that stopWork did not cause.
                    if (this.running)
                    {
                        e.printStackTrace();
                    }
                }
            }
            // Sends every exit through stop. If refreshUI has already stopped, timer is null and
            // this call does nothing.
            TViewCountDownTimer.this.stop();
        }

    }

    private void refreshUI(long millisUntilFinished)
    {
        synchronized (this)
        {
            // Ignores ticks that arrive after stop has cleared timer.
            if (this.timer == null) { return; }
            // Integer division truncates, so 1500 ms shows 1, and anything under 1000 ms takes the
            // stop branch.
            int second = (int)(millisUntilFinished / 1000);
            if (second > 0)
            {
                // textTurnOn is used as a format string with the seconds as its int argument.
                final String text = String.format(Locale.getDefault(), this.textTurnOn, second);
                post(() -> setTextOnUi(text));
            }
            else
            {
                stop();
            }
        }
    }

}
