package plugin.app.core.pray.home.util;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage;

/**
 * Refills the prayer hall's local tables from the server: setDaXianData the gods (God table),
 * setGongPingData the offerings (GongPing table). Both go through BuddhaDataManage's loaders, which
 * request the list, store it and fall back to the stored rows on failure; the callback gets 1 when
 * rows came back, 0 otherwise.
 */
public class GodDataLoader {

    public interface ResultCallback {
        void onResult(int resultSuccess);
    }

    private final ResultCallback callback;

    public GodDataLoader(ResultCallback callback) {
        this.callback = callback;
    }

    public void setDaXianData() {
        BuddhaDataManage.INSTANCE.loadBuddhaData(BaseLingJiApplication.getContext(), (gods, msg) -> {
            deliver(gods != null && !gods.isEmpty());
            return kotlin.Unit.INSTANCE;
        });
    }

    public void setGongPingData() {
        BuddhaDataManage.INSTANCE.loadPropData(BaseLingJiApplication.getContext(), (props, msg) -> {
            deliver(props != null && !props.isEmpty());
            return kotlin.Unit.INSTANCE;
        });
    }

    private void deliver(boolean success) {
        if (callback != null) {
            callback.onResult(success ? 1 : 0);
        }
    }
}
