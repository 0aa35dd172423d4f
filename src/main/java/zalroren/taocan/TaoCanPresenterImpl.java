/*
 * Presenter connecting the package data manager to TaoCanView, laying packages out three per row.
 * checkTaoCan stores the user's copy of a chosen package in userTaoCan, which useTaoCan and
 * buyTaoCan then act on, so checkTaoCan must run for a package first. Using a package spends one
 * count and stamps the miss person with that package and the current time, at most once per day.
 * Buying is refused when the score is below the price and adds the package's count on success.
 * Both flows end by reloading the grid.
 */
package zalroren.taocan;

import android.content.Context;

import app.login.MsgHandler;
import app.login2.LoginHelper;

import java.util.Date;
import java.util.List;

import zalroren.ZalroRenDataManager;
import zalroren.util.ZalrorenViewUtils;
import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;
import oms.mmc.dramevex.plug.R;

public class TaoCanPresenterImpl implements TaoCanPresenter {

    public ZalroRenDataManager model;
    public TaoCanView view;

    /**
     * Filled only at construction by loadUserId. It stays null if no user info existed then, and
     * that value is what the remote calls send.
     */
    public String userId;
    public ZalroRenUserTaoCan userTaoCan;

    public TaoCanPresenterImpl(ZalroRenDataManager model, TaoCanView view) {
        this.model = ZalrorenViewUtils.checkNotNull(model);
        this.view = ZalrorenViewUtils.checkNotNull(view);
        this.view.setPresenter(this);
        //获取用户id
        loadUserId();

    }

    @Override
    public void getTaoCansData() {
        List<ZalroRenTaoCan> list = model.getTaoCanList();
        // Rows are the size divided by three, rounded up: 7 packages give 2 rows plus 1 for the
        // remainder, so 3 rows.
        int row = list.size() / 3;
        if (list.size() % 3 > 0) {
            row = row + 1;
        }
        // Cells past the last package stay null; with 7 packages, row 2 holds one package and two
        // nulls. An empty list gives a zero-row array.
        ZalroRenTaoCan[][] taoCans = new ZalroRenTaoCan[row][3];
        //套餐数量
        int index = 0;
        //当前数组元素行
        int k = 0;
        //当前数组元素列
        int j = 0;
        for (ZalroRenTaoCan taoCan : list) {
            taoCans[k][j] = taoCan;
            j++;
            index++;
            // After every third package, the write position moves to the first column of the next
            // row.
            if (index % 3 == 0) {
                k++;
                j = 0;
            }
        }
        view.refrestData(taoCans);
    }


    @Override
    public void start() {
        getTaoCansData();
    }

    @Override
    public void useTaoCan(Context context, int missPersonId, ZalroRenUserTaoCan taoCan) {
        if (!ZalrorenViewUtils.checkNetStatus(context)) {
            view.taoCanUseFailed(true, context.getString(R.string.qifu_netwrok_unavailable));
            return;
        }
        // Refused when the miss person already used a package on the current date.
        if (isMissPersonActiveToday(missPersonId)) {
            view.taoCanUseFailed(true, context.getString(R.string.qifu_guide_text5));
            return;
        }
        view.startLoadDialog();
        // The package id comes from the userTaoCan field, not from the taoCan argument.
        model.useTaoCan(userId, missPersonId, userTaoCan.getPackageid(), new ZalroRenDataManager.ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // An empty message from the server means success; any other message is its failure
                // text, passed on with isShowToast true.
                if (StringUtils.isEmpty(msg)) {
                    applyTaoCanToMissPerson(missPersonId);
                } else {
                    view.taoCanUseFailed(true, msg);
                }
            }

            @Override
            public void onFaile(String msg) {
                view.taoCanUseFailed(false, "");
            }
        });
    }

    @Override
    public void checkTaoCan(ZalroRenTaoCan taoCan, int missPersonId) {
        if (taoCan == null) {
            return;
        }
        userTaoCan = model.getUserTaoCan(taoCan.getPackageid());
        // A remaining count of zero or less offers the purchase dialog; otherwise the use dialog
        // is shown.
        if (userTaoCan.getSurplucount() <= 0) {
            view.showBuyTaoCanDialog(userTaoCan);
        } else {
            view.showUseTaoCanDialog(userTaoCan);
        }
    }

    @Override
    public void buyTaoCan(Context context, ZalroRenTaoCan taoCan) {
        if (MsgHandler.getMsgHandler().getUserInFo() == null) {
            userLogin();
            return;
        }
        int score = MsgHandler.getMsgHandler().getUserInFo().getScore();
        //判断积分是否不够
        if (score < taoCan.getPrice()) {
            view.showBuyJiFenDialog();
            return;
        }
        if (!ZalrorenViewUtils.checkNetStatus(context)) {
            view.buyTaoCanFail(true, context.getString(R.string.qifu_netwrok_unavailable));
            return;
        }
        view.startLoadDialog();
        //服务器购买套餐
        model.buyTaoCan(userId, userTaoCan.getPackageid(), new ZalroRenDataManager.ResultCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                //返回信息不为空时，提示该信息
                if (!StringUtils.isEmpty(msg)) {
                    view.buyTaoCanFail(true, msg);
                    return;
                }
                //更新本地套餐数量
                userTaoCan.setSurplucount(userTaoCan.getSurplucount() + taoCan.getCount());
                // Example: 0 remaining plus a package count of 5 stores 5 locally before the grid
                // is rebuilt.
                model.modifyUserTaoCanNumber(userTaoCan);
                //数据刷新
                getTaoCansData();
                //获取积分信息
                if (MsgHandler.getMsgHandler().getUserInFo() != null) {
                    new LoginHelper().getUserInFo(context, null);
                }
                view.buyTaoCanSuccess();
            }

            @Override
            public void onFaile(String msg) {
                view.closeLoadDialog();
                view.buyTaoCanFail(false, null);
            }
        });
    }

    @Override
    public void userLogin() {

    }

    public final void loadUserId() {
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            userId = MsgHandler.getMsgHandler().getUserId();
        }
    }

    /**
     * 判断当前时间与指定思念对象的套餐使用时间是不是在同一天
     *
     * @return 是否为同一天
     */
    public final boolean isMissPersonActiveToday(int missid) {
        ZalroRenMissPerson missPerson = model.getMissPersonByMissId(missid);
        if (missPerson == null) {
            return false;
        }
        // Surplustime is stored in seconds, as applyTaoCanToMissPerson writes it, so it is scaled
        // to milliseconds for Date.
        long time = missPerson.getSurplustime();
        Date date = new Date(time * 1000);
        String todayStr = DateUtil.getStringDateShort();
        String adoptStr = DateUtil.dateToStr(date);
        // Same day means the two DateUtil date strings are equal; an unknown miss person counts as
        // not active.
        return todayStr.equals(adoptStr);
    }

    /**
     * 套餐应用于领取该套餐的MissPerson，此处更改信息
     */
    public final void applyTaoCanToMissPerson(int missid) {
        // Spends one use of the current userTaoCan and persists the new count before the miss
        // person is updated.
        userTaoCan.setSurplucount(userTaoCan.getSurplucount() - 1);
        long now = System.currentTimeMillis() / 1000;
        model.modifyUserTaoCanNumber(userTaoCan);
        ZalroRenMissPerson missPerson = model.getMissPersonByMissId(missid);
        missPerson.setName(missPerson.getName());
        missPerson.setPackageid(userTaoCan.getPackageid());
        // Records the use time in seconds, which isMissPersonActiveToday later reads to refuse a
        // second use that day.
        missPerson.setSurplustime(now);
        model.modifyMissPerson(missPerson);
        //刷新数据
        getTaoCansData();
        view.taoCanUseSuccess();
    }
}
