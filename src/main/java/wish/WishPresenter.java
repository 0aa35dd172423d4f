/*
 * Declares the presenter actions a wish screen calls: resume and login hooks, validated save and
 * update of a ShengPin wish, their unchecked variants, and event-introduction and login requests.
 */
package wish;

import android.content.Context;

import com.velviria.callerel.model.bean.ShengPin;

public interface WishPresenter{
    void onResume(Context context, ShengPin shengPin);
    void checkIsLogin(Context context, ShengPin shengPin);
    void saveShenPinWish(Context context, ShengPin shengPin);
    void updateShengPinWish(Context context, ShengPin shengPin);
    void getNetOnlineEventIntroduction(Context context);
    void setDoLoginAction();
    void saveCbgWishWithoutCheck(Context context, ShengPin shengPin);
    void updateCbgWishWithOutCheck(Context context, ShengPin shengPin);
}
