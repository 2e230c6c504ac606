/*
 * Sleep card that inflates its own item layout into this FrameLayout, starts both displayed values
 * at "0", and lets callers replace each text through the two setters.
 */
package cn.calvomex.www.aodwatch.weight.health;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.calvomex.www.aodwatch.databinding.LayoutSleepItemBinding;
import cn.calvomex.www.aodwatch.test.R;

public class SleepView extends FrameLayout {

    public LayoutSleepItemBinding binding;

    public SleepView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Attaching to this makes the inflated layout a child of the card; it must come first
        // since every later line writes through binding.
        binding = LayoutSleepItemBinding.inflate(LayoutInflater.from(context), this, true);
        binding.healthBg.setBackgroundResource(R.drawable.ic_bg_sleep);
        binding.healthIcon.setImageResource(R.drawable.ic_sleep_icon);
        binding.healthName.setText(R.string.sleep);
        binding.healthValue2.setText("0");
        binding.healthValue.setText("0");

    }

    public void setValue(String value) {
        binding.healthValue.setText(value);
    }

    public void setSecondaryValue(String value) {
        binding.healthValue2.setText(value);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays out only the inflated root, 2 px narrower and 4 px shorter than this view: bounds
        // 100 by 50 give it 0,0 to 98,46.
        binding.getRoot().layout(0, 0, right - left - 2, bottom - top - 4);
    }
}
