/*
 * Shows a fixed login prompt in a TipDialog and logs a stat event for each button. Both events
 * share WT_TIP_LOGIN_CLICK and differ only by label. TipDialog dismisses on cancel but not on
 * confirm, so any listener a caller adds must close the dialog after confirm.
 */
package on;

import android.content.Context;

import app.wish.WishStatEvents;
import oms.mmc.wishtree.R;
import oms.mmc.app.core.BaseUIInterface;

/**
 * Tip dialog for login; stat events are sent only when the context implements BaseUIInterface.
 */
public class LoginTipDialog extends TipDialog {

    public LoginTipDialog(Context context) {
        super(context);
        setContentStr(R.string.aldalor_login_tip_dialog_content_text);

        addListener(new TipListener() {

            @Override
            public void onConfirm() {
                if (context instanceof BaseUIInterface) {
                    ((BaseUIInterface) context).onEvent(WishStatEvents.WT_TIP_LOGIN_CLICK, "心愿树-登录弹窗 点击确定");
                }
            }

            @Override
            public void onCancel() {
                if (context instanceof BaseUIInterface) {
                    ((BaseUIInterface) context).onEvent(WishStatEvents.WT_TIP_LOGIN_CLICK, "心愿树-登录弹窗 点击取消");
                }
            }
        });
    }
}
