/*
 * Collects a customer's name, gender, birth date, question and up to three photos for one paid
 * consultation service, then hands them to the payment screen. onCreate reads the service JSON,
 * master id and current user id, binds views, then loads the user's saved profiles, whose first
 * entry pre-fills the form. Form state lives in shared fields (gender, birthday, isLunar,
 * birthdaySelected, attachments). The date picker, radio group and profile list write them, and
 * goToPay reads them. An order with photos goes compress, upload, then payment, and a successful
 * payment result closes this screen with RESULT_OK.
 */
package oms.mmc.DaShi.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import com.picker.photo.ui.PhotoPicker;
import com.sdk.http.core.HttpCallback;
import com.sdk.http.core.HttpClient;
import com.sdk.http.core.error.HttpError;
import app.login.MsgHandler;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.compress.ImageCompressor;
import app.core.compress.callback.CompressCallback;
import app.core.config.CacheUtils;
import app.core.dashi.ui.adapter.UserInfoAdapter;
import app.core.device.DeviceUtils;
import app.core.picker.DateTimePickerPopup;
import app.core.plug.base.adapter.BaseRecyclerAdapter;
import app.core.plug.base.api.DaShiApi;
import app.core.plug.base.holder.BaseViewHolder;
import app.core.plug.base.settings.AppSettings;
import app.core.plug.base.ui.activity.BaseActivity;
import app.core.plug.base.util.StringUtils;
import app.core.plug.base.util.ImageLoader2;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.DaShiInfoData;
import oms.mmc.DaShi.model.data.DaShiPayData;
import oms.mmc.DaShi.model.data.UserInfoData;
import oms.mmc.DaShi.util.GlideImageLoader;
import oms.mmc.widget.LunarDateTimeView;

import org.json.JSONObject;

/**
 * 填写咨询信息并下单的界面
 */
@NBSInstrumented
public class FillInfoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Intent extra keys: DATA_KEY holds the service as JSON, MASTER_ID_KEY a long, STATE_KEY a
     * state string whose absence marks an offline service, and NAME_KEY a display name.
     */
    public static final String DATA_KEY = "DATA_KEY";
    public static final String MASTER_ID_KEY = "MASTER_ID_KEY";
    public static final String STATE_KEY = "STATE_KEY";
    public static final String NAME_KEY = "NAME_KEY";
    public NBSTraceUnit _nbs_trace;
    /**
     * 1 means male and any other value female, as written by onCheckedChanged and fillUserInfo and
     * mapped in goToPay.
     */
    public int gender = 1;
    public TextView tipView, titleView, nameView, userDataView, priceView, birthdayView;
    public String name = "";
    public ImageView teacherPicView, addView;
    public long masterId = 0;
    public DaShiInfoData.ServicesBean service;
    public LinearLayout onlineTipLayout;
    public RadioButton boyRadio, girlRadio;
    /**
     * Set from the date picker's calendar type or a saved profile's is_lunar flag, and sent to
     * payment as "yes" or "no".
     */
    public boolean isLunar = false;
    /**
     * Gate for placing an order; only a date picked in the picker or an applied saved profile sets
     * it.
     */
    public boolean birthdaySelected = false;
    public DateTimePickerPopup datePicker;
    /**
     * Birthday in seconds since the epoch, not milliseconds; this starting value is kept until a
     * date is picked or a profile is applied.
     */
    public long birthday = 1507716373;//生日
    public EditText questionEdit, nameEdit;
    public RecyclerView photoRecyclerView;
    public BaseRecyclerAdapter photoAdapter;
    public RelativeLayout tipLayout;
    public UserInfoAdapter userInfoAdapter;
    /**
     * Replaced wholesale by the list parsed in loadPersonInfo.
     */
    public List<UserInfoData> userInfos = new ArrayList<>();
    public ListView userInfoListView;
    /**
     * Request code passed to startActivityForResult in goToPay and matched in onActivityResult.
     */
    public int payRequestCode = 1000;//支付界面的请求码
    /**
     * Holds the raw response body of the image upload and stays empty when no photos are attached.
     */
    public String attachments = "";//上传图片后返回的附件
    /**
     * Cleared in bindViews when STATE_KEY is absent, then copied into the payment data.
     */
    public boolean online = true;//是否是在线服务  默认true  是在线服务
    public String userId;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: each returned path is appended to the photo strip; reaching three items
        // hides the add button, and removing any item shows it again.
        if (requestCode == 10002 && data != null) {
            // 选择完图片后回调的图片地址集合
            if (resultCode != RESULT_OK) return;
            List<String> paths = data.getStringArrayListExtra("extra_string_array_list");
            if (paths.size() > 0) {
                for (int i = 0; i < paths.size(); i++) {
                    photoAdapter.insertLast(paths.get(i));
                }
                // Exact equality is enough because maxPickSize caps each pick at three minus the
                // current count, e.g. one existing photo lets two more through, reaching 3.
                if (photoAdapter.getData().size() == 3) {
                    addView.setVisibility(View.GONE);
                }
            }
        }
        // Payment finished: pass success on to the caller and close, so the filled-in order form
        // is not left on the back stack.
        if (requestCode == payRequestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after all setup, so it covers the whole
        // creation.
        com.networkbench.agent.impl.instrumentation.NBSTraceEngine.startTracing(oms.mmc.DaShi.ui.activity.FillInfoActivity.class.getName()); super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_activity_fillinfo);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must run before bindViews, which reads the service title, price and icon straight away.
        service = NBSGsonInstrumentation.fromJson(new Gson(), getIntent().getStringExtra(DATA_KEY), DaShiInfoData.ServicesBean.class);
        masterId = getIntent().getLongExtra(MASTER_ID_KEY, 0);
        // userId must be set before initPhotoList, because loadPersonInfo sends it, as do later
        // deletes and payments.
        userId = MsgHandler.getMsgHandler().getUserId();
        // bindViews must come before initPhotoList, which needs photoRecyclerView and the other
        // views already looked up.
        bindViews();
        initPhotoList();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending requests under the "HTTP_TAG" tag when the screen goes away.
        HttpClient.getInstance(this).cancelRequest("HTTP_TAG");
    }

    /**
     * 加载历史信息，初始化生日选择器和图片列表
     */
    public void initPhotoList() {

        // Starts the async profile request first; its callback fills views that bindViews has
        // already bound.
        loadPersonInfo();
        //添加生日日期选择器
        datePicker = new DateTimePickerPopup(getActivity(), 1985, dateSetListener);

        //创建LinearLayoutManager 对象,水平添加
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //为RecyclerView 添加LinearLayoutManager
        photoRecyclerView.setLayoutManager(linearLayoutManager);

        photoAdapter = new BaseRecyclerAdapter<String, BaseViewHolder>() {
            @Override
            public boolean isCustomBinding() {
                return true;
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.dashi_zhuiwen_item_photo, parent, false);
                return new BaseViewHolder(view);
            }

            @Override
            public void onBindViewHolder(final BaseViewHolder holder, int position) {
                ImageView photoView = (ImageView) holder.getView(R.id.iv_photo1);
                ImageLoader2.getInstance().displayImage("file://" + photoAdapter.getData().get(position), photoView, R.drawable.dramevex_default_icon);
                holder.getView(R.id.iv_close1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(v, this);
                        // getLayoutPosition gives the holder's current position, so the right item
                        // goes even after earlier removals shifted the list.
                        photoAdapter.removeData(holder.getLayoutPosition());
                        // Any removal leaves fewer than three photos, so the add button always
                        // comes back.
                        addView.setVisibility(View.VISIBLE);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        };
        //为RecyclerView 添加图片适配器
        photoRecyclerView.setAdapter(photoAdapter);
    }

    /**
     * 绑定控件，并按服务类型显示提问提示
     */
    public void bindViews() {
        tipView = (TextView) BaseActivity.findView(this, R.id.tv_dashi_tip);
        teacherPicView = (ImageView) BaseActivity.findView(this, R.id.dashi_fillinfo_teacherpic_headriv);
        titleView = (TextView) BaseActivity.findView(this, R.id.dashi_fillinfo_teachername_headtv);
        nameView = (TextView) BaseActivity.findView(this, R.id.dashi_fillinfo_teachername_name);
        onlineTipLayout = (LinearLayout) BaseActivity.findView(this, R.id.lay_online_tip);
        boyRadio = (RadioButton) BaseActivity.findView(this, R.id.dashi_fillinfo_boy_headrbn);
        girlRadio = (RadioButton) BaseActivity.findView(this, R.id.dashi_fillinfo_girl_headrbn);
        userDataView = (TextView) BaseActivity.findView(this, R.id.tv_user_data);

        tipLayout = (RelativeLayout) BaseActivity.findView(this, R.id.dashi_fillinfo_tip_headtv);
        priceView = (TextView) BaseActivity.findView(this, R.id.dashi_fillinfo_teacherprice_headtv);
        nameEdit = (EditText) BaseActivity.findView(this, R.id.dashi_fillinfo_username_headet);

        // The activity itself is the listener, so onCheckedChanged keeps gender in step with the
        // radio buttons.
        RadioGroup genderRg = (RadioGroup) findViewById(R.id.dashi_fillinfo_selsex_headrgp);
        genderRg.setOnCheckedChangeListener(this);

        birthdayView = (TextView) BaseActivity.findViewAndSetClick(this, R.id.dashi_fillinfo_birth_headtv, this);
        ImageView closeTip = (ImageView) BaseActivity.findViewAndSetClick(this, R.id.iv_close_tip, this);
        questionEdit = (EditText) BaseActivity.findView(this, R.id.dashi_fillinfo_questinfo_headet);
        photoRecyclerView = (RecyclerView) BaseActivity.findView(this, R.id.dashi_fillinfo_selpic_headrv);
        addView = (ImageView) BaseActivity.findViewAndSetClick(this, R.id.iv_add, this);
        // A missing STATE_KEY marks an offline service: hide the online tip and clear the online
        // flag. A value of "2" only hides the two expert views.
        if (getIntent().getStringExtra(STATE_KEY) == null) {//非在线服务
            onlineTipLayout.setVisibility(View.GONE);
            online = false;
        } else {
            if (getIntent().getStringExtra(STATE_KEY).equals("2")) {
                findViewById(R.id.tv_zhuanjia).setVisibility(View.GONE);
                findViewById(R.id.iv_zhuanjia).setVisibility(View.GONE);
            }
        }
        // Name stays the empty string if the extra is absent.
        if (getIntent().getStringExtra(NAME_KEY) != null) {
            name = getIntent().getStringExtra(NAME_KEY);
        }

        userInfoListView = (ListView) BaseActivity.findView(this, R.id.dashi_fillinfo_lv);
        BaseActivity.findViewAndSetClick(this, R.id.dashi_fillinfo_order_btn, this);

        // Cached text under the given key overrides the built-in string; the question hints below
        // use the same lookup-with-default pattern.
        tipView.setText(CacheUtils.getInstance().getKey(this, "dashi_dashiTip", getString(R.string.dashi_fangxinxiadan_tip)));

        // Chooses the question hint by comparing the service title with each known title string; a
        // title matching none keeps the layout's own hint.
        if (service.getTitle().equals(getString(R.string.dashi_hunlianqinggan))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_hunlianqinggan", getString(R.string.dashi_yishengqinggan)));
        } else if (service.getTitle().equals(getString(R.string.dashi_bazihehun))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_bazihehun", getString(R.string.dashi_hunyinxiangchu)));
        } else if (service.getTitle().equals(getString(R.string.dashi_shiyecaiyun))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_shiyecaiyun", getString(R.string.dashi_shenmhangye)));
        } else if (service.getTitle().equals(getString(R.string.dashi_mingyunxiangpi))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_mingyunxiangpi", getString(R.string.dashi_xinggetedianaiqing)));
        } else if (service.getTitle().equals(getString(R.string.dashi_zhanbuwenshi))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_zhanbuwenshi", getString(R.string.dashi_yuzhishijian)));
        } else if (service.getTitle().equals(getString(R.string.dashi_shouxiangmianxiang))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_shouxiangmianxiang", getString(R.string.dashi_tongguoshouxiang)));

        } else if (service.getTitle().equals(getString(R.string.dashi_liunianyunshi))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_liunianyunshi", getString(R.string.dashi_keyitiwenzhengti)));
        } else if (service.getTitle().equals(getString(R.string.dashi_fengshuigaiyun))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_fengshuigaiyun", getString(R.string.dashi_keyitiwenwuzai)));
        } else if (service.getTitle().equals(getString(R.string.dashi_gongsimingming))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_gongsimingming", getString(R.string.dashi_keyixieshang)));
        } else if (service.getTitle().equals(getString(R.string.dashi_xuanshizeri))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_xuanshizeri", getString(R.string.dashi_keyitiwenhunjia)));
        } else if (service.getTitle().equals(getString(R.string.dashi_qiminggaiming))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_qiminggaiming", getString(R.string.dashi_keyixieshangchushengdi)));
        } else if (service.getTitle().equals(getString(R.string.dashi_zaixianzixun))) {
            questionEdit.setHint(CacheUtils.getInstance().getKey(this, "dashi_zaixianzixun", getString(R.string.dashi_shiyecaiyunbazihueh)));
        }


        titleView.setText(service.getTitle());
        nameView.setText(name);
        // The unit is placed before the amount with no separator.
        priceView.setText(service.getPrice_unit() + service.getPrice());
        // When the settings report the gm version, the price is hidden entirely.
        if (AppSettings.getSettings().isGmVersion()) {
            priceView.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().displayImageRounde(service.getService_icon_url(), teacherPicView, R.drawable.dramevex_default_icon);
    }


    /**
     * 时间滚轮
     */
    public LunarDateTimeView.OnDateSetListener dateSetListener = new LunarDateTimeView.OnDateSetListener() {
        @Override
        public void onDateSet(LunarDateTimeView picker, int calendarType,
                              int year, int month, int day, int hour, String dateStr) {
            // Picking a date satisfies the birthday check in onClick and replaces any text filled
            // from a saved profile.
            birthdaySelected = true;
            birthdayView.setText(dateStr);
            birthdayView.setTextColor(Color.parseColor("#3f3f3f"));
            // Calendar type 0 is treated as solar, and any other value as lunar.
            if (calendarType == 0) {
                isLunar = false;
            } else {
                isLunar = true;
            }
            // Builds an unpadded string, e.g. 1990, 5, 3, 8 becomes "1990-5-3 8:00:00";
            // SimpleDateFormat accepts single-digit fields and parses in the device's default time
            // zone, and the millisecond result is divided by 1000 to store seconds.
            String time = year + "-" + month + "-" + day + " " + hour + ":00:00";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date myDate = null;
            try {
                myDate = simpleDateFormat.parse(time);
                birthday = myDate.getTime() / 1000;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * 顶部标题
     */
    @Override
    public void setupTopBarTitle(TextView topBarTitle) {
        super.setupTopBarTitle(topBarTitle);
        topBarTitle.setText(R.string.dashi_tianxiexinxi);
    }

    /**
     * 删除人员
     *
     * @param id 人员id
     */
    public final void deletePersonInfo(long id) {
        // Only removes the record on the server; the caller removes the list row itself, so a
        // failed request just shows the server's message.
        DaShiApi.getInstance().RequestDelPersonInfo(userId, id, new HttpCallback<String>() {
            @Override
            public void onError(HttpError httpError) {
                String msg = "---删除失败：" + httpError.getMsg();
                Toast.makeText(FillInfoActivity.this, httpError.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                String msg = "---删除成功：" + data;
            }
        });
    }

    /**
     * 用历史记录填充表单
     */
    public final void fillUserInfo(UserInfoData userInfoItem) {
        nameEdit.setText(userInfoItem.getName());
        // Without stored birthday text, the seconds value is multiplied by 1000 and shown as a
        // solar date, e.g. "公历 1990年05月03日 08时"; otherwise the stored text is shown as is.
        if (StringUtils.isEmpty(userInfoItem.getBirthday_str())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH时");
            birthdayView.setText("公历 " + sdf.format(userInfoItem.getBirthday() * 1000L));
        } else {
            birthdayView.setText(userInfoItem.getBirthday_str());
        }
        birthdayView.setTextColor(Color.parseColor("#3f3f3f"));

        // Copies the stored seconds value so goToPay sends the profile's birthday.
        birthday = userInfoItem.getBirthday();
        // Only the exact string "male" maps to 1; anything else becomes female.
        if (userInfoItem.getGender().equals("male")) {
            gender = 1;
        } else {
            gender = 0;
        }

        // Checking the radio also fires onCheckedChanged, which writes the same gender value
        // again.
        if (gender == 1) {
            boyRadio.setChecked(true);
        } else {
            girlRadio.setChecked(true);
        }
        // A profile counts as a chosen birthday, so the order can go ahead without opening the
        // picker.
        birthdaySelected = true;
        // Only the exact string "yes" marks the birthday as lunar.
        isLunar = userInfoItem.getIs_lunar().equals("yes") ? true : false;
    }

    /**
     * 加载个人历史信息
     */
    public final void loadPersonInfo() {
        DaShiApi.getInstance().RequestPersonInfo(userId, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data);
                    // The response is read as a JSON object whose "items" string holds the profile
                    // array; any parse error lands in the catch below, before the list view gets
                    // an adapter.
                    userInfos = NBSGsonInstrumentation.fromJson(new Gson(), jsonObject.getString("items"), new com.google.gson.reflect.TypeToken<List<UserInfoData>>() {
                    }.getType());
                    if (userInfos.size() > 0) {
                        // Only the first profile starts checked, matching the form that
                        // fillUserInfo pre-fills from it just below.
                        for (int i = 0; i < userInfos.size(); i++) {
                            if (i == 0) {
                                userInfos.get(i).setCheck(true);
                            } else {
                                userInfos.get(i).setCheck(false);
                            }
                        }
                        fillUserInfo(userInfos.get(0));
                        userInfoAdapter = new UserInfoAdapter(getActivity(), R.layout.dashi_list_item_fillinfo);
                        userInfoAdapter.setData(userInfos);
                        userInfoListView.setAdapter(userInfoAdapter);
                        userInfoAdapter.selectItem(new UserInfoAdapter.OnItemSelectListener() {
                            @Override
                            public void selectItem(UserInfoData userInfoItem) {
                                fillUserInfo(userInfoItem);
                            }
                        });
                        // A long press asks for confirmation, then deletes on the server and
                        // removes the row locally without waiting for the reply; returning false
                        // leaves the event unconsumed.
                        userInfoListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(FillInfoActivity.this);
                                builder.setTitle(getString(R.string.dashi_tip));
                                builder.setMessage(R.string.dashi_del_userInfo);
                                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Reads the id from the adapter's current data at the
                                        // pressed position before delItem removes that row.
                                        deletePersonInfo(userInfoAdapter.getCurData().get(position).getId());
                                        userInfoAdapter.delItem(position);
                                    }
                                });
                                builder.setNegativeButton("否", null);
                                builder.show();
                                return false;
                            }
                        });
                    } else {
                        // With no saved profiles, the profile section is hidden.
                        userDataView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any checked id other than the boy button, the girl button included, counts as female.
        if (id == R.id.dashi_fillinfo_boy_headrbn) {
            gender = 1;
        } else {
            gender = 0;
        }
    }

    @Override
    public void onClick(View view) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        // The order button checks the name, then the birthday, then the question, and stops with a
        // toast at the first one missing. A complete form with photos goes through compress,
        // upload and pay, and one without photos goes straight to pay.
        if (id == R.id.dashi_fillinfo_order_btn) {
            if (nameEdit.getText().toString().equals("")) {
                Toast.makeText(this, R.string.dashi_qing_tianxie_name, Toast.LENGTH_SHORT).show();
            } else if (!birthdaySelected) {
                Toast.makeText(this, R.string.dashi_qing_xuanze_shengri, Toast.LENGTH_SHORT).show();
            } else if (questionEdit.getText().toString().equals("")) {
                Toast.makeText(this, R.string.dashi_qing_tianxie_wenti, Toast.LENGTH_SHORT).show();
            } else {
                if (photoAdapter.getData().size() > 0) {
                    //有图片需要上传
                    compressImages(photoAdapter.getData());
                } else {
                    //直接进行支付
                    goToPay();
                }
            }

        } else if (id == R.id.dashi_fillinfo_birth_headtv) {
            // Hides the soft keyboard before the picker pops up from the bottom of the window.
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            datePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (id == R.id.iv_add) {
            // The picker reports back through onActivityResult, and maxPickSize keeps the total at
            // three, e.g. two photos already present allow one more.
            new PhotoPicker.Builder(FillInfoActivity.this)
                    .imageLoader(new GlideImageLoader())                // 选图时加载图片使用的图片加载器
                    .showCamera(true)
                    .clipPhoto(false)
                    .clipCircle(true)
                    .maxPickSize(3 - photoAdapter.getData().size())   // 图片最多共选3张
                    .pickMode(PhotoPicker.MODE_PICK_MORE)  // 设定图片选择模式为多选
                    .spanCount(3)                           // 网格列表时每行展示的个数为3个
                    .build();
        } else if (id == R.id.iv_close_tip) {
            // Hides the tip banner until the screen is created again.
            tipLayout.setVisibility(View.GONE);
        }
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 跳转到支付界面
     */
    public final void goToPay() {
        DaShiPayData daShiPayData = new DaShiPayData();
        // The payment data gathers every form field plus the user, service, pay and master ids and
        // the device identifier; the whole object goes as JSON in the "data" extra.
        daShiPayData.setOnline(online);//是否是在线服务
        daShiPayData.setUid(userId);
        // The channel is "Android_gm" under the gm version setting and "Android" otherwise.
        if(AppSettings.getSettings().isGmVersion()){
            daShiPayData.setChannel("Android_gm");	//渠道名称，gm版本为Android_gm
        }else{
            daShiPayData.setChannel("Android");	//渠道名称，gm版本为Android_gm
        }
        // Sends both the shown birthday text and the seconds value, so the solar or lunar display
        // string travels with the timestamp.
        daShiPayData.setBirthday_str(birthdayView.getText().toString());//生日文字
        daShiPayData.setName(nameEdit.getText().toString());//昵称
        daShiPayData.setGender(gender == 0 ? "female" : "male");//性别
        daShiPayData.setBirthday(birthday);//生日时间戳
        daShiPayData.setIs_lunar(isLunar ? "yes" : "no");//阳历/农历
        daShiPayData.setContent(questionEdit.getText().toString());//问题描述
        daShiPayData.setPay_id(service.getPay_id());
        daShiPayData.setAttachments(attachments);//上传的图片附件
        daShiPayData.setMaster_id(masterId);//大师id

        daShiPayData.setMmc_devicesn(DeviceUtils.getUUID(this));//设备唯一标识
        daShiPayData.setService_id(service.getId());//服务id
        Intent intent = new Intent(this, DaShiPayActivity.class);
        intent.putExtra("data", NBSGsonInstrumentation.toJson(new Gson(), daShiPayData));
        // Started for a result so that a RESULT_OK from payment finishes this screen in
        // onActivityResult.
        startActivityForResult(intent, payRequestCode);
    }

    /**
     * 批量上传图片
     *
     * @param list 图片路径
     */
    public final void uploadImages(final List<String> list) {
        // The non-cancelable dialog blocks the form until the upload callback dismisses it on
        // either outcome.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.dashi_tip));
        progressDialog.setMessage(getString(R.string.dashi_shangchuan_zhaopian));
        progressDialog.setCancelable(false);
        progressDialog.show();
        DaShiApi.getInstance().RequestUpLoadImage(list, new HttpCallback<String>() {
            @Override
            public void onError(HttpError httpError) {
                // On failure no payment starts; pressing order again re-runs both compression and
                // upload.
                progressDialog.dismiss();
                Toast.makeText(FillInfoActivity.this, httpError.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                // The server's response body is stored unparsed and forwarded as the attachments
                // field.
                attachments = data;
                // Deletes the files just uploaded, which are the compressor's output paths handed
                // on by compressImages, before moving to payment.
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    file.delete();
                }
                //支付
                goToPay();
            }
        });
    }

    /**
     * 压缩图片
     *
     * @param list 图片路径
     */
    public final void compressImages(final List<String> list) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.dashi_tip));
        progressDialog.setMessage(getString(R.string.dashi_shangchuan_zhaopian));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Compressed results arrive as a new list of paths in callback, and those are uploaded.
        // noData only closes the dialog, so nothing is uploaded or paid.
        ImageCompressor.with().load(list).compress(new CompressCallback<List<String>>() {
            @Override
            public void callback(List<String> list1) {
                // The dialog closes before uploadImages opens its own with the same message.
                progressDialog.dismiss();
                //上传图片,得到attachments
                uploadImages(list1);
            }

            @Override
            public void noData() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Passes the key code to the tracing hook, then keeps the default key handling.
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onKeyDownAction(keyCode,oms.mmc.DaShi.ui.activity.FillInfoActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // These lifecycle overrides wrap the superclass calls with tracing hooks and add no screen
        // behaviour.
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(oms.mmc.DaShi.ui.activity.FillInfoActivity.class.getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(oms.mmc.DaShi.ui.activity.FillInfoActivity.class.getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(oms.mmc.DaShi.ui.activity.FillInfoActivity.class.getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(oms.mmc.DaShi.ui.activity.FillInfoActivity.class.getName());
        super.onStop();
    }
}
