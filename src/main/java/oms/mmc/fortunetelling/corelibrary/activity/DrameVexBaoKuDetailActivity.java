/*
 * Shows the detail page for one app from the BaoKu list and lets the user open, download or update
 * it. The activity picks its fragment from the intent: either a package name alone or a full
 * BaoKuAppInfo parcel, and it finishes with no fragment when that data is missing. The fragment
 * builds its BaoKuAppInfo in onCreate, asks the server for details through loadCallback, and fills
 * the views in onViewCreated. BaoKuController holds the download and status logic and calls back
 * into onStatusChanged, and the button's action depends on the status it sets.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.core.log.LogUtil;

import java.util.Calendar;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.core.DeviceInfoHelper;
import oms.mmc.fortunetelling.baselibrary.core.RequestHelper;
import oms.mmc.fortunetelling.baselibrary.http.result.ParseResult;
import oms.mmc.fortunetelling.baselibrary.http.result.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.baoku.BaoKuAppInfo;
import oms.mmc.fortunetelling.cn.treasury.BaoKuController;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import image.loader.ImageCache;
import image.ImageLoader;
import oms.mmc.util.TextUtil;

public class DrameVexBaoKuDetailActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createFragment() {
        // The package-name action carries only a "packageName" extra; any other intent must carry
        // a "baokuappinfo" parcel.
        String action = getIntent().getAction();
        DrameVexBaoKuDetailFragment fragment;
        if (action != null && "oms.mmc.fortunetelling.ACTION_VIEW_PACKAGENAME".equals(action)) {
            String packageName = getIntent().getStringExtra("packageName");
            if (TextUtil.isEmpty(packageName)) {
                // With no package name the activity finishes and returns null rather than showing
                // an empty page.
                finish();
                fragment = null;
            } else {
                fragment = DrameVexBaoKuDetailFragment.newInstance(packageName, null);
            }
        } else {
            BaoKuAppInfo baoKuAppInfo = getIntent().getParcelableExtra("baokuappinfo");
            if (baoKuAppInfo == null) {
                // The same rule holds for the parcel path: no BaoKuAppInfo means finish and a null
                // fragment.
                finish();
                fragment = null;
            } else {
                fragment = DrameVexBaoKuDetailFragment.newInstance(null, baoKuAppInfo);
            }
        }

        return fragment;
    }

    public static class DrameVexBaoKuDetailFragment extends BaseDrameVexMMCFragment implements View.OnClickListener, BaoKuController.OnStatusChangedListener {

        private TextView titleText;
        private TextView contentText;
        private TextView recommendText;
        private TextView scoreText;
        private Button operateButton;
        TextView infoText;
        private ImageView iconView;
        ViewGroup screenshotContainer;
        BaoKuAppInfo appInfo;
        private BaoKuController controller;
        ImageLoader imageLoader;
        String timeFormat;
        LoadingDialog loadingDialog;

        // Maps a download count to the range label shown on the detail page.
        static String formatDownloadCount(int count) {
            // Each label covers a half-open range: 50 falls in "50~100" and 49 in "<50", 750 gives
            // "500~1000", and anything from 1000000 up gives ">1000000".
            return count < 50 ? "<50"
                    : count < 100 ? "50~100"
                    : count < 500 ? "100~500"
                    : count < 1000 ? "500~1000"
                    : count < 5000 ? "1000~5000"
                    : count < 10000 ? "5000~10000"
                    : count < 50000 ? "10000~50000"
                    : count < 100000 ? "50000~100000" : count < 200000 ? "100000~200000" : count < 500000 ? "200000~500000" : count < 1000000 ? "500000~1000000" : ">1000000";
        }

        /**
         * format must take three integers in the order year, month, day; Calendar months count
         * from 0, hence the +1, so 5 March gives month 3.
         */
        public static String formatDate(Calendar cal, String format) {
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DAY_OF_MONTH);
            return String.format(format, year, month, day);
        }

        /**
         * Exactly one of the two arguments is expected to be non-null; onCreate prefers the
         * package name when it is not empty.
         */
        public static DrameVexBaoKuDetailFragment newInstance(String packageName, Parcelable appInfo) {
            Bundle args = new Bundle();
            args.putString("packageName", packageName);
            args.putParcelable("baokuappinfo", appInfo);
            DrameVexBaoKuDetailFragment fragment = new DrameVexBaoKuDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dramevex_activity_baoku_detail, null);
        }

        @Override
        protected final void setupTitle(TextView textView) {
            super.setupTitle(textView);
            // Uses the app's title when it has one, otherwise the app name string.
            if (!StringUtils.isEmpty(appInfo.title)) {
                textView.setText(appInfo.title);
            } else {
                textView.setText(R.string.dramevex_app_name);
            }
        }

        @Override
        public String getFragmentName() {
            return null;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 10086 with RESULT_OK starts the download for this app; any other code
            // is checked against the controller's plugin request code.
            if (requestCode == 10086 && resultCode == Activity.RESULT_OK) {
                controller.download(appInfo);
            } else {
                if (requestCode == controller.pluginRequestCode && resultCode == Activity.RESULT_OK) {
                    // The returned extras are passed as they are; a missing versionCode becomes 0.
                    controller.handlePluginResult(data.getStringExtra("pluginId"), data.getStringExtra("title"),
                            data.getStringExtra("name"), data.getStringExtra("packageName"),
                            data.getIntExtra("versionCode", 0));
                }
            }
        }

        /**
         * Set as a field initializer, so it already exists when onCreate passes it to
         * getAppDetail.
         */
        private ResultCallback<ParseResult> loadCallback = new LoadCallback(this);

        /**
         * Refreshes the views from appInfo. The status is refreshed through the controller first,
         * so the switch below shows the current state.
         */
        final void updateViews() {
            controller.updateStatus(appInfo);

            titleText.setText(appInfo.title);
            contentText.setText(appInfo.content);
            recommendText.setText(appInfo.recommend);
            if (appInfo.discounted && appInfo.score != 0) {
                // The score is struck through only when the app is discounted and has a non-zero
                // score.
                scoreText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // setFlags replaces every flag, so this also removes a strike-through left from an
                // earlier call.
                scoreText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            }
            scoreText.setText(String.valueOf(appInfo.score));
            UserController.getInstance().getLocalUserInfo();

            // Status 3 shows the open label, 0 download, 1 update and 2 the xianmian label, each
            // with its own background; any other value leaves the button as it was.
            switch (appInfo.status) {
                case 3:
                    operateButton.setText(R.string.dramevex_baoku_status_open);
                    operateButton.setBackgroundResource(R.drawable.dramevex_baoku_open);
                    break;
                case 0:
                    operateButton.setText(R.string.dramevex_baoku_status_download);
                    operateButton.setBackgroundResource(R.drawable.dramevex_baoku_download);
                    break;
                case 1:
                    operateButton.setText(R.string.dramevex_baoku_status_update);
                    operateButton.setBackgroundResource(R.drawable.dramevex_baoku_update);
                    break;
                case 2:
                    operateButton.setText(R.string.dramevex_baoku_status_xianmian);
                    operateButton.setBackgroundResource(R.drawable.dramevex_baoku_xianmian);
                    break;
                default:
                    break;
            }
        }

        /**
         * Appends "label : text" to the view, adding a newline when end is true so the next entry
         * starts on a new line.
         */
        final void appendInfo(TextView textView, int res, String text, boolean end) {
            String content = this.getString(res) + " : " + text;
            if (end) {
                content = content + "\n";
            }
            textView.append(content);
        }

        final void appendInfoLine(TextView textView, int res, String text) {
            appendInfo(textView, res, text, true);
        }

        /**
         * Used for the final entry so the info text does not end with a blank line.
         */
        final void appendInfoLast(TextView textView, int res, String text) {
            appendInfo(textView, res, text, false);
        }

        /**
         * An app that MingLiDataManager knows by package name shows that item's icon; otherwise
         * the given url is loaded through imageLoader into iconView.
         */
        private void loadIcon(String url) {
            getActivity();
            ModelItem modelItem = MingLiDataManager.findModelItem(appInfo.packageName);
            LogUtil.debug("DrameVexMiaoSuan", "icon url:" + url);
            if (modelItem == null) {
                LogUtil.debug("DrameVexMiaoSuan", "icon url:" + url);
                imageLoader.loadImage(url, iconView);
            } else {
                MingLiDataManager.showIcon(getActivity(), iconView, modelItem);
                LogUtil.debug("DrameVexMiaoSuan", "icon url:" + modelItem.iconUrl);
            }
        }

        /**
         * Removes commas and reads the rest as a number divided by 1024 with two decimals: "2,048"
         * becomes "2048" and then "2.00MB". Text that is not a whole number is returned with its
         * commas removed, and null gives an empty string.
         */
        static String formatSize(String size) {
            if (size == null) {
                return "";
            }

            String s = size.replaceAll(",", "");

            try {
                int i = Integer.parseInt(s);
                s = String.format("%.2fMB", i / 1024f);
            } catch (Exception e) {
            }
            return s;
        }

        @Override
        public void onClick(View v) {
            if (v == operateButton) {
                // Status 3 opens the installed app; statuses 0, 1 and 2 all go through the
                // download path.
                switch (appInfo.status) {
                    case 3:
                        MingLiDataManager.openApp(getActivity(), appInfo.packageName);
                        break;
                    case 1:
                    case 0:
                    case 2:
                        // Runtime permissions exist only from API 23, so older devices download at
                        // once.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The permission request is made when either permission is
                            // missing; once both are granted the download starts at once.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0 ||
                                    ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != 0) {
                                // Request code 1 is the one handled in onRequestPermissionsResult.
                                ActivityCompat.requestPermissions(getActivity(),
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 1);
                            } else {
                                DeviceInfoHelper.init(getActivity());
                                controller.download(appInfo);
                            }
                        } else {
                            controller.download(appInfo);
                        }
                        break;
                }
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            Bundle arguments = getArguments();
            // A non-empty package name builds a fresh BaoKuAppInfo holding only that name, and the
            // rest is filled from the detail request.
            String packageName = arguments.getString("packageName");
            if (!TextUtil.isEmpty(packageName)) {
                appInfo = new BaoKuAppInfo();
                appInfo.packageName = packageName;
            } else {
                appInfo = arguments.getParcelable("baokuappinfo");
            }

            // The controller gets this fragment as its status listener, which is how
            // onStatusChanged is reached.
            controller = new BaoKuController(getActivity(), this);

            int imageSize = getResources().getDimensionPixelSize(R.dimen.dramevex_baoku_image_thumbnail_size);
            ImageCache.CacheParams cacheParams = new ImageCache.CacheParams(getActivity(), "appicons");
            // The "appicons" cache is prepared before the loader is created and attached to it.
            cacheParams.prepare();
            imageLoader = new ImageLoader(getActivity(), imageSize);
            imageLoader.addImageCache(getFragmentManager(), cacheParams);

            timeFormat = getString(R.string.dramevex_baoku_time_format);

            // The request is sent before the view exists, and its result is handled by
            // loadCallback.
            RequestHelper.getAppDetail(appInfo.appId, appInfo.packageName, loadCallback);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Releases the loader and unregisters the controller's receiver; an exception, such as
            // the one Android throws for a receiver that was never registered, is ignored so
            // teardown carries on.
            imageLoader.release();
            try {
                controller.context.unregisterReceiver(controller.receiver);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onStatusChanged(String packageName) {
            // Only changes for this page's package refresh the views; events for other apps are
            // ignored.
            if (packageName.equals(appInfo.packageName)) {
                controller.updateStatus(appInfo);
                updateViews();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            switch (requestCode) {
                case 1:
                    // One denied permission shows the failure toast and stops. When all are
                    // granted nothing more happens here, so the download starts on the user's next
                    // tap.
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {//选择了“禁止”
                            Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    break;
            }
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            iconView = (ImageView) view.findViewById(R.id.baoku_icon);
            titleText = (TextView) view.findViewById(R.id.baoku_title_text);
            contentText = (TextView) view.findViewById(R.id.baoku_content);
            scoreText = (TextView) view.findViewById(R.id.baoku_scroe_text);
            operateButton = (Button) view.findViewById(R.id.baoku_operate_button);
            infoText = (TextView) view.findViewById(R.id.baoku_info_text);
            recommendText = (TextView) view.findViewById(R.id.baoku_recommend);
            screenshotContainer = (ViewGroup) view.findViewById(R.id.baoku_shotscreen_container);

            // The fragment handles clicks itself and checks in onClick that the view is
            // operateButton.
            operateButton.setOnClickListener(this);


            // Fills the views from whatever appInfo holds now, which may be only a package name
            // until the detail request returns.
            updateViews();

            loadingDialog = new LoadingDialog(getActivity());
            // The loading dialog is shown while the detail request is still pending.
            loadingDialog.showLoading();

            // Passing null still shows a known app's icon from MingLiDataManager; for other apps
            // it goes to imageLoader with no url.
            loadIcon(null);
        }
    }
}
