/*
 * Guide screen with one inflated page per entry in guideImages, shown in a ViewPager above a row
 * of dot indicators. setupPages builds the pages and dots, then attaches the adapter and registers
 * this activity as page listener. onPageSelected lights the matching dot and shows the action
 * button only on the last page. Tapping that button sets RESULT_OK and finishes the activity.
 */
package oms.mmc.fortunetelling;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.res.DrawableRes;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;

public class GuideActivity extends Activity implements OnPageChangeListener, View.OnClickListener {

    /**
     * ChangeIntroActivity also reads this array. Its length sets the number of pages and dots.
     */
    public static int[] guideImages = new int[]{
            DrawableRes.dramevex_guide_01,
            DrawableRes.dramevex_guide_02,
            DrawableRes.dramevex_guide_03,
            DrawableRes.dramevex_guide_04
    };

    private ViewPager viewPager;
    private LinearLayout pointsLayout;

    private GuidePagerAdapter pagerAdapter;
    /**
     * Index i holds the page built for guideImages[i]; onPageSelected looks pages up by pager
     * position.
     */
    List<View> pageViews;

    private void setupPages() {
        for (int i = 0; i < guideImages.length; i++) {
            View view = LayoutInflater.from(this).inflate(LayoutRes.dramevex_guide_view_item, null);
            ImageView imageView = (ImageView) view.findViewById(IdRes.dramevex_guide_img_item);
            Button button = (Button) view.findViewById(IdRes.dramevex_guide_btn_action);
            button.setOnClickListener(this);
            imageView.setBackgroundResource(guideImages[i]);
            pageViews.add(view);

            // With a single image no dots are made, so pointsLayout stays empty and the dot loop
            // in onPageSelected does nothing.
            if (guideImages.length != 1) {
                ImageView pointView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Dot 0 starts lit and all the others unlit, matching the pager's starting page 0.
                pointView.setImageResource(DrawableRes.dramevex_point_on);
                if (i != 0) {
                    pointView.setImageResource(DrawableRes.dramevex_point_off);
                }
                // setMargins takes raw pixels, so the gap between dots is 10 px rather than 10 dp.
                params.setMargins(10, 0, 0, 0);
                pointView.setLayoutParams(params);
                pointsLayout.addView(pointView);
            }
        }

        // The adapter is attached only after every page and dot exists.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_guide);

        // Initial the PageAdapter
        pageViews = new ArrayList<View>();
        viewPager = (ViewPager) findViewById(IdRes.viewparer_guide);
        pointsLayout = (LinearLayout) findViewById(IdRes.LinearLayout_guide);
        pagerAdapter = new GuidePagerAdapter(this);

        // Initial the Guide Pages
        setupPages();
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Every dot is reset. For example, selecting page 2 of 4 lights dot 2 and dims dots 0, 1
        // and 3.
        int childCount = pointsLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) pointsLayout.getChildAt(i);
            if (i == position) {
                imageView.setImageResource(DrawableRes.dramevex_point_on);
            } else {
                imageView.setImageResource(DrawableRes.dramevex_point_off);
            }
        }

        View pageView = pageViews.get(position);
        // Only the last page, index length minus 1 (3 for four images), shows the action button;
        // the other pages hide it with GONE.
        if (position == guideImages.length - 1) {
            pageView.findViewById(IdRes.dramevex_guide_btn_action).setVisibility(View.VISIBLE);
        } else {
            pageView.findViewById(IdRes.dramevex_guide_btn_action).setVisibility(View.GONE);
        }

    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onClick(View v) {
        // Every page's button has the same id, so any of them ends the guide here, though only the
        // last page shows one.
        if (v.getId() == IdRes.dramevex_guide_btn_action) {
            // Finish this Activity
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
