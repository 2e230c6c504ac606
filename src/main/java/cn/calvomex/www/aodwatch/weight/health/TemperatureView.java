/*
 * Sets up a LineChartView as the temperature card, filling the inherited binding with its
 * background, name and icon resources and a literal degrees Celsius sign as its unit.
 */
package cn.calvomex.www.aodwatch.weight.health;

import android.content.Context;
import android.util.AttributeSet;

import cn.calvomex.www.aodwatch.test.R;

import widget.LineChartView;

public class TemperatureView extends LineChartView {

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        binding.healthBg.setBackgroundResource(R.drawable.ic_bg_temperature);
        binding.healthName.setText(R.string.temperature);
        binding.healthIcon.setImageResource(R.drawable.ic_temperature_icon);
        binding.healthUnit.setText("℃");
    }

}
