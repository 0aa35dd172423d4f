package oms.mmc.fortunetelling.baselibrary.model;

import java.io.Serializable;

/**
 * One module of the fortune-telling store (命理): a plugin app, known by its package, with its
 * entry activity, its install state and download state.
 */
public class ModelItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String packageName;
    /** The plugin's entry activity. */
    public String className;
    public String title;
    /** Shipped inside the app itself (never installed or removed). */
    public boolean isBuiltIn;
    /** 1: installed, 0: not installed. */
    public int installStatus;
    public int versionCode;
    public int downloadProgress;
    /** The downloaded apk, while not yet installed. */
    public String apkPath;
    /** 1: listed by the store's server (kept when uninstalled); 0: found installed on the device. */
    public int sourceType;
    /** The store's category the module is listed under (CateListActivity's "category"). */
    public int category;
}
