/*
 * Presenter contract for the package screen. start loads the package grid, checkTaoCan chooses the
 * buy or use dialog for a package, useTaoCan and buyTaoCan carry out those actions, and userLogin
 * is the login hook.
 */
package zalroren.taocan;

import android.content.Context;

import mvp.BasePresenter;

import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;

public interface TaoCanPresenter extends BasePresenter {

    @Override
    void start();

    /**
     * 获取套餐数据
     */
    void getTaoCansData();

    /**
     * 使用套餐
     *
     *
     * @param taoCan
     */
    void useTaoCan(Context context, int missPersonId, ZalroRenUserTaoCan taoCan);

    /**
     * 检查套餐
     *
     * @param taoCan
     */
    void checkTaoCan(ZalroRenTaoCan taoCan, int missPersonId);

    /**
     * 购买套餐
     *
     * @param taoCan
     */
    void buyTaoCan(Context context, ZalroRenTaoCan taoCan);

    /**
     * 登陆
     */
    void userLogin();
}
