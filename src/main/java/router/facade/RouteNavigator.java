/*
 * Static helpers that open screens by ARouter path: two pass a god id as an int extra, one also
 * sets enter and exit animations, and login is delegated to MsgHandler. The string and int
 * constants are for callers; none of these methods reads them.
 */
package router.facade;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import app.login.MsgHandler;
import oms.mmc.centerservice.R;

public class RouteNavigator {
    /**
     * Key names for extras, kept as constants so the sender and the reading screen use the same
     * string.
     */
    public static final String GODTYPE = "godtype";
    public static final String GODID = "godid";

    public static final String ACTIONTYPE = "ACTIONTYPE_KEY";
    public static final String DATA = "DATA_KEY";
    public static final String PAGE = "page_";

    /**
     * Numeric codes; only the seven listed values exist here, with gaps at 4 and 6.
     */
    public static final int INCENSE = 3;
    public static final int TEA = 5;
    public static final int SCREEN = 7;
    public static final int QINGFO = 8;
    public static final int GONGFENG = 9;
    public static final int LINGBAO = 10;
    public static final int SHANGCHENG = 11;


    public static void gotoMeiRiXiuXing(Context context) {
        ARouter.getInstance().build("/littlemonk/activity/daytask").navigation(context);
    }


    /**
     * Login is routed through MsgHandler's click handler instead of an ARouter path.
     */
    public static void login(Context context, int actionType) {
        MsgHandler.getMsgHandler().getMsgClick().goLogin(context);
    }

    public static void login_launchUserinfo(Context context) {
        ARouter.getInstance().build("/login/activity/userinfo")
                .navigation(context);
    }

    public static void sfd_launchRanking(Context context) {
        ARouter.getInstance().build("/shenfodian/activity/ranking")
                .navigation(context);
    }

    /**
     * The id is stored under the key "shenfo_godid", which the target screen must read with the
     * same key. The two animation resources are passed as the transition's enter and exit
     * animations.
     */
    public static void sfd_launchOneFoRanking(Context context, int godId) {
        ARouter.getInstance().build("/shenfodian/activity/oneforanking")
                .withInt("shenfo_godid", godId)
                .withTransition(R.anim.dramevex_right_in, R.anim.dramevex_left_out)
                .navigation(context);

    }

    /**
     * Uses the same "shenfo_godid" key as the ranking screen but sets no transition.
     */
    public static void sfd_launchShenFoHearts(Context context, int godId) {
        ARouter.getInstance().build("/shenfodian/activity/shenfohearts")
                .withInt("shenfo_godid", godId)
                .navigation(context);
    }
}
