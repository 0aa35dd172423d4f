/*
 * Lists the locally stored wishing bars that belong to the current user or, for a guest, to this
 * device, in a three-column grid. It also starts a recover request and handles payment results.
 * loadBars rebuilds the bars list from WishingBarRepository, and it must run before the adapter is
 * given that list. onCreate, onActivityResult with request code 100 and onPaySuccess each reload
 * the list and hand the new one to the adapter. The userId set while loading is reused by the
 * recover request in click. showReturnDialog resets the change fields on the activity before it
 * attaches the dialog's listeners.
 */
package oms.mmc.WishingTree.UI.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.velviria.base.http.HttpRequestManager;
import oms.mmc.WishingTree.App.WtConfig;
import oms.mmc.WishingTree.Model.WishingBar;
import oms.mmc.WishingTree.UI.View.CountView;
import oms.mmc.WishingTree.adapter.WishingBarAdapter2;
import oms.mmc.WishingTree.db.WishingBarRepository;
import oms.mmc.WishingTree.parser.WishingBarConverter;
import oms.mmc.util.DeviceUtil;
import oms.mmc.util.ScreenUtil;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.dramevex.plug.R;

/**
 * 许愿袋
 */
public class WtOfMeActivity extends BasePayActivity
{
    // 对话框打开时重置的状态，由换一换监听使用
    int changeCount;
    int changeIndex;
    float changeValue;

    List<WishingBar> bars;         // 包包数据list集合
    private HttpRequestManager httpClient;
    private RecyclerView recyclerView;
    WishingBarAdapter2 adapter;

    /**
     * loadBars assigns this only when a user is logged in and never sets it back to empty, so a
     * value once set stays for the life of this activity instance.
     */
    String userId = ""; // 用户ID (为""代表游客)

    /**
     * 显示还愿对话框
     */
    static void showReturnDialog(WtOfMeActivity activity, WishingBar bar)
    {
        // One Random per dialog, handed to the change listener so every tap on that dialog draws
        // from the same generator.
        Random random = new Random();
        Dialog dialog = new Dialog(activity, R.style.WtDialogFullscreen);
        // These are reset before the listeners are created, so each dialog starts at count 1,
        // index 0 and value 0 whatever an earlier dialog left behind.
        activity.changeCount = 1;
        activity.changeIndex = 0;
        activity.changeValue = 0.0f;

        View view = LayoutInflater.from(activity).inflate(R.layout.wishingtree_dialog_return, null);
        TextView changeText = (TextView) view.findViewById(R.id.text_change);
        CountView changeNum = (CountView) view.findViewById(R.id.text_change_num);
        // The cast drops any fraction of the price before it becomes text. CountView.setCountText
        // parses every character as a single digit, so this text must contain only digits.
        changeNum.setCountText("" + (int) WtConfig.prices[1]);
        changeText.setOnClickListener(new ChangeClickListener(activity, changeNum, random));
        view.findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(activity, dialog));
        view.findViewById(R.id.btn_return_buy).setOnClickListener(new ReturnBuyClickListener(activity, dialog, bar));

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The width is the display width minus 36dp, as converted by ScreenUtil.dipToPx, which
        // leaves a margin on each side. The changed attributes only take effect once they are
        // written back on the next line.
        attributes.width = defaultDisplay.getWidth() - ScreenUtil.dipToPx(activity, 36.0f);
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.WtDialogAnimation);
        dialog.show();
    }

    /**
     * 加载包包
     */
    final void loadBars()
    {
        // A new list object is created on every call. The adapter keeps the old one until setData
        // is called again, which every caller does after loading.
        bars = new ArrayList<WishingBar>();                // 重置包包集合

        String deviceId = DeviceUtil.getDeviceId(WtOfMeActivity.this);               // 设备ID

        UserService userService = BaseLingJiApplication.getInstance().getUserService(); // 用户基本信息
        if (userService.isLogin())
        {
            userId = userService.getUserId();     // 用户no
        }

        List<String> wishingBarStrings = WishingBarRepository.getAllBars(this.getApplicationContext());   // 读取许愿牌数据
        for (int i = 0; i < wishingBarStrings.size(); i++)
        {
            String wishingBarString = wishingBarStrings.get(i);
            // Strings that fail to parse give null and are skipped, so corrupt records simply drop
            // out of the grid.
            WishingBar bar = WishingBarConverter.parseLocal(wishingBarString);

            if (bar == null)
            {
                continue;
            }

            // A guest sees only bars whose device number matches this device and whose user id is
            // empty. Bars of logged-in users are hidden even on the same device. A logged-in user
            // sees bars by user id alone, whatever device made them.
            if (TextUtils.isEmpty(userId))   // 游客
            {
                if (bar.device_num.equals(deviceId) && TextUtils.isEmpty(bar.user_id))
                {
                    bars.add(bar);
                }
            }
            else
            {
                if (bar.user_id.equals(userId))
                {
                    bars.add(bar);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wishingtree_activity_ofme);

        httpClient = HttpRequestManager.getInstance(this.getApplicationContext());

        // This must come before adapter.setData below, because bars is null until loadBars assigns
        // it.
        loadBars();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_mybags);
        adapter = new WishingBarAdapter2(this);
        adapter.setData(bars);
        adapter.onItemClickListener = new ItemClickListener2(this);
        adapter.onItemLongClickListener = new ItemLongClickListener(this);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Cancels the HTTP requests held under this activity as tag, such as a recover call from
        // click, once the activity is gone.
        httpClient.cancelRequests((Object) this);
    }

    /**
     * 按钮监听
     *
     * @param view
     */
    public void click(View view)
    {
        // Only the back and recover ids are handled; any other view passed here does nothing.
        int id = view.getId();
        if (id == R.id.btn_back)
        {
            this.finish();
        }
        else if (id == R.id.btn_recover)
        {
            String deviceId = DeviceUtil.getDeviceId(WtOfMeActivity.this);               // 设备ID
            // For a guest, userId is still the empty string, so only the device id identifies the
            // bars to recover.
            oms.mmc.WishingTree.api.WishingTreeApi.recoverBars(WtOfMeActivity.this, httpClient, new RecoverCallback(this), deviceId, userId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100 reloads the grid; any other result goes no further than the
        // superclass.
        if (requestCode == 100)
        {
            loadBars();

            adapter.setData(bars);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void onPaySuccess(String code)
    {
        super.onPaySuccess(code);

        oms.mmc.WishingTree.UI.View.TipsToast.makeSuccess(WtOfMeActivity.this, R.string.wishingtree_buy_ok).show();

        // Re-reading the repository makes a newly bought bar appear without restarting the
        // activity.
        loadBars();

        adapter.setData(bars);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected final void onPayFail(String errorCode, String errorMessage)
    {
        super.onPayFail(errorCode, errorMessage);

        oms.mmc.WishingTree.UI.View.TipsToast.makeFailure(WtOfMeActivity.this, R.string.wishingtree_pay_fail).show();
    }


}
