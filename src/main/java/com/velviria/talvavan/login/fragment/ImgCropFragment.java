/*
 * Shows an image file in a crop view so the user can rotate and crop it, then hands the cropped
 * result back to the host activity. newInstance puts the image path into the arguments under
 * "ext_uri". onViewCreated binds the views, reads that path and loads the bitmap. The rotate and
 * done buttons route through onClick. saveCroppedImage writes the cropped bitmap to a file and
 * returns its path under the same key with RESULT_OK before finishing the activity.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.view.crop.CropImageView;

import java.io.File;

import app.login2.LoginUtils;
import androidx.lifecycle.viewmodel.CreationExtras;

public class ImgCropFragment extends BaseLoginFragment implements View.OnClickListener {

    public CropImageView cropView;
    public Button rotateButton;
    public Button doneButton;
    public File imageFile;

    /**
     * The value is treated as a file path, not parsed as a URI; onViewCreated wraps it directly in
     * a File.
     */
    public static ImgCropFragment newInstance(String uri) {

        ImgCropFragment fragment = new ImgCropFragment();
        Bundle args = new Bundle();
        args.putString("ext_uri", uri);
        fragment.setArguments(args);
        return fragment;
    }

    public void initTitle() {
        getLoginTitleBar().setTitle(R.string.talvavan_profile_change_img_text);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_crop_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        cropView = view.findViewById(R.id.talvavan_login_crop_img_iv);
        rotateButton = view.findViewById(R.id.talvavan_login_crop_rotate_btn);
        doneButton = view.findViewById(R.id.talvavan_login_crop_done_btn);

        rotateButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);

        // Frame scale 1 and a 7:5 custom ratio are applied before any image is loaded, whether or
        // not loading later succeeds.
        cropView.setInitialFrameScale(1f);
        cropView.setCustomRatio(7, 5);

        // Each guard in this chain (no bundle, empty path, missing file, null bitmap) leaves the
        // crop view without an image, and no message is shown.
        Bundle bundle = getArguments();
        if (null != bundle) {
            String path = bundle.getString("ext_uri");
            if (!TextUtils.isEmpty(path)) {
                imageFile = new File(path);
                if (imageFile.exists()) {
                    Bitmap bitmap = LoginUtils.loadBitmapFromFile(imageFile);
                    if (null != bitmap) {
                        cropView.setImageBitmap(bitmap);
                        // The 1:1 crop mode is set only when a bitmap was actually decoded and
                        // placed in the view.
                        cropView.setCropMode(CropImageView.CropMode.RATIO_1_1);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity against the fields bound in onViewCreated; any other
        // view is ignored.
        if (v == rotateButton) {
            cropView.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        } else if (v == doneButton) {
            saveCroppedImage();
        }
    }

    /**
     * 保存裁剪过后的图片;
     */
    public final void saveCroppedImage() {

        // TextUtils.isEmpty covers both null and empty, so a failed save leaves the activity open
        // with no result set and the user can press done again.
        String path = LoginUtils.bitmapToFile(cropView.getCroppedBitmap());
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent();
            intent.putExtra("ext_uri", path);
            // The result reuses the "ext_uri" key, so the caller reads the cropped file path under
            // the same key it passed in.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }
}
