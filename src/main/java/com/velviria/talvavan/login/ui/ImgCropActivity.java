/*
 * Hosts ImgCropFragment in the shared login layout and passes it the image URI from the starting
 * intent; the title bar is hidden.
 */
package com.velviria.talvavan.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginActivity;
import com.velviria.talvavan.login.base.LoginTitleBar;
import com.velviria.talvavan.login.fragment.ImgCropFragment;

public class ImgCropActivity extends BaseLoginActivity {

    protected LoginTitleBar titleBar;
    protected ImgCropFragment imgCropFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.talvavan_login_act);
        titleBar = findViewById(R.id.talvavan_login_title);
        titleBar.setTitle(R.string.talvavan_profile_change_img_text);
        // The title text is set, but the bar is then hidden, so the fragment takes the whole
        // screen.
        titleBar.setVisibility(View.GONE);

        Intent intent = getIntent();
        // The 'ext_uri' extra is passed through unchanged; if the starting intent lacks it,
        // getStringExtra returns null and the fragment gets null.
        String extUri = intent.getStringExtra("ext_uri");
        imgCropFragment = ImgCropFragment.newInstance(extUri);
        this.getSupportFragmentManager().beginTransaction().replace(R.id.talvavan_login_container, imgCropFragment).commit();
    }
}
