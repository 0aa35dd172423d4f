/*
 * Four-page introduction dialog. The constructor inflates one item view per title and feeds them
 * to a ViewPager through an adapter that reuses those same views. A page-change listener keeps a
 * row of indicator images and the done button in step with the selected page. The close and done
 * buttons log the same tracking event and dismiss. The three resource arrays are read by a shared
 * index, so they must have equal lengths, and the indicator must hold at least that many ImageView
 * children.
 */
package app.lamp3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.liba_md.R;
import oms.mmc.liba_md.util.EventTracker;
import oms.mmc.widget.MMCAlertDialog;

/**
 * 明灯引导界面
 */
public class GuideDialog extends MMCAlertDialog {

    public LinearLayout indicator;
    public ViewPager viewPager;
    public List<View> pages;
    public Button doneButton;

    public Context context;
    public LayoutInflater inflater;

    /**
     * Page to show first; 0 leaves the pager on its default first page.
     */
    public int startIndex = 0;

    /**
     * Whether the jump to startIndex is animated.
     */
    public boolean smoothScroll = true;

    /**
     * One entry per page in each array. getCount uses images.length, while page building loops
     * over titleIds.length.
     */
    public int[] images = {R.drawable.qifu_mingdeng_dialog_1, R.drawable.qifu_mingdeng_dialog_2, R.drawable.qifu_mingdeng_dialog_3, R.drawable.qifu_mingdeng_dialog_4};
    public int[] titleIds = {R.string.introdiction_dialog_title1, R.string.introdiction_dialog_title2, R.string.introdiction_dialog_title3, R.string.introdiction_dialog_title4};
    public int[] contentIds = {R.string.introdiction_dialog_content1, R.string.introdiction_dialog_content2, R.string.introdiction_dialog_content3, R.string.introdiction_dialog_content4};

    public GuideDialog(Context context) {
        super(context);
        this.context = context;
        // Field initializers run before this body, so the arrays are set when initViews runs.
        // initViews reads startIndex and smoothScroll, which is why the other constructor assigns
        // them before calling it.
        initViews();
    }

    public GuideDialog(Context context, int startIndex, boolean smoothScroll) {
        super(context);
        this.context = context;
        this.startIndex = startIndex;
        this.smoothScroll = smoothScroll;
        initViews();
    }

    private void initViews() {
        // pages holds exactly one view per page, built here once. The adapter adds and removes
        // these same instances instead of inflating new ones.
        pages = new ArrayList<View>();
        inflater = LayoutInflater.from(context);
        View view =  inflater.inflate(R.layout.qfmd_guide_layout_dialog, null, false);
        // 初始化Page，加入滚动队列
        for (int i = 0; i < titleIds.length; i++) {
            View layout = inflater.inflate(R.layout.qfmd_guide_layout_item, null, false);
            TextView title = layout.findViewById(R.id.mingdeng_intro_title);
            TextView content = layout.findViewById(R.id.mingdeng_intro_content);
            ImageView img = layout.findViewById(R.id.img_1);
            title.setText(titleIds[i]);
            content.setText(contentIds[i]);
            img.setImageResource(images[i]);

            pages.add(layout);
        }

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(getContext() ,"明灯_首页_关闭说明：v1024_qfmd_sy_close");
                dismiss();
            }
        });

        indicator = view.findViewById(R.id.daohang);
        viewPager = view.findViewById(R.id.content);
        // false keeps the normal drawing order. DepthPageTransformer scales and fades pages by
        // their distance from center.
        viewPager.setPageTransformer(false, new DepthPageTransformer(context));
        doneButton = view.findViewById(R.id.done);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent(getContext() ,"明灯_首页_关闭说明：v1024_qfmd_sy_close");
                dismiss();
            }
        });
        // The done button starts out unclickable, and only the selected-page listener can enable
        // it.
        doneButton.setClickable(false);

        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Index 3 is the last of four pages; only there is the done button clickable and
            // relabeled, so changing the page count means changing this index. Exactly one
            // indicator child, the one at the selected position, gets the intro_yes drawable;
            // every other child gets intro_no.
            public void onPageSelected(int position) {
                // 更改完成按钮是否可点击
                if (position == 3) {
                    doneButton.setClickable(true);
                    doneButton.setText(R.string.done2);
                } else {
                    doneButton.setClickable(false);
                    doneButton.setText(R.string.done1);
                }

                // 更新指示器图标
                for (int i = 0; i < titleIds.length; i++) {
                    if (i == position) {
                        ImageView view = (ImageView) indicator.getChildAt(i);
                        view.setImageResource(R.drawable.qifu_mingdeng_intro_yes);
                    } else {
                        ImageView view = (ImageView) indicator.getChildAt(i);
                        view.setImageResource(R.drawable.qifu_mingdeng_intro_no);
                    }
                }
            }

            // Scroll progress is ignored; only page selection drives the UI.
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });

        setContentView(view);

        // The listener is already registered, so a jump here fires onPageSelected, and a start at
        // page 3 enables the done button. With startIndex 0 no event fires, so the initial
        // indicator and button state come from the layouts. ViewPager clamps an out-of-range index
        // into 0..3.
        if (startIndex != 0) {
            viewPager.setCurrentItem(startIndex, smoothScroll);
        }
    }

    /**
     * Serves the prebuilt views in pages. instantiateItem attaches the view for a position and
     * returns that view as its own key, destroyItem detaches it, and isViewFromObject compares by
     * identity.
     */
    public class GuidePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            // The count comes from images, so pages must hold at least images.length views or
            // instantiateItem fails.
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = pages.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Themed variant; startIndex and smoothScroll keep their defaults of 0 and true.
     */
    public GuideDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        initViews();
    }

}
