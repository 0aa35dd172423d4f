/*
 * Declares what the wish screen gives the presenter: form values, dialogs for empty or incomplete
 * input, waiting and failure feedback, and finishing the screen.
 */
package wish;

import com.velviria.callerel.model.bean.ShengPin;

import app.base2.WaitingView;

public interface WishView extends WaitingView{

    void finishThisView(ShengPin shengPin);
    String getWishPersonName();
    String getWishBirthdayStr();
    String getBirthdayType();
    /**
     * Zero means no numeric birthday; the presenter then requires getWishBirthdayStr to be
     * non-empty.
     */
    long getWishBirthdayLong();
    String getWishContent();
    void showNonWriteSourceDialog();
    void showWarmingFullDialog();
    @Override
    void showWaitingDialog();
    @Override
    void dismissWaitingDialog();
    void printSaveWishFail();
    void showLoginDialog(ShengPin shengPin);
    void updateEventIntroduction(String content);
    boolean getIsOpenWish();

}
