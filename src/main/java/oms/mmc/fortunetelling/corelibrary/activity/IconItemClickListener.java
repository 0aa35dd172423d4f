package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * The avatar source list (DrameVex_uploadFile_array): the first item takes a photo into
 * getImageFile (request 1), the second picks a picture (request 2); both go on to the crop step
 * in onActivityResult.
 */
class IconItemClickListener implements AdapterView.OnItemClickListener {
    private final UserInfoActivity activity;
    private final AlertDialog dialog;

    IconItemClickListener(UserInfoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        try {
            if (position == 0) {
                File file = UserInfoActivity.getImageFile();
                if (file == null) {
                    return;
                }
                activity.photoUri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri);
                activity.startActivityForResult(intent, 1);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                activity.startActivityForResult(intent, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
