package oms.mmc.fortunetelling.corelibrary.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.net.data.OnDataCallBack;
import oms.mmc.http.AjaxCallBack;

/**
 * The end of the avatar's download: the downloaded file becomes the cached avatar (its path is
 * recorded) and its picture goes to the caller; on failure the caller gets null.
 */
final class AvatarDownloadCallback extends AjaxCallBack<File> {
    private final UserController controller;
    private final File avatarFile;
    private final OnDataCallBack<Bitmap> onDataCall;

    AvatarDownloadCallback(UserController controller, File avatarFile, OnDataCallBack<Bitmap> onDataCall) {
        this.controller = controller;
        this.avatarFile = avatarFile;
        this.onDataCall = onDataCall;
    }

    @Override
    public void onSuccess(File downloaded) {
        done();
        File file = downloaded;
        if (downloaded.renameTo(avatarFile)) {
            file = avatarFile;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap != null && file == avatarFile) {
            controller.setUserAvaterPath(file.getAbsolutePath());
        }
        if (onDataCall != null) {
            onDataCall.onCallBack(bitmap);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        done();
        if (onDataCall != null) {
            onDataCall.onCallBack(null);
        }
    }

    private void done() {
        synchronized (UserController.class) {
            controller.isLoaddingUserAvatar = false;
        }
    }
}
