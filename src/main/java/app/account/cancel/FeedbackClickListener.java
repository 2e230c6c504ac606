/*
 * Handles the two kinds of tap on the feedback screen, chosen by the type given at construction.
 * Type 0 submits the typed text together with the chosen images. Any other type opens a
 * multi-select image gallery. The gallery result goes to FeedbackImageCallback, which edits the
 * same activity.imagePaths list that the submit branch reads, so the two classes share that list
 * as the screen's image state. The tapped image slot is passed from the view's tag into that
 * callback.
 */
package app.account.cancel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import cn.calvomex.www.aodwatch.App;
import cn.calvomex.www.aodwatch.mine.FeedbackActivity;
import cn.calvomex.www.aodwatch.test.R;

import app.screens.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;

public final class FeedbackClickListener implements View.OnClickListener {
    /**
     * 0 means submit; every other value means pick images.
     */
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                FeedbackActivity activity = this.activity;
                String content = activity.vb.feedbackEt.getText().toString();
                // Empty text stops here with a prompt, so nothing is uploaded without a
                // description.
                if (TextUtils.isEmpty(content)) {
                    activity.showMessage(R.string.desc_question);
                    return;
                }
                ArrayList<File> files;
                // A null list means no image was ever picked, and an empty file list is sent in
                // that case.
                if (activity.imagePaths != null) {
                    files = new ArrayList<>(activity.imagePaths.size());
                    for (String path : activity.imagePaths) {
                        files.add(new File(path));
                    }
                }else {
                    files = new ArrayList<>();
                }
                activity.uploadClient.feedback(activity, App.userViewModel.userId, App.userViewModel.userToken, content,files);
                break;
            default:
                // Feedback holds at most three images, so this pick may take only what is left.
                // One image already picked gives 3 - 1 = 2; none picked, or a null list, gives 3.
                int maxNum = 3;
                FeedbackActivity activity1 = this.activity;
                if (activity1.imagePaths != null) {
                    int imageSize = activity1.imagePaths.size();
                    // with three images already picked, one more pick replaces an existing image
                    maxNum = imageSize == 3 ? 1 : 3 - activity1.imagePaths.size();
                }
                // The tag must hold an Integer slot index, or this cast fails. The callback uses
                // the index to decide between replacing and appending.
                int position = (int) v.getTag();
                PictureSelector photoPicker = PictureSelector.create((Activity) activity1);
                PictureSelectionModel photoPickerWrapper = photoPicker.openGallery(SelectMimeType.ofImage());
                // Creates one shared loader the first time it is needed. The second null check
                // inside the lock keeps two threads from both creating it.
                if (GlideImageLoader.instance == null) {
                    synchronized (GlideImageLoader.class) {
                        if (GlideImageLoader.instance == null) {
                            GlideImageLoader.instance = new GlideImageLoader();
                        }
                    }
                }
                GlideImageLoader imageLoader = GlideImageLoader.instance;
                // The picker reads its loader from its config, so it is set before the request
                // is launched.
                photoPickerWrapper.setImageEngine(imageLoader);
                photoPickerWrapper.setSelectionMode(SelectModeConfig.MULTIPLE);
                photoPickerWrapper.setMaxSelectNum(maxNum);
                photoPickerWrapper.forResult(new FeedbackImageCallback(activity1, position));
                break;
        }
    }
}
