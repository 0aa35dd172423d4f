/*
 * Shows one year's result as three ViewPager pages: overall, yearly and monthly child fragments,
 * each built with the parent's zodiac id and IS2017YEAR. A RadioGroup and three indicator images
 * are kept in step with the pager in both directions. The radio handler moves the pager, and the
 * adapter, acting as page-change listener, checks the radio. The fragment also exposes the
 * parent's payHelper and holds a loadingDialog that the overall page creates and shows. It saves
 * its hidden flag and reapplies it when recreated.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ai;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayHelper;
import oms.mmc.dramevex.plug.R;

public class ShengXiaoResultYearFragment2017 extends Fragment implements RadioGroup.OnCheckedChangeListener {

    //切换的RadioGroup
    RadioGroup radioGroup;

    //整体、流年、流月
    RadioButton zhengtiRadio;
    RadioButton liuNianRadio;
    RadioButton liuYueRadio;

    //pagerIndicator
    ImageView indicatorOne;
    ImageView indicatorTwo;
    ImageView indicatorThree;

    //属相的ID
    int zodiacId;
    boolean is2017Year;

    //页卡
    ViewPager viewPager;

    //装页卡的list
    List<Fragment> fragments = new ArrayList<Fragment>();

    //页卡的adapter
    ShengXiaoPagerAdapter pagerAdapter ;

    //加载框
    LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sxyc_year_result, null);
        viewPager = (ViewPager)view.findViewById(R.id.sxyc_result_viewpager);
        // With only three pages, a limit of 3 keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(3);
        Bundle bundle = getArguments();
        zodiacId = bundle.getInt("SEHGXIAOID");
        is2017Year = bundle.getBoolean(("IS2017YEAR"));
        // The adapter reads the outer fragments list each time it is asked. The list is filled
        // before setAdapter, so the pager sees three pages.
        pagerAdapter = new ShengXiaoPagerAdapter(getChildFragmentManager());
        Bundle b = new Bundle();
        b.putInt("SEHGXIAOID",zodiacId);
        b.putBoolean("IS2017YEAR",is2017Year);
        ShengXiaoLiuNianFragment2017 liunianFragment  = new ShengXiaoLiuNianFragment2017();
        liunianFragment.setArguments(b);
        ShengXiaoZhengtiFragment2017 zhengtiFragment = new ShengXiaoZhengtiFragment2017();
        zhengtiFragment.setArguments(b);
        ShengXiaoLiuYueFragment2017 liuyueFragment = new ShengXiaoLiuYueFragment2017();
        liuyueFragment.setArguments(b);
        // Cleared first so a second onCreateView on the same instance replaces the three pages
        // instead of growing the list to six.
        fragments.clear();
        fragments.add(zhengtiFragment);
        fragments.add(liunianFragment);
        fragments.add(liuyueFragment);

        viewPager.setAdapter(pagerAdapter);
        // The adapter also listens for page changes, so a swipe checks the matching radio button.
        viewPager.setOnPageChangeListener(pagerAdapter);
        radioGroup = (RadioGroup)view.findViewById(R.id.rg_shengxiao_result);
        liuNianRadio = (RadioButton)view.findViewById(R.id.sxyc_btn_shengxiao_liunian);
        zhengtiRadio = (RadioButton)view.findViewById(R.id.sxyc_btn_shengxiao_zhengti);
        liuYueRadio = (RadioButton)view.findViewById(R.id.sxyc_btn_shengxiao_liuyue);
        //indicator
        indicatorOne = (ImageView)view.findViewById(R.id.image_reslut_one);
        indicatorTwo = (ImageView)view.findViewById(R.id.image_reslut_two);
        indicatorThree = (ImageView)view.findViewById(R.id.image_reslut_three);
        // The overall tab label uses the _2017 variant when IS2017YEAR is true; otherwise it uses
        // the plain string.
        String string = getString(R.string.sxyc_2018_shengxiao_yuncheng);
        if (is2017Year) {
            string = getString(R.string.sxyc_2018_shengxiao_yuncheng_2017);
        }
        zhengtiRadio.setText(string);
        // Attached last, so every field that onCheckedChanged reads is already assigned.
        radioGroup.setOnCheckedChangeListener(this);
        return view;
    }

    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
    }


    /**
     * a(position) returns the page at that index in fragments, and getCount is that list's size.
     * Swiping to a page checks its radio and moves the indicator.
     */
    public final class ShengXiaoPagerAdapter extends ai implements ViewPager.OnPageChangeListener {

        public ShengXiaoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment a(int position) {
            return fragments.get(position);
        }
        @Override
        public final int getCount() {
            return fragments.size();
        }

        @Override
        public final void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public final void onPageSelected(int arg0) {
            // Positions outside 0 to 2 change nothing.
            switch (arg0) {
                case 0:
                    zhengtiRadio.setChecked(true);
                    updateIndicators(0);
                    break;
                case 1:
                    liuNianRadio.setChecked(true);
                    updateIndicators(1);
                    break;
                case 2:
                    liuYueRadio.setChecked(true);
                    updateIndicators(2);
                    break;
            }
        }
    }

    /**
     * Casts the parent fragment. This works only when the page is nested in a
     * ShengXiaoResultFragment2017; any other parent type throws ClassCastException.
     */
    public final  ShengXiaoPayHelper getPayHelper() {
        return ((ShengXiaoResultFragment2017)getParentFragment()).payHelper;
    }

    /**
     * For positions 0 to 2, exactly one of the three indicators ends up visible. Any other value
     * leaves them unchanged.
     */
    public final void updateIndicators(int position){
        switch (position) {
            case 0:
                indicatorOne.setVisibility(View.VISIBLE);
                indicatorThree.setVisibility(View.INVISIBLE);
                indicatorTwo.setVisibility(View.INVISIBLE);
                break;
            case 1:
                indicatorOne.setVisibility(View.INVISIBLE);
                indicatorThree.setVisibility(View.INVISIBLE);
                indicatorTwo.setVisibility(View.VISIBLE);
                break;
            case 2:
                indicatorOne.setVisibility(View.INVISIBLE);
                indicatorThree.setVisibility(View.VISIBLE);
                indicatorTwo.setVisibility(View.INVISIBLE);
                break;
        }
    }
    /**
     * When a swipe checks a radio, this handler runs again. setCurrentItem then targets the page
     * already shown, so the two listeners do not keep triggering each other.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == zhengtiRadio.getId()) {
            viewPager.setCurrentItem(0);
            updateIndicators(0);
        } else if (checkedId == liuNianRadio.getId()) {
            viewPager.setCurrentItem(1);
            updateIndicators(1);
        } else if (checkedId == liuYueRadio.getId()) {
            viewPager.setCurrentItem(2);
            updateIndicators(2);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records whether the parent's showYearFragment had hidden this page, so recreation can
        // restore that.
        outState.putBoolean("STATE_SAVE_IS_HIDDEN", isHidden());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, reapplies the saved flag through the manager that holds this page. A
        // missing key reads false, which shows the page.
        if(savedInstanceState != null){
            boolean isHidden = savedInstanceState.getBoolean("STATE_SAVE_IS_HIDDEN");
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if(isHidden){
                ft.hide(this);
            }else{
                ft.show(this);
            }
            ft.commit();
        }
    }
}
