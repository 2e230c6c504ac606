/*
 * Sets up a LineChartView as the blood oxygen card, filling the inherited binding with its own
 * background, name and icon resources and a literal percent sign as the unit.
 */
package cn.calvomex.www.aodwatch.weight.health;

import android.content.Context;
import android.util.AttributeSet;

import cn.calvomex.www.aodwatch.test.R;

import widget.LineChartView;

public class BloodOxygenView extends LineChartView {

    public BloodOxygenView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        binding.healthBg.setBackgroundResource(R.drawable.ic_bg_blood_oxygen);
        binding.healthName.setText(R.string.blood_oxygen);
        binding.healthUnit.setText("%");
        binding.healthIcon.setImageResource(R.drawable.ic_blood_oxygen_icon);
    }

}
