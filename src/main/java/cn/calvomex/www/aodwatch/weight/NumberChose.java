/*
 * A plus and minus stepper for a float value kept between minNumber and maxNumber. Each button
 * moves number by unit and calls updateViews. updateViews shows the value and enables each button
 * only while the value can still move that way. setNumber and setMaxNumber also refresh the views.
 */
package cn.calvomex.www.aodwatch.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.calvomex.www.aodwatch.databinding.LayoutNumerChoseBinding;

public class NumberChose extends LinearLayout {
    public static final int DEFAULT_TYPE = 0;
    private static final int TYPE_1 = 0;
    public final LayoutNumerChoseBinding binding;
    public int type;
    public float number = 1f;
    public float minNumber = 1f;
    public float maxNumber = 100f;
    public float unit = 1f;

    /**
     * Nothing is refreshed here, so the label shows the layout's own text until updateViews first
     * runs.
     */
    public NumberChose(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.binding = LayoutNumerChoseBinding.inflate(LayoutInflater.from(context), this);
        binding.numberAdd.setOnClickListener(v -> {
            if (number < maxNumber) {
                number = number + unit;
                updateViews();
            }
        });
        binding.numberReduce.setOnClickListener(v -> {
            // This returns when the value is already at or below minNumber, so a value equal to the
            // minimum is not reduced past it.
            if (number <= minNumber) {
                return;
            }
            number = number - unit;
            updateViews();
        });
    }

    public final void updateViews() {
        // Type 0 shows the value truncated to an integer, so 2.7 shows 2. Any other type shows the
        // float text.
        binding.numberNumber.setText(type == TYPE_1 ? String.valueOf((int) number) : String.valueOf(number));
        binding.numberReduce.setEnabled(number > minNumber);
        binding.numberAdd.setEnabled(number < maxNumber);
    }

    public float getNumber() {
        return number;
    }

    public float getMinNumber() {
        return minNumber;
    }

    /**
     * Unlike setMaxNumber, this does not refresh the buttons.
     */
    public void setMinNumber(float minNumber) {
        this.minNumber = minNumber;
    }

    public float getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(float maxNumber) {
        this.maxNumber = maxNumber;
        updateViews();
    }

    public float getUnit() {
        return unit;
    }

    public void setUnit(float unit) {
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNumber(float number) {
        // Values out of range are ignored and leave number and the views unchanged; both bounds
        // are inclusive.
        if (number < minNumber) return;
        if (number > maxNumber) return;
        this.number = number;
        updateViews();
    }
}
