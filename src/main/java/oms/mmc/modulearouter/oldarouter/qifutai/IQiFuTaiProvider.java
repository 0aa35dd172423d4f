/*
 * Route paths in the shenfodian group, together with a provider contract that records and reports
 * a pending HaoPing (good review) state.
 */
package oms.mmc.modulearouter.oldarouter.qifutai;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IQiFuTaiProvider extends IProvider {

    String SHENFODIAN_IPROVIDER_MAIN = "/shenfodian/provider/main";

    /**
     * Although the constant is named QIFUTAI, this path sits in the shenfodian group like the
     * others.
     */
    String QIFUTAI_ACTIVITY_MAIN = "/shenfodian/activity/main";

    String SHENFODIAN_ACTIVITY_SHENFOLIST = "/shenfodian/activity/shenfolist";
    String SHENFODIAN_ACTIVITY_TAOCAN = "/shenfodian/activity/taocan";
    String SHENFODIAN_ACTIVITY_TAOCANDETAIL = "/shenfodian/activity/taocandetail";
    String SHENFODIAN_ACTIVITY_SHENFOHEARTS = "/shenfodian/activity/shenfohearts";
    String SHENFODIAN_ACTIVITY_RANKING = "/shenfodian/activity/ranking";
    String SHENFODIAN_ACTIVITY_RANKINTRO = "/shenfodian/activity/rankintro";
    String SHENFODIAN_ACTIVITY_ONEFORANKING = "/shenfodian/activity/oneforanking";

    /**
     * Holds the flag and id that isGoToHaoPing and getHaoPingGongPingId are documented to return;
     * whether the review finished is reported separately by isHaoPingSuccess.
     */
    void setGoToHaoPing(boolean goToHaoPing, int id);

    /**
     * 是否去好评
     */
    boolean isGoToHaoPing();

    /**
     * 返回好评的id
     */
    int getHaoPingGongPingId();

    /**
     * 好评是否完成
     */
    boolean isHaoPingSuccess();
}
