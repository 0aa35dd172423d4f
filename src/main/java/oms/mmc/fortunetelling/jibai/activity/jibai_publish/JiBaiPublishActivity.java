package oms.mmc.fortunetelling.jibai.activity.jibai_publish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.activity3.BaseActivity;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.jibai.activity.zalroren_qingsu.ZalroRenQingSuFragment;
import publish.PublishPresenter;
import publish.PublishPresenterImpl;
import publish.PublishView;
import zalroren.ZalroRenDataManager;
import zalroren.ZalroRenDbHelper;
import zalroren.ui.PhotoAdapter;

/**
 * 倾诉 (confide) writing screen of the memorial hall: a text and up to three photos. Each photo
 * is uploaded when picked; publishing sends the text with the uploaded addresses, and the new
 * entry goes back to the list screen as the "ZalroRenQingSu" extra.
 */
public class JiBaiPublishActivity extends BaseActivity implements PublishView {

    public static final int REQUEST_CODE_PICK_PHOTO = 2;

    public String wishName;
    public long missId;
    public EditText contentView;
    public PhotoAdapter photoAdapter;
    public PublishPresenter presenter;
    public LoadingDialog loadingDialog;
    public final List<String> photoUrls = new ArrayList<>();
    public int pickPosition;
    public Bitmap pickedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        setContentView(R.layout.jibai_publish_activity);
        Intent intent = getIntent();
        wishName = intent.getStringExtra("wish_name");
        missId = intent.getLongExtra("missid", 0);
        loadingDialog = new LoadingDialog(this);
        initView();
        new PublishPresenterImpl(ZalroRenDataManager.getInstance(DrameVexApi.getInstance(), ZalroRenDbHelper.getInstance()), this);
        presenter.setMissId(missId);
    }

    private void initView() {
        ImageView backView = findViewById(R.id.main_top_left);
        TextView titleView = findViewById(R.id.main_top_title);
        TextView publishView = findViewById(R.id.main_top_right);
        contentView = findViewById(R.id.jibai_publish_content);
        RecyclerView photoList = findViewById(R.id.jibai_publish_photos);
        titleView.setText(getString(R.string.zalroren_qingsu_dui) + wishName + getString(R.string.zalroren_qingsu_x));
        publishView.setText(R.string.jibai_publish);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        photoList.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this);
        photoList.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickLitener(new PhotoAdapter.PhotoClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only an empty slot opens the picker; a slot holding a photo keeps it.
                if (photoAdapter.getPhotoBitmapList().get(position) != null) {
                    return;
                }
                pickPosition = position;
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_CODE_PICK_PHOTO);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    public final void publish() {
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.jibai_publish_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog.show();
        presenter.publishQingsu(content, TextUtils.join(",", photoUrls));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            File file = copyToCache(data.getData());
            pickedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            loadingDialog.show();
            presenter.uploadPhoto(file);
        } catch (Exception e) {
            netWorkError(getString(R.string.jibai_publish_photo_fail));
        }
    }

    private File copyToCache(Uri uri) throws Exception {
        File file = new File(getCacheDir(), "jibai_publish_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    @Override
    public void showPhoto(String photo) {
        loadingDialog.dismiss();
        photoUrls.add(photo);
        photoAdapter.getPhotoBitmapList().set(pickPosition, pickedBitmap);
        photoAdapter.addItem(pickPosition);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSuccess(Object obj) {
        loadingDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("ZalroRenQingSu", (Serializable) obj);
        setResult(ZalroRenQingSuFragment.RESULT_CODE_UPDATE_LIST_DATA, intent);
        finish();
    }

    @Override
    public void netWorkError(String error) {
        loadingDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(PublishPresenter presenter) {
        this.presenter = presenter;
    }
}
