/*
 * Builds the profile tab. It sets up the scrolling title, shows the app's version name, binds each
 * row to a MineItemClickListener and observes the user's base info. Each row's integer code
 * selects the screen or action in MineItemClickListener, so the numbers here and there must stay
 * in step.
 */
package app.account.cancel;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.databinding.FragmentMineBinding;

import app.listeners.ObserverDispatcher;
import app.screens.TitleFragment;

public class MineFragment extends TitleFragment<FragmentMineBinding> {

    public static final int flag = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupScrollTitle(this.vb.layoutTitle, this.vb.srl, this.vb.mineTitle);

        // This value is shown if the package lookup throws.
        String versionCode = "1.0";
        try {
            versionCode = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.vb.mineItemVersionTv.setText(versionCode);
        // Codes 0 to 7 run in row order; code 7, the version row, falls to the listener's default
        // branch.
        this.vb.mineItemAboutUs.setOnClickListener(new MineItemClickListener(this, 0));
        this.vb.mineItemFeedback.setOnClickListener(new MineItemClickListener(this, 1));
        this.vb.mineNext.setOnClickListener(new MineItemClickListener(this, 2));
        this.vb.mineOrderList.setOnClickListener(new MineItemClickListener(this, 3));
        this.vb.mineOrderAddress.setOnClickListener(new MineItemClickListener(this, 4));
        this.vb.mineItemPermission.setOnClickListener(new MineItemClickListener(this, 5));
        this.vb.minService.setOnClickListener(new MineItemClickListener(this, 6));
        this.vb.mineItemVersion.setOnClickListener(new MineItemClickListener(this, 7));

        // Bound to the view lifecycle, so updates stop once the fragment's view is destroyed.
        App.userViewModel.userBaseInfo.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
    }

}
