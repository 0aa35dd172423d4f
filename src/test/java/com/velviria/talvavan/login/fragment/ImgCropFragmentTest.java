package com.velviria.talvavan.login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.velviria.talvavan.login.ui.LoginDisplayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.login.LoginHostImpl;
import app.login.MsgHandler;
import app.login2.AvatarPicker;
import lingji.backend.BackendServer;
import oms.mmc.fortunetelling.app.AppStart;
import lingji.backend.BackendStore;

/**
 * The avatar crop as the profile reaches it: the icon row's "from the gallery" choice opens the picker;
 * the picked image is copied and handed to the crop screen (the login host's goCropHeadImg:
 * LoginDisplayActivity with ImgCropFragment), which shows it and, on done, gives back the cropped
 * image as a new file under "ext_uri".
 */
@RunWith(RobolectricTestRunner.class)
public class ImgCropFragmentTest {


    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Application application;

    @Test
    public void pickedImageIsCroppedAndHandedBack() throws Exception {
        application = RuntimeEnvironment.getApplication();
        BackendStore store = BackendServer.ensureStarted().store();
        AppStart.home();
        // the login SDK's own host (the app's host opens the app's own login and profile)
        LoginHostImpl host = new LoginHostImpl();
        AppStart.signIn("13800138442");
        BackendStore.User user = store.findUser("13800138442");

        host.goProfile(application, false);
        LoginDisplayActivity screen = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class,
                shadowOf(application).getNextStartedActivity()));
        settle();
        ProfileFragment profile = (ProfileFragment) screen.fragment;

        shadowOf(application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppStart.tap(profile.iconLayout);
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        AppStart.tap(sources.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // a list takes a row's tap once its press has shown
        ShadowActivity shadowScreen = shadowOf(screen);
        ShadowActivity.IntentForResult gallery = shadowScreen.getNextStartedActivityForResult();
        assertNotNull(gallery);
        assertEquals(AvatarPicker.REQUEST_PHOTO_SELECT, gallery.requestCode);

        File picked = new File(application.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowScreen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult cropStart = shadowScreen.getNextStartedActivityForResult();
        assertNotNull(cropStart);
        assertEquals(AvatarPicker.REQUEST_PHOTO_CUT, cropStart.requestCode);
        assertEquals(ImgCropFragment.class, cropStart.intent.getSerializableExtra(LoginDisplayActivity.FRAGMENT_CLASS));
        LoginDisplayActivity crop = AppStart.open(Robolectric.buildActivity(LoginDisplayActivity.class, cropStart.intent));
        shadowOf(Looper.getMainLooper()).idle();
        ImgCropFragment cropFragment = (ImgCropFragment) crop.fragment;
        assertNotNull(cropFragment.cropView.getDrawable());

        AppStart.tap(cropFragment.doneButton);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("ext_uri");
        assertNotNull(cropped);
        assertNotEquals(cropFragment.imageFile.getAbsolutePath(), cropped);
        assertTrue(new File(cropped).length() > 0);
        assertTrue(crop.isFinishing());
    }

    @After
    public void tearDown() {
        AppStart.close();
        MsgHandler.getMsgHandler().quit(application);
    }
}
