/*
 * Shows a full-screen ad dialog whose content is either an SVGA animation or a still image, and
 * follows a link when the content is tapped. Each constructor sets one content source along with
 * the link, channel and event id. onCreate then picks the source in this order: animation, bitmap,
 * drawable resource, image URL. A tap either hands off to goListener or records a click event and
 * opens the link with its channel; either way it sets isGo and dismisses, so a caller can tell a
 * followed ad from a closed one. show records a show event.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import analytics2.EventTracker;

import app.endpoints2.ApiConfig;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage;
import oms.mmc.fortunetelling.baselibrary.manage.SuperSVGAManage;
import oms.mmc.util.DebouncedClickListener;
import oms.mmc.util.LogUtil;

/**
 * 广告弹窗
 *
 */
public class AdDialog extends BaseDialog {
    public String url;
    public String type;
    public String channel;
    public String eventId;
    public String extraData;

    public boolean isGo = false;

    public String imageUrl = "";
    public int drawableResId = 0;

    public Bitmap bitmap;

    public SVGAVideoEntity svgaEntity;

    public AdDialog(Context context, String url, String title, String channel, String eventId, String extraData) {
        super(context);
        this.url = url;
        // The title argument is stored as the image URL, which onCreate loads only when no
        // animation, bitmap or resource is set.
        this.imageUrl = title;
        this.channel = channel;
        this.eventId = eventId;
        this.extraData = extraData;
    }

    public AdDialog(Context context, String url, Bitmap bImg, String channel, String eventId, String extraData) {
        super(context);
        this.url = url;
        this.bitmap = bImg;
        this.channel = channel;
        this.eventId = eventId;
        this.extraData = extraData;
    }

    public AdDialog(Context context, String url, SVGAVideoEntity svgaEntity, String channel, String eventId, String extraData) {
        super(context);
        this.url = url;
        this.svgaEntity = svgaEntity;
        this.channel = channel;
        this.eventId = eventId;
        this.extraData = extraData;
    }

    public AdDialog(Context context, String url, int resid, String channel, String eventId, String extraData) {
        super(context);
        this.url = url;
        this.drawableResId = resid;
        this.channel = channel;
        this.eventId = eventId;
        this.extraData = extraData;
    }

    @Override
    public void dismiss() {
        // Exceptions from Dialog.dismiss are printed and logged under the LJMS tag instead of
        // reaching the caller; the log call is skipped when the exception has no message.
        try {
            super.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
            if(e.getLocalizedMessage() != null){
                LogUtil.e("LJMS", e.getLocalizedMessage());
            }
        }
    }

    public boolean isGo() {
        return isGo;
    }

    public void setGo(boolean go) {
        isGo = go;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_dialog_normal);

        ImageView imageView = findViewById(R.id.iv_content);
        SVGAImageView svgaImageView = findViewById(R.id.svga_view);
        // An animation wins over every image source, and only one of the two views is left
        // visible.
        if(svgaEntity != null) {
            imageView.setVisibility(View.GONE);
            svgaImageView.setVisibility(View.VISIBLE);

            SuperSVGAManage superSVGAManage = new SuperSVGAManage(getContext());
            superSVGAManage.playSVGAVideoEntity(svgaEntity, svgaImageView);

        } else {
            imageView.setVisibility(View.VISIBLE);
            svgaImageView.setVisibility(View.GONE);
            if(bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else if(drawableResId != 0) {
                imageView.setImageResource(drawableResId);
            } else {
                SuperImageManage.INSTANCE.loadImg(imageUrl, imageView,0);
            }

        }

        findViewById(R.id.iv_close).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });

        imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // A set goListener replaces the default click event and link opening, but isGo is
                // still set and the dialog still closes.
                if(goListener != null) {
                    goListener.onClick(v);
                } else {
                    EventTracker.onEvent(BaseLingJiApplication.getContext(), eventId, "click");
                    ApiConfig.openUrlChangeChannel(getContext(), url, channel);
                }
                isGo = true;
                dismiss();
            }
        });

        // The animation view gets the same tap handling as the image view.
        svgaImageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if(goListener != null) {
                    goListener.onClick(v);
                } else {
                    EventTracker.onEvent(BaseLingJiApplication.getContext(), eventId, "click");
                    ApiConfig.openUrlChangeChannel(getContext(), url, channel);
                }
                isGo = true;
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        try {
            super.show();
            // BaseDialog.show catches its own exceptions, so this event is recorded whenever show
            // runs here, even if the window did not appear.
            EventTracker.onEvent(BaseLingJiApplication.getContext(), eventId, "show");

        } catch (Exception e) {
            e.printStackTrace();
            if(e.getLocalizedMessage() != null){
                LogUtil.e("LJMS", e.getLocalizedMessage());
            }
        }
    }

    public void setGoListener(View.OnClickListener goListener){
        this.goListener = goListener;
    }

    /**
     * Set through setGoListener; when non-null, taps on the content run it instead of the click
     * event and link opening.
     */
    public View.OnClickListener goListener;
}
