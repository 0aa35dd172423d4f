package com.velviria.belnetor.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.belnetor.R;
import com.velviria.belnetor.base.fragment.AlcBaseFragment;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.ZeriDetailItemData;
import com.velviria.belnetor.customview.ZeriShareView;
import com.velviria.belnetor.util.AlmanacDataUtil;
import com.velviria.belnetor.util.NavigationBarUtil;
import com.velviria.belnetor.util.WindowUtil;

import java.util.Calendar;

import kotlin.Unit;

import collection.KeyValueMap;

import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.fortunetelling.baselibrary.ext.SuperPermissionExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.ShareHelper;

import app.ui.ToolbarActivity;

/**
 * Shows a share preview of a date's score, title and optional detail sections, and renders a fresh
 * off-screen share view when the share button is tapped.
 */
public class ZeriShareFragment extends AlcBaseFragment implements View.OnClickListener {
    public int score;
    public String titleText;
    public boolean showDetail;
    public AlmanacData almanacData;

    public ZeriShareView shareView;
    public View shareButton;
    public ImageView closeButton;
    /**
     * Holds only the detail sections actually present in the arguments; a missing key leaves its
     * section out.
     */
    public KeyValueMap<String, ZeriDetailItemData> detailMap = new KeyValueMap<>();
    public ActivityResultRequester permissionRequester;

    /**
     * The bundle needs the "ext_data" to "ext_data_3" keys plus any of the five section keys; with
     * no bundle at all the host activity is finished in onViewCreated.
     */
    public static ZeriShareFragment newInstance(Bundle args) {
        ZeriShareFragment fragment = new ZeriShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.almanac_zeri_share_layout, container, false);
    }

    /**
     * Builds a separate view for the image, so the on-screen preview's layout is left untouched by
     * the share render.
     */
    public void goShare() {
        ZeriShareView shareView = new ZeriShareView(getActivity());

        int[] windowSize = WindowUtil.getWindowSize(getActivity());
        int width = windowSize[0];
        int height = windowSize[1] - NavigationBarUtil.getNavigationBarHeight(getActivity());
        // These values are measure specs in EXACTLY mode rather than plain pixel sizes, so the
        // layout params hold encoded width and height values.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        shareView.setLayoutParams(params);

        shareView.setScore(score);
        shareView.setTitleText(titleText);
        shareView.setDate(almanacData);
        shareView.setContentData(showDetail, detailMap);

        String[] permission;
        // Below Android 13 the image must be written to shared storage, so write permission is
        // requested; from 13 on an empty array is passed and nothing is asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            permission = new String[]{};
        }

        // Success passes through showSharePhoto; a denial goes to onPermissionDenied, which does
        // nothing.
        SuperPermissionExtKt.requestPermissionExt(permissionRequester, permission, b -> showSharePhoto(shareView, b), ZeriShareFragment::onPermissionDenied);
    }

    /**
     * Returns null where Kotlin expects Unit, because the callback's result is never read.
     */
    private Unit showSharePhoto(ZeriShareView shareView, Boolean aBoolean) {
        ShareHelper.INSTANCE.showSharePhotoBitmap(getContext(), shareView.createShareView(), null, null);
        return null;
    }

    private static Boolean onPermissionDenied(String it) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == shareButton) {
            goShare();
        } else if (v == closeButton) {
            // The activity may already be detached when the click arrives, so it is checked before
            // finishing.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        permissionRequester = new ActivityResultRequester(this);
        shareView = view.findViewById(R.id.almanac_zeri_share_view);
        shareButton = view.findViewById(R.id.almanac_zeri_share_btn);
        closeButton = view.findViewById(R.id.almanac_zeri_share_close_btn);
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Gives the preview the full window height instead of wrapping its content, so the whole
        // card can be scrolled.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowUtil.getWindowSize(getActivity())[1]);

        shareView.setLayoutParams(params);

        Bundle bundle = getArguments();

        // Without arguments there is nothing to show, so the screen closes right away.
        if (bundle == null) {
            getActivity().finish();
            return;
        }

        showDetail = bundle.getBoolean("ext_data");
        titleText = bundle.getString("ext_data_1");
        // Missing longs and ints come back as 0, so a missing date resolves to the epoch and a
        // missing score to 0.
        long selectDay = bundle.getLong("ext_data_2");
        score = bundle.getInt("ext_data_3");
        ZeriDetailItemData guaxiang = (ZeriDetailItemData) bundle.getSerializable("guaxiang");

        if (guaxiang != null) {
            detailMap.put("guaxiang", guaxiang);
        }

        ZeriDetailItemData jishi = (ZeriDetailItemData) bundle.getSerializable("jishi");

        if (jishi != null) {
            detailMap.put("jishi", jishi);
        }

        ZeriDetailItemData fangwei = (ZeriDetailItemData) bundle.getSerializable("fangwei");

        if (fangwei != null) {
            detailMap.put("fangwei", fangwei);
        }

        ZeriDetailItemData liyue = (ZeriDetailItemData) bundle.getSerializable("liyue");

        if (liyue != null) {
            detailMap.put("liyue", liyue);
        }

        ZeriDetailItemData xiangchong = (ZeriDetailItemData) bundle.getSerializable("xiangchong");

        if (xiangchong != null) {
            detailMap.put("xiangchong", xiangchong);
        }

        // The title is copied to the toolbar only when the host activity has one.
        if (getActivity() instanceof ToolbarActivity) {
            ToolbarActivity activity = (ToolbarActivity) getActivity();
            activity.setShownTitle(titleText);
        }

        shareView.setScore(score);
        shareView.setTitleText(titleText);

        Calendar selectCalendar = Calendar.getInstance();
        selectCalendar.setTimeInMillis(selectDay);
        // Almanac data is kept in a field because goShare reuses it for the image.
        almanacData = AlmanacDataUtil.getFullData(getActivity(), selectCalendar);
        shareView.setDate(almanacData);

        shareView.setContentData(showDetail, detailMap);
    }
}
