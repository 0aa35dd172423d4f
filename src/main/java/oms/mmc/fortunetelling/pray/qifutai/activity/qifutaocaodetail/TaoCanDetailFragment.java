/*
 * Shows one package's detail inside TaoCanDetailActivity; the package id comes from the fragment
 * arguments. showDetail fills the header colour, the header image URL and two grids: the package
 * contents and the quantities that can be bought. A buy click on the quantity grid sends that
 * row's count and score to the presenter, which reports back through the TaoCanDetailView
 * callbacks. A user-info receiver registered through the presenter reloads the detail on each
 * broadcast and is removed in onDestroy. onResume finishes with RESULT_OK whenever the presenter
 * reports shouldFinish.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocaodetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import image.ImageLoader;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.jibai.util.CheckUtils;
import oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocaodetail.TaoCanDetailContract.TaoCanDetailPresenter;
import oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocaodetail.TaoCanDetailContract.TaoCanDetailView;
import zalroren.ui.GongPingAdapter;
import oms.mmc.fortunetelling.pray.qifutai.adapter.TaoCanNumberAdapter;
import oms.mmc.fortunetelling.pray.qifutai.util.ImageOptionsUtils;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtils;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanNumber;
import oms.mmc.fortunetelling.pray.qifutai.dialog.NoLoginDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.CustomDialog;

/**
 * Shows one package's header, contents and purchasable quantities. presenter.start() runs in
 * onActivityCreated, after the activity's onCreate has set the presenter, which a fragment
 * restored during that onCreate does not have yet in its own onCreate.
 */
public class TaoCanDetailFragment extends BaseDramevexFragment implements View.OnClickListener, TaoCanDetailView {

    /**
     * Written by showDetail and read in onActivityCreated for the root background and the header
     * image.
     */
    public String backgroundColor, backgroundUrl;

    private RecyclerView detailRecyclerView;
    private RecyclerView gongPingRecyclerView;
    private ImageView headImage;
    private ImageView backImage;
    private TextView scoreText;
    private LoadingDialog loadingDialog;
    private NoLoginDialog noLoginDialog;

    private TaoCanNumberAdapter taoCanNumberAdapter;
    private GongPingAdapter gongPingAdapter;

    private View rootView;

    /**
     * Every use after onCreate assumes it is already set, including in onResume and onDestroy.
     */
    TaoCanDetailPresenter presenter;
    private int taoCanId;


    private UserinfoChaneBroadcast userinfoChangeReceiver;

    CustomDialog successDialog;
    Dialog scoreTipsDialog;
    private List<TaoCanNumber> taoCanNumbers;
    /**
     * Both lists are kept from the last showDetail. onClick indexes taoCanNumbers by the tag
     * position.
     */
    private List<TaoCanGongPing> taoCanGongPings;

    /**
     * The id goes into the arguments bundle so it survives recreation; onCreate reads it back.
     */
    public static TaoCanDetailFragment newInstance(int id) {
        TaoCanDetailFragment fragment = new TaoCanDetailFragment();
        Bundle args = new Bundle();
        args.putInt("qifu_taocan_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        // Each call replaces the reference, so hideLoading dismisses only the newest dialog.
        loadingDialog = null;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.showDialog();
    }

    @Override
    public void showScore(int score) {
        String scoreTitle = getString(R.string.dramevex_user_score) + " " + score;
        scoreText.setText(scoreTitle);
    }

    /**
     * The dialog is created once and its layout is reset on each call. The message uses the name
     * from data, followed by score and prizeScore, so data must not be null.
     */
    @Override
    public void showSuccessDialog(final int score, final int prizeScore,GongPing data) {
        if (successDialog == null) {
            successDialog = new CustomDialog(getActivity());
        }
        successDialog.setContentView(R.layout.qifutai_score_success_dialog);
        successDialog.setCanceledOnTouchOutside(false);
        Button button = (Button) successDialog.findViewById(R.id.dramevex_dialog_login);
        View tip = successDialog.findViewById(R.id.imageView1);
        tip.setVisibility(View.GONE);
        button.setText(R.string.qifu_qingxian_ok_text);
        ImageView dialogCancelBtn = (ImageView) successDialog.findViewById(R.id.dramevex_dialog_cancel);
        TextView errorText = (TextView) successDialog.findViewById(R.id.dramevex_score_login_text);
        errorText.setText(getString(R.string.qifu_gongfeng_dialog_text13, data.getName(),score, prizeScore));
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
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException for any object that is not a TaoCanDetailPresenter.
        this.presenter = CheckUtils.checkNotNull((TaoCanDetailPresenter) presenter);
    }

    @Override
    public void showToast(final String msg) {
        // Hides loading first. The toast is skipped when the fragment is no longer attached,
        // because a presenter callback can arrive after detach.
        hideLoading();
        if (isAdded()) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the header colour and both lists from the package. A null package finishes the
     * activity and returns. JSON parse errors are caught below.
     */
    @Override
    public void showDetail(GongPing gongPing) {
        hideLoading();
        if (gongPing == null) {
            getActivity().finish();
            return;
        }
        try {
            String backgroundColorString = gongPing.getBackground_color();
            backgroundUrl = gongPing.getBackground_url();
            // The id is used here only to pick a fallback colour.
            int id = gongPing.getId();

            // fallback header colours when the package has none
            if (StringUtils.isEmpty(backgroundColorString)) {
                // For example, id 157 with an empty colour gets #7e3966, and any id other than 157
                // or 159 gets the same colour as 155.
                switch (id) {
                    case 155:
                        backgroundColorString = "#e10019";
                        break;
                    case 157:
                        backgroundColorString = "#7e3966";
                        break;
                    case 159:
                        backgroundColorString = "#fddd99";
                        break;
                    default:
                        backgroundColorString = "#e10019";
                        break;
                }
            }

            backgroundColor = backgroundColorString;
            String packages_list = gongPing.getPackages_list();
            JsonUtils.getInstance();
            // packages_list is parsed into the contents grid and packages_nums into the quantity
            // grid. An exception in the first parse skips the second, so the quantity grid keeps
            // its old data.
            taoCanGongPings = JsonUtils.parseList(TaoCanGongPing.class, packages_list);

            gongPingAdapter.setData(taoCanGongPings);

            String packages_nums = gongPing.getPackages_nums();
            JsonUtils.getInstance();
            taoCanNumbers = JsonUtils.parseList(TaoCanNumber.class, packages_nums);
            taoCanNumberAdapter.setData(taoCanNumbers);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void showNoLoginDialog() {
        // The dialog and its listener registration are created once; the login listener is
        // replaced on each call.
        if (noLoginDialog == null) {
            noLoginDialog = new NoLoginDialog(getActivity());
            noLoginDialog.registerUserListener();
        }
        noLoginDialog.loginListener = new TaoCanDetailLoginListener(this);
        noLoginDialog.show();
    }

    @Override
    public void showScoreTipsDialog() {
        // The dialog is reused, and resetting its content view gives fresh buttons to bind.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.start();
        rootView = findViewById(R.id.qifutai_taocan_root);
        headImage = (ImageView) findViewById(R.id.qifutai_taocan_gongping_head_image);
        detailRecyclerView = (RecyclerView) findViewById(R.id.qifutai_taocan_detail_recyclerView);
        gongPingRecyclerView = (RecyclerView) findViewById(R.id.qifutai_taocan_gongping_recyclerView);
        backImage = (ImageView) getActivity().findViewById(R.id.qifutai_taocan_back);
        scoreText = (TextView) getActivity().findViewById(R.id.qifutai_taocan_score_tv);
        // Depends on showDetail having already set backgroundColor, which must happen during
        // presenter.start() above.
        rootView.setBackgroundColor(Color.parseColor(backgroundColor));
        // The header image is loaded with display options chosen by taoCanId.
        ImageLoader.getInstance().displayImage(backgroundUrl, headImage, ImageOptionsUtils.getOptions(taoCanId));
        // Requests the detail again after start; the result comes back through showDetail.
        presenter.loadDetail();
        userinfoChangeReceiver = new UserinfoChaneBroadcast();
        presenter.registerUserReceiver(userinfoChangeReceiver);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Each RecyclerView needs its own LayoutManager, since one manager can be attached to only
        // one RecyclerView. Both grids have two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getActivity(), 2);
        detailRecyclerView.setLayoutManager(gridLayoutManager);
        detailRecyclerView.setHasFixedSize(true);
        detailRecyclerView.setAdapter(taoCanNumberAdapter);
        gongPingRecyclerView.setLayoutManager(gridLayoutManager2);
        gongPingRecyclerView.setHasFixedSize(true);
        gongPingRecyclerView.setAdapter(gongPingAdapter);
    }

    @Override
    public void onClick(View v) {
        // The tag is read as an int before the id check, so every view given this listener must
        // carry a position tag. Only the buy button leads to a purchase.
        int pos = (int) v.getTag();
        TaoCanNumber item = null;
        if (v.getId() == R.id.qifutai_taocan_detail_buy) {
            item = taoCanNumbers.get(pos);
        }
        if (item != null) {
            presenter.buy(getActivity(), item.getNums(), item.getScore());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, taoCanId stays 0.
        if (getArguments() != null) {
            taoCanId = getArguments().getInt("qifu_taocan_id");
        }
        // The quantity adapter sends its buy clicks back to onClick; the contents adapter gets no
        // listener.
        taoCanNumberAdapter = new TaoCanNumberAdapter(getActivity(), taoCanId);
        gongPingAdapter = new GongPingAdapter(getActivity());
        taoCanNumberAdapter.clickListener = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dramevex_qifutai_taocandetail_fragment, container, false);

        // Gives hideLoading a dialog to dismiss before showLoading first runs.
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
        // Checked on every resume. RESULT_OK goes to the activity that started this one, which
        // TaoCanFragment's onClick does with request code 100.
        if (presenter.shouldFinish()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    /**
     * Each broadcast reloads the detail, which comes back through showDetail.
     */
    public class UserinfoChaneBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.loadDetail();
        }
    }

}
