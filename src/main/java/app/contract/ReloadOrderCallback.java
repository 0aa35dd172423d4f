/*
 * Callback taking a product as a JSON object plus a list of FengShuiRecordModel records.
 */
package app.contract;

import com.velviria.belnetor.bean.FengShuiRecordModel;

import java.util.List;

import org.json.JSONObject;

public interface ReloadOrderCallback {

    void reUnloadOrder(JSONObject product, List<FengShuiRecordModel> modelList);
}
