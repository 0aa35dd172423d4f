/*
 * Top bar widget that inflates a fixed layout and keeps references to its title, left text, search
 * bar, share, message, unread-dot and activity views. Its setters change the text, visibility and
 * click handling of those views. At creation it fills the activity icon from the online parameter
 * dramevex_activity_data through AdDisplay. It shows the message icon only when
 * dramevex_message_data holds start and end times that DateUtils.isInTime accepts. The unread dot
 * follows the message icon: it is hidden while that icon is gone and cleared when the icon is
 * tapped.
 */
package oms.mmc.fortunetelling.corelibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import analytics2.OnlineParamManager;

import app.almanac.AdDisplay;

import oms.mmc.fortunetelling.baselibrary.R;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.DateUtils;

import org.json.JSONObject;

/**
 * 灵机顶部条控件
 *
 */

public class DramevexTopUserView extends FrameLayout {

    /**
     * These references are null until initView runs from the constructor, and findViewById leaves
     * one null if the layout lacks its id.
     */
    public TextView titleText;
    public ImageView shareIcon;
    public ImageView messageIcon;
    public ImageView hasInfoIcon;
    public TextView leftText;
    public FrameLayout searchBar;
    public ImageView activityIcon;
    public Context context;

    public DramevexTopUserView(Context context, AttributeSet attrs) {
        super(context,attrs);
        // Must be assigned before initView, because inflation and both online-parameter lookups
        // read this field.
        this.context = context;
        initView();
    }

    public void setSearchBarClick(OnClickListener searchBarClick){
        if (searchBar != null){
            searchBar.setOnClickListener(searchBarClick);
        }
    }

    public void setShowSearchBar(int visibility){
        if (searchBar != null){
            searchBar.setVisibility(visibility);
        }
    }

    public void setTitleVisibility(int visibility){
        if (titleText != null){
            titleText.setVisibility(visibility);
        }
    }

    /**
     * Unlike the guarded setters, this one and the left-text setters use their view without a null
     * check.
     */
    public void setTitleText(String title){
        titleText.setText(title);
    }

    public void setSearchVisibility(int visibility){
        if (shareIcon != null){
            shareIcon.setVisibility(visibility);
        }
    }

    /**
     * With hasMsg true and the message icon gone, the online parameter is checked again first, so
     * the dot can appear in this same call if the icon turns visible. INVISIBLE rather than GONE
     * keeps the dot's layout space when there is no message.
     */
    public void setHasMsg(boolean hasMsg){
        if (hasMsg) {
            if (messageIcon.getVisibility() == View.GONE) {
                refreshMessageData();
            }
        }

        if (messageIcon.getVisibility() == View.GONE){
            hasInfoIcon.setVisibility(View.GONE);
        }else {
            hasInfoIcon.setVisibility(hasMsg?View.VISIBLE:View.INVISIBLE);
        }
    }

    public void setSearchClick(OnClickListener click){
        if (shareIcon != null){
            shareIcon.setOnClickListener(click);
        }
    }

    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.dramevex_top_user_layout_new, this, true);
        hasInfoIcon = findViewById(R.id.user_has_info_icon);
        searchBar = findViewById(R.id.vFlSearch);
        activityIcon = findViewById(R.id.iv_activity);
        messageIcon = findViewById(R.id.iv_message);
        shareIcon = findViewById(R.id.dramevex_share_icon);
        leftText = findViewById(R.id.tv_titleview_left_text);
        titleText = findViewById(R.id.tv_title);

        loadActivityAd();
        refreshMessageData();
    }

    public void setLeftTextClick(OnClickListener click){
        leftText.setOnClickListener(click);
    }

    public void setLeftTextVisibility(int visibility){
        leftText.setVisibility(visibility);
    }

    public void setmLeftText(String title){
        leftText.setText(title);
    }

    public void setMessageClick(final OnClickListener click){
        if (null != messageIcon) {
            // Wraps the caller's listener so each tap first hides the unread dot; a null listener
            // makes the tap throw.
            messageIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != hasInfoIcon) {
                        hasInfoIcon.setVisibility(View.GONE);
                    }
                    click.onClick(v);
                }
            });
        }
    }

    public final void loadActivityAd(){
        String data = OnlineParamManager.getInstance().getKey(context, "dramevex_activity_data", "");
        // When the parameter is absent, AdDisplay receives an empty string.
        AdDisplay.getInstance().setAdData(context, activityIcon, data);
    }

    public void refreshMessageData(){
        String data = OnlineParamManager.getInstance().getKey(context, "dramevex_message_data", "");
        // Never hides the icon: once the window has ended, an icon shown earlier stays visible.
        if(!StringUtils.isEmpty(data)){
            try {
                JSONObject jsonObject = new JSONObject(data);
                // getString throws if either key is missing, and new JSONObject throws on
                // malformed text; both cases are caught below and leave the icon as it was.
                boolean isInTime = DateUtils.isInTime(jsonObject.getString("startTime"), jsonObject.getString("endTime"));
                if(isInTime) {
                    messageIcon.setVisibility(View.VISIBLE);
                    // Logged on every call that finds the window open, including repeated
                    // refreshes while the icon is already visible.
                    EventTagUtils.onEvent("dramevex_ad_count", "出现我的消息");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
