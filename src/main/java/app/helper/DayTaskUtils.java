/*
 * Small helpers for the day-task screen. getDayTaskRid maps a task's m_id to a drawable.
 * isTouchInView hit-tests a touch against a view's on-screen bounds. The remaining methods send
 * Umeng analytics events when a task is claimed or opened.
 */
package app.helper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.meirixiuxing.R;
import oms.mmc.meirixiuxing.bean.DayTask;

public class DayTaskUtils {

    /**
     * 获取日精进任务对应的资源rid，没有对应资源时为0
     */
    public static int getDayTaskRid(int mId) {

        // mIds not listed in the switch, such as 55, fall through and return 0, meaning no
        // drawable.
        int rid = 0;
        switch (mId) {
            case 47:
                rid = R.drawable.task_43_wanshanziliao;
                break;
            case 48:
                rid = R.drawable.task_24_login;
                break;
            case 49:
                rid = R.drawable.task_25_gongxiang;
                break;
            case 50:
                rid = R.drawable.task_26_gongcha;
                break;
            case 51:
                rid = R.drawable.task_28_diandeng;
                break;
            case 52:
                rid = R.drawable.task_29_fangsheng;
                break;
            case 53:
                rid = R.drawable.task_30_xuyuan;
                break;
            case 54:
                rid = R.drawable.task_31_share;
                break;
            case 58:
                rid = R.drawable.task_35_caibushi;
                break;
            case 59:
                rid = R.drawable.task_36_haoping;
                break;
            case 60:
                rid = R.drawable.task_38_gongderank;
                break;
            case 68:
                rid = R.drawable.task_27_pingfeng;
                break;
            case 75:
                rid = R.drawable.task_34_daltevel;
                break;
            case 32:
                rid = R.drawable.task_32_fanying;
                break;
            case 33:
                rid = R.drawable.task_33_wenku;
                break;
            case 37:
                rid = R.drawable.task_37_qingfo;
                break;
            case 62:
                rid = R.drawable.task_45_weichatgroup;
                break;
            case 63:
                rid = R.drawable.task_46_dadefuyun;
                break;

        }
        return rid;
    }

    public static boolean isTouchInView(MotionEvent ev, View view) {
        boolean isInside = false;
        int[] location = new int[2];
        // getLocationOnScreen returns the top-left corner in screen coordinates, the same frame as
        // getRawX and getRawY, so the comparison ignores parent offsets.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        float mX = ev.getRawX();
        float mY = ev.getRawY();
        // Edges are inclusive. A view at x=100 with width 50 accepts raw x from 100 to 150.
        if (mX >= x && mX <= (x + view.getWidth()) && mY >= y && mY <= (y + view.getHeight())) {
            isInside = true;
        }
        return isInside;
    }

    /**
     * 友盟埋点，点击领取
     */
    public static void tongjiLingqu(Context context, DayTask task) {
        // The event id is shared with tongjiLingqulibao; the label (task title here, gift size
        // there) tells the two apart.
        MobclickAgent.onEvent(context, "V950_qifu_meirirenwulingqu_click", task.getTitle());
    }

    /**
     * 友盟埋点，领取礼包
     */
    public static void tongjiLingqulibao(Context context, int typeId) {
        // typeIds outside 69 to 72 are reported with this generic label.
        String type = "礼包";
        switch (typeId) {
            case 69:
                type = "小礼包";
                break;
            case 70:
                type = "中礼包";
                break;
            case 71:
                type = "大礼包";
                break;
            case 72:
                type = "超大礼包";
                break;
        }
        MobclickAgent.onEvent(context, "V950_qifu_meirirenwulingqu_click", type);
    }

    /**
     * 友盟埋点，点击前往
     */
    public static void tongjiQianWang(Context context, DayTask task) {
        // Uses a separate event id for "go" clicks, again labelled by task title.
        MobclickAgent.onEvent(context, "V950_qifu_meirirenwuqianwan_click", task.getTitle());
    }

}
