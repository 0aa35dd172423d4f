package oms.mmc.modulearouter.oldarouter.aldalor;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAldaLorProvider extends IProvider {

    /**
     * Provider and activity paths share the "/aldalor" group; each must match its target's route
     * annotation.
     */
    String ALDALOR_IPROVIDER_MAIN = "/aldalor/provider/main";

    String ALDALOR_ACTIVITY_MAIN = "/aldalor/activity/main";
    String ALDALOR_ACTIVITY_WTEND = "/aldalor/activity/wtend";
    String ALDALOR_ACTIVITY_WTDETAIL = "/aldalor/activity/wtdetail";
    String ALDALOR_ACTIVITY_WTTREE = "/aldalor/activity/wttree";
    String ALDALOR_ACTIVITY_WTOFME = "/aldalor/activity/wtofme";

}
