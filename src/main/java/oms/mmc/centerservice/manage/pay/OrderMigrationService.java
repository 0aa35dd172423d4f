/*
 * Background job that moves a user's legacy data to the newer pay backend once per app version. It
 * gets an installation ID, fetches every page of old orders and uploads them page by page, then
 * uploads the saved persons and paired records from UserDataStore. onHandleIntent runs this
 * sequence on the IntentService worker thread, so the blocking calls to PayRequest,
 * OrderUploadHelper and OkGo's Call.execute stay off the main thread. Each of the three upload
 * methods returns true on success or when it has nothing to send. The per-version flag in
 * MmkvStore is set only when all three return true, so any failure leaves it unset and the next
 * start runs the whole flow again.
 */
package oms.mmc.centerservice.manage.pay;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.talvavan.pay.http.PayRequest;
import com.talvavan.pay.model.UploadOrderModel;
import com.talvavan.pay.model.UpLoadRecordModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore;
import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;
import oms.mmc.util.PackageUtils;

import org.json.JSONObject;

import app.http3.ApiResponse;

import userdb.UserDataStore;

/**
 * 订单迁移Service 处理老的订单的导入逻辑
 */
public class OrderMigrationService extends IntentService {
    /**
     * Per-instance flag that stops a second run while one is in progress; it is cleared when the
     * run ends, so a later intent handled by the same instance runs again.
     */
    public boolean running = false;

    /**
     * Names the worker thread that IntentService creates.
     */
    public OrderMigrationService() {
        super("OrderMigrationService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The boolean extra "ext_data" forces a run even when this version has already finished; a
        // null intent counts as false.
        boolean isIntentSync = false;
        if (intent != null)
            isIntentSync = intent.getBooleanExtra("ext_data", false);

        if (running) return;
        String versionName = PackageUtils.getVersionName(this);
        // Skips the run once this version is done. For versionName 3.1.0 the key is
        // key_order_change_version3.1.0, so an update to a new version name starts the migration
        // again.
        if (MmkvStore.INSTANCE.getBoolData("key_order_change_version" + versionName, false) && !isIntentSync)
            return;

        running = true;
        try {
            //获取IntallationId
            String intallatioId = PayRequest.reqInstallAppSync(this, "OrderMigrationService");
            // Without an installation ID nothing is uploaded and the flag stays unset; the finally
            // block still clears running.
            if (TextUtils.isEmpty(intallatioId)) return;
            //获取老的订单
            OrderUploadHelper helper = new OrderUploadHelper();
            // Page 1 is fetched first, and its paging fields decide which pages follow.
            OldOrder oldOrder = helper.getOldOrderSync(this, "OrderMigrationService", null, 1);
            if (oldOrder == null || oldOrder.getLists() == null) return;

            OldOrder.OrderList order = oldOrder.getLists();
            int currPage = order.getCurrentPage();
            int totalPage = order.getTotalPage();
            boolean uploadOrders;

            //收集所有的订单数据，最后提交
            List<OldOrder> orderList = new ArrayList<>();
            orderList.add(oldOrder);
            if (totalPage > currPage) {
                // With currentPage 1 and totalPage 3, this fetches pages 2 and 3. A page that
                // comes back null or without content aborts the whole run before any upload, so
                // orders are never sent from a partial set of pages.
                for (int i = currPage + 1; i <= totalPage; i++) {
                    OldOrder oldOrder1 = helper.getOldOrderSync(this, "OrderMigrationService", null, i);
                    if (oldOrder1 == null || oldOrder1.getLists() == null) return;
                    orderList.add(oldOrder1);
                }
            }
            //上传到中台
            uploadOrders = uploadOldOrders(intallatioId, helper, orderList);
            //同步用户信息的逻辑
            boolean uploadPersons = uploadPersons(AppManager.getDeviceID(), helper);

            //同步八字排盘的逻辑
            boolean uploadRecords = uploadRecords(AppManager.getDeviceID(), helper);
            // The flag is saved only when orders, persons and records all succeeded. The three
            // uploads ran one after another regardless of earlier results, and persons and records
            // received AppManager.getDeviceID() as their installationId argument rather than the
            // installation ID fetched above.
            if (uploadOrders && uploadPersons && uploadRecords) {
                //保存状态
                MmkvStore.INSTANCE.saveData("key_order_change_version" + versionName, true);
            }
        } catch (Exception e) {
            // Any exception ends the run without setting the flag, so the next start retries.
            e.printStackTrace();
        } finally {
            // Cleared on every exit, including the early returns, so a later intent can run.
            running = false;
        }
    }

    /**
     * Builds one upload entry for each stored record that has both genders. A person with gender 0
     * fills the male slot and any other person fills the female slot, with a later person
     * overwriting an earlier one in the same slot; the pair goes to pToUpRecord with the female
     * first. All entries go in a single request, which succeeds when the JSON body's "jobs" value
     * is above 0. No entries returns true, while a failed request, an unparsable body or a jobs
     * value of 0 or less returns false.
     */
    public final boolean uploadRecords(String installationId, OrderUploadHelper helper) {
        List<RecordMap> records = UserDataStore.getRecords(this);
        List<UpLoadRecordModel> models = new ArrayList<>();
        if (records != null && !records.isEmpty()) {
            for (RecordMap record : records) {
                PersonMap male = null;
                PersonMap female = null;
                Collection<PersonMap> persons = record.getPersons();
                for (PersonMap person : persons) {
                    if (person.getGender() == 0) {
                        male = person;
                    } else {
                        female = person;
                    }
                }
                // A record that lacks either a male or a female person is skipped and not counted
                // as a failure.
                if (male == null || female == null) continue;
                UpLoadRecordModel pair = helper.pToUpRecord(female, male);
                if (pair != null) {
                    models.add(pair);
                }
            }
        }
        if (!models.isEmpty()) {
            Request result = PayRequest.getAddRecordsReq(this, "OrderMigrationService", installationId, OrderUploadHelper.getUserId(), models);
            StringConvert converter = new StringConvert();
            result.converter(converter);
            Call call = result.adapt();
            try {
                // Blocking call; any network, cast or JSON error is swallowed here and becomes the
                // false return below.
                ApiResponse original = call.execute();
                JSONObject successJson = new JSONObject((String) original.body());
                int successId = successJson.getInt("jobs");
                if (successId > 0) return true;
            } catch (Exception e) {

            }
            return false;
        }
        return true;
    }

    /**
     * Converts every stored person except those marked with key_person_is_example into an upload
     * entry and sends them all in one request. The result is judged as in uploadRecords: jobs
     * above 0 is success, any error is false, and nothing to send is true.
     */
    public final boolean uploadPersons(String installationId, OrderUploadHelper helper) {
        List<PersonMap> personDbs = UserDataStore.getPersons(this);
        List<UpLoadRecordModel> models = new ArrayList<>();
        if (personDbs != null && !personDbs.isEmpty()) {
            for (int i = 0; i < personDbs.size(); i++) {
                PersonMap personMap = personDbs.get(i);
                boolean isExample = personMap.getBoolean("key_person_is_example", false);
                if (isExample) continue;
                UpLoadRecordModel model = helper.pToUpRecord(personMap);
                if (model != null) models.add(model);
            }
        }
        if (!models.isEmpty()) {
            Request result = PayRequest.getAddRecordsReq(this, "OrderMigrationService", installationId, OrderUploadHelper.getUserId(), models);
            StringConvert converter = new StringConvert();
            result.converter(converter);
            Call call = result.adapt();

            try {
                ApiResponse original = call.execute();
                JSONObject successJson = new JSONObject((String) original.body());
                int successId = successJson.getInt("jobs");
                if (successId > 0) return true;
            } catch (Exception e) {

            }
            return false;
        }
        return true;
    }

    /**
     * 提交老的订单到新的订单
     *
     * @param installatioId   installationId
     * @param oldOrderOpt 需要提交的数据
     * @return 提交的结果   true表示成功
     */
    public final boolean uploadOldOrders(String installatioId, OrderUploadHelper helper, List<OldOrder> oldOrderOpt) {
        // Sends one request per page and stamps the installation ID on each converted order. A
        // page whose conversion yields no orders is skipped. The first page whose request fails or
        // reports jobs of 0 or less returns false at once, so later pages are not sent in that
        // run. Each non-null page must have a non-null content block, which onHandleIntent ensures
        // before calling this.
        if (oldOrderOpt == null || oldOrderOpt.isEmpty()) return true;
        for (int k = 0; k < oldOrderOpt.size(); k++) {
            OldOrder oldOrder = oldOrderOpt.get(k);
            if (oldOrder == null) continue;
            List<UploadOrderModel> list = new ArrayList<>();
            List<OldOrder.OrderList.OldOrderModel> lists = oldOrder.getLists().getLists();
            if (lists == null || lists.isEmpty()) continue;
            for (int i = 0; i < lists.size(); i++) {
                OldOrder.OrderList.OldOrderModel oldPayOrder = lists.get(i);
                UploadOrderModel upLoadOrderModel = helper.orderToUpOrder(oldPayOrder);
                if (upLoadOrderModel != null) {
                    upLoadOrderModel.setInstallationId(installatioId);
                    list.add(upLoadOrderModel);
                }
            }
            if (!list.isEmpty()) {
                Request original = PayRequest.getUpOrdersReq(this, "OrderMigrationService", list);
                StringConvert converter = new StringConvert();
                original.converter(converter);
                Call call = original.adapt();
                try {
                    ApiResponse stringApiResponse = call.execute();
                    JSONObject success = new JSONObject((String) stringApiResponse.body());
                    int successId = success.getInt("jobs");
                    // A jobs value above 0 moves on to the next page; every other outcome falls
                    // through to the false return.
                    if (successId > 0) continue;
                } catch (Exception e) {
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with the same string this class passes to each of
        // its request builders, so work under that tag stops when the service is destroyed.
        OkGo.getInstance().cancelTag("OrderMigrationService");
    }
}
