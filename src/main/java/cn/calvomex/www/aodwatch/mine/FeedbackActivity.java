package cn.calvomex.www.aodwatch.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.account.cancel.FeedbackClickListener;

import app.listeners.ObserverDispatcher;

import app.screens.ActionClickListener;
import app.screens.DeviceActivity;

import app.util3.CodecUtils;

import cn.calvomex.watchmvm.network.UploadClient;
import cn.calvomex.www.aodwatch.databinding.ActivityFeedbackBinding;
import cn.calvomex.www.aodwatch.test.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Feedback form with up to three attached images shown in three fixed slots.
 */
public class FeedbackActivity extends DeviceActivity<ActivityFeedbackBinding> {
    public List<String> imagePaths = new ArrayList<>();
    public final UploadClient uploadClient = new UploadClient();

    public androidx.appcompat.app.AlertDialog imageDialog;
    public int imagePadding = 0;

    /**
     * One listener serves all three slots; each slot's tag (0, 1, 2) tells it which one was
     * tapped.
     */
    public final View.OnClickListener imageClickListener = new FeedbackClickListener(this, 1);

    @Override
    public void setActionBarTitle(String ignore, int vaId) {
        super.setActionBarTitle(getString(R.string.feedback), R.drawable.action_bar_bk_main);
    }

    /**
     * An empty slot keeps the padding read from the layout so the add icon stays inset, and hides
     * its delete button.
     */
    public final void showAddImageSlot(ViewGroup targetVb, ImageView imageView, ImageView deleteButton) {
        targetVb.setVisibility(View.VISIBLE);
        imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding);
        deleteButton.setVisibility(View.GONE);
        CodecUtils.loadRounded(imageView, R.drawable.ic_img_add);
    }

    /**
     * A filled slot drops the padding so the image fills the slot, and its delete button removes
     * this path.
     */
    public final void showImageSlot(ViewGroup targetVb, ImageView imageView, ImageView delegateView, String path) {
        targetVb.setVisibility(View.VISIBLE);
        imageView.setPadding(0, 0, 0, 0);
        delegateView.setVisibility(View.VISIBLE);
        CodecUtils.loadRounded(imageView, path);
        delegateView.setOnClickListener(new ActionClickListener(this, path));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBar(false, getColor(R.color.main_screen_bk));

        // Read once from the first slot and reused for every empty slot.
        imagePadding = vb.feedbackImg1.getPaddingLeft();

        vb.img1.setOnClickListener(imageClickListener);
        vb.img2.setOnClickListener(imageClickListener);
        vb.img3.setOnClickListener(imageClickListener);

        vb.img1.setTag(0);
        vb.img2.setTag(1);
        vb.img3.setTag(2);

        vb.feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len = vb.feedbackEt.getText().length();

                // Counter shows current length against 200, e.g. "57/200"; this only displays, it
                // does not limit input.
                vb.feedbackStrLength.setText(String.format(Locale.getDefault(), "%d/200", len));
            }
        });

        vb.feedbackBtn.setOnClickListener(new FeedbackClickListener(this, 0));
        uploadClient.upload.observe(this, new ObserverDispatcher(this));
    }

    /**
     * With n images, slots 1..n show them and slot n+1 shows the add button; with 3 no add button
     * is left. More than 3 leaves the slots unchanged.
     */
    public final void refreshImages() {
        if (imagePaths == null || imagePaths.size() == 0) {
            showAddImageSlot(vb.img1, vb.feedbackImg1, vb.feedbackImgDel1);
            vb.img2.setVisibility(View.INVISIBLE);
            vb.img3.setVisibility(View.INVISIBLE);
        } else if (imagePaths.size() == 1) {
            showImageSlot(vb.img1, vb.feedbackImg1, vb.feedbackImgDel1, imagePaths.get(0));
            showAddImageSlot(vb.img2, vb.feedbackImg2, vb.feedbackImgDel2);
            vb.img3.setVisibility(View.INVISIBLE);
        } else if (imagePaths.size() == 2) {
            showImageSlot(vb.img1, vb.feedbackImg1, vb.feedbackImgDel1, imagePaths.get(0));
            showImageSlot(vb.img2, vb.feedbackImg2, vb.feedbackImgDel2, imagePaths.get(1));
            showAddImageSlot(vb.img3, vb.feedbackImg3, vb.feedbackImgDel3);
        } else if (imagePaths.size() == 3) {
            showImageSlot(vb.img1, vb.feedbackImg1, vb.feedbackImgDel1, imagePaths.get(0));
            showImageSlot(vb.img2, vb.feedbackImg2, vb.feedbackImgDel2, imagePaths.get(1));
            showImageSlot(vb.img3, vb.feedbackImg3, vb.feedbackImgDel3, imagePaths.get(2));
        }

        // A null list counts as 0, e.g. "0/3".
        vb.feedbackImgSize.setText(String.format(Locale.getDefault(),"%d/3", imagePaths == null ? 0 : imagePaths.size()));
    }
}
