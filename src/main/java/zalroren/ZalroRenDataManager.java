/*
 * Keeps a local database of packages, purchased packages, missed persons and confiding posts in
 * step with the server, and exposes both the cached rows and the remote calls. Getters read the
 * database helper directly. Each network method parses the reply, changes the matching table only
 * after the server reports success, then answers through a ResultCallback. The base package list
 * runs on worker threads: its version is written into the shared version field, newer text is
 * cached under a fixed key, and setLocalTaoCanData rebuilds the package table from that cache.
 */
package zalroren;

import android.util.Log;

import com.lzy.okgo.OkGo;
import app.http.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import app.http3.ApiResponse;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import app.endpoints2.ApiConfig;
import app.data.KeyValueEntry;
import com.velviria.base.http.HttpResponse;
import data.model.BaseData;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ext.ResourceExtKt;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.ChineseConverter;

import org.json.JSONException;
import org.json.JSONObject;

import static zalroren.util.ZalrorenViewUtils.checkNotNull;

/**
 * 寄拜数据管理类，用来处理寄拜请求并解析内容
 * 包含套餐的加载，刷新，购买操作
 */
public class ZalroRenDataManager {
    private final DrameVexApi api;
    private final ZalroRenDbHelper dao;
    /**
     * Created on the first getInstance call and never replaced, so later calls ignore the api and
     * helper they pass.
     */
    private static ZalroRenDataManager instance;
    /**
     * Latest package version learned from the server; only the parse methods with needversion true
     * write it. It starts at 1.0 while stored versions default to 0.99, so a cache with no stored
     * version counts as outdated.
     */
    private float version = 1.0f;  //每次从API获取的版本

    /**
     * Locking on the class object makes the null check and the creation one step, so two threads
     * calling at once still get the same instance.
     */
    public static ZalroRenDataManager getInstance(DrameVexApi api, ZalroRenDbHelper zalroRenDbHelper) {
        synchronized (ZalroRenDataManager.class) {
            if (instance == null) {
                instance = new ZalroRenDataManager(api, zalroRenDbHelper);
            }
            return instance;
        }
    }

    /**
     * checkNotNull guards both dependencies here, so every later method uses the two fields
     * without its own null checks.
     */
    private ZalroRenDataManager(DrameVexApi api, ZalroRenDbHelper zalroRenDbHelper) {
        this.api = checkNotNull(api);
        this.dao = checkNotNull(zalroRenDbHelper);
    }

    /**
     * 加载缓存套餐中的数据
     * 包括 基本套餐
     */
    public void setLocalTaoCanData() {
        // Parsing and the database rewrite run on a new thread; the method returns at once and
        // reports nothing, so callers see the rebuilt table only by reading it later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Raw reply text cached by TaoCanSaveTask; when nothing is cached the whole method
                // does nothing.
                String lastData = DaoUtils.loadBaseData("main_zalroren_base_taocan_data");
                if (!StringUtils.isEmpty(lastData)) {  //有历史数据
                    // Version of the rows now in the database, 0.99 when none was ever stored.
                    float lastversion = (float) PreferenceUtils.get(BaseLingJiApplication.getContext(), "zalroren_base_taocan_data_version", 0.99f);
                    // Conversion runs on the whole JSON text before parsing, so the rows inserted
                    // below already hold traditional characters.
                    if (AppManager.isFanTi()) {
                        ChineseConverter converter = new ChineseConverter();
                        lastData = converter.simpleToCompl(lastData); //将简体转繁体
                    }
                    // false leaves the version field untouched here; only the save task sets it
                    // from a server reply.
                    BaseData baseData = parseUserTaoCanForTask(lastData, false);
                    if (baseData.isSuccess()) {
                        // Example: stored 0.99 and field 1.2 give 0.99 < 1.2, so the table is
                        // rebuilt and 1.2 is stored; a second call then finds 1.2 < 1.2 false and
                        // skips the rewrite.
                        if (lastversion < version) {  //有更新
                            List<ZalroRenTaoCan> dataList = JsonUtil.getInstance().jsonTaoCanToList(baseData.getContent());
                            // An empty list leaves both the existing rows and the stored version
                            // unchanged, so the next call tries the update again.
                            if (dataList.size() > 0) {  //删除本地数据，存入最新数据
                                dao.deleteAllTaoCan();
                                dao.insertTaoCanList(dataList);
                                PreferenceUtils.put(BaseLingJiApplication.getContext(), "zalroren_base_taocan_data_version", version);
                            }
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Reads only the local table; the overload taking a token refreshes it from the server first.
     */
    public List<ZalroRenQingSu> getQingSuList() {
        return dao.queryAllQingShu();
    }

    public List<ZalroRenMissPerson> getMissPersonList() {
        return dao.queryAllMissPerson();
    }

    public ZalroRenMissPerson getMissPersonByMissId(int missId) {
        return dao.queryMissPersonByMissId(missId);
    }

    public List<ZalroRenTaoCan> getTaoCanList() {
        return dao.queryAllTaoCan();
    }

    public ZalroRenTaoCan getTaoCanById(int taocanId) {
        return dao.queryTaoCanById(taocanId);
    }

    public ZalroRenUserTaoCan getUserTaoCan(int taocanId) {
        return dao.queryUserTaoCanById(taocanId);
    }

    public long modifyUserTaoCanNumber(ZalroRenUserTaoCan userTaoCan) {
        return dao.modifyUserTaoCan(userTaoCan);
    }

    public void modifyMissPerson(ZalroRenMissPerson missperson) {
        dao.insertMissPerson(missperson);
    }

    /**
     * Clears the per-user tables only; the base package table and its cached text and version stay
     * in place.
     */
    public void deleteDBdata() {
        dao.deleteAllMissPerson();
        dao.deleteAllQingSu();
        dao.deleteAllUserTaoCan();
    }

    /**
     * 从服务器上加载基本套餐数据
     *
     * @param callback
     */
    public void loadBaseTaoCan(ResultCallback callback) {
        // The stored version goes to the server as a string, "0.99" when none is stored, and is
        // also handed to the callback for the comparison in TaoCanSaveTask.
        float lastversion = (float) PreferenceUtils.get(BaseLingJiApplication.getContext(), "zalroren_base_taocan_data_version", 0.99f);
        api.RequestGetTaoCanList(String.valueOf(lastversion), new TaoCanLoadCallback(this, lastversion, callback));
    }

    /**
     * 从服务器上加载思念人信息
     *
     * @param token
     * @param callback
     */
    public void loadMissPerson(String token, ResultCallback callback) {
        api.RequestGetMissPersonList(token, new MissPersonLoadCallback(this, callback));
    }

    /**
     * 从服务器上加载用户购买的套餐
     *
     * @param token
     * @param callback
     */
    public void loadUserTaoCan(String token, ResultCallback callback) {
        // UserTaoCanLoadCallback stores the reply on a worker thread before the callback hears of
        // success.
        api.RequestGetHasBuyTaoCan(token, new UserTaoCanLoadCallback(this, callback));
    }

    /**
     * 添加思念人
     *
     * @param token
     * @param babyName
     * @param callback
     */
    public void addMissPerson(String token, final String babyName, final ResultCallback callback) {
        // The row is written only after the server accepts the name, so a rejected or failed
        // request leaves the local list unchanged.
        api.RequestAddMissPerson(token, babyName, new StringHttpCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    BaseData baseData = HttpResponseParser.convert(result);
                    if (baseData.isSuccess()) {
                        String content = baseData.getContent();
                        JSONObject json = new JSONObject(content);
                        // getInt throws when missid is absent or not a number, which lands in the
                        // catch below and reports the localized data error.
                        int missId = json.getInt("missid");
                        ZalroRenMissPerson missPerson = new ZalroRenMissPerson();
                        missPerson.setName(babyName);
                        missPerson.setMissid(missId);
                        // A newly added person starts with package id 0 and remaining time 0.
                        missPerson.setPackageid(0);
                        missPerson.setSurplustime(0l);
                        dao.insertMissPerson(missPerson);
                        callback.onSuccess(null);
                    } else {
                        callback.onFaile(baseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFaile(ResourceExtKt.getStringForResExt(R.string.dramevex_data_error));
                }
            }

            @Override
            public void onError(ApiResult result) {
                callback.onFaile(result.msg.toString());
            }
        });
    }

    /**
     * 删除思念人信息
     *
     * @param token
     * @param missId
     * @param callback
     */
    public void deleteMissPerson(final String token, final int missId, final ResultCallback callback) {

        api.RequestDeleteMissPerson(token, missId, new StringHttpCallback() {
            @Override
            public void onSuccess(String s) {
                BaseData baseData = HttpResponseParser.convert(s);
                if (baseData.isSuccess()) {
                    // The local row goes only once the server confirms, keyed by the same missId
                    // sent in the request.
                    dao.deleteMissPerson(missId);
                    callback.onSuccess(null);
                } else {
                    callback.onFaile(baseData.getMsg());
                }
            }

            @Override
            public void onError(ApiResult result) {
                callback.onFaile(result.msg.toString());
            }
        });

    }

    /**
     * 获取倾诉信息列表
     *
     * @param token
     * @param missId
     */
    public void getQingSuList(String token, long missId, final ResultCallback callback) {
        api.RequestQingSuList(token, missId, new StringHttpCallback() {
            @Override
            public void onSuccess(String result) {
                BaseData baseData = HttpResponseParser.convert(result);
                if (baseData.isSuccess()) {
                    List<ZalroRenQingSu> dataList = JsonUtil.getInstance().jsonToList(ZalroRenQingSu.class, baseData.getContent());
                    // On server success the cached posts are replaced wholesale, cleared even when
                    // the new list is empty; on a failed status the cache stays as it was. Either
                    // way the callback receives the current database list, not the parsed reply.
                    dao.deleteAllQingSu();
                    if (dataList.size() > 0) {
                        dao.insertQingSuList(dataList);
                    }
                }
                //返回本地缓存的倾诉列表
                callback.onSuccess(getQingSuList());
            }

            @Override
            public void onError(ApiResult result) {
                callback.onFaile(result.msg.toString());
            }
        });
    }

    /**
     * 上传图片
     *
     * @param klamFile
     * @param callback
     */
    public void uploadPhoto(File klamFile, final ResultCallback callback) {
        List<File> files = new ArrayList<>();
        // The request gets a fresh File built from the absolute path of the one passed in.
        files.add(new File(klamFile.getAbsolutePath()));
        // tag(this) ties the request to this manager, so OkGo can cancel it by that tag.
        PostRequest<String> request = OkGo.<String>post(ApiConfig.ZALROREN_UPLOAD_PHOTO)
                .tag(this)
                .addFileParams("file", files);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(ApiResponse<String> response) {
                Log.i("PhotoUpload", "上传成功" + response.body());
                BaseData baseData = HttpResponseParser.convert(response.body());
                if (baseData.isSuccess()) {
                    String content = baseData.getContent();
                    try {
                        // The content must be a JSON object; its url field, or an empty string
                        // when absent, is what the callback receives.
                        JSONObject json = new JSONObject(content);
                        String url = json.optString("url");
                        callback.onSuccess(url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    callback.onFaile(baseData.getMsg());
                }
            }

            @Override
            public void onError(ApiResponse<String> response) {
                Log.i("PhotoUpload", "上传失败");
                callback.onFaile(response.getException().getMessage());
            }

            @Override
            public void uploadProgress(Progress progress) {
                // fraction runs from 0 to 1 and is logged scaled by 10000, so half uploaded logs
                // 5000.
                Log.i("PhotoUpload", "上传进度：" + (int) (progress.fraction * 10000));
            }
        });

    }

    /**
     * 发布倾诉信息
     *
     * @param token
     * @param missId
     */
    public void addQingsuContent(String token, long missId, String content, String picurls, final ResultCallback callback) {
        // This object is built before the request and is what the callback receives on success; it
        // is not written to the database here.
        final ZalroRenQingSu qingSu = new ZalroRenQingSu();
        qingSu.setContent(content);
        qingSu.setPicurls(picurls);
        // The local object gets time -1; only confideid is taken from the reply below.
        qingSu.setTime(-1L);
        api.RequestAddQingsuContent(token, missId, content, picurls, new StringHttpCallback() {
            @Override
            public void onSuccess(String result) {
                BaseData baseData = HttpResponseParser.convert(result);
                if (baseData.isSuccess()) {
                    try {
                        JSONObject json = new JSONObject(baseData.getContent().toString());
                        // optInt yields 0 when confideid is missing, and a parse failure is only
                        // logged, so the callback still receives the object, without an id.
                        int confideid = json.optInt("confideid");
                        qingSu.setConfideid(confideid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callback.onSuccess(qingSu);
                } else {
                    callback.onFaile(baseData.getMsg());
                }
            }

            @Override
            public void onError(ApiResult result) {
                callback.onFaile(result.msg.toString());
            }
        });
    }

    /**
     * 删除倾诉信息
     *
     * @param token
     * @param missId
     */
    public void deleteQingSu(String token, long missId, final long quingsuid, final ResultCallback callback) {
        api.RequestDeleteQingSu(token, missId, quingsuid, new StringHttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Only the post with quingsuid is removed locally, after the server reports
                // success; missId is used only in the request.
                BaseData baseData = HttpResponseParser.convert(result);
                if (baseData.isSuccess()) {
                    //删除本地对应的倾诉记录
                    dao.deleteQingShu(quingsuid);
                    callback.onSuccess(null);
                } else {
                    callback.onFaile(baseData.getMsg());
                }
            }

            @Override
            public void onError(ApiResult result) {
                callback.onFaile(result.msg.toString());
            }
        });
    }

    /**
     * 使用套餐
     *
     * @param token
     * @param taocanId
     * @param number
     * @param callback
     */
    public void useTaoCan(String token, int taocanId, int number, final ResultCallback<String> callback) {

        api.RequestUseTaoCan(token, taocanId, number, new StringHttpCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    // This reply is read as raw JSON rather than through HttpResponseParser, so
                    // status and content come straight from the top level.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String content = jsonObject.optString("content");
                    // Status "1" and "0" both count as success and differ only in the value
                    // passed: "1" gives an empty string, "0" gives the content text. Example:
                    // {"status":"0","content":"x"} calls onSuccess("x"), while {"status":"2"} or a
                    // missing status calls onFaile(null).
                    if (!StringUtils.isEmpty(status) && status.equals("1")) {
                        callback.onSuccess("");
                    } else if (!StringUtils.isEmpty(status) && status.equals("0")) {
                        callback.onSuccess(content);
                    } else {   //否则不允许
                        callback.onFaile(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFaile(null);
                }
            }

            @Override
            public void onError(ApiResult result) {
                callback.onFaile(result.msg.toString());
            }

        });
    }


    /**
     * 套餐购买
     *
     * @param token
     * @param taocanId
     * @param callback
     */
    public void buyTaoCan(String token, Integer taocanId, final ResultCallback<String> callback) {
        api.RequestBuyTaoCan(token, taocanId, new StringHttpCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    // Same status rules as useTaoCan, except that status "1" delivers null rather
                    // than an empty string.
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    String content = jsonObject.optString("content");
                    if (!StringUtils.isEmpty(status) && status.equals("1")) {
                        callback.onSuccess(null);
                    } else if (!StringUtils.isEmpty(status) && status.equals("0")) {
                        callback.onSuccess(content);
                    } else {   //否则不允许
                        callback.onFaile(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFaile(null);
                }
            }

            @Override
            public void onError(ApiResult result) {
                // Failures here carry an empty string instead of the server message.
                callback.onFaile("");
            }

        });
    }


    /**
     * 加载基本套餐列表的回调
     */
    public class TaoCanLoadCallback extends StringHttpCallback {

        /**
         * Held so the save task can reach the manager's version field and call setLocalTaoCanData.
         */
        private final ZalroRenDataManager manager;
        private final ResultCallback callback;
        /**
         * Version stored locally when the request went out; inside TaoCanSaveTask the bare name
         * version means this field, not the manager's.
         */
        private final float version;

        public TaoCanLoadCallback(ZalroRenDataManager manager, float version, ResultCallback callback) {
            this.manager = manager;
            this.version = version;
            this.callback = callback;
        }

        @Override
        public void onResponse(HttpResponse response) {
            // The body bytes are decoded as UTF-8, and all parsing and caching happen off this
            // thread in TaoCanSaveTask.
            final String lastData = new String(response.data, Charset.forName("UTF-8"));
            new Thread(new TaoCanSaveTask(this, lastData)).start();
        }

        @Override
        public void onSuccess(String result) {
            // The package table is rebuilt from the cache by the save task, once it has cached
            // this answer (rebuilt from here, it raced the save and kept the older packages).
        }

        @Override
        public void onError(ApiResult result) {
            // Failures reach the caller with no message.
            callback.onFaile(null);
        }

        /**
         * 保存数据到本地的线程
         */
        public class TaoCanSaveTask implements Runnable {

            private final TaoCanLoadCallback owner;
            private final String lastData;

            public TaoCanSaveTask(TaoCanLoadCallback owner, String lastData) {
                this.owner = owner;
                this.lastData = lastData;
            }

            @Override
            public void run() {
                // Expects content to be an object holding a version and a data array; true makes
                // the parse write the reply's version into manager.version before the comparison
                // below.
                BaseData baseData = parseUserTaoCanForTask(lastData, true);
                if (baseData.isSuccess()) {  //如果获得正确数据
                    // Example: stored 0.99 and reply version 1.2 give 0.99 < 1.2, so the reply
                    // text is cached; a reply carrying 0.99 or less leaves the old cache in place.
                    if (version < manager.version)  //如果版本号大，则缓存到本地
                    {
                        KeyValueEntry kv = new KeyValueEntry();
                        kv.setKey("main_zalroren_base_taocan_data");
                        kv.setValue(lastData);
                        kv.setIsfirst(false);
                        DaoUtils.saveBaseData(kv);
                    }
                    // Called even when nothing new was cached, since setLocalTaoCanData itself
                    // decides from the stored version whether the table needs rebuilding.
                    manager.setLocalTaoCanData();  //用本地数据刷新数据
                    // Success is reported only when the parse succeeded; a parse failure here
                    // reports nothing to the callback.
                    callback.onSuccess(null);
                }
            }
        }
    }

    /**
     * 加载用户购买的套餐使用情况的回调
     */
    public class UserTaoCanLoadCallback extends StringHttpCallback {
        private final ZalroRenDataManager manager;
        private final ResultCallback callback;

        public UserTaoCanLoadCallback(ZalroRenDataManager manager, ResultCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            // The reply is parsed and stored on a new thread, so the callback is also invoked from
            // that thread.
            new Thread(new UserTaoCanSaveTask(this, result)).start();
        }

        @Override
        public void onError(ApiResult result) {
            callback.onFaile(result.msg.toString());
        }

        /**
         * 购买套餐的保存数据任务
         */
        private class UserTaoCanSaveTask implements Runnable {
            private final UserTaoCanLoadCallback owner;
            private final String lastData;

            public UserTaoCanSaveTask(UserTaoCanLoadCallback owner, String lastData) {
                this.owner = owner;
                this.lastData = lastData;
            }

            @Override
            public void run() {
                // Expects content to be a JSON array directly; a JSON error already calls
                // onFaile(null) inside the parse, so this branch only handles success.
                BaseData baseData = parseTaoCanForTask(callback, lastData, false);
                if (baseData.isSuccess()) {  //如果获得正确数据
                    List<ZalroRenUserTaoCan> dataList = JsonUtil.getInstance().jsonToList(ZalroRenUserTaoCan.class, baseData.getContent());
                    // An empty list keeps the previously stored purchases instead of clearing
                    // them, yet the callback still reports success.
                    if (dataList.size() > 0) {  //删除本地数据，存入最新数据
                        manager.dao.deleteAllUserTaoCan();
                        manager.dao.insertUserTaoCanList(dataList);
                    }
                    callback.onSuccess(null); //回调成功
                }
            }
        }
    }

    /**
     * 加载思念人列表的回调
     */
    public class MissPersonLoadCallback extends StringHttpCallback {
        private final ZalroRenDataManager manager;
        private final ResultCallback callback;

        public MissPersonLoadCallback(ZalroRenDataManager manager, ResultCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String result) {
            // Same worker-thread handling as UserTaoCanLoadCallback, applied to the missed-person
            // table.
            new Thread(new MissPersonSaveTask(this, result)).start();
        }

        @Override
        public void onError(ApiResult result) {
            callback.onFaile(result.msg.toString());
        }

        /**
         * 保存思念人列表的任务
         */
        public class MissPersonSaveTask implements Runnable {


            private final MissPersonLoadCallback owner;
            private final String lastData;

            public MissPersonSaveTask(MissPersonLoadCallback owner, String lastData) {
                this.owner = owner;
                this.lastData = lastData;
            }

            @Override
            public void run() {
                BaseData baseData = parseTaoCanForTask(callback, lastData, false);
                if (baseData.isSuccess()) {  //如果获得正确数据
                    List<ZalroRenMissPerson> dataList = JsonUtil.getInstance().jsonToList(ZalroRenMissPerson.class, baseData.getContent());
                    // As with purchased packages, an empty reply leaves the stored persons in
                    // place.
                    if (dataList.size() > 0) {  //删除本地数据，存入最新数据
                        manager.dao.deleteAllMissPerson();
                        manager.dao.insertMissPersonList(dataList);
                    }
                    callback.onSuccess(null); //回调成功
                }
            }
        }

    }

    /**
     * The value type depends on the call: an uploaded photo url, a post object, the cached post
     * list, server content text, an error message, or null.
     */
    public interface ResultCallback<T> {
        void onFaile(T info);

        void onSuccess(T url);
    }

    /**
     * 解析返回的结果。
     *
     * @param callback
     * @param result
     * @param needversion 是否需要版本号
     */
    private BaseData parseTaoCanForTask(ResultCallback callback, String result, boolean needversion) {
        // Reads replies whose content is a JSON array; used for purchased packages and missed
        // persons.
        BaseData baseData = new BaseData();
        try {
            JSONObject json = new JSONObject(new String(result.getBytes(), Charset.forName("UTF-8")));
            if (needversion) {
                // A missing top-level version falls back to "0.99", the same default used for the
                // stored version.
                String lastversion = json.optString("version", String.valueOf(0.99f));
                version = Float.parseFloat(lastversion);
            }
            // Status arrives as a string and is parsed to an int; getJSONArray then throws if
            // content is missing or not an array.
            int status = Integer.parseInt(json.optString("status"));
            String content = json.getJSONArray("content").toString();
            baseData.setContent(content);
            baseData.setStatus(status);
        } catch (JSONException e) {
            // -50 replaces the server status whenever the JSON cannot be read, and the caller
            // hears of it through onFaile(null) before this BaseData is returned.
            baseData.setStatus(-50);
            callback.onFaile(null);
            e.printStackTrace();
        }
        return baseData;
    }

    /**
     * 解析返回的结果。
     *
     * @param result
     * @param needversion 是否需要版本号
     */
    private BaseData parseUserTaoCanForTask(String result, boolean needversion) {
        // Reads replies whose content is an object with a version and a data array; used for the
        // base package list, both fresh from the server and from the cache.
        BaseData baseData = new BaseData();
        try {
            JSONObject json = new JSONObject(new String(result.getBytes(), Charset.forName("UTF-8")));
            int status = Integer.parseInt(json.optString("status"));
            JSONObject contentJson = json.getJSONObject("content");
            if (needversion) {
                // Here the version lives inside content, unlike parseTaoCanForTask where it sits
                // at the top level; a missing one gives 0.99.
                String lastversion = contentJson.optString("version", String.valueOf(0.99f));
                version = Float.parseFloat(lastversion);
            }
            // Only the data array becomes content; the version is not carried in the returned
            // BaseData.
            String content = contentJson.getJSONArray("data").toString();
            baseData.setContent(content);
            baseData.setStatus(status);
        } catch (JSONException e) {
            // No callback is notified here, so an unreadable cache in setLocalTaoCanData or an
            // unreadable reply in TaoCanSaveTask ends without any report.
            baseData.setStatus(-50);
            e.printStackTrace();
        }
        return baseData;
    }
}
