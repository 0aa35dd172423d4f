package oms.mmc.push.lock.model;

/**
 * One lock-screen entry as the SDK stores it (a row of {@code ScreenLockPushInfoController}'s
 * table): where it came from, its action and the message it was made from, and its image: the
 * address, and the folder and file it is downloaded to.
 */
public class ScreenLockPushInfoModel {

    private String pushInfoId;
    private boolean open;
    private String importType;
    private String action;
    private String actionContent;
    private String imageUrl;
    private int downloadStatus;
    private String downloadImageFileParentDirPath;
    private String downloadImageFileName;
    private long createTime;

    public String getPushInfoId() {
        return pushInfoId;
    }

    public void setPushInfoId(String pushInfoId) {
        this.pushInfoId = pushInfoId;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getImportType() {
        return importType;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getActionContent() {
        return actionContent;
    }

    public void setActionContent(String actionContent) {
        this.actionContent = actionContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getDownloadImageFileParentDirPath() {
        return downloadImageFileParentDirPath;
    }

    public void setDownloadImageFileParentDirPath(String downloadImageFileParentDirPath) {
        this.downloadImageFileParentDirPath = downloadImageFileParentDirPath;
    }

    public String getDownloadImageFileName() {
        return downloadImageFileName;
    }

    public void setDownloadImageFileName(String downloadImageFileName) {
        this.downloadImageFileName = downloadImageFileName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
