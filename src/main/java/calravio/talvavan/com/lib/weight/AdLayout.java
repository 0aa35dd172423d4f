/*
 * A RelativeLayout that inflates an ad with a main image, an icon and a countdown text, and can
 * show a placeholder image taken from its XML attributes. setData loads a material's image and,
 * when the material's extend-info JSON holds a time and before and after images, counts down to
 * that time before switching the icon. The countdown is a Runnable re-posted on a Handler once a
 * second. timerHandler and timerTask are shared state that setData and the attach and detach
 * callbacks start and cancel.
 */
package calravio.talvavan.com.lib.weight;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calravio.talvavan.com.lib.R;
import calravio.talvavan.com.lib.model.CalraVioEntity;

import calravio.sdk.base.core.util.TimeUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

import org.json.JSONObject;

public class AdLayout extends RelativeLayout {

    public ImageView adImage;
    /**
     * Resource id read from the adLayoutImage attribute; 0 means none was set, so applyPlaceholder
     * leaves adImage alone.
     */
    public int placeholderImageRes;
    public ImageView iconImage;
    public TextView timeText;
    public Runnable timerTask;
    /**
     * Non-null only while a countdown is pending or running; onAttachedToWindow restarts timerTask
     * only when this is set.
     */
    private Handler timerHandler;

    /**
     * The order matters: initViews must create adImage, and readAttributes must fill
     * placeholderImageRes, before applyPlaceholder uses both.
     */
    public AdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
        readAttributes(attrs);
        applyPlaceholder();
    }

    public final void applyPlaceholder() {
        if (placeholderImageRes != 0) {
            adImage.setImageResource(placeholderImageRes);
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AdLayout);

        placeholderImageRes = a.getResourceId(R.styleable.AdLayout_adLayoutImage, 0);

        // The TypedArray is recycled once the single value is read.
        a.recycle();
    }

    public final void initViews(Context context) {
        // Passing this as the root attaches the inflated children to this layout, which is why the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.dramevex_ad_layout, this);

        adImage = findViewById(R.id.imageView);
        RelativeLayout layout = findViewById(R.id.relativeLayout);
        iconImage = findViewById(R.id.iv_icon);
        timeText = findViewById(R.id.tv_time);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timerHandler != null) {
            // Removing first keeps a repeated attach from queuing a second copy of the task, which
            // would make the countdown tick twice a second.
            timerHandler.removeCallbacks(timerTask);
            timerHandler.post(timerTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timerHandler != null) {
            // The handler is kept, so a later attach resumes the countdown from the current time.
            timerHandler.removeCallbacks(timerTask);
        }
    }

    public void setData(final Activity activity, CalraVioEntity.MaterialBean bean) {
        // Cancels the countdown from an earlier call, so two tasks never write to the same views.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerTask);
            timerHandler = null;
        }
        ImageLoader2.getInstance().loadUrlImage(activity, bean.getImg_url(), adImage, R.drawable.dramevex_loading_icon);
        if (!TextUtils.isEmpty(bean.getExtend_info())) {
            try {
                JSONObject json = new JSONObject(bean.getExtend_info());
                // All three keys are needed; if any is missing, the icon and countdown are hidden.
                if (json.has("time") && json.has("before_img") && json.has("after_img")) {

                    // The JSON time is in seconds and Date takes milliseconds, so 90 becomes
                    // 90000.
                    final long timeMillis = json.getLong("time") * 1000L;
                    final String afterImg = json.getString("after_img");

                    // If the time has already passed, no timer is created and timerHandler stays
                    // null.
                    if (TimeUtils.isOverTime(new Date(timeMillis))) {
                        timeText.setVisibility(GONE);
                        VdsAgent.onSetViewVisibility(timeText, GONE);
                        ImageLoader2.getInstance().loadUrlImage(activity, json.getString("after_img"), iconImage, 0);
                    } else {
                        timeText.setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(timeText, VISIBLE);
                        timeText.setText(TimeUtils.getDatePoor(new Date(timeMillis), new Date()));
                        ImageLoader2.getInstance().loadUrlImage(activity, json.getString("before_img"), iconImage, 0);
                        // new Handler() binds to the calling thread's Looper, so setData has to
                        // run on a thread that has one, normally the main thread.
                        final Handler handler = new Handler();
                        timerHandler = handler;
                        // Updates the countdown every second until the time is over, then shows the after image
                        handler.postDelayed(timerTask = new Runnable() {
                            @Override
                            public void run() {
                                timeText.setText(TimeUtils.getDatePoor(new Date(timeMillis), new Date()));
                                if (TimeUtils.isOverTime(new Date(timeMillis))) {
                                    timeText.setVisibility(GONE);
                                    VdsAgent.onSetViewVisibility(timeText, GONE);
                                    ImageLoader2.getInstance().loadUrlImage(activity, afterImg, iconImage, 0);
                                    handler.removeCallbacks(timerTask);
                                    // Clearing the field keeps a later onAttachedToWindow from
                                    // restarting a finished countdown.
                                    timerHandler = null;
                                    return;
                                }
                                // The task re-posts itself, so the chain ends only when the time
                                // is over or the callbacks are removed.
                                handler.postDelayed(timerTask, 1000);
                            }
                        }, 0);
                    }
                    iconImage.setVisibility(VISIBLE);
                } else {
                    timeText.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(timeText, GONE);
                    iconImage.setVisibility(GONE);
                }
            } catch (Exception e) {
                // On a parse error the main image is already loading, but the icon and text keep
                // whatever visibility they had before.
                e.printStackTrace();
            }
        } else {
            // Without extend info there is nothing to count down, so both extras are hidden.
            timeText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(timeText, GONE);
            iconImage.setVisibility(GONE);
        }

    }

}
