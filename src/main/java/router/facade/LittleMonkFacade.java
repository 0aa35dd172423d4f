/*
 * Static entry points that forward events to two providers looked up through ProviderManager.
 * Task, guide, gift, show/hide and server calls go to getLittleMonkProvider; the counter and
 * registration calls go to getMeiRiXiuXingProvider. Every method null-checks its provider and
 * silently does nothing when none resolves, so callers need no guard but also cannot tell whether
 * the call was delivered. ProviderManager caches only a non-null provider, so while one is missing
 * each call retries the router lookup. The getter runs twice per method, and the second call
 * returns the cached instance.
 */
package router.facade;

import android.content.Context;

import obtain.FortuneCounterView;

public class LittleMonkFacade {

    /**
     * The context is passed through unchanged; nothing is returned, so starting cannot be
     * confirmed here.
     */
    public static void startMonkServer(Context context) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().startMonkServer(context);
        }
    }

    /**
     * Forwarded the same way as startMonkServer; it is a no-op when the provider is absent.
     */
    public static void stopMonkServer(Context context) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().stopMonkServer(context);
        }
    }

    /**
     * num reaches the provider unchanged; no range is checked in this class.
     */
    public static void callGuide(int num) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().callGuide(num);
        }
    }


    /**
     * The task_ methods without arguments each forward to the provider method of the same name;
     * the numbered and argument-taking ones pass their value through untouched.
     */
    public static void task_Share() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_Share();
        }
    }

    public static void task_FangSheng() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_FangSheng();
        }
    }

    /**
     * num is forwarded as given, so any limit on it is enforced only by the provider.
     */
    public static void task_DalteVel(int num) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_DalteVel(num);
        }
    }

    public static void task_GongXiang() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GongXiang();
        }
    }

    public static void task_GongPingFeng() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GongPingFeng();
        }
    }

    public static void task_HaoPing() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_HaoPing();
        }
    }

    public static void task_DayLogin() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_DayLogin();
        }
    }

    public static void task_GongCha() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GongCha();
        }
    }

    public static void task_DianDeng() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_DianDeng();
        }
    }

    /**
     * actionType is passed unchanged; its accepted values are defined by the provider.
     */
    public static void task_FanYing(int actionType) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_FanYing(actionType);
        }
    }

    public static void task_XuYuan() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_XuYuan();
        }
    }

    /**
     * The amount goes through as given, so a zero or negative value reaches the provider as is.
     */
    public static void task_UseFuBi(int useFuBi) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_UseFuBi(useFuBi);
        }
    }

    public static void task_FinishUserInfo() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_FinishUserInfo();
        }
    }

    /**
     * answerNum is forwarded without checks.
     */
    public static void task_WenKu(int answerNum) {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_WenKu(answerNum);
        }
    }

    public static void task_GongDeRank() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GongDeRank();
        }
    }

    /**
     * From here on, several methods use the other provider, so these work even when the
     * little-monk provider is missing, and the reverse.
     */
    public static void addFuDeZhi(int num) {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().addFuDeZhi(num);
        }
    }

    /**
     * The facade name differs from the provider call: it forwards to registerCallLittleMonk with
     * the FortuneCounterView it receives.
     */
    public static void registerCallMeiRiXiuXingMainView(FortuneCounterView activity) {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().registerCallLittleMonk(activity);
        }
    }

    /**
     * Unlike addFuDeZhi, which passes an increment, this passes fudeTotal as a whole value.
     */
    public static void setFuDeZhi(int fudeTotal) {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().setFuDeZhi(fudeTotal);
        }
    }

    /**
     * Despite its parameter name, the value is forwarded to setObtainNumber.
     */
    public static void setObtainNumber(int fudeTotal) {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().setObtainNumber(fudeTotal);
        }
    }

    /**
     * Takes no amount; how much it adds is up to the provider.
     */
    public static void addObtainNumer() {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().addObtainNumer();
        }
    }


    /**
     * num is passed as given to addHaiYuanNumber.
     */
    public static void addHaiYuanNumber(int num) {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().addHaiYuanNumber(num);
        }
    }

    /**
     * num is passed as given to addQiFuNumber.
     */
    public static void addQiFuNumber(int num) {
        if (ProviderManager.getInstance().getMeiRiXiuXingProvider() != null) {
            ProviderManager.getInstance().getMeiRiXiuXingProvider().addQiFuNumber(num);
        }
    }

    /**
     * hide and show go to the little-monk provider, not the counter provider.
     */
    public static void hide() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().hide();
        }
    }

    public static void show() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().show();
        }
    }

    /**
     * The spelling matches the provider method exactly, so the names must stay in step with that
     * interface.
     */
    public static void task_QQ_Gruop() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_QQ_Gruop();
        }
    }

    public static void task_WeiChat_Gruop() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_WeiChat_Gruop();
        }
    }

    public static void task_DaDeFuYun() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_DaDeFuYun();
        }
    }

    /**
     * Each gift size has its own provider method; the facade adds no logic between them.
     */
    public static void task_GiftSuperBig() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GiftSuperBig();
        }
    }

    public static void task_GiftBig() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GiftBig();
        }
    }

    public static void task_GiftMiddle() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GiftMiddle();
        }
    }

    public static void task_GiftLittle() {
        if (ProviderManager.getInstance().getLittleMonkProvider() != null) {
            ProviderManager.getInstance().getLittleMonkProvider().task_GiftLittle();
        }
    }


}
