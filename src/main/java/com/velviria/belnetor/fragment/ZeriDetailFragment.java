/*
 * Shows the detail of one chosen date for a date-selection type. The item is read from the hosting
 * activity's intent, and without it the activity is closed. onViewCreated builds the day's almanac
 * data from the item's timestamp. From that data it fills the verdict icon and score, the solar,
 * lunar and lodge texts, and a map of up to four detail entries (keys "jishi", "fangwei", "liyue",
 * "xiangchong"). renderDetailItems turns that map into rows. The share button and goShare read the
 * same map, title and score, so they depend on onViewCreated having run first. loadTopAd shows a
 * cached banner image only when its time window and status allow.
 */
package com.velviria.belnetor.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvavan.pay.SpanTextBuilder;
import com.velviria.belnetor.R;
import com.velviria.belnetor.activity.BelnetorActivity;
import com.velviria.belnetor.activity.ZeriShareActivity;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.CacheRecord;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriDetailItemData;
import com.velviria.belnetor.customview.ZeriShareView;
import com.velviria.belnetor.impl.CarouselItemListBean;
import com.velviria.belnetor.util.AlmanacDataUtil;
import com.velviria.belnetor.util.AlmanacTextUtil;
import oms.mmc.util.AppUtil;
import com.velviria.belnetor.util.BindDataUtil;
import com.velviria.belnetor.util.ClickSpan;
import com.velviria.belnetor.util.GsonUtil;
import com.velviria.belnetor.util.BelnetorPreferenceUtil;
import com.velviria.belnetor.util.WindowUtil;

import java.util.Calendar;

import kotlin.Unit;

import collection.KeyValueMap;

import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.fortunetelling.baselibrary.ext.SuperPermissionExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;

import app.ui.ToolbarActivity;
import app.cache.CacheDbUtil;

/**
 * 择日详情页面.
 */
public class ZeriDetailFragment extends AlcBaseDateFragment implements View.OnClickListener {

    public TextView jianyiText;
    public TextView gongliText;
    public TextView nongliText;
    public TextView xiuText;
    public LinearLayout bottomContainer;//下面容纳详情项的容器
    public Button scheduleButton;//日程提醒
    public Button marryButton;//婚姻
    public Button marryAskButton;//婚恋询问
    public Button shareButton;//晒单
    public ImageView jianyiIcon;

    public View adLayout;//广告 顶部广告位
    public ImageView adImage;//广告图片

    /**
     * Set in onCreate from the activity's intent extras; null means the activity is finished and
     * onCreateView returns no view.
     */
    public ResultData.Item zeriItem;

    public String title;//标题 如 安葬 结婚  移徙  此时表示对应的标题
    public AlmanacData data;
    /**
     * The value returned by AlmanacTextUtil.setJxPicture, forwarded to ZeriShareActivity and to
     * the share view.
     */
    public int score;

    /**
     * 吉时 方位 利月 相冲 这几个详情项的数据
     */
    public KeyValueMap<String, ZeriDetailItemData> mItemDataMap = new KeyValueMap<>();


    /**
     * Created in onCreate and later used by goShare to request the storage permission before
     * sharing.
     */
    public ActivityResultRequester launcher;

    /**
     * Stores the item in the fragment arguments under "ext_data_1", the same key onCreate looks up
     * in the activity's intent extras.
     */
    public static ZeriDetailFragment getInstance(ResultData.Item item) {
        ZeriDetailFragment f = new ZeriDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_data_1", item);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = new ActivityResultRequester(this);
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            zeriItem = (ResultData.Item) bundle.getSerializable("ext_data_1");
        }
        if (zeriItem == null) {
            getActivity().finish();
            return;
        }
        // shownName wins unless it is null or empty; with shownName "" and name "X" the title
        // becomes "X".
        title = !TextUtils.isEmpty(zeriItem.zeriType.shownName) ? zeriItem.zeriType.shownName : zeriItem.zeriType.name;
        // The toolbar title with its suffix is only set when the host is a ToolbarActivity; other
        // hosts keep their own title.
        if (getActivity() instanceof ToolbarActivity) {
            ((ToolbarActivity) getActivity()).setShownTitle(title + getString(R.string.almanac_zeri_detail_title_suffix));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreate closes the screen without an item, but the fragment still gets here: no view then.
        if (zeriItem == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.almanac_zeri_detail_fragment, container, false);
        jianyiText = view.findViewById(R.id.almanac_zeri_detail_jianyi_tv);
        jianyiIcon = view.findViewById(R.id.almanac_zeri_detail_jianyi_iv);
        gongliText = view.findViewById(R.id.almanac_zeri_gongli_tv);
        nongliText = view.findViewById(R.id.almanac_zeri_nongli_tv);
        xiuText = view.findViewById(R.id.almanac_zeri_xiu_tv);
        bottomContainer = view.findViewById(R.id.almanac_zeri_bottom_container);
        scheduleButton = view.findViewById(R.id.almanac_zeri_schedule_btn);
        marryButton = view.findViewById(R.id.almanac_zeri_marry_btn);
        marryAskButton = view.findViewById(R.id.almanac_zeri_marry_ask_btn);
        marryAskButton.setText(BindDataUtil.getTitle(getActivity()));
        // The marriage button is kept only for types that involve two people.
        if (!zeriItem.zeriType.isDouble) {
            marryButton.setVisibility(View.GONE);
        }
        // The marriage-inquiry button needs both a two-person type and BindDataUtil.isOpen; either
        // one failing hides it.
        if (!zeriItem.zeriType.isDouble || !BindDataUtil.isOpen(getActivity())) {//未开放或者非双人择日隐藏
            marryAskButton.setVisibility(View.GONE);
        }

        shareButton = view.findViewById(R.id.almanac_zeri_share_btn);
        adLayout = view.findViewById(R.id.almanac_zeri_detail_ad_lay);
        // The ad area starts hidden and only loadTopAd's successful image load makes it visible.
        adLayout.setVisibility(View.GONE);
        adImage = view.findViewById(R.id.almanac_zeri_detail_ad_iv);
        scheduleButton.setOnClickListener(this);
        marryButton.setOnClickListener(this);
        marryAskButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        adImage.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        // The selected day comes from the item's millisecond timestamp, and the same calendar is
        // captured by the click span below.
        calendar.setTimeInMillis(zeriItem.timeStamp);
        data = AlmanacDataUtil.getFullData(getActivity(), calendar);
        jianyiText.setText(getString(R.string.alc_almanac_zeri_detail_jianyi_title, title));
        // setJxPicture both sets the verdict icon and returns the score kept for sharing.
        score = AlmanacTextUtil.setJxPicture(jianyiIcon, data, zeriItem.zeriType.name);

        // One builder serves the solar, lunar and lodge texts in turn, and clear() after each
        // setText makes sure the next text does not start with the previous one.
        SpanTextBuilder gongliSpan = new SpanTextBuilder();
        AlmanacTextUtil.getSolarStr(getActivity(), data, gongliSpan);
        gongliSpan.append("    ");
        // The tappable span opens BelnetorActivity for this day, passing its millis under
        // "ext_data".
        gongliSpan.append(getString(R.string.alc_almanac_zeri_detail_look_hl), new ClickSpan(new ClickSpan.OnSpanClickListener() {
            @Override
            public void onClick(View view, ClickSpan span) {
                Intent intent = new Intent(getContext(), BelnetorActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("ext_data", calendar.getTimeInMillis());
                startActivity(intent);
            }
        }));
        gongliText.setText(gongliSpan);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickSpan.
        gongliText.setMovementMethod(LinkMovementMethod.getInstance());
        // Opaque gray shown behind the span while it is pressed.
        gongliText.setHighlightColor(0xff666666);
        gongliSpan.clear();

        AlmanacTextUtil.getLuanrStr(getActivity(), data, gongliSpan);
        nongliText.setText(gongliSpan);
        gongliSpan.clear();

        AlmanacTextUtil.getXiuStr(getActivity(), zeriItem, gongliSpan);
        xiuText.setText(gongliSpan);
        gongliSpan.clear();

        // Clearing first keeps a second pass through onViewCreated from leaving stale entries
        // behind.
        mItemDataMap.clear();
        AlmanacTextUtil.getJishi(true, getActivity(), data, mItemDataMap);
        AlmanacTextUtil.getFangwei(true, getActivity(), data, mItemDataMap);
        AlmanacTextUtil.getLiyue(getActivity(), zeriItem, mItemDataMap);
        AlmanacTextUtil.getAnimalxc(getActivity(), data, title, zeriItem.zeriType.isDouble, mItemDataMap);
        // Rendering runs after all four fillers so the rows appear in the fixed order
        // renderDetailItems uses.
        renderDetailItems();

        loadTopAd();
    }

    /**
     * Runs as the permission-granted callback: the share view is drawn into a bitmap by
     * createShareView and handed to ShareHelper. The return value only satisfies the Kotlin
     * function type.
     */
    public final Unit sharePhoto(ZeriShareView shareView, Boolean isFile) {
        ShareHelper.INSTANCE.showSharePhotoBitmap(getContext(), shareView.createShareView(), null, null);
        return null;
    }

    public static Boolean denyPermission(String permission) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == scheduleButton) {//日程
            Bundle bundle = new Bundle();
            bundle.putBoolean("ext_data_1", true);
            bundle.putLong("ext_data_2", data.solar.getTimeInMillis());
            bundle.putString("ext_data_3", title);
        } else if (v == marryButton) {//婚姻
            long male = BelnetorPreferenceUtil.getZeriHunYintime(getActivity(), "key_zeri_male");
            long femal = BelnetorPreferenceUtil.getZeriHunYintime(getActivity(), "key_zeri_famale");
            if (male <= 0) {
                male = System.currentTimeMillis();
            }
            if (femal <= 0) {
                femal = System.currentTimeMillis();
            }
        } else if (v == shareButton) { // 晒单

            // Records a click event before opening the share screen.
            AppUtil.addTongji(getContext(), "zeri_detail_zhengming_click");
            Bundle bundle = new Bundle();
            bundle.putBoolean("ext_data", true);
            // The share screen gets the title with its suffix, the day's millis, the score and
            // then whichever detail entries exist.
            bundle.putString("ext_data_1", title + getString(R.string.almanac_zeshi_detail_title_suffix));
            bundle.putLong("ext_data_2", data.solar.getTimeInMillis());
            bundle.putInt("ext_data_3", score);
            // Each detail entry is attached only when present, so the receiving screen has to
            // tolerate any of these four keys being absent.
            ZeriDetailItemData jishiData = mItemDataMap.get("jishi");
            if (jishiData != null) {
                bundle.putSerializable("jishi", jishiData);
            }
            ZeriDetailItemData fangweiData = mItemDataMap.get("fangwei");
            if (fangweiData != null) {
                bundle.putSerializable("fangwei", fangweiData);
            }
            ZeriDetailItemData liyueData = mItemDataMap.get("liyue");
            if (liyueData != null) {
                bundle.putSerializable("liyue", liyueData);
            }
            ZeriDetailItemData xiangchongData = mItemDataMap.get("xiangchong");
            if (xiangchongData != null) {
                bundle.putSerializable("xiangchong", xiangchongData);
            }
            Intent intent = new Intent(getContext(), ZeriShareActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public CarouselItemListBean.CarouselItemBean carouselItem;

    /**
     * Picks a cached banner by type: either of the two spellings of one type name uses
     * "zeri_top_ad", and every other type uses "zeri_detail_other". The JSON is parsed into a
     * carousel bean, the bean is checked and its image is loaded. Any early return or exception
     * leaves the ad hidden.
     */
    public final void loadTopAd() {
        CacheRecord cacheBean;
        if ("装修".equals(zeriItem.zeriType.name) || "裝修".equals(zeriItem.zeriType.name)) {
            cacheBean = CacheDbUtil.getCacheBean(getActivity(), "zeri_top_ad");
        } else {
            cacheBean = CacheDbUtil.getCacheBean(getActivity(), "zeri_detail_other");
        }
        if (cacheBean == null || TextUtils.isEmpty(cacheBean.getData())) {
            return;
        }
        try {
            carouselItem = GsonUtil.getGson().fromJson(cacheBean.getData(), CarouselItemListBean.CarouselItemBean.class);
            if (carouselItem == null) {
                return;
            }
            // The start and end times are compared in seconds; with start 100 and end 200, a
            // current time of 150 shows the ad and 200 does not, because the end is exclusive. A
            // status of 0 also suppresses it.
            long curTimes = System.currentTimeMillis() / 1000;
            if (carouselItem.getStartAt() > curTimes || carouselItem.getEndAt() <= curTimes || carouselItem.getStatus() == 0) {
                return;
            }
            String imgUrl = carouselItem.getImg();
            // The "http" prefix check accepts both http and https addresses and rejects anything
            // else, such as local paths.
            if (TextUtils.isEmpty(imgUrl) || !imgUrl.startsWith("http")) {
                return;
            }
            oms.mmc.fortunetelling.baselibrary.util.ImageLoader2.getInstance().loadImageToBitmap(getActivity(), imgUrl, new image.ImageLoadCallback() {
                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // A null bitmap keeps the ad area hidden.
                    if (bitmap != null) {
                        adLayout.setVisibility(View.VISIBLE);
                        adImage.setImageBitmap(bitmap);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 渲染 下面几个布局
     */
    public final void renderDetailItems() {

        // With an empty map the container is left untouched, so any rows already in it stay.
        if (mItemDataMap.size() <= 0) {//没有 直接退出
            return;
        }

        // Old rows are removed so repeated calls do not stack duplicates.
        bottomContainer.removeAllViews();

        // The rows are added in a fixed order (time, direction, month, clash), whatever order the
        // map was filled in.
        ZeriDetailItemData jishiItem = mItemDataMap.get("jishi");
        if (jishiItem != null) {
            addDetailItem(jishiItem);
        }

        ZeriDetailItemData fangweiItem = mItemDataMap.get("fangwei");
        if (fangweiItem != null) {
            addDetailItem(fangweiItem);
        }

        ZeriDetailItemData liyueItem = mItemDataMap.get("liyue");
        if (liyueItem != null) {
            addDetailItem(liyueItem);
        }
        ZeriDetailItemData xiangchongItem = mItemDataMap.get("xiangchong");
        if (xiangchongItem != null) {
            addDetailItem(xiangchongItem);
        }
    }

    public final void addDetailItem(ZeriDetailItemData item) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating against the container with attach set to false gives the row the container's
        // layout params without adding it yet.
        View itemView = inflater.inflate(R.layout.almanac_zeri_detail_item, bottomContainer, false);
        TextView title = itemView.findViewById(R.id.almanac_zeri_detail_title_tv);
        TextView content = itemView.findViewById(R.id.almanac_zeri_detail_content_tv);
        title.setText(item.getTitle());
        content.setText(item.getDetail());
        // Adding at the current child count appends, so rows keep the order of the calls.
        bottomContainer.addView(itemView, bottomContainer.getChildCount());
    }


    //分享截图
    public void goShare() {
        // Builds an off-screen share view from the current score, title, date and detail map. The
        // storage write permission is requested only below Android 13 (TIRAMISU), and an empty
        // request is made otherwise. The granted callback passes the view to sharePhoto.
        ZeriShareView shareView = new ZeriShareView(getActivity());

        int[] windowSize = WindowUtil.getWindowSize(getActivity());
        int widthSpec = View.MeasureSpec.makeMeasureSpec(windowSize[0], View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(windowSize[1], View.MeasureSpec.EXACTLY);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(widthSpec, heightSpec);
        shareView.setLayoutParams(lp);
        shareView.setScore(score);
        shareView.setTitleText(title + getString(R.string.almanac_zeshi_detail_title_suffix));
        shareView.setDate(data);
        shareView.setContentData(true, this.mItemDataMap);
        String[] requestedPermission = {};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requestedPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        SuperPermissionExtKt.requestPermissionExt(launcher, requestedPermission, (flag) -> sharePhoto(shareView, flag), (permission) -> denyPermission(permission));
    }
}
