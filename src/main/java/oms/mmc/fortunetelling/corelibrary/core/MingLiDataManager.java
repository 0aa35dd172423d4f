package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.model.ModelItem;

/**
 * The modules (plugin apps) of the fortune-telling store, kept by package name in the app's
 * preferences: PlugInstallBroadcast adds, updates and removes them as packages are installed and
 * removed.
 */
public class MingLiDataManager {

    static final String PREFS_NAME = "mingli_models";

    private static MingLiDataManager instance;

    private final Gson gson = new Gson();

    public static synchronized MingLiDataManager getInstance() {
        if (instance == null) {
            instance = new MingLiDataManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return BaseLingJiApplication.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Every module in the store. */
    public static java.util.List<ModelItem> getDataList() {
        MingLiDataManager manager = getInstance();
        java.util.List<ModelItem> list = new java.util.ArrayList<>();
        for (Object json : manager.prefs().getAll().values()) {
            if (json instanceof String) {
                list.add(manager.gson.fromJson((String) json, ModelItem.class));
            }
        }
        return list;
    }

    /** The module of the package, or null when the store has none. */
    public ModelItem findByPackage(String packageName) {
        String json = prefs().getString(packageName, null);
        return json == null ? null : gson.fromJson(json, ModelItem.class);
    }

    public void add(ModelItem item) {
        prefs().edit().putString(item.packageName, gson.toJson(item)).commit();
        notifyChanged();
    }

    /** The modules listed under one of the store's categories (CateListActivity), by title. */
    public java.util.List<ModelItem> getCategoryList(int category) {
        java.util.List<ModelItem> list = new java.util.ArrayList<>();
        for (ModelItem item : getDataList()) {
            if (item.category == category) {
                list.add(item);
            }
        }
        java.util.Collections.sort(list, new java.util.Comparator<ModelItem>() {
            @Override
            public int compare(ModelItem a, ModelItem b) {
                return String.valueOf(a.title).compareTo(String.valueOf(b.title));
            }
        });
        return list;
    }

    /**
     * Opens a module: its entry activity when it names one and it is installed (or built in), else the
     * package's launcher; false when neither can be started (the module is not installed).
     */
    public static boolean launch(Context context, ModelItem item) {
        if (item == null || item.packageName == null) {
            return false;
        }
        if (item.className != null && !item.className.isEmpty() && (item.installStatus == 1 || item.isBuiltIn)) {
            Intent intent = new Intent().setClassName(item.packageName, item.className);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }
        }
        return openApplication(context, item.packageName);
    }

    /** Tells the screens that watch the store (DataUris.CONTENT_URI) that its modules changed. */
    private void notifyChanged() {
        BaseLingJiApplication.getApp().getContentResolver()
                .notifyChange(oms.mmc.fortunetelling.corelibrary.db.DataUris.CONTENT_URI, null);
    }

    public void update(ModelItem item) {
        add(item);
    }

    public void delete(String packageName) {
        prefs().edit().remove(packageName).commit();
        notifyChanged();
    }

    /**
     * A module for a plugin found installed on the device: its label, version and entry activity;
     * null when the package is not installed.
     */
    public static ModelItem createModelItem(Context context, String packageName, String className) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            ModelItem item = new ModelItem();
            item.packageName = packageName;
            item.className = className;
            item.title = info.applicationInfo == null ? packageName : String.valueOf(info.applicationInfo.loadLabel(pm));
            item.versionCode = info.versionCode;
            item.installStatus = 1;
            item.sourceType = 0;
            return item;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Starts the package's launcher activity; false when it has none. */
    public static boolean openApplication(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            return false;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
        return true;
    }
}
