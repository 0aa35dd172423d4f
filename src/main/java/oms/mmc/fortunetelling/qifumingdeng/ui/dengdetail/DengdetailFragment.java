/*
 * Drives one lamp's detail screen. It shows lighting effects tied to the chosen duration option,
 * the wish owner's name and lunar birthday, and price labels read from the lamp's pay JSON into
 * the shared PayConfig arrays. onCreate reads the "lamp" Parcelable and "havePrize" flag from the
 * arguments and attaches any locally stored wish. initViews binds the views, builds the particle
 * lists, applies the starting light state and then calls refreshDetailView. The presenter is asked
 * for recommend counts, refreshes and lamp clicks, and answers through the DengdetailView
 * callbacks such as showRecommendCount, onLampUpdated and showLampDialog. Whether
 * lamp.getEndLampTime() is zero splits every screen between a new lamp and a renewal, and the pay
 * button hands the lamp, a PayConfig index and that flag to the host's PayListener.
 */
package oms.mmc.fortunetelling.qifumingdeng.ui.dengdetail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.push.core.util.ThreadUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oms.mmc.event.LampEventBus;
import oms.mmc.fortunetelling.baselibrary.logpick.tracker.ClickTracker;
import oms.mmc.fortunetelling.pray.qifutai.MainActivity;
import oms.mmc.fortunetelling.pray.qifutai.util.LampTipUtils;
import oms.mmc.fortunetelling.qifumingdeng.animation.RandomShapeEntity;
import oms.mmc.fortunetelling.qifumingdeng.animation.ShapeEntity;
import oms.mmc.fortunetelling.qifumingdeng.animation.ShapeFlowView;
import oms.mmc.fortunetelling.qifumingdeng.config.PayConfig;
import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLamp;
import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLampBless;
import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLampWish;
import oms.mmc.fortunetelling.qifumingdeng.data.local.LampWishManager;
import oms.mmc.fortunetelling.qifumingdeng.ui.base.BaseFragment;
import oms.mmc.fortunetelling.qifumingdeng.ui.base.BasePresenter;
import oms.mmc.fortunetelling.qifumingdeng.ui.writewish.QiFuLampWishActivity;
import oms.mmc.fortunetelling.qifumingdeng.util.DateUtils;
import oms.mmc.fortunetelling.qifumingdeng.util.LampImageLoader;
import oms.mmc.fortunetelling.qifumingdeng.util.LampPlaceholderUtils;
import oms.mmc.fortunetelling.qifumingdeng.util.WebLauncher;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampDetailDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.LampEventDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.LoadingDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.OptionDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.VerticalTextView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 内容：明灯的详情页面
 */
@SuppressWarnings("WeakerAccess")
public class DengdetailFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, DengdetailContract.DengdetailView, LampEventDialog.DialogActionListener {
    /**
     * Particle sets for shapeFlowView. initShapeEntities fills A with 10 entities and B with 20,
     * and switchLightState tells which set is running only by its size: at most 10 means A, more
     * than 10 means B.
     */
    List<ShapeEntity> shapeEntitiesA = new ArrayList<>();
    List<ShapeEntity> shapeEntitiesB = new ArrayList<>();
    List<ShapeEntity> shapeEntitiesC = new ArrayList<>();
    List<ShapeEntity> shapeEntitiesD = new ArrayList<>();
    //title
    private TextView titleRightButton;
    /**
     * Shown only for a new lamp (end time 0), where it carries the lamp target text;
     * refreshDetailView hides it for renewals.
     */
    private VerticalTextView gongXiaoView;
    //心愿
    private TextView recommendView;
    //主人信息
    private TextView masterBirthdayView;
    /**
     * Also acts as the button that opens the wish editor, but only while it is enabled, which
     * refreshDetailView decides from whether the wish has a person name.
     */
    private TextView masterNameView;
    //支付按钮
    private Button payButton;
    //radio
    private RadioGroup radioGroup;
    /**
     * radio5Days is looked up only when hasPrize is true and otherwise stays null. Each button
     * maps to a PayConfig slot: 30Days to 0, 90Days to 1, 1Year to 3, 3Years to 4 and 5Days to 5;
     * no button uses slot 2.
     */
    private RadioButton radio5Days;
    private RadioButton radio30Days;
    private RadioButton radio90Days;
    private RadioButton radio1Year;
    private RadioButton radio3Years;
    //灯光
    private ImageView holyLightView;
    /**
     * The front and holy light views restart their animations on every switchLightState call;
     * lampBackLightView2 is visible only in state 4.
     */
    private ImageView frontLightView;
    private ImageView lampBackLightView;
    private ImageView lampBackLightView2;
    private ShapeFlowView shapeFlowView;
    //心愿牌
    private View paiZiView;

    /**
     * Loaded once in initViews and set to null in onDestroy; switchLightState picks backAnim1 to
     * backAnim4 by state.
     */
    Animation backEstAnim;
    Animation backAnim1;
    Animation backAnim2;
    Animation backAnim3;
    Animation backAnim4;
    Animation holyLightAnim;
    Animation frontLightAnim;

    /**
     * End time 0 marks a lamp not yet lit (new lamp); any other value is treated as a renewal.
     * onLampUpdated and updateLamp replace it.
     */
    QiFuLamp lamp;
    /**
     * Locally stored wish found by the lamp's order id; it may be null, and most text paths check
     * for that.
     */
    private QiFuLampWish wish;
    /**
     * Read from the "havePrize" argument; it picks the layout, adds the fifth duration option and
     * chooses the starting selection.
     */
    private boolean hasPrize;
    /**
     * The host activity, set in onAttach and cleared in onDetach.
     */
    private PayListener payListener;
    private LoadingDialog loadingDialog;
    /**
     * Set by refreshDetailView from the lamp's end time and passed on to onPayRequested.
     */
    private boolean isNewLamp;

    /**
     * Removes every non-digit character, parses what remains as days and returns whole years once
     * it reaches 365. Examples: "x730y" gives 730, then 730 / 365 = 2 years; 400 gives 1 year with
     * the rest dropped; 30 stays 30 days. Text with no digits leaves nothing to parse, so parseInt
     * throws, and refreshDetailView's catch absorbs it.
     */
    private String formatDuration(String e) {
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(e);
        int i = Integer.parseInt(m.replaceAll("").trim());
        int nian = i / 365;
        if (nian > 0) {
            return nian + getString(R.string.qfmd_text_nian);
        } else {
            return i + getString(R.string.qfmd_text_tian);
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public DengdetailFragment() {

    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param isOtherIntend fragment 的参数
     * @return A new instance of fragment DengdetailFragment.
     */
    public static DengdetailFragment newInstance(Bundle isOtherIntend) {
        // The bundle should carry the "lamp" Parcelable and the "havePrize" boolean, because
        // onCreate reads both from it.
        DengdetailFragment fragment = new DengdetailFragment();
        fragment.setArguments(isOtherIntend);
        return fragment;
    }

    /**
     * index：0 为奖励选项，1~4 对应各时长选项的灯光效果
     */
    private void switchLightState(int index) {
        // State 0 is the prize option and shares state 1's look. States 1 and 2 hide the
        // particles; 3 shows set A and 4 shows set B with the second back light.
        switch (index) {
            case 0:
            case 1:
                frontLightView.setImageResource(R.mipmap.qfmd_zhuguang_front1);
                // In states 0 and 1 the back light's running animation is cleared before backAnim1
                // starts. States 2 and 3 clear the front light instead.
                lampBackLightView.clearAnimation();
                lampBackLightView.startAnimation(backAnim1);
                lampBackLightView2.setVisibility(View.GONE);
                shapeFlowView.setVisibility(View.GONE);
                break;
            case 2:
                frontLightView.setImageResource(R.mipmap.qfmd_zhuguang_front2);
                frontLightView.clearAnimation();
                lampBackLightView.startAnimation(backAnim2);
                lampBackLightView2.setVisibility(View.GONE);
                shapeFlowView.setVisibility(View.GONE);
                break;
            case 3:
                frontLightView.setImageResource(R.mipmap.qfmd_zhuguang_front3);
                frontLightView.clearAnimation();
                lampBackLightView.startAnimation(backAnim3);
                lampBackLightView2.setVisibility(View.GONE);
                shapeFlowView.setVisibility(View.VISIBLE);
                List<ShapeEntity> entities = shapeFlowView.getShapeEntity();
                // A null list skips the swap. Otherwise set A is installed and started when the
                // view holds nothing or holds B. Example: going from state 4 (20 entities) to
                // state 3 sees 20 > 10 and installs A; staying on A (10) leaves it running.
                if (entities != null && (entities.size() > 10 || entities.size() <= 0)) {
                    shapeFlowView.setShapeEntity(shapeEntitiesA);
                    shapeFlowView.startAnimation();
                }
                break;
            case 4:
                frontLightView.setImageResource(R.mipmap.qfmd_zhuguang_front4);
                lampBackLightView.startAnimation(backAnim4);
                // Only state 4 shows the second back light; every other state hides it.
                lampBackLightView2.setVisibility(View.VISIBLE);

                shapeFlowView.setVisibility(View.VISIBLE);
                List<ShapeEntity> shapeEntity = shapeFlowView.getShapeEntity();
                // Set B holds twenty entities, so this test is true whenever the view is running A
                // or an empty list, and B is then set and started.
                if (shapeEntity != null && shapeEntity.size() <= 10) {
                    shapeFlowView.setShapeEntity(shapeEntitiesB);
                    shapeFlowView.startAnimation();
                }
                break;
        }

        // Runs after every case, including an index outside 0 to 4, so the front and holy lights
        // always restart.
        frontLightView.startAnimation(frontLightAnim);
        holyLightView.startAnimation(holyLightAnim);
    }

    /**
     * New lamp: the gongxiao label with GongxiaoClickListener. Renewal: the xinyuan label with
     * XinyuanClickListener. A fresh listener is set on each call, and it is called from initViews
     * and updateLamp.
     */
    private void updateTitleRightButton() {
        if (lamp.getEndLampTime() == 0) {
            titleRightButton.setText(getString(R.string.qfmd_key_gongxiao2));
            titleRightButton.setOnClickListener(new GongxiaoClickListener(this));
        } else {
            titleRightButton.setText(getString(R.string.qfmd_key_xinyuan3));
            titleRightButton.setOnClickListener(new XinyuanClickListener(this));
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // Called by BaseFragment; elsewhere in this class the presenter field is cast to
        // DengdetailContract.DengdetailPresenter.
        return new DengdetailPresenterImpl();
    }

    /**
     * Fills each list only while it is empty, so a second initViews call does not grow them. Each
     * entity gets a value in [0, 60) from 60 * Math.random() along with the view, so shapeFlowView
     * must already be bound.
     */
    private void initShapeEntities() {
        if (shapeEntitiesA.size() <= 0) {
            for (int i = 0; i < 10; i++) {
                RandomShapeEntity shapeEntity1 = new RandomShapeEntity(60 * Math.random(),
                        shapeFlowView);
                shapeEntitiesA.add(shapeEntity1);
            }
        }

        if (shapeEntitiesB.size() <= 0) {
            for (int i = 0; i < 20; i++) {
                RandomShapeEntity shapeEntity1 = new RandomShapeEntity(60 * Math.random(),
                        shapeFlowView);
                shapeEntitiesB.add(shapeEntity1);
            }
        }

    }

    /**
     * 心愿没有填写主人名字时显示主人生辰，否则隐藏生辰并允许编辑心愿。
     */
    final void refreshDetailView() {

        // A wish with a null or empty person name shows the birthday and locks the name view. Any
        // other case, including no wish at all, hides the birthday and makes the name editable.
        if (wish != null && (wish.getWishPersonName() == null || wish.getWishPersonName().equals(""))) {
            masterBirthdayView.setVisibility(View.VISIBLE);
            masterNameView.setText(getString(R.string.qfmd_key_name_yuanzhu_nn).concat(wish.getWishFor()));
            Calendar cal = Calendar.getInstance();
            // The stored birthday may be in seconds or milliseconds and is told apart by digit
            // count. 1500000000 (10 digits) is read as seconds and multiplied by 1000;
            // 1500000000000 (13 digits) is used as milliseconds.
            if (String.valueOf(wish.getWishPersonBirthday()).length() > 10) {
                cal.setTimeInMillis(wish.getWishPersonBirthday());
            } else {
                cal.setTimeInMillis(wish.getWishPersonBirthday() * 1000L);
            }

            // The text is the lunar date plus the lunar period for the calendar's hour of day.
            Lunar lunar = LunarConverter.toLunar(LunarConverter.fromCalendar(cal));

            masterBirthdayView.setText(Lunar.getLunarDateString(getContext(), lunar).concat(Lunar.getLunarTimeStringZaowan(getContext(), cal.get(Calendar.HOUR_OF_DAY), true)));
            // Removes the edit icon and disables the view, and a disabled view fires no click, so
            // the wish editor cannot be opened from here.
            masterNameView.setCompoundDrawables(null, null, null, null);
            masterNameView.setEnabled(false);
        } else {
            // INVISIBLE rather than GONE keeps the birthday row's space in the layout.
            masterBirthdayView.setVisibility(View.INVISIBLE);
            if (wish != null) {
                masterNameView.setText(getString(R.string.qfmd_key_name_yuanzhu_nn).concat(wish.getWishFor()));
            } else {
                masterNameView.setText(R.string.qfmd_key_name_yuanzhu_n);
            }

            // setCompoundDrawables draws with the bounds already on the drawable, so setBounds is
            // needed first. The icon goes below the text.
            Drawable masterNameDrawable = getResources().getDrawable(R.mipmap.qfmd_icon_edit_wish);
            masterNameDrawable.setBounds(0, 0, masterNameDrawable.getMinimumWidth(), masterNameDrawable.getMinimumHeight());
            masterNameView.setCompoundDrawables(null, null, null, masterNameDrawable);
            masterNameView.setEnabled(true);
        }

        //判断是建灯还是续灯
        if (lamp.getEndLampTime() == 0) {
            // New lamp: the count arrives later through showRecommendCount, so the recommend view
            // stays hidden until then. The name and birthday rows are hidden whatever the wish
            // branch above decided.
            isNewLamp = true;
            ((DengdetailContract.DengdetailPresenter) presenter).loadRecommendCount(lamp.getLampId());
            recommendView.setVisibility(View.INVISIBLE);
            payButton.setText(R.string.qfmd_go_buy1);
            masterNameView.setVisibility(View.GONE);
            masterBirthdayView.setVisibility(View.GONE);

            gongXiaoView.setVisibility(View.VISIBLE);
            gongXiaoView.setFirstHighLight(true);
            gongXiaoView.setText(getContext().getString(R.string.qfmd_key_shiyong2).concat(lamp.getLampTarget()));
            paiZiView.setVisibility(View.GONE);

        } else {
            isNewLamp = false;
            // Renewal: the recommend text comes straight from the presenter's getRecommendInfo
            // instead of the count callback.
            payButton.setText(R.string.qfmd_go_buy2);
            recommendView.setText(getString(R.string.qfmd_detail_tuijian2, ((DengdetailContract.DengdetailPresenter) presenter).getRecommendInfo()));
            masterNameView.setVisibility(View.VISIBLE);

            gongXiaoView.setVisibility(View.GONE);
            paiZiView.setVisibility(View.VISIBLE);
        }
        // Whole days left, truncated toward zero, so it goes negative only once the end is more
        // than a day past. End 36 h ago is -1.5 days, truncated to -1, and hides the owner rows;
        // end 12 h ago truncates to 0 and keeps them. A new lamp (end 0) also gives a negative
        // value.
        long time = (lamp.getEndLampTime() - System.currentTimeMillis()) / 1000 / 60 / 60 / 24;

        if (time < 0) {
            masterNameView.setVisibility(View.GONE);
            masterBirthdayView.setVisibility(View.GONE);
        }

        try {
            // PayConfig's arrays are static and shared, so these writes outlive this screen. Five
            // entries fill slots 0 to 4 in order; any count other than 4 or 5 leaves PayConfig
            // untouched.
            JSONArray array = new JSONArray(lamp.getPays());
            if (array.length() > 0 && array.length() == 5) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    PayConfig.payIds[i] = object.optString("pay_id");
                    PayConfig.prices[i] = (float) object.optDouble("price");
                    PayConfig.validities[i] = object.optLong("validity");
                    PayConfig.explains[i] = object.optString("explain");
                }
            } else {
                // Four entries skip slot 2: entries 0 and 1 go to slots 0 and 1, entry 2 goes to
                // slot 3 and entry 3 goes to slot 4, which keeps the 1-year and 3-year buttons on
                // slots 3 and 4.
                if (array.length() > 0 && array.length() == 4) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        if (i < 2) {
                            PayConfig.payIds[i] = object.optString("pay_id");
                            PayConfig.prices[i] = (float) object.optDouble("price");
                            PayConfig.validities[i] = object.optLong("validity");
                            PayConfig.explains[i] = object.optString("explain");
                        } else {
                            PayConfig.payIds[i + 1] = object.optString("pay_id");
                            PayConfig.prices[i + 1] = (float) object.optDouble("price");
                            PayConfig.validities[i + 1] = object.optLong("validity");
                            PayConfig.explains[i + 1] = object.optString("explain");
                        }
                    }
                }
            }

            // This method never writes slot 5; the prize label uses whatever PayConfig already
            // holds there, and radio5Days exists only when hasPrize is true.
            if (hasPrize) {
                radio5Days.setText(formatDuration(PayConfig.explains[5]));
            }
            // Slot 2 has no button, so its parsed values are never shown here.
            radio30Days.setText(formatDuration(PayConfig.explains[0]));
            radio90Days.setText(formatDuration(PayConfig.explains[1]));
            radio1Year.setText(formatDuration(PayConfig.explains[3]));
            radio3Years.setText(formatDuration(PayConfig.explains[4]));

        } catch (Exception e) {
            // Bad JSON or unparseable explain text stops the label updates partway, while earlier
            // PayConfig writes stay in place.
            e.printStackTrace();
        }

    }

    @Override
    public final void showRecommendCount(int count) {
        // Guards against a presenter callback that arrives before initViews has bound the view. A
        // count of 0 hides the line.
        if (recommendView != null) {
            if (count != 0) {
                recommendView.setText(getString(R.string.qfmd_detail_tuijian1, count, lamp.getLampName()));
                recommendView.setVisibility(View.VISIBLE);
            } else {
                recommendView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLazyLoad(false);
        super.onCreate(savedInstanceState);
        // Without arguments, lamp stays null, and initViews then fails on its first lamp access.
        if (getArguments() != null) {
            hasPrize = getArguments().getBoolean("havePrize");
            lamp = getArguments().getParcelable("lamp");
            if (lamp != null) {
                // 读取本地保存的心愿
                QiFuLampWish w = LampWishManager.getInstance().getWishByOrderId(lamp.getOrderId());
                // The wish field is set only when a stored wish exists, so a wish carried inside
                // the parcelled lamp alone is not picked up here.
                if (w != null) {
                    lamp.setWish(w);
                    wish = lamp.getWish();
                    wish.toString();
                }
                lamp.toString();
            }
        }

    }

    @Override
    public final void initViews(View rootView) {
        // The guide shows once: the "isDetailGuide" flag in default preferences is written right
        // after inflating, so it is skipped next time even if the user never taps it. The stub
        // goes to GuideClickListener and to a GuideHideRunnable posted after 10000 ms.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        boolean isDetailGuide = preferences.getBoolean("isDetailGuide", false);
        if (!isDetailGuide) {
            ViewStub viewStub = rootView.findViewById(R.id.mmc_viewstub);
            viewStub.inflate();
            ImageView guide = rootView.findViewById(R.id.mmc_guide_iv);
            guide.setImageResource(R.mipmap.qfmd_detail_guide);
            guide.setOnClickListener(new GuideClickListener(this, viewStub));
            new Handler().postDelayed(new GuideHideRunnable(this, viewStub), 10000);
            PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("isDetailGuide", true).apply();
        }
        // The animations must be loaded before switchLightState runs at the end of this method.
        holyLightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_shengguang);//圣光
        backEstAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_zhuguang_back_est);//主光背面
        backAnim1 = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_zhuguang_back1);
        backAnim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_zhuguang_back2);
        backAnim3 = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_zhuguang_back3);
        backAnim4 = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_zhuguang_back4);
        frontLightAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.qfmd_zhuguang_front);//前灯光

        rootView.findViewById(R.id.qfmdTitleLeftView).setOnClickListener(this);
        titleRightButton = rootView.findViewById(R.id.qfmdTitleRightView);
        // Needs lamp to be non-null, like the rest of this method.
        updateTitleRightButton();
        ((TextView) rootView.findViewById(R.id.qfmdTitleNameView)).setText(lamp.getLampName());

        holyLightView = rootView.findViewById(R.id.qfmdDetailHolyLight);
        frontLightView = rootView.findViewById(R.id.qfmdDetailFrontLight);
        lampBackLightView = rootView.findViewById(R.id.qfmdDetailLampBackLight);
        lampBackLightView2 = rootView.findViewById(R.id.qfmdDetailLampBackLight1);
        shapeFlowView = rootView.findViewById(R.id.qfmdDetailLiZi);

        ImageView lampImageView = rootView.findViewById(R.id.qfmdDetailLampView);
        lampImageView.setOnClickListener(this);

        // The placeholder resource is chosen from the lamp name while the image loads from its
        // URL.
        int placeholder = LampPlaceholderUtils.getPlaceholderRes(lamp.getLampName(), false, false);
        LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), lampImageView, placeholder);
        ((TextView) rootView.findViewById(R.id.qfmdDetailLampName)).setText(lamp.getLampName());
        TextView noticeView = rootView.findViewById(R.id.qfmdDetailTip);

        String text = getString(R.string.qfmd_tips_add_time, lamp.getLampName());
        Spannable span = new SpannableString(text);
        // Colours from index 5 up to two characters before the end, so the formatted text must be
        // at least 7 characters long or setSpan throws.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#fa3e23")), 5, text.length() - 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        noticeView.setText(span);
        // The four selector thumbnails each check their matching radio button in onClick.
        ImageView ivSelectLamp1 = rootView.findViewById(R.id.qfmdDetailSelectLamp1);
        ImageView ivSelectLamp2 = rootView.findViewById(R.id.qfmdDetailSelectLamp2);
        ImageView ivSelectLamp3 = rootView.findViewById(R.id.qfmdDetailSelectLamp3);
        ImageView ivSelectLamp4 = rootView.findViewById(R.id.qfmdDetailSelectLamp4);

        int selectLampHolder = LampPlaceholderUtils.getPlaceholderRes(lamp.getLampName(), false, true);
        LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), ivSelectLamp1, selectLampHolder);
        LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), ivSelectLamp2, selectLampHolder);
        LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), ivSelectLamp3, selectLampHolder);
        LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), ivSelectLamp4, selectLampHolder);
        ivSelectLamp1.setOnClickListener(this);
        ivSelectLamp2.setOnClickListener(this);
        ivSelectLamp3.setOnClickListener(this);
        ivSelectLamp4.setOnClickListener(this);


        // The fifth thumbnail exists only in the prize layout.
        if (hasPrize) {//有奖励
            ImageView ivSelectLamp5 = rootView.findViewById(R.id.qfmdDetailSelectLamp5);
            LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), ivSelectLamp5, selectLampHolder);
            ivSelectLamp5.setOnClickListener(this);
        }

        radio30Days = rootView.findViewById(R.id.qfmdDetailSelect1);
        radio90Days = rootView.findViewById(R.id.qfmdDetailSelect2);
        radio1Year = rootView.findViewById(R.id.qfmdDetailSelect3);
        radio3Years = rootView.findViewById(R.id.qfmdDetailSelect4);
        if (hasPrize) {
            radio5Days = rootView.findViewById(R.id.qfmdDetailSelect5);
        }
        radioGroup = rootView.findViewById(R.id.qfmdDetailRadioGroup);

        // Checking before the listener is attached fires no onCheckedChanged, so the matching
        // light state is applied by hand further down: state 0 for the prize option, state 4 for
        // the 3-year one.
        radioGroup.check(hasPrize ? R.id.qfmdDetailSelect5 : R.id.qfmdDetailSelect4);
        radioGroup.setOnCheckedChangeListener(this);

        recommendView = rootView.findViewById(R.id.qfmdDetailRecommend);
        paiZiView = rootView.findViewById(R.id.qfmdDetailPaiZi);
        paiZiView.setOnClickListener(this);

        payButton = rootView.findViewById(R.id.qfmdDetailPayButton);
        payButton.setOnClickListener(this);

        masterNameView = rootView.findViewById(R.id.tv_master_name);
        masterNameView.setOnClickListener(this);

        masterBirthdayView = rootView.findViewById(R.id.tv_master_birthday);
        gongXiaoView = rootView.findViewById(R.id.qfmdDetailGongXiao);

        // Particles are built before switchLightState because states 3 and 4 install them;
        // refreshDetailView goes last because it uses every bound view.
        initShapeEntities();
        switchLightState(hasPrize ? 0 : 4);
        refreshDetailView();

    }

    @Override
    public final int getLayoutId() {
        // hasPrize comes from the arguments read in onCreate.
        return hasPrize ? R.layout.qfmd_detail_other : R.layout.qfmd_detail_normal;
    }

    @Override
    public final void onLampUpdated(QiFuLamp lamp) {
        // Unlike onCreate, the stored wish is set even when it is null, so the wish field follows
        // the latest lookup.
        this.lamp = lamp;
        if (this.lamp != null) {
            QiFuLampWish w = LampWishManager.getInstance().getWishByOrderId(this.lamp.getOrderId());
            lamp.setWish(w);
            this.wish = lamp.getWish();
        }
        // The view refresh is posted to the main thread through LampUpdateRunnable, since this
        // callback may come from another thread.
        ThreadUtils.runOnMainThread(new LampUpdateRunnable(this));
        // The result nests the lamp: the intent extra "lamp" holds a Bundle whose own "lamp" entry
        // is the Parcelable. Result code 1002 is the same one the back button sets without data.
        Intent intent = new Intent().setClassName(getActivity(), "oms.mmc.fortunetelling.qifumingdeng.ui.dengdetail.DengdetailActivity");
        Bundle bundle = new Bundle();
        bundle.putParcelable("lamp", lamp);
        intent.putExtra("lamp", bundle);
        getActivity().setResult(1002, intent);

        // Notifies the app-wide lamp listener so other screens can reload.
        LampEventBus.Holder.getInstance().getLampListener().onLampChanged();

    }

    /**
     * Keeps the current wish when the new lamp carries none, then redraws the detail and the title
     * button. A null lamp is ignored.
     */
    public final void updateLamp(QiFuLamp lamp) {
        if (lamp != null) {
            this.lamp = lamp;
            if (lamp.getWish() != null) {
                this.wish = lamp.getWish();
            }
            refreshDetailView();
            updateTitleRightButton();
        }
    }

    @Override
    public final void showLoadingDialog() {
        // Builds the dialog lazily, at most once per instance; onDestroy drops it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.qfmd_msg_loading));
        }
    }

    /**
     * 显示明灯弹窗
     *
     * @param canBless 是否显示祝福信息
     */
    @Override
    public final void showLampDialog(boolean canBless) {
        // New lamp: a LampDetailDialog plus an analytics event. Renewal: a filled LampEventDialog
        // whose button reports back through onDialogAction.
        if (lamp.getEndLampTime() == 0) {//建灯
            LampDetailDialog dialog = new LampDetailDialog(getActivity());
            dialog.lamp = lamp;
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            MobclickAgent.onEvent(getContext(), "V962_qfmd_qingdengge_gongxiao_click",
                    "明灯图片点击".concat(lamp.getLampName()));
        } else {//续灯
            LampEventDialog dialog = new LampEventDialog(getActivity());
            QiFuLamp lamp = this.lamp;
            dialog.lamp = lamp;
            // 设置明灯照片
            ImageView lampImageView = dialog.findViewById(R.id.qfmdEventDialogLamp);
            int placeholder = LampPlaceholderUtils.getPlaceholderRes(lamp.getLampName(), false, false);
            LampImageLoader.getInstance().loadImage(lamp.getLampImageUrl(), lampImageView, placeholder);
            ((TextView) dialog.findViewById(R.id.qfmdEventDialogLampName)).setText(lamp.getLampName());

            // 区分建灯和续灯
            if (lamp.getEndLampTime() == 0) {
                // 建灯
                TextView yuanZhuView = dialog.findViewById(R.id.qfmdEventDialogYuanZhu);
                TextView birthdayView = dialog.findViewById(R.id.qfmdEventDialogBirthday);
                TextView wishContentView = dialog.findViewById(R.id.qfmdEventDialogWishContent);
                // 设置明灯介绍
                yuanZhuView.setText(dialog.context.getString(R.string.qfmd_key_miaoshu).concat(lamp.getLampDetail()));
                birthdayView.setText(dialog.context.getString(R.string.qfmd_key_gongxiao).concat(lamp.getLampEffect()));
                wishContentView.setText(dialog.context.getString(R.string.qfmd_key_shiyong).concat(lamp.getLampTarget()));
                //隐藏续灯相关信息
                dialog.findViewById(R.id.qfmdEventDialogBlessing).setVisibility(View.INVISIBLE);
                dialog.findViewById(R.id.qfmdEventDialogCommit).setVisibility(View.GONE);
                dialog.findViewById(R.id.qfmdEventDialogLine).setVisibility(View.GONE);

                //刷新字体大小
                yuanZhuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                birthdayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                wishContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                //调整间距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) birthdayView.getLayoutParams();
                layoutParams.topMargin = 18;

            } else {
                // With no wish, the owner line, birthday and wish text fall back to an empty name,
                // the bare label and an error string.
                QiFuLampWish wish = lamp.getWish();
                TextView yuanZhuView = dialog.findViewById(R.id.qfmdEventDialogYuanZhu);
                yuanZhuView.setText(dialog.context.getString(R.string.qfmd_my_lamp_item_tip1, wish == null ? "" : wish.getWishFor()));
                TextView birthdayView = dialog.findViewById(R.id.qfmdEventDialogBirthday);
                TextView wishContentView = dialog.findViewById(R.id.qfmdEventDialogWishContent);
                String shengChen = dialog.context.getString(R.string.qfmd_key_shengchen);
                if (wish != null) {
                    Calendar cal = Calendar.getInstance();
                    // Same seconds-or-milliseconds rule as refreshDetailView: more than 10 digits
                    // means milliseconds.
                    if (String.valueOf(wish.getWishPersonBirthday()).length() > 10) {
                        cal.setTimeInMillis(wish.getWishPersonBirthday());
                    } else {
                        cal.setTimeInMillis(wish.getWishPersonBirthday() * 1000L);
                    }
                    long targetCalenderTime = cal.getTimeInMillis();
                    String sTimeSolar = DateUtils.formatDate(targetCalenderTime, "yyyy年MM月dd日");
                    String sTimeLunar = Lunar.getLunarTimeStringZaowan(dialog.getContext(), cal.get(Calendar.HOUR_OF_DAY), true);
                    Lunar lunar = LunarConverter.toLunar(LunarConverter.fromCalendar(cal));
                    if (sTimeSolar != null) {
                        birthdayView.setText(shengChen.concat(Lunar.getLunarDateString(dialog.getContext(), lunar) + sTimeLunar));
                    }
                    wishContentView.setText(wish.getWish());

                } else {
                    birthdayView.setText(shengChen);
                    wishContentView.setText(dialog.context.getString(R.string.qfmd_wish_error));
                }
                //设置祝福信息
                TextView blessingView = dialog.findViewById(R.id.qfmdEventDialogBlessing);
                QiFuLampBless bless = lamp.getBless();
                //当前心愿和祝福公开，才显示祝福信息。
                if (wish == null || !wish.isPublic() || bless == null || !bless.isPublic()) {
                    blessingView.setVisibility(View.GONE);
                } else {
                    blessingView.setVisibility(View.VISIBLE);
                    String text = dialog.getContext().getString(R.string.qfmd_event_dialog_bless, bless.getBlessNumber());
                    Spannable span = new SpannableString(text);
                    span.setSpan(new ForegroundColorSpan(Color.RED), 4,
                            text.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    blessingView.setText(span);
                }
                //设置按钮文字
                if (wish == null || !wish.isPublic() || bless == null || !bless.isPublic()) {
                    dialog.commitButton.setText(R.string.qfmd_event_dialog_commit1);
                } else {
                    dialog.commitButton.setText(R.string.qfmd_event_dialog_commit);
                }
                //刷新字体大小
                yuanZhuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                birthdayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                wishContentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                dialog.findViewById(R.id.qfmdEventDialogLine).setVisibility(View.VISIBLE);
            }

            // canBless has the last word. False forces the commit1 text and hides the blessing;
            // true makes the blessing line visible even if the privacy test above hid it.
            dialog.blessEnabled = canBless;
            if (dialog.commitButton == null) {
                dialog.commitButton = dialog.findViewById(R.id.qfmdEventDialogCommit);
            }
            if (!canBless) {
                dialog.commitButton.setText(R.string.qfmd_event_dialog_commit1);
                dialog.findViewById(R.id.qfmdEventDialogBlessing).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.qfmdEventDialogBlessing).setVisibility(View.VISIBLE);
            }
            //按钮点击回调到onDialogAction
            dialog.listener = this;
            dialog.show();
        }
    }

    @Override
    public final void onDialogAction(boolean canBless) {
        // Only when the caller allows blessing and both the wish and the blessing are public does
        // this open the order's blessing web page.
        if (canBless && wish != null && wish.isPublic()
                && lamp.getBless() != null && lamp.getBless().isPublic()) {
            // 心愿和祝福均公开时，打开祝福页面
            WebLauncher.openUrl(getContext(), "https://newyear.example/2018/lamp/wish?id=".concat(lamp.getOrderId()));
        } else {
            //返回祈福台并提示明灯
            LampTipUtils.setShowLamp(getActivity(), lamp.getLampName());
            Toast.makeText(getActivity(),getString(R.string.qfmd_qifutai_show_lamp_tips),Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    @Override
    public final void showNoticeDialog() {
        // Actions from the option dialog go to NoticeDialogListener.
        OptionDialog oDialog = new OptionDialog(getActivity());
        oDialog.listener = new NoticeDialogListener(this);
        oDialog.show();
    }

    @Override
    public final void onPrizeStateChanged(boolean havePrize) {
        ((DengdetailContract.DengdetailPresenter) presenter).updatePrizeState(havePrize);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no pay request reaches a detached activity.
        payListener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PayListener, or attaching throws a RuntimeException.
        if (context instanceof PayListener) {
            payListener = (PayListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.qfmdDetailSelect1) {
            switchLightState(1);
        } else if (checkedId == R.id.qfmdDetailSelect2) {
            switchLightState(2);
        } else if (checkedId == R.id.qfmdDetailSelect3) {
            switchLightState(3);
        } else if (checkedId == R.id.qfmdDetailSelect4) {
            switchLightState(4);
        } else if (checkedId == R.id.qfmdDetailSelect5) {
            switchLightState(0);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // A disabled name view never gets here, so the editor opens only in the editable state.
        if (id == R.id.tv_master_name) {//点击灯主人
            openWishEditor();
        } else if (id == R.id.qfmdDetailLampView || id == R.id.qfmdDetailPaiZi) {
            ((DengdetailContract.DengdetailPresenter) presenter).onLampClick(getContext());

            if (id == R.id.qfmdDetailLampView) {
                //友盟统计
                MobclickAgent.onEvent(getContext(), "V962_qfmd_wodemingdeng_xinyuan_click", "明灯图片点击".concat(lamp.getLampName()));

            } else if (id == R.id.qfmdDetailPaiZi) {

                MobclickAgent.onEvent(getContext(), "V962_qfmd_wodemingdeng_xinyuan_click", "心愿牌点击".concat(lamp.getLampName()));

            }

        } else if (id == R.id.qfmdDetailPayButton) {//支付按钮
            //手动埋点——按钮点击
            ClickTracker.getInstance().trackClick(String.valueOf(payButton.getText()));

            //通知宿主Activity支付
            PayListener listener = payListener;
            // Maps the checked button to a PayConfig slot: 30 days to 0, 90 days to 1, 1 year to
            // 3, 3 years to 4, and the prize 5-day option to 5. With nothing checked the type
            // falls back to 3.
            QiFuLamp lamp = this.lamp;
            int type;
            if (radio30Days.isChecked()) {
                type = 0;
                MobclickAgent.onEvent(getContext(), "V962_qfmd_qingdengge_qianwnagdiandneg_click", this.lamp.getLampName().concat("30\u5929"));
            } else if (radio90Days.isChecked()) {
                type = 1;
                MobclickAgent.onEvent(getContext(), "V962_qfmd_qingdengge_qianwnagdiandneg_click", this.lamp.getLampName().concat("90\u5929"));
            } else if (radio1Year.isChecked()) {
                type = 3;
                MobclickAgent.onEvent(getContext(), "V962_qfmd_qingdengge_qianwnagdiandneg_click", this.lamp.getLampName().concat("1\u5e74"));
            } else if (radio3Years.isChecked()) {
                type = 4;
                MobclickAgent.onEvent(getContext(), "V962_qfmd_qingdengge_qianwnagdiandneg_click", this.lamp.getLampName().concat("3\u5e74"));
            } else if (radio5Days.isChecked()) {
                type = 5;
                MobclickAgent.onEvent(getContext(), "V962_qfmd_qingdengge_qianwnagdiandneg_click", this.lamp.getLampName().concat("5\u5929"));
            } else {
                type = 3;
            }
            listener.onPayRequested(lamp, type, isNewLamp);
        } else if (id == R.id.qfmdDetailSelectLamp1) {
            radioGroup.check(R.id.qfmdDetailSelect1);
        } else if (id == R.id.qfmdDetailSelectLamp2) {
            radioGroup.check(R.id.qfmdDetailSelect2);
        } else if (id == R.id.qfmdDetailSelectLamp3) {
            radioGroup.check(R.id.qfmdDetailSelect3);
        } else if (id == R.id.qfmdDetailSelectLamp4) {
            radioGroup.check(R.id.qfmdDetailSelect4);
        } else if (id == R.id.qfmdTitleLeftView) {//左上返回按钮
            // Sets result code 1002 with no data before leaving.
            getActivity().setResult(1002);
            if (!getFragmentManager().d()) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.qfmdDetailSelect5 || id == R.id.qfmdDetailSelectLamp5) {
            // The prize radio itself and its thumbnail both select the prize option.
            radioGroup.check(R.id.qfmdDetailSelect5);
        }
    }

    /**
     * 跳转到 填写心愿页。
     */
    private void openWishEditor() {
        // The request code 120 matches the check in onActivityResult, where result code 121 brings
        // the edited lamp back.
        Intent i = new Intent(getActivity(), QiFuLampWishActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("lamp", lamp);
        i.putExtras(bundle);
        getActivity().startActivityForResult(i,120);
    }

    @Override
    public final void onEmptyWishClick() {
        // Opens the editor only when there is no wish yet.
        if (wish == null) {
            openWishEditor();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only request 120 with result 121 and a "lamp" Parcelable in the extras; anything
        // else leaves the screen unchanged.
        if (requestCode == 120 && resultCode == 121 && data != null) {
            Bundle bundle = data.getExtras();
            QiFuLamp lamp = bundle == null ? null : (QiFuLamp) bundle.getParcelable( "lamp" );
            if (lamp != null) {
                updateLamp(lamp);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DengdetailContract.DengdetailPresenter) presenter).refresh(getContext());
    }

    @Override
    public void onDestroy() {
        // Stops the particle animator, drops its listeners, recycles each entity and nulls the
        // lists, so initShapeEntities and switchLightState must not run after this.
        loadingDialog = null;
        if (shapeFlowView != null) {
            shapeFlowView.animator.removeAllListeners();
            shapeFlowView.animator.cancel();
            for (ShapeEntity entity : shapeFlowView.shapeEntities) {
                entity.recycle();
            }
            shapeFlowView = null;
        }

        backEstAnim = null;
        holyLightAnim = null;
        backAnim1 = null;
        backAnim2 = null;
        backAnim3 = null;
        backAnim4 = null;
        frontLightAnim = null;

        shapeEntitiesA = null;
        shapeEntitiesB = null;
        shapeEntitiesC = null;
        shapeEntitiesD = null;
        super.onDestroy();
    }

    /**
     * type is the PayConfig slot chosen in onClick (0, 1, 3, 4 or 5), and isNew is the isNewLamp
     * flag.
     */
    public interface PayListener {
        void onPayRequested(QiFuLamp lamp, int type, boolean isNew);
    }
}
