/*
 * Keeps MingLiDataManager's plugin records in step with package broadcasts. The package name is
 * taken from the intent data. On install, a known item that is not built in is marked installed;
 * an unknown package is registered from its first activity in the plugin category. On removal, a
 * known item that is not built in has its install fields reset; the record is kept if its
 * sourceType is 1 and deleted otherwise. A custom open action hands the package to
 * MingLiDataManager.openApplication.
 */
package oms.mmc.fortunetelling.corelibrary.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.velviria.core.log.LogUtil;

import java.util.List;

import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;

public class PlugInstallBroadcast extends BroadcastReceiver {

    public String lastPackage = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.print("接收事件:" + action);
        if (StringUtils.isEmpty(action)) {
            return;
        }

        String pkgName = intent.getDataString();// 包名
        if (pkgName == null || !pkgName.startsWith("package")) {
            return;
        }
        // Data strings look like "package:com.example.app", so dropping the first 8 characters
        // removes "package:" and leaves the package name.
        pkgName = pkgName.substring(8);
        LogUtil.print("事件的包名:" + pkgName);
        if (android.content.Intent.ACTION_PACKAGE_ADDED.equals(action)) {// 安装

            MingLiDataManager manager = MingLiDataManager.getInstance();
            ModelItem item = manager.findByPackage(pkgName);
            if (item != null) {
                // Built-in items are left untouched on both install and removal.
                if (!item.isBuiltIn) {
                    item.installStatus = 1;
                    item.isBuiltIn = false;
                    manager.update(item);
                }
            } else {

                // 进行预安装
                Intent in = new Intent(Intent.ACTION_MAIN);
                // An unknown package is added only if it has an ACTION_MAIN activity in the plugin
                // category from UserSettings; with several matches, the first is used.
                in.addCategory(UserSettings.getInstance().pluginCategory);
                in.setPackage(pkgName);

                PackageManager pm = context.getPackageManager();
                List<ResolveInfo> apps = pm.queryIntentActivities(in, PackageManager.GET_INTENT_FILTERS);
                if (apps == null || apps.isEmpty()) {
                    LogUtil.print("查询结果为空。。。");
                } else {
                    ActivityInfo app = apps.get(0).activityInfo;

                    ModelItem addModelInfo = MingLiDataManager.createModelItem(context, app.packageName, app.name);
                    // createModelItem may return null, and then nothing is stored.
                    if (addModelInfo != null) {
                        manager.add(addModelInfo);
                    }
                }
            }

        } else if (android.content.Intent.ACTION_PACKAGE_REMOVED.equals(action)) {// 删除
            // A removal event for this app's own package is ignored.
            if (context.getPackageName().equals(pkgName)) {
                return;
            }

            MingLiDataManager manager = MingLiDataManager.getInstance();
            ModelItem item = manager.findByPackage(pkgName);
            if (item != null) {
                if (!item.isBuiltIn) {
                    item.installStatus = 0;
                    item.isBuiltIn = false;
                    item.versionCode = 0;
                    item.downloadProgress = 0;
                    item.apkPath = null;

                    // Items with sourceType 1 keep their record with the fields reset; all others
                    // are deleted by package name.
                    if (item.sourceType == 1) {
                        manager.update(item);
                    } else {
                        manager.delete(pkgName);
                    }
                }
            }
        } else if ("oms.mmc.fortunetelling.ACTION_OPEN_APPLICATION".equals(action)) {
            MingLiDataManager.openApplication(context, pkgName);
        }
    }
}
