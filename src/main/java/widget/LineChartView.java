package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.calvomex.www.aodwatch.databinding.LayoutHealthItemBinding;

/**
 * Base of the health cards with one latest value (heart rate, blood oxygen, temperature): card
 * background, icon, name, unit, the value and its date. Subclasses set the art and the texts.
 */
public class LineChartView extends FrameLayout {

    public final LayoutHealthItemBinding binding;

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attaching to this view makes the inflated card its child, so the binding's views show
        // inside this frame.
        binding = LayoutHealthItemBinding.inflate(LayoutInflater.from(context), this, true);
        // The card shows 0 until showValue gives it a first reading.
        binding.healthValue.setText("0");
    }

    /** Shows a value and the day it belongs to. */
    public void showValue(String date, String value) {
        binding.healthDate.setText(date);
        binding.healthValue.setText(value);
    }
}
