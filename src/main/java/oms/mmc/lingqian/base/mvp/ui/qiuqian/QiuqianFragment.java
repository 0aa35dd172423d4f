/*
 * Drives the lot-drawing screen. onCreate picks a random lot number, initData fetches the lot bean
 * from GarratixManager, and initView sets backgrounds by lot type, wires the five topic labels and
 * the sound checkbox, and hands the animation view's DrawManager to an AnimController that reports
 * back through onAction. Every path into JieqianActivity carries the same qianIndex, whether it
 * comes from a topic tap in onClick or from a touch action on a non-first type. The sound switch
 * is stored in a SharedPreferences file named after the lot type.
 */
package oms.mmc.lingqian.base.mvp.ui.qiuqian;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.constants.EventIds;
import oms.mmc.dramevex.plug.R;
import oms.mmc.lingqian.base.LingqianTypes;
import oms.mmc.lingqian.base.anim.ActionListener;
import oms.mmc.lingqian.base.anim.AnimController;
import oms.mmc.lingqian.base.anim.DrawListener;
import oms.mmc.lingqian.base.bean.GarratixBean;
import oms.mmc.lingqian.base.bean.GarratixManager;
import oms.mmc.lingqian.base.mvp.base.BaseFragment;
import oms.mmc.lingqian.base.mvp.base.BasePresenter;
import oms.mmc.lingqian.base.mvp.ui.jieqian.JieqianActivity;
import oms.mmc.lingqian.base.mvp.ui.qiuqian.contract.QiuqianFragmentView;
import oms.mmc.util.RandomUtils;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.draw.DrawManager;

/**
 * @ClassName: QiuqianFragment
 */
public class QiuqianFragment extends BaseFragment implements View.OnClickListener,
        ActionListener, QiuqianFragmentView{
    /**
     * Argument keys read in onCreate; newInstance sets no arguments bundle, so mParam1 and mParam2
     * stay null unless a caller attaches one.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    LinearLayout mTipsLayout;
    LinearLayout mNormalEntry;
    LinearLayout mDianboEntry;
    CheckBox mSoundCheckBox;
    TextView mYinyuanText;
    TextView mQianchengText;
    TextView mJiankangText;
    TextView mCaiyunText;
    TextView mYunshiText;
    private SimpleAnimView animView;
    private DrawManager drawManager;
    AnimController animController;
    SharedPreferences preferences;
    /**
     * Lot number drawn once in onCreate and shared by the draw animation (under "qianIndex") and
     * by every intent sent to JieqianActivity.
     */
    int qianIndex;
    /**
     * Assigned in initData; initView and onAction both dereference it, so it must be set before
     * either runs.
     */
    GarratixBean garratixBean;

    @Override
    public final View onCreateView2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Builds a new presenter on each call, bound to this fragment as its view.
        return new QiuqianPresenterImpl(this);
    }

    @Override
    public final void initView(View view) {
        ImageView backImage = (ImageView) view.findViewById(R.id.garratix_back);
        backImage.setOnClickListener(new BackClickListener(this));
        FrameLayout mainBg = (FrameLayout) view.findViewById(R.id.garratix_main_bg);
        ImageView ivFo = (ImageView) view.findViewById(R.id.garratix_fo);
        // The background setup depends on garratixBean, so initData must run before initView or
        // this line throws.
        if (LingqianTypes.TYPES[0].equals(garratixBean.getGarratixType())) {
            mainBg.setBackgroundResource(R.drawable.garratix_bg_main);
            ivFo.setBackgroundResource(R.drawable.garratix_icon_fo);
        }else if(LingqianTypes.TYPES[1].equals(garratixBean.getGarratixType())){
            ImageView imageView = (ImageView) view.findViewById(R.id.lilngqian_else_bg);
            imageView.setBackgroundResource(R.drawable.hdxlq_main_bg);
        }else if(LingqianTypes.TYPES[2].equals(garratixBean.getGarratixType())){
            ImageView imageView = (ImageView) view.findViewById(R.id.lilngqian_else_bg);
            imageView.setBackgroundResource(R.drawable.mzlq_main_bg);
        }
        mTipsLayout = (LinearLayout) view.findViewById(R.id.lly_tips);
        mNormalEntry = (LinearLayout) view.findViewById(R.id.lly_enter_normal);
        mDianboEntry = (LinearLayout) view.findViewById(R.id.lly_enter_dianbo);
        mSoundCheckBox = (CheckBox) view.findViewById(R.id.liangqian_check_box);
        mYinyuanText = (TextView) view.findViewById(R.id.tv_dianbo_yinyuan);
        mQianchengText = (TextView) view.findViewById(R.id.tv_dianbo_qiancheng);
        mJiankangText = (TextView) view.findViewById(R.id.tv_dianbo_jiankang);
        mCaiyunText = (TextView) view.findViewById(R.id.tv_dianbo_caiyun);
        mYunshiText = (TextView) view.findViewById(R.id.tv_dianbo_yunshi);

        // All five topic labels share onClick, which tells them apart by view id.
        mYinyuanText.setOnClickListener(this);
        mQianchengText.setOnClickListener(this);
        mJiankangText.setOnClickListener(this);
        mCaiyunText.setOnClickListener(this);
        mYunshiText.setOnClickListener(this);

        animView = (SimpleAnimView) view.findViewById(R.id.garratix_play_anim);
        drawManager = animView.getDrawManager();
        // The index reaches the draw manager before the controller exists, so the animation shows
        // the same lot number that is later sent to JieqianActivity.
        drawManager.setData("qianIndex", qianIndex);
        drawManager.setDrawListener(new DrawListener());
        animController = new AnimController(drawManager);
        animController.setActionListener(this);
        // Naming the preferences file after the lot type gives each type its own sound setting; a
        // missing "sound_switch" reads as true, so sound starts switched on.
        preferences = getActivity().getSharedPreferences(garratixBean.getGarratixType(),Context.MODE_PRIVATE);
        mSoundCheckBox.setChecked(preferences.getBoolean("sound_switch",true));
        // Syncs the checkbox label with the stored state at startup; later toggles go through the
        // listener attached in onAction.
        if (!mSoundCheckBox.isChecked()) {
            mSoundCheckBox.setText(R.string.garratix_sound_close);
        } else {
            mSoundCheckBox.setText(R.string.garratix_sound_open);
        }
    }

    @Override
    public final void onAction(String action, Bundle args) {
        // The checkbox change listener is attached only when this action arrives, so toggles made
        // before it reach no listener.
        if (action.equals("ACTION_ONCREATE_DRAWGUIDE")) {
            mSoundCheckBox.setOnCheckedChangeListener(new SoundToggleListener(this, args));
            // Posting through runOnUiThread keeps the view work on the main thread, whatever
            // thread delivers the action.
            getActivity().runOnUiThread(new DrawGuideTask(this));
        } else if (action.equals("ACTION_ONTOUCH")) {
            // For the first type a touch opens nothing here; other types open JieqianActivity with
            // the lot index but no dianboType extra.
            if(!garratixBean.getGarratixType().equals(LingqianTypes.TYPES[0])){
                Intent intent = new Intent(getContext(),JieqianActivity.class);
                intent.putExtra("qianIndex",qianIndex);
                startActivity(intent);
            }
        } else if (action.equals("ACTION_ONTOUCH_QIANTONG")) {
            getActivity().runOnUiThread(new TouchTask(this));
        } else if(action.equals("ACTION_FLYQIAN_END")) {
            getActivity().runOnUiThread(new FlyEndTask(this));
        }
    }

    public static QiuqianFragment newInstance() {
        QiuqianFragment fragment = new QiuqianFragment();
        return fragment;
    }

    @Override
    public String getFragmentName() {
        return null;
    }
    @Override
    public final int getLayoutId() {
        return R.layout.garratix_fragment_qiuqian;
    }
    /**
     * Must run before initView, which reads the bean's type immediately.
     */
    @Override
    public final void initData() {
        // 获取灵签数据
        garratixBean = GarratixManager.getInstance().getGarratixBean();
    }

    @Override
    public void onClick(View v) {
        // Each topic branch logs a GARRATIX_DIANBO analytics event with that topic's label and
        // opens JieqianActivity with qianIndex and a dianboType key such as "caiyun"; clicks on
        // any other view do nothing.
        int id = v.getId();
        if (id == R.id.tv_dianbo_yinyuan) {
            Intent intent = new Intent(getContext(),JieqianActivity.class);
            MobclickAgent.onEvent(getActivity(), EventIds.GARRATIX_DIANBO, "姻缘");
            intent.putExtra("qianIndex",qianIndex);
            intent.putExtra("dianboType","yinyuan");
            startActivity(intent);
        } else if (id == R.id.tv_dianbo_qiancheng) {
            Intent intentQiancheng = new Intent(getContext(),JieqianActivity.class);
            MobclickAgent.onEvent(getActivity(), EventIds.GARRATIX_DIANBO, "前程");
            intentQiancheng.putExtra("qianIndex",qianIndex);
            intentQiancheng.putExtra("dianboType","qiancheng");
            startActivity(intentQiancheng);
        } else if (id == R.id.tv_dianbo_jiankang) {
            MobclickAgent.onEvent(getActivity(), EventIds.GARRATIX_DIANBO, "健康");
            Intent intentJiankang = new Intent(getContext(),JieqianActivity.class);
            intentJiankang.putExtra("qianIndex",qianIndex);
            intentJiankang.putExtra("dianboType","jiankang");
            startActivity(intentJiankang);
        } else if (id == R.id.tv_dianbo_caiyun) {
            MobclickAgent.onEvent(getActivity(), EventIds.GARRATIX_DIANBO, "财运");
            Intent intentCaiyun = new Intent(getContext(),JieqianActivity.class);
            intentCaiyun.putExtra("qianIndex",qianIndex);
            intentCaiyun.putExtra("dianboType","caiyun");
            startActivity(intentCaiyun);
        } else if (id == R.id.tv_dianbo_yunshi) {
            MobclickAgent.onEvent(getActivity(), EventIds.GARRATIX_DIANBO, "运势");
            Intent intentYunshi = new Intent(getContext(),JieqianActivity.class);
            intentYunshi.putExtra("qianIndex",qianIndex);
            intentYunshi.putExtra("dianboType","yunshi");
            startActivity(intentYunshi);
        }
    }

    /**
     * Android needs a public no-argument constructor so the framework can re-create the fragment
     * after a configuration change or process restore.
     */
    public QiuqianFragment() {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without a bundle both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The draw happens once per onCreate, so a re-created fragment gets a new lot. The +1
        // shifts the result up by one, so a draw of 0 becomes lot 1.
        qianIndex = RandomUtils.nextInt(100)+1;
    }
}
