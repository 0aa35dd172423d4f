package mmc.library;

/**
 * 启动图媒体页（gif、lottie、视频、图片）的回调：页面关闭时通知 closeListener，点击媒体时通知 clickListener。
 */
public class LibraryManager {

    private static LibraryManager instance;

    public interface CloseListener {
        void onClose();
    }

    public interface ClickListener {
        void onClick();
    }

    public CloseListener closeListener;
    public ClickListener clickListener;

    public static LibraryManager getInstance() {
        if (instance == null) {
            instance = new LibraryManager();
        }
        return instance;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
