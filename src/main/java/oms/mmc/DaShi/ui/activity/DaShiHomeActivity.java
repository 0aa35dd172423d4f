/*
 * Shows one master's profile page and leads the user from choosing a paid service to the order
 * form. The master is identified by the "id" long extra. onCreate binds views and calls loadData,
 * which shows the loading state and requests the profile. On success, applyInfo fills the header,
 * tags and service list, then loadComments builds the answers and comments tabs. onClickPosition,
 * showServiceDetail, selectService and goToPay pass a choice along through the shared fields
 * selectedService, info, selectedServices, expanded and dialog; goToPay requires login, then
 * either opens the service dialog or starts the form with request code 0x6E, whose OK result shows
 * the payment success screen.
 */
package oms.mmc.DaShi.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.bluemobi.dylan.photoview.ImagePagerActivity;

import com.common.http.core.HttpCallback;
import com.common.http.core.error.HttpError;
import com.common.login.msg.handler.MsgHandlerManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.core.base.library.api.DaShiApi;
import app.core.base.library.config.SettingsProvider;
import app.core.base.library.image.ImageLoader2;
import app.core.base.library.ui.activity.BaseActivity;
import app.core.cache.CacheUtils;
import app.core.dashi.manager.DaShiResourceManager;
import app.core.dashi.ui.adapter.FragmentTabAdapter;
import app.core.dashi.ui.fragment.AnswerListFragment;
import app.core.dashi.ui.fragment.CommentListFragment;
import app.core.dialog.CommonDialog;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiInfoData;
import oms.mmc.DaShi.model.data.EvaluateData;
import oms.mmc.DaShi.widget.PaySelectView;

public class DaShiHomeActivity extends BaseActivity implements View.OnClickListener, PaySelectView.OnPayResultCallBack {
    /**
     * Compared with masterId. For this id the page shows an extra featured block, preselects its
     * online service and sends STATE_KEY "2" to the form.
     */
    public static final  int      MaiLingLingId  = 7963;
    public               TabLayout tabLayout      = null;
    public               TextView  serveMoreText  = null;
    public               ImageView headPic        = null;
    public               PaySelectView   paySelectView   = null;
    public               LinearLayout    tagLayout       = null;
    public               View            loadLayout      = null;
    public               View            reloadLayout    = null;
    public               View            showLayout      = null;
    public               LinearLayout    mailingLayout   = null;
    public               Animation       loadingAnimation;
    public               DaShiInfoData   info;
    /**
     * Read from the "id" extra in onCreate, and 0 when the extra is absent. Used for the profile,
     * comment and answer requests.
     */
    public               long            masterId        = 0;
    public               ScrollView      scrollView      = null;
    public               ViewPager       viewPager       = null;
    /**
     * Short list shown before expanding: either the first three services or those whose title
     * matches the "type" extra. Filled in applyInfo, which never clears it.
     */
    public List<DaShiInfoData.ServicesBean> selectedServices = new ArrayList<>();
    /**
     * Starts true while the short list is showing. onClick flips it, so false means the full list
     * is on screen. selectService reads it to redraw the matching list.
     */
    public boolean expanded   = true;//表示当前加载出来的服务项是全部还是三个默认的
    /**
     * Set only by showServiceDialog. selectService does nothing while it is null.
     */
    public Dialog  dialog     = null;
    /**
     * Service that goToPay sends to the form. When it is null, goToPay opens the service dialog
     * instead.
     */
    public DaShiInfoData.ServicesBean selectedService;// 选择的服务


    @Override
    public void setupTitle(TextView tvView) {
        super.setupTitle(tvView);
        tvView.setText(R.string.dashi_home_info);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_activity_home);
        Intent intent = getIntent();
        masterId = intent.getLongExtra("id", 0);
        bindViews();
        loadData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingAnimation != null) {
            loadingAnimation.cancel();
            loadingAnimation = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, not only when the activity is finishing.
        DaShiResourceManager.getInstance().onDestroy();
    }

    /**
     * 选择服务类型
     */
    @Override
    public void onPaySelPosition(DaShiInfoData.ServicesBean payData, int position) {
        // Stored before selectService so that goToPay, called at the end of selectService, sees
        // this choice.
        this.selectedService = payData;
        selectService(position);
    }

    /**
     * Marks the chosen service as checked, redraws the visible list and continues to goToPay.
     * position indexes info.getServices(). The same index is marked in the short list only when it
     * is below 3 and exists there: position 1 with three short items marks both copies, while
     * position 4 marks only the full list.
     */
    public final void selectService(int position) {
        // Every step, including the goToPay call, is skipped until showServiceDialog has stored a
        // dialog.
        if (dialog != null) {
            dialog.dismiss();

            info.getServices().get(position).setCheck(true);
            //默认展示的是3个选项
            if (position < 3 && selectedServices.size() > position) {
                selectedServices.get(position).setCheck(true);
            }
            if (!expanded) {//全部选项
                paySelectView.setPayData(info.getServices());

            } else {
                paySelectView.setPayData(selectedServices);
            }

            goToPay();
        }
    }

    public void goToRule(View v) {
        Intent intent = new Intent(DaShiHomeActivity.this, RuleActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到支付页面
     */
    public final void goToPay() {

        // Without login, a prompt offering the login flow is shown and no form is started.
        if (MsgHandlerManager.getMsgHandler().isLogin()) {
            if (selectedService == null) {
                showServiceDialog();
            } else {
                Intent inten = new Intent(DaShiHomeActivity.this, FillInfoActivity.class);
                // The selected service travels as Gson JSON under DATA_KEY, together with the
                // master's nickname and id from the loaded profile.
                inten.putExtra("DATA_KEY", new Gson().toJson(selectedService));
                inten.putExtra("NAME_KEY", this.info.getNickname());
                inten.putExtra("MASTER_ID_KEY", this.info.getId());
                if (masterId == MaiLingLingId) {
                    inten.putExtra("STATE_KEY", "2");
                }
                // 0x6E is matched in onActivityResult to show the payment success screen.
                startActivityForResult(inten, 0x6E);


            }
        } else {
            // In the login prompt, the login button dismisses it and opens the login flow for this
            // activity; cancel only dismisses it.
            final CommonDialog drameVexCallDialog = new CommonDialog(getActivity());
            drameVexCallDialog.setContentView(R.layout.dramevex_score_login_dialog);
            Button goLogin = (Button) drameVexCallDialog.findViewById(R.id.dramevex_dialog_login);
            Button cancel = (Button) drameVexCallDialog.findViewById(R.id.dramevex_dialog_cancel);
            TextView msg = (TextView) drameVexCallDialog.findViewById(R.id.dramevex_score_login_text);
            msg.setText(R.string.dashi_login_tiwen);
            goLogin.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    drameVexCallDialog.dismiss();
                    MsgHandlerManager.getMsgHandler().getMsgClick().goLogin(DaShiHomeActivity.this);
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    drameVexCallDialog.dismiss();
                }
            });
            drameVexCallDialog.show();
        }
    }

    public final void loadComments() {

        // Only called from applyInfo, so info is already set when the callback reads its avatar.
        DaShiApi.getInstance().RequestDaShiInfoComment(masterId, 1, new HttpCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                final EvaluateData evaluateData = new Gson().fromJson(response, EvaluateData.class);
                List<Fragment> list = new ArrayList<Fragment>();
                List<String> tabTitle = new ArrayList<>();


                Fragment paySuccessFragment = AnswerListFragment.newInstance(masterId, info.getAvatar());
                list.add(paySuccessFragment);
                // Receives the raw response string rather than the parsed object.
                Fragment commentFragment = CommentListFragment.newInstance(masterId, response);
                list.add(commentFragment);

                tabTitle.add(getString(R.string.dashi_huida_wenti));
                // The second tab title is formatted with the total count: 12 comments fills the
                // dashi_pingjia_num text with 12.
                tabTitle.add(getString(R.string.dashi_pingjia_num, evaluateData.getTotal_count()));
                FragmentTabAdapter fragmentPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), list, tabTitle);
                viewPager.setAdapter(fragmentPagerAdapter);
                // Tabs take their titles from the adapter, so this setup must follow setAdapter.
                tabLayout.setupWithViewPager(viewPager);
            }
        });


    }

    @Override
    public void onActivityResult(int index, int result, Intent arg2) {
        super.onActivityResult(index, result, arg2);
        // Only the request started in goToPay, when it ends with RESULT_OK, shows the success
        // screen; any other result does nothing here.
        if (index == 0x6E && result == RESULT_OK) {
            //显示支付成功
            DaShiPayActivity.showPaySuccess(DaShiHomeActivity.this);
        }
    }

    @Override
    public void onClick(View v) {
        int id     = v.getId();
        if (id == R.id.reload_button) {
            // Retry requests the profile again without switching back to the loading state.
            loadInfo();
        } else if (id == R.id.dashi_home_servemore_tv) {//展开更多
            // true means the short list is showing, so this branch shows all services and changes
            // the label to collapse. Otherwise the short list is restored and the view scrolls to
            // y 800. expanded is toggled after either branch.
            if (expanded) {
                paySelectView.setPayData(info.getServices());
                serveMoreText.setText(R.string.dashi_shouqigengduo);

            } else {//点击折叠
                paySelectView.setPayData(selectedServices);
                serveMoreText.setText(R.string.dashi_zhankaigengduo);
                scrollView.scrollTo(0, 800);
            }
            expanded = !expanded;
        } else if (id == R.id.dashi_home_orders_btn) {
            goToPay();
            MobclickAgent.onEvent(this, "V950_dashwendai_dashizhusye_click");
        }
    }

    public void loadData() {
        // showState(1) shows the loading layout, and showLoading starts its spinner at most once.
        showLoading();
        showState(1);
        loadInfo();
    }

    public final void loadInfo() {
        DaShiApi.getInstance().RequestDaShiInfo(masterId, new HttpCallback<String>() {
            @Override
            public void onSuccess(final String response) {
                // The page switches to content only after parsing succeeds; applyInfo then fills
                // it.
                DaShiInfoData data = new Gson().fromJson(response, DaShiInfoData.class);
                showState(3);
                applyInfo(data);

            }

            @Override
            public void onError(final HttpError error) {
                // A failure shows the retry layout and the server message in a toast.
                showState(2);
                Toast.makeText(DaShiHomeActivity.this, error.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void showLoading() {

        // The animation is created and started once; onDestroy cancels it and clears the field.
        if (loadingAnimation == null) {
            final ImageView view = (ImageView) findViewById(R.id.loading_circle_iv);
            loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.default_loading);
            view.startAnimation(loadingAnimation);
        }

    }

    /**
     * 根据state更新页面状态
     */
    public final void showState(int state) {
        // All three layouts are hidden first. Then exactly one becomes visible for 1 (loading), 2
        // (retry) or 3 (content), and none for any other value.
        loadLayout.setVisibility(View.GONE);
        reloadLayout.setVisibility(View.GONE);
        showLayout.setVisibility(View.GONE);
        //根据当前状态改变页面显示
        switch (state) {
            case 1:
                loadLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                reloadLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                showLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化控件布局与控件监听
     */
    public void bindViews() {
        tabLayout = (TabLayout) findView(this, R.id.tablayout);
        mailingLayout = (LinearLayout) findView(this, R.id.lay_mailingling);
        scrollView = (ScrollView) findView(this, R.id.dashi_home_scrollView);
        viewPager = (ViewPager) findView(this, R.id.viewpager);
        serveMoreText = (TextView) findView(this, R.id.dashi_home_servemore_tv);
        headPic = (ImageView) findView(this, R.id.dashi_home_headpic_iv);
        paySelectView = (PaySelectView) findView(this, R.id.dashi_home_payserver_psv);
        loadLayout = findView(this, R.id.dramevex_load_lay);
        reloadLayout = findView(this, R.id.dramevex_reload_lay);
        showLayout = findView(this, R.id.dashi_home_show_lt);
        tagLayout = (LinearLayout) findView(this, R.id.lay_tagview);
        TextView tv_dashi_hour = (TextView) findView(this, R.id.tv_dashi_hour);
        // Tip text comes from the cache under dashi_huifushijian_tip_bottom, falling back to the
        // string resource.
        tv_dashi_hour.setText(CacheUtils.getInstance().getKey(DaShiHomeActivity.this, "dashi_huifushijian_tip_bottom", getString(R.string.dashi_fanmangshijian_tip)));

        paySelectView.setOnPayResultCallBack(this);
        // onClick handles these three ids.
        setClickListener(this, R.id.dashi_home_orders_btn, this);
        setClickListener(this, R.id.reload_button, this);
        setClickListener(this, R.id.dashi_home_servemore_tv, this);


    }


    public final void showServiceDialog() {
        // Kept in the field so selectService can dismiss it and proceed. A separate PaySelectView
        // shows the full service list and reports back to this activity.
        final Dialog dialog = this.dialog = new Dialog(this);

        LayoutInflater     inflater = LayoutInflater.from(DaShiHomeActivity.this);
        View        view               = inflater.inflate(R.layout.dashi_home_pop_service, null);
        PaySelectView paySelectView = view.findViewById(R.id.dashi_pop_paySelectView);
        paySelectView.setOnPayResultCallBack(DaShiHomeActivity.this);
        paySelectView.setPayData(info.getServices());
        dialog.setContentView(view);

        Window  dialogWindow = dialog.getWindow();
        Display d            = getWindowManager().getDefaultDisplay();    //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();    //获取对话框当前的参数值

        // Sized from the display: a 1080×1920 screen gives a dialog 972 wide and 1152 high.
        p.height = (int) (d.getHeight() * 0.60);
        p.width = (int) (d.getWidth() * 0.90);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    public final void setTextById(int id, String text) {
        // Assumes the id belongs to a TextView in the current layout.
        TextView textView = (TextView) findViewById(id);
        textView.setText(text);
    }

    public final void applyInfo(DaShiInfoData info) {
        // Stored first because goToPay, selectService and loadComments all read this field.
        this.info = info;
        MobclickAgent.onEvent(this, "V950_dashiwenda_dashizhuye_click", info.getNickname());
        ////////////////////更新"页面0->1"中的服务项UI-start
        ImageLoader2.getInstance().displayImage(info.getHome_img(), headPic);
        setTextById(R.id.dashi_home_headdes_tv, info.getNickname());
        // Featured master only. Shows an extra block whose image opens a one-image viewer, fills
        // the online service card, and builds selectedService so goToPay skips the service dialog.
        if (masterId == MaiLingLingId) {
            mailingLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_mailingling).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] urls = new String[]{"https://static.example/images/master_auth.jpg"};
                    // 启动图片浏览器
                    Intent intent = new Intent(DaShiHomeActivity.this, ImagePagerActivity.class);
                    // 图片url,可以是网络图片的url
                    intent.putExtra("image_index", 0);
                    intent.putExtra("image_urls", urls);
                    startActivity(intent);

                }
            });


            ImageLoader2.getInstance().displayImage(info.getOnline_service_icon_url(), (ImageView) findViewById(R.id.dashi_home_pay_pic_itemiv));
            ((TextView) findViewById(R.id.dashi_home_pay_title_tv)).setText(info.getOnline_title());
            // The price view is hidden in this build variant, but its text is still set just
            // below.
            if (SettingsProvider.getSettings().isGmVersion()) {
                ((TextView) findViewById(R.id.dashi_home_pay_price_tv)).setVisibility(View.GONE);
            }
            ((TextView) findViewById(R.id.dashi_home_pay_price_tv)).setText(Html.fromHtml(info.getOnline_price_unit() + "<font color='#FF0000'>" + info.getOnline_price() + "</font>"+"/次"));
            ((TextView) findViewById(R.id.dashi_home_pay_describe_tv)).setText(info.getOnline_description());
            ((TextView) findViewById(R.id.tv_mailingling_tip)).setText(CacheUtils.getInstance().getKey(DaShiHomeActivity.this, "dashi_featured_master_tip", "由于咨询张清老师的人数较多，会无法第一时间为您解答，如果张清老师超过24小时没有进行回复，费用将原路退回。"));

            // Built from the online_* fields rather than taken from the services list.
            selectedService = new DaShiInfoData.ServicesBean();
            selectedService.setService_icon_url(info.getOnline_service_icon_url());
            selectedService.setPay_id(info.getOnline_pay_id());

            selectedService.setDescription(info.getOnline_description());
            selectedService.setPrice(info.getOnline_price());
            selectedService.setPrice_unit(info.getOnline_price_unit());
            selectedService.setTitle(info.getOnline_title());

        }

        //只展示前3个，再多让用户去点击更多卡片来实现，
        setTextById(R.id.dashi_home_introduce_tv, info.getIntroduction());
        // Cleared first so that reloading the profile does not duplicate tags.
        tagLayout.removeAllViews();
        for (int i = 0; i < info.getTags().size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.dashi_item_tagview, null);
            ((TextView) itemView.findViewById(R.id.tv_tagview)).setText(info.getTags().get(i));
            tagLayout.addView(itemView);
        }


        ////////////////////更新"页面0->1"中的服务项UI-end
        if (getIntent().getStringExtra("type") != null) {
            // Each service whose title equals the "type" extra is checked, added to the short list
            // and made selectedService. With several matches, the last one stays selected.
            for (DaShiInfoData.ServicesBean bean : info.getServices()) {
                if(bean.getTitle().equals(getIntent().getStringExtra("type"))){
                    bean.setCheck(true);
                    selectedServices.add(bean);
                    selectedService = bean;
                    paySelectView.setPayData(selectedServices);
                }
            }

        }else {
            // With more than three services, the first three form the short list and the expand
            // label stays; five services show indices 0 to 2. With three or fewer, all are shown
            // and the label is hidden.
            if (info.getServices().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    selectedServices.add(info.getServices().get(i));
                }
                paySelectView.setPayData(selectedServices);

            } else {
                paySelectView.setPayData(info.getServices());
                serveMoreText.setVisibility(View.GONE);

            }


        }

        // Comments are built last because the answers tab needs the avatar from info.
        loadComments();

    }

    @Override
    public void onClickPosition(DaShiInfoData.ServicesBean item, int position) {
        // Set before the user confirms, so it stays set even if the detail dialog is closed
        // without OK.
        this.selectedService = item;
        //点击直接显示服务详情的弹窗，并且进行确认操作，服务被选中
        showServiceDetail(item, position);


    }

    /**
     * Shows the service title and description; OK dismisses the dialog and calls selectService
     * with the same position. This dialog is local, so selectService acts only if
     * showServiceDialog ran earlier.
     */
    public final void showServiceDetail(final DaShiInfoData.ServicesBean item, final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(true);
        View view = View.inflate(DaShiHomeActivity.this, R.layout.dashi_dialog_show_service, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);
        title.setText(item.getTitle() + getString(R.string.dashi_fuwu_xiangqing));
        content.setText(item.getDescription());
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                selectService(position);
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Window attributes are changed after show: full display width, height wrapping the
        // content, and a transparent background.
        Window  dialogWindow = dialog.getWindow();
        Display d            = getWindowManager().getDefaultDisplay();    //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();    //获取对话框当前的参数值

        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        p.width = (int) (d.getWidth() * 1.0);
        dialogWindow.setAttributes(p);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }
}
