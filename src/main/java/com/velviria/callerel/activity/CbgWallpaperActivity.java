/*
 * Shows a full-screen wallpaper of an item, with the wish name and birthday over an animated
 * particle layer, and lets the user save it to the gallery. onCreate fills the text and picks the
 * item picture from the intent extras: the expired picture when the user's item status is
 * "expired", and the normal picture otherwise. Tapping save hides the save button, draws
 * wallpaperLayout into a bitmap, writes it as a JPEG through MediaStore and reports the result in
 * a toast. Tapping the picture closes the screen.
 */
package com.velviria.callerel.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.activity2.FullScreenActivity;
import app.core.CbgEvents;
import app.ui2.DotParticle;
import app.ui2.Particle;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.view.ShapeFlowView;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import oms.mmc.widget.FontTextView;

public class CbgWallpaperActivity extends FullScreenActivity implements View.OnClickListener{

    /**
     * Item shown on the wallpaper; it is always dereferenced for a picture URL, so the
     * "shengpinbaseinfo" extra is required.
     */
    public ShengPinBaseInfo baseInfo;
    /**
     * The user's copy of the item; it is optional and, when absent, the name and birthday keep
     * their layout text.
     */
    public ShengPin shengPin;
    public ImageView spView;
    public TextView saveBtn;
    /**
     * Root view drawn into the saved image, and the view handed to each particle.
     */
    public FrameLayout wallpaperLayout; //壁纸的模板布局

    public FontTextView nameTv; //姓名
    public FontTextView birthdayTv; //出生年月

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbg_wallpaper_layout);
        nameTv = findViewById(R.id.wallper_user_wish_name_tv);
        birthdayTv = findViewById(R.id.wallper_user_wish_birthday_tv);
        wallpaperLayout = findViewById(R.id.cbg_wallpaper_layout);
        spView = findViewById(R.id.cbg_wall_spview);
        spView.setOnClickListener(this);
        saveBtn = findViewById(R.id.cbg_wall_save);
        saveBtn.setOnClickListener(this);
        // Must come after wallpaperLayout is found, since every particle is given that view.
        shapeViewAnim();
        Intent data = getIntent();
        baseInfo = (ShengPinBaseInfo)data.getSerializableExtra("shengpinbaseinfo");
        shengPin = (ShengPin)data.getSerializableExtra("shengpin");
        if(shengPin != null){
            String name = shengPin.getWish_name();
            // Empty or missing values clear the text view rather than leaving layout placeholder
            // text.
            if(name != null && !name.equals("")){
            	nameTv.setText(String.format(getActivity().getString(R.string.cbg_mygoods_yuanzhu_name), name));
            }else{
                nameTv.setText("");
            }
            String date = shengPin.getWish_birthday_str();
            if(date != null && !date.equals("")){
                birthdayTv.setText(date);
            }else{
                birthdayTv.setText("");
            }
            String userGoodsStatus = shengPin.getUser_goods_status();
            // Only the exact status "expired" selects the expired picture; any other or null
            // status uses the normal picture.
            if(userGoodsStatus != null && userGoodsStatus.equals("expired")){
                String goodsImageUrl = baseInfo.getGoods_expire_pic();
                ImageLoader2.getInstance().loadUrlImage(getActivity(), goodsImageUrl, spView,R.drawable.cbg_sp_detail_default);
            }else{
                String goodsImageUrl = baseInfo.getGoods_distinct_pic();
                ImageLoader2.getInstance().loadUrlImage(getActivity(), goodsImageUrl, spView,R.drawable.cbg_sp_detail_default);
            }
        }else{
            String goodsImageUrl = baseInfo.getGoods_distinct_pic();
            ImageLoader2.getInstance().loadUrlImage(getActivity(), goodsImageUrl, spView,R.drawable.cbg_sp_detail_default);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.cbg_wall_save){
            CbgEvents.datuClickEvent(getActivity());
            // The visibility changes happen in the same call as the capture, so no frame is drawn
            // without the button and the button is kept out of the drawing.
            saveBtn.setVisibility(View.INVISIBLE);
            saveView(wallpaperLayout);
            saveBtn.setVisibility(View.VISIBLE);
        }else if(view.getId() == R.id.cbg_wall_spview){
            CbgEvents.datuFinishClickEvent(getActivity());
            finish();
        }
    }

    /**
     * Any failure along the way ends in the same failure toast: no bitmap, a false return from
     * saveBitmap, or an exception.
     */
    public final void saveView(View wallpaperLayout) {
        Bitmap bitmap = captureView(wallpaperLayout);
        try {
            if(bitmap == null){
                Toast.makeText(getActivity(), "保存失败！", Toast.LENGTH_SHORT).show();
            }else{
                // The millisecond timestamp gives each save its own display name.
                String name = "dramevex_cbg_"+System.currentTimeMillis();
                Boolean is = saveBitmap(getActivity(), bitmap,name);
                if(is){
                    Toast.makeText(getActivity(), "保存成功，请到相册查看", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getActivity(), "保存失败！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the view at its current size onto a black ARGB_8888 bitmap; a view not yet measured
     * has width or height 0, createBitmap then throws, and null is returned.
     */
    public final Bitmap captureView(View view) {
        try {
            final int width = view.getWidth();
            final int height = view.getHeight();
            Bitmap dest = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dest);
            canvas.drawColor(Color.BLACK);
            // Lays the view out at the origin with its own size so that drawing starts at the
            // canvas's top-left corner.
            view.layout(0, 0, width, height);
            view.draw(canvas);
            return dest;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Inserts a new gallery entry with the given name as display name and description, then
     * streams the bitmap into it as a JPEG at quality 100. Returns false if opening, compressing
     * or closing throws, and true otherwise.
     */
    public final Boolean saveBitmap(Context mContext, Bitmap bitmap, String imgName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imgName);
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, imgName);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        Uri uri = mContext.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        OutputStream outputStream = null;
        try {
            outputStream = mContext.getContentResolver()
                    .openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // The stream is closed on success; if compress throws, the finally block closes it.
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return true;
    }


    /**
     * Shows the particle view and starts it; the 100 particles are created only when the view has
     * none yet, so calling this again reuses the existing ones.
     */
    public void shapeViewAnim() {
        ShapeFlowView particleView = findViewById(R.id.cbg_sp_item_flow);
        particleView.setVisibility(View.VISIBLE);
        if (!particleView.hasEntity()) {
            List<Particle> mGoodsParticles = new ArrayList<Particle>();
            for (int i = 0; i < 100; i++) {
                // Each dot gets a random value in the range 0 to just under 40 as its first
                // argument.
                mGoodsParticles.add(new DotParticle(Math.random() * 40, 0.4f,wallpaperLayout ));
            }
            particleView.setShapeEntity(mGoodsParticles);
        }
        particleView.start(300);
    }
}
