/*
 * Lists gift packages in a RecyclerView, shows the user's score in the host activity's header, and
 * passes buy, use and detail clicks to a TaoCanPresenter. The presenter calls back through the
 * TaoCanView methods here to show loading, results and dialogs. setPresenter must run before
 * onActivityCreated, which loads the list and registers a user-info receiver that reloads the list
 * on each broadcast. Row clicks arrive from the adapter with the row position in the view tag, and
 * that position indexes the gongPings list last passed to showGongPings. A guide dialog opens
 * automatically until it has been shown once, and again on each click of the intro text.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocan;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.jibai.util.CheckUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocaodetail.TaoCanDetailActivity;
import zalroren.taocan.TaoCanPresenter;
import zalroren.taocan.TaoCanView;
import zalroren.ui.TaoCanAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GuideCloseListener;
import app.lamp3.GuideDialog;
import oms.mmc.fortunetelling.pray.qifutai.dialog.GuidePageChangeListener;
import oms.mmc.fortunetelling.pray.qifutai.dialog.NoLoginDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.CustomDialog;

public class TaoCanFragment extends BaseDramevexFragment implements View.OnClickListener, TaoCanView {

    private RecyclerView recyclerView;
    private TaoCanAdapter adapter;
    private ImageView backImage;
    private TextView scoreText;
    private LoadingDialog loadingDialog;
    private NoLoginDialog noLoginDialog;

    /**
     * Set by setPresenter. onActivityCreated, onDestroy, the row clicks and the receiver use it
     * without a null check, so it must be set before onActivityCreated.
     */
    TaoCanPresenter presenter;

    private TextView titleText, introText;

    private UserinfoChaneBroadcast userinfoChangeReceiver;

    CustomDialog successDialog;
    Dialog scoreTipsDialog;
    /**
     * Last list passed to showGongPings. onClick looks up rows by the position stored in the
     * clicked view's tag, so this list and the adapter's data must match.
     */
    private List<GongPing> gongPings;

    /**
     * Static, so it takes its context from BaseLingJiApplication rather than from the fragment.
     */
    private static void showToast(String msg) {
        Toast.makeText(BaseLingJiApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes no arguments; the presenter is attached afterwards through setPresenter.
     */
    public static TaoCanFragment newInstance() {
        TaoCanFragment fragment = new TaoCanFragment();
        return fragment;
    }
    private GuideDialog guideDialog;

    /**
     * Preference key for a boolean that onActivityCreated reads with default true and showGuide
     * sets to false, so the guide opens by itself only until it is first shown.
     */
    private final String yindaoKey = "show_taocan_yindao_key";

    /**
     * The dialog is created and sized to the full default display only once. On each call its
     * pages and dots are rebuilt from a freshly inflated layout, so repeated calls do not stack
     * old pages. guideTexts sets the loop length and also indexes guideImages, so guideImages
     * needs at least as many entries.
     */
    private void showGuide() {
        if (guideDialog == null) {
            guideDialog = new GuideDialog(getActivity());

            Display d = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = guideDialog.getWindow().getAttributes();
            p.width = d.getWidth();
            p.height = d.getHeight();
            guideDialog.getWindow().setGravity(Gravity.CENTER);
            guideDialog.getWindow().setAttributes(p);
        }
        guideDialog.images = guideImages;
        guideDialog.texts = guideTexts;
        guideDialog.pageViews = new ArrayList<>();
        guideDialog.inflater = LayoutInflater.from(guideDialog.context);
        View view = guideDialog.inflater.inflate(R.layout.qifutai_taocan_dialog_guide, null, false);
        view.findViewById(R.id.qifu_taocan_guide_bg).setOnClickListener(new GuideCloseListener(guideDialog));
        // Builds one page per text, and page i pairs text i with image i.
        for (int i = 0; i < guideDialog.texts.length; i++) {
            View itemView = guideDialog.inflater.inflate(R.layout.qifutai_taocan_dialog_item_guide, null, false);
            TextView contentText = (TextView) itemView.findViewById(R.id.qifutai_taocan_guide_content);
            ImageView guideImage = (ImageView) itemView.findViewById(R.id.qifutai_taocan_guide_img_1);
            contentText.setText(guideDialog.texts[i]);
            guideImage.setImageResource(guideDialog.images[i]);
            guideDialog.pageViews.add(itemView);
        }
        guideDialog.dotLayout = (LinearLayout) view.findViewById(R.id.daohang);
        guideDialog.viewPager = (ViewPager) view.findViewById(R.id.content);
        guideDialog.viewPager.setAdapter(guideDialog.new GuidePagerAdapter());
        for (int i = 0; i < guideDialog.texts.length; i++) {
            ImageView dot = new ImageView(guideDialog.context);
            // 6dp padding around each page indicator dot
            int padding = (int) (guideDialog.context.getResources().getDisplayMetrics().density * 6.0F + 0.5F);
            // For example, at density 2.0 the padding is 2.0 * 6 + 0.5 = 12.5, which the cast
            // truncates to 12 px. The added 0.5 makes the cast round to the nearest pixel.
            dot.setPadding(padding, padding, padding, padding);
            // Only the dot at the dialog's currentIndex starts with the checked drawable.
            if (i == guideDialog.currentIndex) {
                dot.setImageResource(R.drawable.dramevex_qifutai_guide_check_true_dot);
            } else {
                dot.setImageResource(R.drawable.dramevex_qifutai_guide_check_false_dot);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            guideDialog.dotLayout.addView(dot, i, params);
        }
        guideDialog.viewPager.addOnPageChangeListener(new GuidePageChangeListener(guideDialog));
        guideDialog.setContentView(view);
        // Page 0 is the pager's default, so a jump is needed only when the dialog holds a later
        // index.
        if (guideDialog.currentIndex != 0) {
            guideDialog.viewPager.setCurrentItem(guideDialog.currentIndex, guideDialog.smoothScroll);
        }
        guideDialog.show();
        // Written after show, so the flag turns off on the first display, whether the guide was
        // opened by onActivityCreated or by the intro click.
        PreferenceUtils.put(getActivity(), yindaoKey, false);
    }

    /**
     * Guide page resources paired by index: page i shows guideImages[i] with guideTexts[i]. Each
     * array has four entries.
     */
    int[] guideImages = {
            R.drawable.qifutai_taocan_intro_0,
            R.drawable.qifutai_taocan_intro_1,
            R.drawable.qifutai_taocan_intro_2,
            R.drawable.qifutai_taocan_intro_3,
    };

    int[] guideTexts = {
            R.string.qifu_intro_dialog_content0,
            R.string.qifu_intro_dialog_content1,
            R.string.qifu_intro_dialog_content2,
            R.string.qifu_intro_dialog_content3,
    };

    @Override
    public void showLoading() {
        // Each call replaces the reference with a new dialog, so hideLoading dismisses only the
        // newest one.
        loadingDialog = null;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showDialog();
    }

    @Override
    public void showScore(int score) {
        // For a score of 30, the text is the score label followed by " 30".
        String scoreTitle = getString(R.string.dramevex_user_score) + " " + score;
        scoreText.setText(scoreTitle);
    }

    @Override
    public void finishWithResult(final int score, final int[] info, final Integer taoCanId, final int type) {
        Intent intent = new Intent();
        intent.putExtra("qifutai_taocan_taocanid", taoCanId);
        intent.putExtra("qifutai_taocan_godid", score);
        intent.putExtra("qifutai_taocan_score", info[0]);
        intent.putExtra("qifutai_taocan_prizescore", info[1]);
        intent.putExtra("qifutai_taocan_zengfude", type);

        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a TaoCanPresenter.
        this.presenter = CheckUtils.checkNotNull((TaoCanPresenter) presenter);
    }

    @Override
    public void showGongPings(List<GongPing> datas) {
        hideLoading();
        gongPings = datas;
        adapter.setData(gongPings);
    }

    @Override
    public void showSuccessDialog(GongPing gongPing) {
        // A null package shows nothing.
        if (gongPing == null) {
            return;
        }
        // Created once and reused. Setting the content view on each call replaces the layout, so
        // the buttons below are looked up and bound again.
        if (successDialog == null) {
            successDialog = new CustomDialog(getActivity());
        }
        successDialog.setContentView(R.layout.qifutai_score_success_dialog);
        successDialog.setCanceledOnTouchOutside(false);
        Button button = (Button) successDialog.findViewById(R.id.dramevex_dialog_login);
        View tip = successDialog.findViewById(R.id.imageView1);
        tip.setVisibility(View.GONE);
        button.setText(R.string.qifu_qingxian_confirm_text);
        ImageView dialogCancelBtn = (ImageView) successDialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView errorText = (TextView) successDialog.findViewById(R.id.dramevex_score_login_text);
        // The format arguments are the package name, its count and its score, in that order.
        errorText.setText(getString(R.string.qifu_gongfeng_dialog_text13, gongPing.getName(), gongPing.getNums(), gongPing.getScore()));
        // Both the confirm button and the close icon dismiss the dialog and hide any loading
        // dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                hideLoading();
            }
        });
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                hideLoading();
            }
        });
        successDialog.show();
    }

    @Override
    public void showBuyResult(final boolean success, final String msg) {
        hideLoading();
        if (success) {
            showToast(msg);
        } else {
            showToast(getString(R.string.dramevex_netword_unusual));
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    /**
     * Handles the result the same way as showBuyResult.
     */
    @Override
    public void showUseResult(boolean success, String msg) {
        hideLoading();
        if (success) {
            showToast(msg);
        } else {
            showToast(getString(R.string.dramevex_netword_unusual));
        }
    }

    @Override
    public void showNoLoginDialog() {
        // The dialog and its user-listener registration are created only once, and onDestroy
        // undoes that registration. The login listener is replaced on every call.
        if (noLoginDialog == null) {
            noLoginDialog = new NoLoginDialog(getActivity());
            noLoginDialog.registerUserListener();
        }
        noLoginDialog.loginListener = new TaoCanLoginListener(this);
        noLoginDialog.show();
    }

    @Override
    public void showScoreTipsDialog() {

        // The dialog is reused. Resetting its content view each time gives fresh buttons to bind
        // to the cancel and confirm listeners.
        if (scoreTipsDialog == null) {
            scoreTipsDialog = new Dialog(getActivity());
        }
        scoreTipsDialog.setContentView(R.layout.qifu_get_score_tips_dialog);
        final Button cancelBtn = (Button) scoreTipsDialog.findViewById(R.id.qifutai_score_cancelBtn);
        final Button confirmBtn = (Button) scoreTipsDialog.findViewById(R.id.qifutai_score_confirmBtn);
        cancelBtn.setOnClickListener(new ScoreTipsCancelListener(this));
        confirmBtn.setOnClickListener(new ScoreTipsConfirmListener(this));
        scoreTipsDialog.show();
    }

    @Override
    public void loadData() {
        // Does nothing until a presenter is set.
        if (presenter != null) {
            presenter.loadUserScore();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // recyclerView comes from the fragment's own layout. The four header views are looked up
        // in the activity's layout, so the host layout must contain those ids.
        recyclerView = (RecyclerView) findViewById(R.id.qifutai_taocan_recyclerView);
        backImage = (ImageView) getActivity().findViewById(R.id.qifutai_taocan_back);
        scoreText = (TextView) getActivity().findViewById(R.id.qifutai_taocan_score_tv);
        titleText = (TextView) getActivity().findViewById(R.id.qifutai_taocan_top_title);
        introText = (TextView) getActivity().findViewById(R.id.qifutai_taocan_intro);
        scoreText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        introText.setOnClickListener(this);
        titleText.setText(getString(R.string.qifu_taocan_title));
        // The list arrives later through showGongPings.
        presenter.loadGongPings();
        userinfoChangeReceiver = new UserinfoChaneBroadcast();
        presenter.registerUserReceiver(userinfoChangeReceiver);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // adapter was created in onCreate, which runs before this method.
        recyclerView.setAdapter(adapter);
        // Defaults to true when the key is unset, so a first visit opens the guide.
        Boolean showGuide = (Boolean) PreferenceUtils.get(getActivity(), yindaoKey, true);

        if (showGuide) {
            showGuide();
        }
    }

    @Override
    public void onClick(View v) {
        // Header controls are matched by identity. Adapter rows are matched by view id, and their
        // tag holds the row position.
        if (v == backImage) {
            getActivity().finish();
        } else if (v == introText) {
            showGuide();
        } else if (v == scoreText) {
            // With no presenter the click goes straight to the score page. Only a presenter that
            // reports no login opens the login dialog.
            if (presenter != null && !presenter.isLogin()) {
                showNoLoginDialog();
            } else {
                BaseLingJiApplication.getApp().goToScorePage();
            }
        } else if (v.getId() == R.id.qifutai_taocan_buy) {
            int pos = (int) v.getTag();
            GongPing item = gongPings.get(pos);
            presenter.buyTaoCan(getActivity(), item);
        } else if (v.getId() == R.id.qifutai_taocan_use) {
            int pos = (int) v.getTag();
            GongPing item = gongPings.get(pos);
            presenter.useTaoCan(getActivity(), item);
        } else if (v.getId() == R.id.qifutai_taocan_godetail || v.getId() == R.id.qifutai_taocan_root) {
            int pos = (int) v.getTag();
            GongPing item = gongPings.get(pos);
            Intent intent = new Intent(getActivity(), TaoCanDetailActivity.class);
            intent.putExtra("qifutai_taocan_id", item.getId());
            intent.putExtra("qifutai_taocan_name", item.getName());
            // Started on the activity, so the result returns to the activity's onActivityResult
            // with request code 100, not to this fragment.
            getActivity().startActivityForResult(intent, 100);
            getActivity().overridePendingTransition(R.anim.dramevex_right_in, R.anim.dramevex_left_out);
            MobclickAgent.onEvent(getContext(), "V950_qifu_qifutai_libao_click", "礼包详情");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before onActivityCreated attaches it. Its row clicks come back to
        // onClick.
        adapter = new TaoCanAdapter(getActivity());
        adapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dramevex_qifutai_taocan_fragment, container, false);
        // Gives hideLoading a dialog to dismiss even if showLoading never ran.
        loadingDialog = new LoadingDialog(getActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration made in onActivityCreated.
        presenter.unregisterUserReceiver(userinfoChangeReceiver);
        if (noLoginDialog != null) {
            noLoginDialog.unregisterUserListener();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the score each time the screen resumes, then closes the activity when
        // presenter.shouldFinish() is true.
        if (presenter != null) {
            presenter.loadUserScore();
            if (presenter.shouldFinish()) {
                getActivity().finish();
            }
        }
    }
    /**
     * Registered through the presenter in onActivityCreated; each broadcast reloads the package
     * list.
     */
    public class UserinfoChaneBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadGongPings();
        }
    }
}
