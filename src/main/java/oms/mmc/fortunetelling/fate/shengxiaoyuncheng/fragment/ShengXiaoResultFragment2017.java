/*
 * Hosts one zodiac's result screen. The zodiac is chosen by the "SEHGXIAOID" argument, which also
 * picks the title. Two year tabs swap child ShengXiaoResultYearFragment2017 pages inside
 * R.id.fragment_center through the child fragment manager. showing2017 and is2017Year hold the tab
 * state across clicks. A link opens a web page in WebActivity. onCreate must run before any result
 * arrives, because it creates the ShengXiaoPayHelper. Child pages read that helper through
 * getPayHelper, and onActivityResult passes payment results for request 1023 to the helper's
 * listeners.
 */
package oms.mmc.fortunetelling.fate.shengxiaoyuncheng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.config.AppConfig;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.fate.shengxiaoyuncheng.shengxiao.ShengXiaoPayHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.WebActivity;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.OnPayListener;

public class ShengXiaoResultFragment2017 extends BaseDrameVexMMCFragment implements View.OnClickListener{

    //fragment 管理对象
    FragmentManager fragmentManager;

    //中间的显示容器
    FrameLayout frameContainer;

    //年份导航相关
    LinearLayout tab2016Layout, tab2017Layout;
    TextView text2016, text2017;
    TextView moreTextView;
    View indicator2016,indicator2017;

    //年份的 fragment
    ShengXiaoResultYearFragment2017 fragment2017, fragment2016;

    /**
     * Starts true because onViewCreated opens the 2017 page first. onClick reads it so that
     * tapping the tab already shown fires no analytics event and no transaction.
     */
    boolean showing2017 = true;

    //属相的ID
    int zodiacId;
    /**
     * First read from the arguments in onViewCreated, then overwritten by each tab tap before
     * showYearFragment runs. A child page gets the value current when it is first created. Later
     * taps do not change that page's arguments.
     */
    boolean is2017Year;

    /**
     * Created in onCreate from the host activity. Child year pages reach it through getPayHelper,
     * and onActivityResult walks its payListeners.
     */
    ShengXiaoPayHelper payHelper; // 支付相关管理

    @Override
    protected void setTitleText(TextView v) {
        super.setTitleText(v);
        // Maps ids 1 to 12 onto zodiac names in the sxyc_2017_title format. For example, id 3
        // gives the horse string. Any other id falls back to app_name, including 0 when the key is
        // missing. Arguments must be non-null here.
        switch (getArguments().getInt("SEHGXIAOID")) {
            case 1:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_monkey)));
                break;
            case 2:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_sheep)));
                break;
            case 3:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_horse)));
                break;
            case 4:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_snake)));
                break;
            case 5:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_dragon)));
                break;
            case 6:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_rabbit)));
                break;
            case 7:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_tiger)));
                break;
            case 8:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_cow)));
                break;
            case 9:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_mouse)));
                break;
            case 10:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_pig)));
                break;
            case 11:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_dog)));
                break;
            case 12:
                v.setText(getString(R.string.sxyc_2017_title,getString(R.string.sxyc_2017_chicken)));
                break;
            default:
                v.setText(getString(R.string.app_name));
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sxyc_result_2017, null);
        return view;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    /**
     * 创建或显示年份对应的 fragment
     * @param year
     */
    private void showYearFragment(int year){
        // Both existing pages are hidden first, so at most one is visible after the commit. A year
        // other than 2016 or 2017 commits with both hidden.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (fragment2016 != null) {
            ft.hide(fragment2016);
        }
        if (fragment2017 != null) {
            ft.hide(fragment2017);
        }
        switch (year) {
            case 2016:
                // The first visit adds a new page carrying the zodiac id and the current
                // is2017Year. Later visits only show the kept instance, so its state and arguments
                // stay as they were.
                if(fragment2016 == null){
                    fragment2016 = new ShengXiaoResultYearFragment2017();
                    Bundle b = new Bundle();  //设置生肖ID
                    b.putInt("SEHGXIAOID",zodiacId);
                    b.putBoolean("IS2017YEAR",is2017Year);
                    fragment2016.setArguments(b);
                    ft.add(R.id.fragment_center,fragment2016) ;
                }else{
                    ft.show(fragment2016);
                }

                break;
            case 2017:
                if(fragment2017 == null){
                    fragment2017 = new ShengXiaoResultYearFragment2017();
                    Bundle b = new Bundle();  //设置生肖ID
                    b.putInt("SEHGXIAOID",zodiacId);
                    b.putBoolean("IS2017YEAR",is2017Year);
                    fragment2017.setArguments(b);
                    ft.add(R.id.fragment_center,fragment2017) ;
                }else{
                    ft.show(fragment2017);
                }
                break;
            default:
                break;
        }
        // The count printed below comes from the activity's own fragment manager. The year pages
        // live in this fragment's child manager, so they are not part of that list.
        ft.commit();
        if(getActivity().getSupportFragmentManager().getFragments() != null){
            System.out.println(getActivity().getSupportFragmentManager().getFragments().size());
        }
    }

    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Using the child manager nests the year pages, so their getParentFragment is this
        // fragment. getPayHelper and the Zhengti page's dialog lookup depend on that.
        fragmentManager = getChildFragmentManager();
        frameContainer = (FrameLayout)v.findViewById(R.id.fragment_center);
        tab2016Layout = (LinearLayout)v.findViewById(R.id.linearLayout_2016);
        tab2017Layout = (LinearLayout)v.findViewById(R.id.linearLayout_2017);
        text2016 = (TextView)v.findViewById(R.id.textView_2016);
        text2017 = (TextView)v.findViewById(R.id.textView_2017);
        moreTextView = (TextView) v.findViewById(R.id.more_cesu);
        indicator2016 = v.findViewById(R.id.view_2016);
        indicator2017 = v.findViewById(R.id.view_2017);
        tab2016Layout.setOnClickListener(this);
        tab2017Layout.setOnClickListener(this);
        moreTextView.setOnClickListener(this);
        Bundle bundle = getArguments();
        // Missing keys read as 0 and false. An id of 0 reaches the default title case.
        zodiacId = bundle.getInt("SEHGXIAOID",0);
        is2017Year = bundle.getBoolean("IS2017YEAR",false);
        // Only a fresh creation shows the 2017 page. On recreation from saved state the activity
        // is finished instead, so the restored child pages are never put back into the fields.
        if (savedInstanceState == null) {
            showYearFragment(2017);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == tab2016Layout) {
            if(showing2017){
                // The selected tab's text uses 0xffeec78c and the other uses 0xfffff2e5. The
                // underline indicators swap the same way.
                text2017.setTextColor(0xfffff2e5);
                indicator2016.setVisibility(View.VISIBLE);
                indicator2017.setVisibility(View.INVISIBLE);
                text2016.setTextColor(0xffeec78c);
                // The 2016 tab sets is2017Year true before creating its page, so that page gets
                // IS2017YEAR true. The 2017 tab below sets it false.
                is2017Year = true;
                MobclickAgent.onEvent(getActivity(),"用户流向","2016年生肖运程");
                showYearFragment(2016);
                showing2017 = false;
            }
        }else if(v == tab2017Layout){
            if(!showing2017){
                text2017.setTextColor(0xffeec78c);
                indicator2016.setVisibility(View.INVISIBLE);
                indicator2017.setVisibility(View.VISIBLE);
                text2016.setTextColor(0xfffff2e5);
                is2017Year = false;
                MobclickAgent.onEvent(getActivity(),"用户流向","2017年生肖运程");
                showYearFragment(2017);
                showing2017 = true;
            }

        }else if(v == moreTextView){
            // Opens the more-tests page in the in-app WebActivity, using the sxyc_2017_mlcs string
            // as its title.
            WebActivity.start(getActivity(), "https://pushshop.example/newyear2017/main_2/#zxcs2017",
                    getString(R.string.sxyc_2017_mlcs));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here, before any view or result callback, from the activity attached at this
        // point.
        payHelper = new ShengXiaoPayHelper(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ShengXiaoPayHelper payHelper = this.payHelper;
        // 支付页面返回后通知支付监听
        if (requestCode == 1023 && payHelper.payListeners != null && !payHelper.payListeners.isEmpty()) {
            String serviceId = data != null ? data.getStringExtra("service_id") : null;
            boolean debug = AppConfig.debug;
            if (resultCode == Activity.RESULT_OK) {
                for (OnPayListener listener : payHelper.payListeners) {
                    listener.onPaySuccess(serviceId);
                }
            } else {
                for (OnPayListener listener : payHelper.payListeners) {
                    listener.onPayFailed(serviceId, null);
                }
            }
        }
    }
}
