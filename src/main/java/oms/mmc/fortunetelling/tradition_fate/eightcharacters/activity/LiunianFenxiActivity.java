/*
 * Shows one analysis title and body text for the current user's lunar data, selected by the
 * "key_liunian" intent extra. createView inflates the layout and binds the two text views;
 * onCreate then fills them with a title from LiunianUtils and a body from an XML content table
 * keyed by a shishen index.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import plugin.app.fortune.bazi.module.base.BaseActivity;
import plugin.app.fortune.bazi.module.calc.LiunianUtils;
import plugin.app.fortune.bazi.module.calc.LunarUserUtils;
import plugin.app.fortune.bazi.module.util.ContentLoader;
import plugin.app.fortune.bazi.module.util.PageTrackUtils;
import plugin.app.fortune.bazi.module.util.ResourceUtil;

public class LiunianFenxiActivity extends BaseActivity {

    public TextView itemTitleTextView;
    public TextView itemContentTextView;

    @Override
    public void setTitleText(TextView title) {
        title.setText(ResourceUtil.getString(R.string.eightcharacters_liunian_fenxi));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDatas writes into views that only bindViews assigns, so createView must have run by
        // this point.
        initDatas();
    }

    @Override
    public View createView() {
        View rootView = LayoutInflater.from(LiunianFenxiActivity.this)
                .inflate(R.layout.eightcharacters_bazi_liunian_fenxi, null);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
    }

    public final void bindViews(View rootView) {
        itemTitleTextView = (TextView) rootView.findViewById(R.id.item_title_text);
        itemContentTextView = (TextView) rootView.findViewById(R.id.item_content_text);
        contentView = rootView.findViewById(R.id.layout_content);
    }

    public final void initDatas() {
        PageTrackUtils.addWatchPages(getActivity());
        Lunar userLunar = LunarUserUtils.getUserLunar(this);
        // A missing extra defaults to 0; the same index drives both the title and the content key.
        int typeIndex = getIntent().getIntExtra("key_liunian", 0);
        // 流年分析
        String liunianFenxi = LiunianUtils.getLiunianFenxi(this, userLunar, typeIndex);

        itemTitleTextView.setText(liunianFenxi);
        int shishenIndex = LiunianUtils.getLiunianShishenIndex(userLunar, typeIndex);
        // The key is the shishen index as decimal text, so index 4 gives "4".
        String needContent = ContentLoader.getNeedContent(getActivity(), "paipan_data_bazimingyun_liunianfenxi.xml",
                String.valueOf(shishenIndex));
        itemContentTextView.setText(needContent);
    }
}
