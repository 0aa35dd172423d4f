package oms.mmc.version.update;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

/**
 * 版本更新弹窗：标题、更新说明和“立即更新/立即安装”；非强制升级时还有“以后再说”（记一次关闭）。
 */
public class UpdateDialog {

    /** 弹窗背景图由应用自己加载（更新库不带图片加载）。 */
    public interface BackgroundLoadListener {
        void onLoadBackground(ImageView imageView, String url, int width, int height);
    }

    public static AlertDialog show(final Context context, final UpdateManager manager, boolean force) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(manager.titleText)
                .setMessage(manager.updateMessage)
                .setCancelable(!force)
                .setPositiveButton(manager.isDownload ? R.string.update_lijianzhuang : R.string.update_lijigengxin,
                        (dialog, which) -> manager.startUpdate(context));
        if (!force) {
            builder.setNegativeButton(R.string.update_yihouzaishuo, (dialog, which) -> manager.onClose(context));
        }
        if (manager.backgroundType != 0 && !TextUtils.isEmpty(manager.backgroundUrl) && manager.backgroundLoadListener != null) {
            ImageView background = new ImageView(context);
            background.setAdjustViewBounds(true);
            manager.backgroundLoadListener.onLoadBackground(background, manager.backgroundUrl, manager.backgroundWidth, manager.backgroundHeight);
            builder.setView(background);
        }
        AlertDialog dialog = builder.show();
        if (force) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> manager.startUpdate(context));
        }
        return dialog;
    }
}
