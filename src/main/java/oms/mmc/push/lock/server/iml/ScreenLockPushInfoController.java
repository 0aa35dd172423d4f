package oms.mmc.push.lock.server.iml;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import oms.mmc.push.lock.constants.ScreenLockConstants;
import oms.mmc.push.lock.model.ScreenLockPushInfoModel;
import oms.mmc.push.lock.util.ScreenLockBroadcastUtil;
import oms.mmc.push.lock.util.ScreenLockGreenDaoManager;
import oms.mmc.push.lock.util.ScreenLockUtil;

/**
 * The table of lock-screen entries: a push message or the local notice adds one (and asks for its
 * image to be downloaded); the lock screen shows the newest open entry whose image is on the device.
 */
public class ScreenLockPushInfoController {

    private static final String TABLE = ScreenLockGreenDaoManager.TABLE_PUSH_INFO;
    /** The folder (under the app's files) the entries' images are downloaded to. */
    public static final String IMAGE_DIR = "screen_lock_images";

    public void initTable(Context context) {
        ScreenLockGreenDaoManager.init(context);
        ScreenLockGreenDaoManager.getDatabase();
    }

    private SQLiteDatabase db() {
        return ScreenLockGreenDaoManager.getDatabase();
    }

    /**
     * Stores a new entry (its image not downloaded yet) and asks for the image: the insert broadcast
     * that {@code ScreenPushInsertReceiver} answers. Returns the entry's id.
     */
    public String insertScreenLockPushInfo(boolean isOpen, ScreenLockConstants.ImportType importType, int actionCode,
                                           String actionContent, String imageUrl) {
        String id = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        values.put("push_info_id", id);
        values.put("is_open", isOpen ? 1 : 0);
        values.put("import_type", importType.getType());
        values.put("action", String.valueOf(actionCode));
        values.put("action_content", actionContent);
        values.put("image_url", imageUrl);
        values.put("download_status", ScreenLockConstants.DownloadStatus.NoDownload.getDownloadStatus());
        values.put("image_dir", new File(ScreenLockUtil.getApplicationContext().getFilesDir(), IMAGE_DIR).getAbsolutePath());
        values.put("image_name", id + ".jpg");
        values.put("create_time", System.currentTimeMillis());
        db().insert(TABLE, null, values);
        ScreenLockBroadcastUtil.sendInsertScreenPushBroadcast(id, imageUrl, importType.getType());
        return id;
    }

    /** The newest open entry whose image is downloaded, or null. */
    public ScreenLockPushInfoModel queryRecentlyReadyPushInfo() {
        List<ScreenLockPushInfoModel> list = query("is_open = 1 AND download_status = ?",
                new String[]{String.valueOf(ScreenLockConstants.DownloadStatus.Downloaded.getDownloadStatus())},
                "create_time DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public ScreenLockPushInfoModel queryPushInfo(String pushInfoId) {
        List<ScreenLockPushInfoModel> list = query("push_info_id = ?", new String[]{pushInfoId}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public List<ScreenLockPushInfoModel> queryAllNoDownloadPushInfo() {
        return query("download_status = ?",
                new String[]{String.valueOf(ScreenLockConstants.DownloadStatus.NoDownload.getDownloadStatus())},
                "create_time DESC", null);
    }

    public void markScreenLockPushInfoIsDownload(String pushInfoId, boolean downloaded) {
        ContentValues values = new ContentValues();
        values.put("download_status", (downloaded ? ScreenLockConstants.DownloadStatus.Downloaded
                : ScreenLockConstants.DownloadStatus.NoDownload).getDownloadStatus());
        db().update(TABLE, values, "push_info_id = ?", new String[]{pushInfoId});
    }

    /** Drops the local notice's entry (there is at most one). */
    public void deleteLocalNotifyScreenLockInfo() {
        db().delete(TABLE, "import_type = ?", new String[]{ScreenLockConstants.ImportType.LocalNotify.getType()});
    }

    public void deleteScreenLockPushInfo(String pushInfoId) {
        db().delete(TABLE, "push_info_id = ?", new String[]{pushInfoId});
    }

    private List<ScreenLockPushInfoModel> query(String selection, String[] args, String orderBy, String limit) {
        List<ScreenLockPushInfoModel> list = new ArrayList<>();
        try (Cursor c = db().query(TABLE, null, selection, args, null, null, orderBy, limit)) {
            while (c.moveToNext()) {
                ScreenLockPushInfoModel m = new ScreenLockPushInfoModel();
                m.setPushInfoId(c.getString(c.getColumnIndexOrThrow("push_info_id")));
                m.setOpen(c.getInt(c.getColumnIndexOrThrow("is_open")) == 1);
                m.setImportType(c.getString(c.getColumnIndexOrThrow("import_type")));
                m.setAction(c.getString(c.getColumnIndexOrThrow("action")));
                m.setActionContent(c.getString(c.getColumnIndexOrThrow("action_content")));
                m.setImageUrl(c.getString(c.getColumnIndexOrThrow("image_url")));
                m.setDownloadStatus(c.getInt(c.getColumnIndexOrThrow("download_status")));
                m.setDownloadImageFileParentDirPath(c.getString(c.getColumnIndexOrThrow("image_dir")));
                m.setDownloadImageFileName(c.getString(c.getColumnIndexOrThrow("image_name")));
                m.setCreateTime(c.getLong(c.getColumnIndexOrThrow("create_time")));
                list.add(m);
            }
        }
        return list;
    }
}
