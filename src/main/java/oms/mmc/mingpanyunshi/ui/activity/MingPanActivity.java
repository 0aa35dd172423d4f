/*
 * Shows a two-page pager with swiping turned off: page 0 is MingPanFragment and page 1 is
 * DestinyAnalyzeFragment, and the jump_type intent extra picks the starting page. A draggable
 * floating button moves between the pages, and the page-change listener keeps currentPagerIndex,
 * the title and the button text in step. The top-right share button acts on the current page: on
 * page 0 it calls MingPanFragment.share, and on page 1 it uses chooseYunShiType, set through
 * setYunShiType. Types 0 and 1 render the fragment's YunShi into a share view that is saved to the
 * gallery, and types 2 and 3 open a share dialog with a URL built from the local user. Umeng
 * events are tagged by page.
 */
package oms.mmc.mingpanyunshi.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velviria.core.share.ShareHelper;
import com.velviria.core.share.callback.ShareCallback;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.provider.destiny.iml.TodayDestinyAnalyzeShareDataProvider;
import oms.mmc.mingpanyunshi.provider.destiny.iml.TomorrowDestinyAnalyzeShareDataProvider;
import oms.mmc.mingpanyunshi.ui.fragment.DestinyAnalyzeFragment;
import oms.mmc.mingpanyunshi.ui.fragment.MingPanFragment;
import oms.mmc.mingpanyunshi.ui.fragment.adapter.SimpleMyFragmentPagerAdapter;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.FragmentFactory;
import oms.mmc.mingpanyunshi.util.MMCTopBarViewDoubleClickAction;
import oms.mmc.mingpanyunshi.util.ShareUtil;
import oms.mmc.mingpanyunshi.util.SuspensionButtonAction;
import oms.mmc.mingpanyunshi.util.UIHelper;
import oms.mmc.mingpanyunshi.widget.CanDragLayout;
import oms.mmc.mingpanyunshi.widget.XViewPager;
import oms.mmc.mingpanyunshi.widget.viewholder.DestinyAnalyzeShareHolder;
import oms.mmc.widget.MMCTopBarView;

public class MingPanActivity extends BaseActivity
{

    XViewPager viewPager;
    SimpleMyFragmentPagerAdapter adapter;

    /**
     * Mirrors the pager's selected position and is updated only in onPageSelected; the click
     * handlers read it to decide which way to go and what to share.
     */
    int currentPagerIndex = 0;
    SuspensionButtonAction suspensionButton;

    private MMCTopBarViewDoubleClickAction topBarDoubleClickAction;

    // 运势里的类型
    //0 today  1 tomorrow   2 week  3 month
    int chooseYunShiType = 0;

    /**
     * The event ID depends on the page at call time (the mingpan ID on page 0, the today ID
     * otherwise), and content is the label sent with it.
     */
    final void UmengTj(String content){
        MobclickAgent.onEvent(this,currentPagerIndex == 0 ? "V962_yunshi_mingpan_click":"V962_yunshi_today_click",content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ShareHelper.init(getApplication());

        viewPager = findViewById(R.id.pager);

        // The pager, adapter and floating button are built on every start, including when state
        // is restored.
        {
            // The two lists are parallel: the position sets the page index, and the simple class
            // names are the keys the share handler later passes to adapter.findPagerByName.
            ArrayList<String> pagerNameList = new ArrayList<>();
            pagerNameList.add(MingPanFragment.class.getSimpleName());
            pagerNameList.add(DestinyAnalyzeFragment.class.getSimpleName());


            ArrayList<Fragment> pagerFragmentList = new ArrayList<>();
            pagerFragmentList.add(FragmentFactory.newInstance(getApplicationContext(),MingPanFragment.class));
            pagerFragmentList.add(FragmentFactory.newInstance(getApplicationContext(),DestinyAnalyzeFragment.class));

            adapter = new SimpleMyFragmentPagerAdapter(viewPager.getId(),getSupportFragmentManager(),pagerNameList,pagerFragmentList);

            viewPager.setPagingEnabled(false);
            viewPager.setAdapter(adapter);
            // The offscreen limit equals the page count, which is two here, so the page that is
            // not shown stays alive and can still be found for sharing.
            viewPager.setOffscreenPageLimit(adapter.getCount());

            // suspensionButton is assigned further down, but the only setCurrentItem in onCreate
            // runs after that assignment, so the first selection can update its text.
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                     // 0 命盘 1 今日运势
                    currentPagerIndex = position;
                    switchTitleBar();

                    // 0 命盘页 按钮跳运势
                    if (currentPagerIndex == 0)
                    {
                        // The button text names the page the button will go to, so page 0 shows
                        // the destiny-analysis label and page 1 shows the mingpan label.
                        suspensionButton.setButtonTipText(getResources().getString(R.string.dramevex_destiny_analyze_dramevex_destiny_analyze_suspension_button));
                    }else{
                        // 1 运势页 按钮跳命盘
                        suspensionButton.setButtonTipText(getResources().getString(R.string.dramevex_destiny_analyze_dramevex_ming_pan_suspension_button));
                    }
                }
            });

            // The starting text is the destiny-analysis label, which matches page 0, the pager's
            // default.
            suspensionButton = new SuspensionButtonAction(getApplication().getApplicationContext(), getApplication().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_destiny_analyze_suspension_button), ((ViewGroup) findViewById(R.id.base_container)), new CanDragLayout.OnDragLayoutClickListener()
            {
                @Override
                public void onClick()
                {
                    // 0 命盘 跳运势, 1 运势 跳命盘
                    if (currentPagerIndex == 0){
                        viewPager.setCurrentItem(1,false);
                    }else {
                        viewPager.setCurrentItem(0,false);
                    }

                    // setCurrentItem dispatches onPageSelected before this line, so
                    // currentPagerIndex here already holds the page just switched to.
                    UmengTj(currentPagerIndex == 0 ?"运势分析按钮":"命盘分析按钮");
                }
            });


            // The mapping is mingpan to 0 and yunshi to 1; a missing or unknown value stays at 0.
            // It is applied only on a fresh start, so a restored pager keeps its own page.
            String jumpType = getIntent().getStringExtra("jump_type");
            int indexOfPager = 0;
            if (UIHelper.JumpType.isMingPan(jumpType)) {
                indexOfPager = 0;
            } else if (UIHelper.JumpType.isYunShi(jumpType)) {
                indexOfPager = 1;
            }
            if (savedInstanceState == null) {
                viewPager.setCurrentItem(indexOfPager,false);
            }

        }
    }

    public int getCurrentPagerIndex() {
        // Reads the pager itself rather than currentPagerIndex, and returns -1 if it is called
        // before onCreate has assigned viewPager.
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    /**
     * Returns this so calls can be chained. The value is only read when share is pressed on page
     * 1: 0 or 1 saves a share image, 2 or 3 opens the share dialog, and any other value shares
     * nothing but still logs the event.
     */
    public MingPanActivity setYunShiType(int type) {
        chooseYunShiType = type;

        return this;
    }

    @Override
    public int onLayoutId()
    {
        return R.layout.activity_ming_pan;
    }

    @Override
    protected void setupTopBarView(MMCTopBarView topBarView) {
        super.setupTopBarView(topBarView);


        // Created here, so addTopBarDoubleClickAction works only after the base class has called
        // setupTopBarView; before that the field is null.
        topBarDoubleClickAction = MMCTopBarViewDoubleClickAction.newInstance(getActivity(),topBarView);
    }

    @Override
    protected void setupTopTitle(TextView rightTitle) {
        super.setupTopTitle(rightTitle);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(getString(R.string.dramevex_destiny_analyze_title));
    }

    @Override
    protected void setupTopLeftBottom(Button topLeftButton) {
        // When this is called while on page 1, it jumps to page 0 and skips the base setup; on
        // page 0 it defers to the base class.
        if (currentPagerIndex != 0)
        {
            viewPager.setCurrentItem(0,false);
        }else
        {
            super.setupTopLeftBottom(topLeftButton);
        }

    }

    @Override
    protected void setupTopRightBottom(Button topRightButton) {
        super.setupTopRightBottom(topRightButton);

        topRightButton.setVisibility(View.VISIBLE);
        topRightButton.setBackgroundResource(R.drawable.dramevex_ic_destiny_analyze_topbar_share);
        topRightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 0 命盘  1 今日运势
                if (currentPagerIndex == 0){
                    Fragment pager = adapter.findPagerByName(MingPanFragment.class.getSimpleName());
                    if(pager!=null){
                        ((MingPanFragment)pager).share();
                    }
                }else {
                    if (chooseYunShiType == 0 || chooseYunShiType == 1) {
                        Fragment pager = adapter.findPagerByName(DestinyAnalyzeFragment.class.getSimpleName());
                        if(pager!=null){

                            YunShi mYunshi = ((DestinyAnalyzeFragment)pager).getShareData();

                            // With no data loaded yet, it returns before the Umeng call at the
                            // end, so nothing is shared or logged.
                            if (mYunshi == null) {
                                return;
                            }

                            final FrameLayout layout = findViewById(R.id.shareContainer);;
                            // A single holder is built on first use and reused across clicks.
                            if (shareHolder == null) {
                                shareHolder = new DestinyAnalyzeShareHolder(getActivity());
                            }

                            // If the root is still attached, an earlier save has not finished, so
                            // the click is ignored; adding a view that already has a parent would
                            // throw IllegalStateException.
                            if (shareHolder.getRoot().getParent() != null) {
                                return;
                            }

                            // Type 0 uses the today provider and type 1 the tomorrow provider;
                            // both wrap the same YunShi, and the type is passed on to the holder.
                            if (chooseYunShiType == 0) {
                                TodayDestinyAnalyzeShareDataProvider provider = new TodayDestinyAnalyzeShareDataProvider(getActivity().getApplicationContext(),
                                        mYunshi);


                                shareHolder.loadData(provider,chooseYunShiType);

                            }else{
                                TomorrowDestinyAnalyzeShareDataProvider provider = new TomorrowDestinyAnalyzeShareDataProvider(getActivity().getApplicationContext(),
                                        mYunshi);

                                shareHolder.loadData(provider,chooseYunShiType);

                            }

                            // The view goes into shareContainer before the save begins, and both
                            // callbacks below take it out again, which clears the busy check above
                            // for the next click.
                            layout.addView(shareHolder.getRoot());
                            shareHolder.saveImageToGallery(getActivity(), new DestinyAnalyzeShareHolder.ViewShotListener()
                            {
                                @Override
                                public void onStart()
                                {
                                    // Uses BaseActivity's overlay, which also blocks taps while
                                    // the image is being produced.
                                    showWaitView();

                                }

                                @Override
                                public void onSaveFail() {
                                    hideWaitView();
                                    layout.removeView(shareHolder.getRoot());
                                }

                                @Override
                                public void onSaveSuccess() {
                                    hideWaitView();
                                    layout.removeView(shareHolder.getRoot());
                                }
                            });
                        }
                    } else if (chooseYunShiType == 2 || chooseYunShiType == 3)
                    {

                        shareWeekAndMonth();
                    }
                }
                // Reached on every path except the early returns for missing YunShi or a save
                // still running, including when the fragment lookup finds nothing.
                UmengTj(currentPagerIndex == 0?"命盘分享":"运势分享");
            }
        });

    }

    DestinyAnalyzeShareHolder shareHolder;

    final void shareWeekAndMonth()
    {
        // With no local user, nothing happens, and no dialog or message is shown.
        UserInfo userInfo = BaseLingJiApplication.getInstance()
                .getUserManager().getLocalUserInfo();


        if (userInfo != null) {
            String gender = Const.UserGender.mapping(userInfo.getSex());
            String title = getActivity().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_yun_shi_action_title);
            String content = getActivity().getResources().getString(R.string.dramevex_destiny_analyze_dramevex_share_yun_shi_action_content);
            // The birthday value is divided by 1000 with integer division, so for example
            // 946684800123 becomes 946684800 before it goes into the URL.
            String url = ShareUtil.getYunShiShareUrl(userInfo.getName(),
                    gender,
                    userInfo.getBirthdayDate() / 1000L);

            // Both callbacks are empty, so a completed or cancelled share does not change any
            // state here.
            ShareDialogHelper.showShareDialog(getActivity(), title, content
                    , url, null, null
                    , R.drawable.dramevex_ic_share_icon, new ShareCallback()
                    {
                        @Override
                        public void onComplete(Platform platform)
                        {

                        }

                        @Override
                        public void onCancel(Platform platform)
                        {

                        }
                    });
        }
    }

    final void switchTitleBar() {
        // Called only from onPageSelected: page 0 shows the destiny-analysis title and page 1
        // shows the today-destiny title.
        if (currentPagerIndex == 0){
            getTopBarView().getTopTextView().setText(R.string.dramevex_destiny_analyze_title);
        }else{
            getTopBarView().getTopTextView().setText(R.string.dramevex_today_destiny_title);
        }
    }

    public void addTopBarDoubleClickAction(MMCTopBarViewDoubleClickAction.OnDoubleClickListener listener)
    {
        // This needs setupTopBarView to have run first, because topBarDoubleClickAction is only
        // assigned there.
        topBarDoubleClickAction.addOnDoubleClickListener(listener);
    }

}
