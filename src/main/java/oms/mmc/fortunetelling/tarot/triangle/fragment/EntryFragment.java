/*
 * Guide screen for the triangle reading: it shows the introduction, dims the introduction's
 * background, and opens PlayFragment when the measure view is tapped.
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.dramevex.plug.R;
import oms.mmc.utils.ViewClickUtil;

/**
 * 指引界面以及测试入口
 */
public class EntryFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.triangle_fragment_entry, null);
        return view;
    }

    @Override
    public String getFragmentName() {
        return "Triangle_Entry";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 测试入口
        View measureView = findViewById(R.id.triangle_enter_measure);
        measureView.setOnClickListener(this);

        // 设置指引背景图片透明度
        Drawable drawable = findViewById(R.id.triangle_group_introduce).getBackground();
        // Drawable alpha runs from 0 (transparent) to 255 (opaque), so 200 leaves the background
        // about 78% opaque.
        drawable.setAlpha(200);
    }

    @Override
    public void onClick(View view) {
        ViewClickUtil.onClick(view);
        // Null is passed as the arguments, so PlayFragment starts with no arguments.
        startFragment(new PlayFragment(), null);
    }
}
