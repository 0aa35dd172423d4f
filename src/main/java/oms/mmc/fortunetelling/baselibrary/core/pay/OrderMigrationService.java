/*
 * Migrates an old user's data to the payment backend once, on IntentService's worker thread.
 * onHandleIntent gets an installation guid and downloads every page of old orders synchronously.
 * It then calls uploadOrders, uploadPersons and uploadRecords in that order. Each of these returns
 * true only when the server reports a positive "jobs" count or when there was nothing to send. A
 * shared-preferences flag is stored only when all three succeed, so any failure makes the whole
 * migration, including batches already sent, run again next time; the "ext_data" extra forces a
 * run even after the flag is set.
 */
package oms.mmc.fortunetelling.baselibrary.core.pay;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.UpLoadRecordModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.convert.StringConvert;
import app.http3.ApiResponse;
import com.lzy.okgo.request.base.Request;
import com.payment.sdk.util.PayRequestHelper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.user.PersonMap;
import oms.mmc.user.RecordMap;

import org.json.JSONObject;

import lib.common.base.core.net.api.OrderApi;
import lib.common.base.core.utils.SpUtils;
import lib.common.user.UserDataManager;
import lib.common.tools.DeviceUtils;

/**
 * 老用户订单迁移服务
 */

public class OrderMigrationService extends IntentService {

    /**
     * Intents are handled one after another on one worker thread, so this flag can only be seen
     * true while that thread is still running a request. It is reset to false when the run ends.
     */
    public boolean running = false;//标识，防止重复请求

    public OrderMigrationService() {
        super("OrderMigrationService");
    }

    @Override
    public void onHandleIntent(Intent intent) {

        // Taken from the "ext_data" extra; true makes the service run again even when the
        // migration is already marked done.
        boolean intendFlag = false;

        if (intent != null) {
            intendFlag = intent.getBooleanExtra("ext_data", false);
        }

        if (running) {//如果正在请求，直接return
            return;
        }

        //查询本地是否已经做过服务
        boolean marked = (Boolean) SpUtils.get(this, "dramevex_order_ordermigration", Boolean.FALSE);
        // The completion flag is written only at the end of a run in which all three uploads
        // succeed.
        if (marked && !intendFlag) {
            return;
        }

        running = true;//在开始请求前，打标

        try {
            //获取用于订单请求的guid
            String guid = PayRequestHelper.reqInstallAppSync(this, "OrderMigrationService");

            // No order can be uploaded without an installation guid, so the run stops here and the
            // flag stays unset.
            if (TextUtils.isEmpty(guid)) {
                return;
            }

            //获取旧订单数据
            OrderApi api = new OrderApi();
            // Page 1 is requested first because its reply carries the paging numbers for the rest.
            OldOrder first = api.getOldOrderSync(this, "OrderMigrationService", null, 1);

            //如果首请无数据则返回
            if (first == null || first.getLists() == null) {
                return;
            }

            //首页有数据开始解析
            OldOrder.OrderList list = first.getLists();
            int startPage = list.getCurrentPage();
            int totalPage = list.getTotalPage();

            //开始存放请求的数据
            List<OldOrder> orders = new ArrayList<>();
            orders.add(first);//缓存第一页
            // Example: currentPage 1 and totalPage 3 fetches pages 2 and 3. A missing page ends
            // the run before any upload, so nothing is sent from an incomplete set of pages.
            if (totalPage > startPage) {
                for (int i = startPage + 1; i <= totalPage; i++) {
                    OldOrder old = api.getOldOrderSync(this, "OrderMigrationService", null, i);
                    if (old != null && old.getLists() != null) {
                        orders.add(old);//分页缓存
                    } else {//否则中断请求，退出
                        return;
                    }
                }
            }

            // The three uploads are separate statements, so persons and records are still sent
            // when orders fail. Orders use the install guid, while persons and records get the
            // device UUID as their guid argument.
            boolean uploadOdersSuccess = uploadOrders(guid, api, orders);
            boolean uploadPersonsSuccess = uploadPersons(DeviceUtils.getUUID(this), api);
            boolean uploadRecordsSuccess = uploadRecords(DeviceUtils.getUUID(this), api);

            if (uploadOdersSuccess && uploadPersonsSuccess && uploadRecordsSuccess) {
                SpUtils.put(this, "dramevex_order_ordermigration", Boolean.TRUE);
            }
        } catch (Exception e) {
            // An exception is only printed. The flag is not set, so the next start tries again.
            e.printStackTrace();
        } finally {
            // The flag is cleared in finally, so early returns and exceptions also clear it.
            running = false;
        }
    }

    /**
     * 将本地的历史排盘上传
     */
    public final boolean uploadRecords(String guid, OrderApi api) {

        List<RecordMap> maps = UserDataManager.getRecords(this);

        List<UpLoadRecordModel> models = new ArrayList<>();

        if (maps == null || maps.isEmpty()) {
            return true;
        }

        for (int i = 0; i < maps.size(); i++) {
            RecordMap recordMap = maps.get(i);
            PersonMap male = null;
            PersonMap female = null;
            // A person with gender 0 counts as female and any other value as male; when there are
            // several of one gender, the last one wins.
            for (PersonMap map : recordMap.getPersons()) {
                if (map.getGender() == 0) {
                    female = map;
                } else {
                    male = map;
                }
            }

            // A record is skipped unless it has both a male and a female person.
            if (male == null || female == null) {
                continue;
            }

            UpLoadRecordModel model = api.pToUpRecord(male, female);
            if (model != null) {
                models.add(model);
            }
        }

        // All converted records go in one request. A reply with "jobs" of 0 or less falls through
        // to return false, and a body that is not JSON or lacks "jobs" throws and also gives
        // false.
        if (!models.isEmpty()) {
            Request request = PayRequestHelper.getAddRecordsReq(this, "OrderMigrationService", guid, OrderApi.getUserId(), models);
            request.converter(new StringConvert());//转换请求
            Call call = request.adapt();
            try {
                ApiResponse response1 = call.execute();//执行同步请求
                JSONObject object = new JSONObject((String) response1.body());
                int jobs = object.getInt("jobs");
                if (jobs > 0) {
                    return true;
                }
            } catch (Exception e1) {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 将本地的历史用户上传
     */
    public final boolean uploadPersons(String guid, OrderApi api) {

        List<PersonMap> maps = UserDataManager.getPersons(this);
        List<UpLoadRecordModel> models = new ArrayList<>();

        if (maps == null || maps.isEmpty()) {
            return true;
        }

        for (int i = 0; i < maps.size(); i++) {
            PersonMap personMap = maps.get(i);
            // Persons flagged as examples are never uploaded.
            boolean isExample = personMap.getBoolean("key_person_is_example", false);
            if (isExample) {
                continue;
            }

            UpLoadRecordModel model = api.pToUpRecord(personMap);
            if (model != null) {
                models.add(model);
            }
        }

        // If every person was an example or converted to null, the list is empty and the method
        // reports success without sending a request.
        if (!models.isEmpty()) {
            Request request = PayRequestHelper.getAddRecordsReq(this, "OrderMigrationService", guid, OrderApi.getUserId(), models);
            request.converter(new StringConvert());//转换请求
            Call call = request.adapt();
            try {
                ApiResponse response1 = call.execute();//执行同步请求
                JSONObject object = new JSONObject((String) response1.body());
                int jobs = object.getInt("jobs");
                if (jobs > 0) {
                    return true;
                }
            } catch (Exception e1) {
                return false;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 一笔单申请获得的订单数据都构造为同一个ID
     */
    public final boolean uploadOrders(String guid, OrderApi api, List<OldOrder> orders) {

        if (orders == null || orders.isEmpty()) {
            return true;
        }

        int ordersSize = orders.size();
        for (int i = 0; i < ordersSize; i++) {
            OldOrder order = orders.get(i);
            // A new list is made for each page, so each page becomes its own upload request.
            List<PayParams> payParams = new ArrayList<>();//此为每页订单的缓存
            if (order != null) {
                // This assumes getLists() is non-null, which holds because onHandleIntent only
                // adds pages where it is.
                List<OldOrder.OrderList.OldOrderModel> oldOrderModels = order.getLists().getLists();
                if (oldOrderModels != null && !oldOrderModels.isEmpty()) {
                    for (int j = 0; j < oldOrderModels.size(); j++) {
                        PayParams params = api.orderToUpOrder(oldOrderModels.get(j));
                        if (params != null) {
                            // Each converted order gets the guid passed in from onHandleIntent as
                            // its installation id.
                            params.setInstallationId(guid);
                            payParams.add(params);
                        }
                    }
                }
            }

            if (!payParams.isEmpty()) {
                Request request = PayRequestHelper.getUpOrdersReq(this, "OrderMigrationService", payParams);
                request.converter(new StringConvert());//转换请求
                Call call = request.adapt();
                try {
                    ApiResponse response1 = call.execute();//执行同步请求
                    JSONObject object = new JSONObject((String) response1.body());
                    int jobs = object.getInt("jobs");
                    if (jobs > 0) {
                        // A positive "jobs" moves on to the next page. Otherwise the code reaches
                        // return false, so later pages are not sent while earlier pages stay
                        // uploaded.
                        continue;
                    }
                } catch (Exception e1) {
                    return false;
                }
            } else {
                // A page with no convertible orders is skipped without a request.
                continue;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every request in this service carries this tag, so any still in flight is cancelled when
        // the service is destroyed.
        OkGo.getInstance().cancelTag("OrderMigrationService");
    }
}
