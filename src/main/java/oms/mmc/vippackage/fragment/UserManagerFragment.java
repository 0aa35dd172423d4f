/*
 * Lists a user's "viplibao" contacts and opens the VIP package screen once a payment succeeds.
 * onCreate sets up the payment objects and the user service. It registers one ContentObserver on
 * both the person and order providers, and every change reloads the list through
 * LoadVipOrdersTask. That task gathers the data off the main thread and swaps it into the adapter
 * on the main thread. A success from onPaySuccess, or a RESULT_OK for request 1021 passed on
 * through dataLoader's payCallback, calls openVipPackage. openVipPackage marks the saved person
 * and replaces this screen with VipPackageFragment. The observer is unregistered in onDestroy.
 */
package oms.mmc.vippackage.fragment;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.DramevexOrderService;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.order.DrameVexOrderData;
import oms.mmc.fortunetelling.baselibrary.order.OrderProvider;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayCallback;
import oms.mmc.pay.PayHelper;
import oms.mmc.user.PersonDao;
import oms.mmc.user.PersonMap;
import oms.mmc.vippackage.adapter.VipUserAdapter;
import oms.mmc.vippackage.data.VipPayHandler;
import oms.mmc.vippackage.data.VipPersonItem;
import oms.mmc.widget.DateTimePicker;

public class UserManagerFragment extends BaseDrameVexMMCFragment implements PayCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestTopView();
        super.onCreate(savedInstanceState);
        // 获取支付工具
        payTool = PayHelper.getInstance(getActivity());
        // 初始化服务
        dataLoader = new VipPayHandler(this);

        // 获取UserService
        Application application = getActivity().getApplication();
        // The cast requires the app's Application to be a BaseLingJiApplication; any other class
        // throws ClassCastException here.
        userService = ((BaseLingJiApplication) application).getUserService();

        // 获取支付使用参数
        String uid = userService.getUserId();
        // An empty id becomes null, so the controller gets null rather than "" when there is no
        // user; a null id stays null.
        uid = "".equals(uid)?null:uid;
        payController = new MMCPayController(getActivity(), uid, null);

        // 获取vip权限个数
        String libao = userService.getString(VIP_LIBAO_ORDER_NUMBER);
        // parseInt throws NumberFormatException for both null and non-numeric text. So a missing
        // or bad stored value, such as "abc", ends up as 0.
        try {
            libaoNumber = Integer.parseInt(libao);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            libaoNumber = 0;
        }

        libaoNumber = 5;
        // 用户联系人和用户订单变更之后，广播通知Fragment
        getActivity().getContentResolver().registerContentObserver(
                PersonDao.CONTENT_URI, true, observer);
        // Both registrations pass true, so changes to child URIs under either provider also
        // trigger a reload.
        getActivity().getContentResolver().registerContentObserver(
                OrderProvider.CONTENT_URI, true, observer);

        adapter = new VipUserAdapter(getActivity());
        loadVipOrders();
    }
    /**
     * Field initializers run when the fragment is constructed, so the Handler binds to that
     * thread's looper. onChange is delivered there, and the observer already exists when onCreate
     * registers it.
     */
    private ContentObserver observer = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            loadVipOrders();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception here, such as a NullPointerException if getActivity() is already null, is
        // printed and swallowed so destruction continues.
        try {
            getActivity().getContentResolver().unregisterContentObserver(observer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ListView infoList;

    private VipUserAdapter adapter;

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, nothing is attached here and the layout's root parameters are not
        // resolved against a parent.
        View view = inflater.inflate(R.layout.dramevex_vip_user_manager_fragment_layout, null);
        return view;
    }

    TextView birthdayButton;// 生日
    EditText nameEditText;// 名字
    DateTimePicker birthdayPicker;// 时间选择器
    Calendar birthday;// 生日
    private PayHelper payTool;
    VipPayHandler dataLoader;
    private RadioGroup sexGroup;
    private MMCPayController payController;
    boolean dataLoaded = false;
    int unknownGender = 0;// 不知性别
    int gender = 1;// 性别
    PersonMap person = null;// 上一次保存的
    int libaoNumber = 0;// 查询礼包个数
    private Button okButton;

    private UserService userService;

    private static final String VIP_LIBAO_ORDER_NUMBER = "dramevex_gm_vip_libao_number";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        okButton = (Button) view.findViewById(R.id.dramevex_user_ok_btn);
        birthdayButton = (TextView) view.findViewById(R.id.dramevex_vip_userBirthday_button);
        nameEditText = (EditText) view.findViewById(R.id.dramevex_vip_userName_editText);
        sexGroup = (RadioGroup) findViewById(R.id.dramevex_userinfo_sex_rg);
        infoList = (ListView) view.findViewById(R.id.dramevex_userInfo_listView);

        // 设置时间时间选择器
        birthdayPicker = new DateTimePicker(getActivity(), new BirthdaySetListener(this));
        // 设置点击事件
        birthdayButton.setOnClickListener(new BirthdayClickListener(this));
        okButton.setOnClickListener(new OkClickListener(this));
        sexGroup.setOnCheckedChangeListener(new GenderCheckedChangeListener(this));
        // 设置数据
        infoList.setAdapter(adapter);
        // 设置item点击事件
        infoList.setOnItemClickListener(new PersonItemClickListener(this));
    }

    @Override
    public String getFragmentName() {
        return "vip_UserManager";
    }

    /**
     * Each call starts a new task, so several quick provider changes queue several reloads. Each
     * one replaces the list when it finishes.
     */
    protected final void loadVipOrders() {
        new LoadVipOrdersTask().execute();
    }

    /**
     * 加载VIP订单的异步任务.
     */
    private final class LoadVipOrdersTask extends AsyncTask {

        @Override
        protected final Object doInBackground(Object[] params) {
            // 获取所有成功的订单
            Activity activity = getActivity();
            List<DrameVexOrderData> orders = null;
            // Returning null makes onPostExecute skip the update, so a closing screen is never
            // refilled.
            if (activity != null && !activity.isFinishing()) {
                orders = DramevexOrderService.getPaidOrders();
            } else {
                return null;
            }

            // Service ids are grouped by order fingerprint. For example, orders (A,s1), (A,s2) and
            // (B,s1) give {A:[s1,s2], B:[s1]}.
            Map<String, List<String>> productIds = new HashMap<String, List<String>>();
            for (DrameVexOrderData order : orders) {
                String fingerprint = order.getFingerprint();
                // 同一个联系人查询订单
                List<String> currentProductIds = productIds.get(fingerprint);
                if (currentProductIds == null) {
                    currentProductIds = new ArrayList<>();
                    currentProductIds.add(order.getServiceId());
                    productIds.put(fingerprint, currentProductIds);
                } else {
                    currentProductIds.add(order.getServiceId());
                }
            }

            // 获取联系人
            List<VipPersonItem> datas = new ArrayList<VipPersonItem>();
            List<PersonMap> persons = PersonDao.getAll(BaseLingJiApplication.getContext());
            for (PersonMap person : persons) {
                // Only contacts whose app id is exactly "viplibao" become list items.
                if (person.getAppId().equals("viplibao")) {
                    VipPersonItem entity = new VipPersonItem(person);
                    datas.add(entity);
                }
            }
            return datas;
        }

        @Override
        protected final void onPostExecute(Object result) {
            List<VipPersonItem> temp = (List<VipPersonItem>) result;
            if (temp != null) {
                Activity activity = getActivity();
                // The activity is checked again because it may have finished while the background
                // work ran.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                adapter.items.clear();
                // The list is reversed before display, so PersonDao order [p1,p2,p3] is shown as
                // p3, p2, p1.
                Collections.reverse(temp);
                adapter.items.addAll(temp);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * person must already be set before this runs, since it is dereferenced straight away. The VIP
     * flag is saved on the contact before the package screen receives its id, name, birthday and
     * gender.
     */
    final void openVipPackage() {
        person.putBoolean("PersonMap_VipLiBao", true);
        PersonDao.update(BaseLingJiApplication.getContext(), person);
        Bundle args = new Bundle();
        args.putString("personId", person.getID());
        args.putString("personName", person.getName());
        args.putSerializable("personCalendar", birthday);
        args.putInt("personGender", gender); // 性别
        VipPackageFragment fragment = new VipPackageFragment();
        fragment.setArguments(args);
        replaceFragment(fragment, null);
    }

    @Override
    public final void onPayStarted() {
    }

    /**
     * A failure leaves the screen unchanged, including the one passed on from onActivityResult
     * with null ids.
     */
    @Override
    public final void onPayFailed(String orderId, String productId) {
    }

    @Override
    protected final void setupTopTitle(TextView tv) {
        super.setupTopTitle(tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText(getResources().getString(R.string.dramevex_vip_title));
    }

    @Override
    public final void onPayCanceled(String productId) {

    }

    @Override
    public final void onPaySuccess(String orderId) {
        // Any success opens the package, whatever the order id.
        openVipPackage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is tolerated; serviceId is then null.
        String serviceId = data != null ? data.getStringExtra("service_id") : null;
        new StringBuilder().append("resultCode:").append(resultCode).append("   requestCode:").append(requestCode)
                .append("   data:").append(serviceId);
        VipPayHandler handler = this.dataLoader;
        // Only request code 1021 is handled. RESULT_OK reports success with the returned service
        // id, and any other result code reports failure. Nothing happens if the handler has no
        // payCallback.
        if (requestCode == 1021) {
            new StringBuilder().append("resultCode:").append(resultCode).append("   requestCode:").append(requestCode)
                    .append("   data:").append(serviceId);
            if (resultCode == Activity.RESULT_OK) {
                if (handler.payCallback != null) {
                    handler.payCallback.onPaySuccess(serviceId);
                }
            } else if (handler.payCallback != null) {
                handler.payCallback.onPayFailed(null, null);
            }
        }
    }
}
