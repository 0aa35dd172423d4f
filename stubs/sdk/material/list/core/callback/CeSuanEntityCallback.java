// Stand-in for the MMC material-list SDK (not served): the callback of a list request.
package sdk.material.list.core.callback;

import java.util.List;

import calravio.talvavan.com.lib.model.CalraVioEntity;

public interface CeSuanEntityCallback {
    void onSuccess(List<CalraVioEntity> list);

    void onFail(String error);
}
