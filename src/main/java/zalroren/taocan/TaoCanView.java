/*
 * Screen callbacks the package presenter drives. They show and hide a loading dialog, redraw the
 * package grid passed as rows of three, and open the buy, use or buy-points dialogs. They also
 * report purchase and use outcomes: the presenter passes isShowToast true with a message, and
 * false with an empty or null one after a failed remote call.
 */
package zalroren.taocan;

import mvp.BaseView;

import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;

public interface TaoCanView extends BaseView {

    @Override
    void setPresenter(Object presenter);

    /**
     * startLoadDialog dialog 弹窗
     */
    void startLoadDialog();

    /**
     * closeLoadDialog dialog 弹窗
     */
    void closeLoadDialog();

    /**
     * 刷新套餐数据
     *
     * @param taoCans
     */
    void refrestData(ZalroRenTaoCan[][] taoCans);

    /**
     * 套餐数量为零时，显示购买套餐弹窗
     *
     * @param taoCan
     */
    void showBuyTaoCanDialog(ZalroRenUserTaoCan taoCan);

    /**
     * 套餐数量大于零时，显示使用套餐弹窗
     *
     * @param taoCan
     */
    void showUseTaoCanDialog(ZalroRenUserTaoCan taoCan);


    /**
     * 积分不够,显示购买积分弹窗
     */
    void showBuyJiFenDialog();

    /**
     * 套餐购买成功
     */
    void buyTaoCanSuccess();

    /**
     * 套餐购买失败
     */
    void buyTaoCanFail(boolean isShowToast, String msg);


    /**
     * 套餐使用失败
     */
    void taoCanUseFailed(boolean isShowToast, String msg);

    /**
     * 套餐使用成功
     */
    void taoCanUseSuccess();
}
