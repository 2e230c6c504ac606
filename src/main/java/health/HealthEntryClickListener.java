/*
 * Click handler whose type picks the destination: 0 to 3 open the screens tied to the heart rate,
 * blood oxygen, temperature and sleep cards, and any other value opens InformationActivity. The
 * four card cases read a Date from the matching card's tag and start the screen through
 * BaseHealthActivity.startWithDate, which stores it under "KEY_DATE".
 */
package health;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.calvomex.www.aodwatch.health.HeathBoActivity;
import cn.calvomex.www.aodwatch.health.HeathHrActivity;
import cn.calvomex.www.aodwatch.health.HeathSlActivity;
import cn.calvomex.www.aodwatch.health.HeathTeActivity;
import cn.calvomex.www.aodwatch.information.InformationActivity;

import java.util.Date;

public final class HealthEntryClickListener implements View.OnClickListener {
    public final int type;
    public final HealthFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                HealthFragment fragment = this.fragment;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached.
                Context ctx = fragment.requireContext();
                // The tag must hold a Date or null; null falls back to the current time inside
                // startWithDate.
                Date date = (Date) fragment.vb.healthHeartRate.getTag();
                Intent intent = new Intent(ctx, HeathHrActivity.class);
                BaseHealthActivity.startWithDate(ctx, intent, date);
                return;
            case 1:
                fragment = this.fragment;
                ctx = fragment.requireContext();
                date = (Date) fragment.vb.healthBloodOxygen.getTag();
                intent = new Intent(ctx, HeathBoActivity.class);
                BaseHealthActivity.startWithDate(ctx, intent, date);
                return;
            case 2:
                fragment = this.fragment;
                ctx = fragment.requireContext();
                date = (Date) fragment.vb.healthTemperature.getTag();
                intent = new Intent(ctx, HeathTeActivity.class);
                BaseHealthActivity.startWithDate(ctx, intent, date);
                return;
            case 3:
                fragment = this.fragment;
                ctx = fragment.requireContext();
                date = (Date) fragment.vb.healthSleep.getTag();
                intent = new Intent(ctx, HeathSlActivity.class);
                BaseHealthActivity.startWithDate(ctx, intent, date);
                return;
            default:
                Fragment fragment2 = this.fragment;
                Context context = fragment2.requireContext();
                Intent intentm = new Intent(context, InformationActivity.class);
                // The extra "key_type" is 2, and the activity is started directly with no date.
                intentm.putExtra("key_type", 2);
                context.startActivity(intentm);
        }
    }

    public HealthEntryClickListener(HealthFragment healthFragment, int i) {
        type = i;
        fragment = healthFragment;
    }
}
