/*
 * Shows one category of plugins in a grid, chosen by the "SortID" extra, with a gallery of users
 * and an info popup for that category. onCreate builds SplitPlugAdapter with mHandler, and the
 * adapter can post message 0 to refresh the grid. SnsWhoPlayAysn fills the gallery, and dealInfo
 * opens the popup. Tapping a grid item launches the plugin: by package when the item has no launch
 * activity, otherwise by class name, with extras that depend on the sort id. The back key opens
 * the main screen and closes this one.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.adapter.SplitPlugAdapter;
import oms.mmc.model.PlugAppInfo;
import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.Info_PopupUtil;
import oms.mmc.util.L;
import oms.mmc.util.RandomApp;
import oms.mmc.util.SnsWhoPlayAysn;

/**
 * 功能：点击分类以后的页面
 */
public class SplitCatalogue extends ThemeControlActivity {
    private GridView mGridView;
    private SplitPlugAdapter plugAdapter;
    /**
     * Category number from the "SortID" extra. It selects the web extras, the popup index and the
     * id passed to SnsWhoPlayAysn.
     */
    private int sortId;
    /**
     * Fallback title, used only when the title array cannot be loaded.
     */
    private String titleText;
    private SnsWhoPlayAysn whoPlay;
    private Gallery whoPlayGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.split_catalogue);
        // The starting intent must carry extras; otherwise getExtras returns null and the next
        // line throws.
        Bundle bundle = this.getIntent().getExtras();
        sortId = bundle.getInt("SortID");
        titleText = bundle.getString("title");
        mGridView = findViewById(R.id.gridview);
        // The adapter gets mHandler so it can ask for a grid refresh with message 0.
        plugAdapter = new SplitPlugAdapter(sortId, this, mHandler);
        mGridView.setAdapter(plugAdapter);
        whoPlayGallery = findViewById(R.id.gallery);
        whoPlay = new SnsWhoPlayAysn(this, String.valueOf(sortId), whoPlayGallery);
        // The gallery opens at position 5, and its items start at the left.
        whoPlayGallery.setSelection(5);
        whoPlayGallery.setGravity(Gravity.START);
        whoPlayGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // A gallery position indexes directly into the static SnsWhoPlayAysn.userIds
                // array, so that array must match the gallery's items.
                String[] ids = SnsWhoPlayAysn.userIds;
                goToInfomationPage(ids[position]);
            }
        });
        findViewById(R.id.close_whoplay).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the whole who-play container, not only the gallery.
                findViewById(R.id.con_whoplay).setVisibility(View.GONE);
            }
        });
        dealInfo();
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                PlugAppInfo appInfo = (PlugAppInfo) plugAdapter.getItem(arg2);
                String launchActivity = appInfo.getLaunchActivity();
                // With no launch activity, the package name is used to reach another app.
                if (launchActivity == null) {
                    try {
                        @SuppressWarnings("unused")
                        Intent in = new Intent();
                        PackageManager pm = getPackageManager();
                        // getLaunchIntentForPackage gives null when the package is not installed
                        // or has no launcher entry; starting a null intent throws, which moves on
                        // to the fallback.
                        Intent intent = pm.getLaunchIntentForPackage(appInfo.getPackeageName());
                        startActivity(intent);
                    } catch (Exception e) {
                        try {
                            // The fallback uses the package name as an intent action. If nothing
                            // handles it, startActivity throws and the toast reports that the app
                            // is not installed.
                            Intent in = new Intent(appInfo.getPackeageName());
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(in);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Toast.makeText(SplitCatalogue.this, "未安装该应用", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Intent intent = new Intent();
                    // The launch activity is taken as a class name inside this app.
                    intent.setClassName(SplitCatalogue.this, appInfo.getLaunchActivity());
                    if (launchActivity.equals(MyWebView.class.getName())) {
                        Bundle bundle = new Bundle();
                        // Sort ids 1 and 6 give the same pair ("zb", "6"). Id 3 sets no "sort".
                        // Any id not listed, such as 4, adds no extras.
                        switch (sortId) {
                            case 1:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("sort", "zb");
                                bundle.putString("goinfo", "6");
                                intent.putExtras(bundle);
                                break;
                            case 2:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("sort", "ml");
                                bundle.putString("goinfo", "7");
                                intent.putExtras(bundle);
                                break;
                            case 3:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("goinfo", "15");
                                intent.putExtras(bundle);
                                break;
                            case 5:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("sort", "ml");
                                bundle.putString("goinfo", "10");
                                intent.putExtras(bundle);
                                break;
                            case 6:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("sort", "zb");
                                bundle.putString("goinfo", "6");
                                intent.putExtras(bundle);
                                break;
                            case 7:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("sort", "cs");
                                bundle.putString("goinfo", "5");
                                intent.putExtras(bundle);
                                break;
                            case 8:
                                bundle.putString("gotoweb", "1");
                                bundle.putString("sort", "xz");
                                bundle.putString("goinfo", "12");
                                intent.putExtras(bundle);
                                break;
                        }
                    } else if (launchActivity.equals(RandomApp.class.getName())) {
                        // RandomApp replaces the prepared intent with one it builds itself.
                        intent = new RandomApp(SplitCatalogue.this).getRandomIntent();
                    } else if (launchActivity.equals(AppMarketMain.class.getName())) {
                        Bundle bundle = new Bundle();
                        // Passed as a string, e.g. sortId 7 gives "7".
                        bundle.putString("classId", sortId + "");
                        intent.putExtras(bundle);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Maps the sort id to a popup index: 1 to 3 drop by one (0 to 2), 5 to 8 drop by two (3 to 6),
     * other ids are kept. For example, 6 becomes 4.
     */
    private void dealInfo() {
        System.out.println("sortId is   " + sortId);
        int indexOfInfo = sortId;
        if (indexOfInfo == 1 || indexOfInfo == 2 || indexOfInfo == 3) {
            indexOfInfo--;
        } else {
            if (indexOfInfo == 5 || indexOfInfo == 6 || indexOfInfo == 7 || indexOfInfo == 8) {
                indexOfInfo -= 2;
            }
        }
        Info_PopupUtil infoUtil = new Info_PopupUtil();
        infoUtil.invoke(this, indexOfInfo, 1);
    }

    private void goToInfomationPage(String userName) {
        Intent intent = new Intent(this, SnsShowUserInfo.class);
        Bundle bundle = new Bundle();
        bundle.putString("UserName", userName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Created with the activity on the main thread, so notifyDataSetChanged runs there. Messages
     * other than 0 are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                plugAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the main screen and finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The legacy SDK string is parsed; API level 3 gets FortuneTelling2, any other level
            // FortuneTelling.
            int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
            Log.v("sdkVersion", String.valueOf(sdkVersion));
            Intent in;
            if (sdkVersion == 3) {
                in = new Intent(this, FortuneTelling2.class);
            } else {
                in = new Intent(this, FortuneTelling.class);
            }
            startActivity(in);
            finish();
        }
        // Returns false for every key without calling super.
        return false;
    }

    @Override
    public void setTitleViewOrText(TextView titleTextView) {
        L.i("sortId:" + sortId);
        try {
            String[] mainApp = getResources().getStringArray(R.array.main_app_list);
            // Reads SortID from the intent again instead of the field. A missing resource falls
            // back to the "title" extra.
            titleTextView.setText(mainApp[getIntent().getExtras().getInt("SortID")]);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            titleTextView.setText(titleText);
        }
    }
}
