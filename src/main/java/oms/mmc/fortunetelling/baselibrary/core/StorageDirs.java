package oms.mmc.fortunetelling.baselibrary.core;

import java.io.File;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The app's folders for the user layer's files: the cached avatars (kept) and the temporary
 * downloads (in the cache folder, which the system may empty). Each is made when asked for.
 */
public final class StorageDirs {
    private StorageDirs() {
    }

    public static File getAvatarDir() {
        return ensure(new File(BaseLingJiApplication.getContext().getFilesDir(), "avatar"));
    }

    public static File getTempDir() {
        return ensure(new File(BaseLingJiApplication.getContext().getCacheDir(), "temp"));
    }

    private static File ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
