/*
 * Sets up a LineChartView as the heart rate card; unlike the blood oxygen and temperature cards,
 * its unit text comes from a string resource rather than a literal.
 */
package cn.calvomex.www.aodwatch.weight.health;

import android.content.Context;
import android.util.AttributeSet;

import cn.calvomex.www.aodwatch.test.R;

import widget.LineChartView;

public class HeartRateView extends LineChartView {

    public HeartRateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        binding.healthBg.setBackgroundResource(R.drawable.ic_bg_heart_rate);
        binding.healthName.setText(R.string.heart_rate);
        binding.healthUnit.setText(R.string.heart_rate_unit);
        binding.healthIcon.setImageResource(R.drawable.ic_heart_icon);
    }

}
