/*
 * Builds analytics log records and hands them to a LogCache for batching and upload. Callers use
 * the getInstance singleton and then either call track, info, infoLink, infoUpdate, autoTrack,
 * autoTrackTimerEnd or trackTimerEnd, all of which go through enqueueEvent, or get an event
 * builder from one of the addEvent factories. enqueueEvent detaches any matching ElapsedTimer from
 * timedEvents and submits an EventTask to the ActivityStack executor. The task adds device fields,
 * resolves the user id, wraps everything in an envelope and passes it to LogCache.addLog. The
 * constructor reads identifiers once and creates the cache only when a global Context already
 * exists, so initCache must have run before tasks can store records.
 */
package analytics.tracking2;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import analytics.LinkEvent;
import analytics.UserInfoEvent;

import app.config2.AppConfig;
import app.zalnovo.DeviceInfo;
import app.zalnovo.ElapsedTimer;
import oms.mmc.util.LogUtil;

import com.example.liba_datapick.R;
import com.velviria.lamandys.liba_datapick.enums.LogType;

import storage.SdkManager;

import events.BackAppEvent;
import events.ClickEvent;
import events.CustomEvent;
import events.EditProfileEvent;
import events.EndAppEvent;
import events.FrontAppEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.OrderDetailEvent;
import events.OrderEvent;
import events.PayDetailEvent;
import events.PayEvent;
import events.RegistEvent;
import events.ScanEvent;
import events.StartAppEvent;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 所有页面传参设备信息有：
 * $app_version 应用版本
 * $useragent app标识
 * $sys 操作系统
 * $sys_version 操作系统版本
 * $network 网络状态
 * $equipment_brand 设备品牌
 * $equipment_code 设备编号
 * $channel  渠道
 * $phone_operator  运营商
 * imei  设备唯一编号
 * android_id 设备Android ID
 * mac 设备mac地址
 * $equipment_id 设备id
 * product_id 产品id
 */
public class EventTracker {

    /**
     * This class assigns these identity values only in its constructor, and addDeviceInfo and run
     * copy them into every record.
     */
    public String appId;  //APPID
    public String productId;  //产品id
    public String appVersion;  //应用版本号
    public String channel;  //渠道
    public String deviceId;  //设备编号
    public String userAgent;  //app标识
    public String androidId;  //设备唯一识别码(获取设备唯一标识)
    public String macAddress; //设备mac地址
    /**
     * Filled in by the first EventTask that finds it empty while needImei is true and
     * closeCatchImei is false.
     */
    public String imei;
    /**
     * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    public volatile static EventTracker instance = null;
    /**
     * Set to false after the first IMEI lookup, so DeviceInfo.getIMEI is tried only once, even if
     * that lookup returned an empty value.
     */
    public boolean needImei = true;
    public LogCache cache;
    /**
     * Written into each record as log_time_ms_increment and then advanced by one. The first record
     * gets 0, the next 1, and so on.
     */
    public int logIncrement = 0;
    /**
     * Keyed by DeviceInfo.getNameKey of the screen. getScanActivityMap and getScanFragmentMap
     * return these live maps themselves.
     */
    public Map<String, String> activityNames = new HashMap<>();
    public Map<String, String> fragmentNames = new HashMap<>();

    /**
     * Does nothing and records no scan.
     */
    @Deprecated
    public void addScanRecord(Activity activity) {
    }

    public boolean isCloseCatchImei() {
        return closeCatchImei;
    }

    public void setCloseCatchImei(boolean close) {
        this.closeCatchImei = close;
    }

    public boolean isCloseAutoTrackFragmentScreen() {
        return closeAutoTrackFragmentScreen;
    }

    public void setCloseAutoTrackFragmentScreen(boolean close) {
        this.closeAutoTrackFragmentScreen = close;
    }

    /**
     * Checked in two places: when EventTask.run decides whether to fetch the IMEI, and when
     * addDeviceInfo decides whether to add the imei field.
     */
    public boolean closeCatchImei = false;//关闭抓取imei，true：关闭
    public boolean closeAutoTrackFragmentScreen = false;//关闭Fragment页面自动采集，true：关闭

    /**
     * Passes no timer name, so no $scan_time is attached. sdk_method is auto_track, which tells
     * these records apart from ones sent by track.
     */
    public void autoTrack(String eventName, JSONObject properties) {
        try {
            enqueueEvent(null, LogType.TRACK, eventName, properties, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * eventName here is the timer key and eventDesc becomes the event id. The timer is removed
     * from timedEvents as soon as this is called, before the task runs.
     */
    public void autoTrackTimerEnd(String eventName, String eventDesc, JSONObject properties) {
        try {
            enqueueEvent(eventName, LogType.TRACK, eventDesc, properties, "auto_track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stored and returned by this class; it is read through isCloseAutoTrackStartApp.
     */
    public boolean closeAutoTrackStartApp = false;

    /**
     * App 启动/退出
     */
    public boolean isCloseAutoTrackStartApp() {
        return closeAutoTrackStartApp;
    }

    public void setCloseAutoTrackStartApp(boolean close) {
        this.closeAutoTrackStartApp = close;
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a tracker.
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    /**
     * The constructor is public, so calling it directly creates another tracker with its own
     * LogCache, upload scheduler and counter, separate from the singleton's.
     */
    public EventTracker() {
        appId = SdkManager.getManager().getAppId();
        productId = SdkManager.getManager().getProductId();
        appVersion = DeviceInfo.getAppVersion();
        channel = DeviceInfo.getAppChannel();
        deviceId = DeviceInfo.getDeviceId();
        userAgent = DeviceInfo.getUserAgent();
        androidId = DeviceInfo.getAndroidId();
        macAddress = DeviceInfo.getMacAddress();
        // Without a Context no LogCache is created. buildLogBeforeUpload,
        // cancelTimerUploadInfoTask and setTestUrl then do nothing, and initCache can attach a
        // cache later.
        Context context = AppConfig.getConfig().getGlobalContext();
        if (context != null) {
            initCache(context);
        }
    }

    /**
     * 设置页面名称
     */
    public void setPageName(Activity activity, String pageName) {
        // Calling this again for the same screen key overwrites the earlier name.
        String activity_only_name = DeviceInfo.getNameKey(activity);
        activityNames.put(activity_only_name, pageName);
    }

    public void setPageName(Fragment fragment, String fragmentName) {
        String fragment_only_name = DeviceInfo.getNameKey(fragment);
        fragmentNames.put(fragment_only_name, fragmentName);
    }

    /**
     * Created by enqueueEvent and handed to the ActivityStack executor. All of the record assembly
     * happens in run, not on the caller's side.
     */
    public class EventTask implements Runnable {
        public LogType logType;
        public String eventName;
        public JSONObject attributes;
        public String sdkMethod;
        public final ElapsedTimer timedEvent;

        public EventTask(LogType logType, String eventName, JSONObject attributes, String sdkMethod, ElapsedTimer timedEvent) {
            this.logType = logType;
            this.eventName = eventName;
            this.attributes = attributes;
            this.sdkMethod = sdkMethod;
            this.timedEvent = timedEvent;
        }

        /**
         * Writes into the caller's properties object in place, overwriting any keys with the same
         * names. Example: a timer whose duration is 3 gives $scan_time "3.0". A duration of zero
         * or less leaves the key out.
         */
        public final void addDeviceInfo(JSONObject properties, ElapsedTimer timedEvent) throws Exception {
            if (null != timedEvent) {
                Double scanTime = Double.valueOf(timedEvent.duration());
                if (scanTime > 0) {
                    properties.put("$scan_time", String.valueOf(scanTime));
                }
            }
            properties.put("product_id", getProductId());
            properties.put("$app_version", getAppVersion());
            properties.put("$useragent", getUserAgent());
            properties.put("$sys", "ANDROID");
            properties.put("$sys_version", Build.VERSION.RELEASE);
            properties.put("$network", DeviceInfo.getNetWorkStatus());
            properties.put("$equipment_brand", Build.BRAND);
            properties.put("$equipment_code", Build.PRODUCT);
            properties.put("$channel", TextUtils.isEmpty(getChannel()) ? "" : getChannel());
            properties.put("$phone_operator", DeviceInfo.getTelephoneOperator());
            // Reads the flag through the singleton rather than the enclosing tracker, so a tracker
            // created with new still follows the singleton's setting.
            if (!EventTracker.getInstance().isCloseCatchImei()) {
                properties.put("imei", getImei());
            }
            properties.put("android_id", getAndroidId());
            properties.put("mac", getMacAddress());
            properties.put("$equipment_id", DeviceInfo.getDeviceId());
            // In this method $phone and $sku_good_id are always sent empty; setPhone does not
            // supply them.
            properties.put("$phone", "");
            properties.put("$sku_good_id", "");
        }

        @Override
        public void run() {
            try {
                // Only track records need an event name; info and link records pass null. The
                // exception is caught at the end of run, so the record is dropped with only a
                // stack trace.
                if (logType.isTrack() && TextUtils.isEmpty(eventName)) {
                    throw new InvalidParameterException("eventName:事件名不能为空");
                }
                if (TextUtils.isEmpty(getImei()) && isNeedImei() && !isCloseCatchImei()) {
                    setImei(DeviceInfo.getIMEI());
                    setNeedImei(false);
                }
                // A null attributes object is replaced so the device fields can still be added.
                if (null == attributes) {
                    attributes = new JSONObject();
                }
                addDeviceInfo(attributes, timedEvent);
                JSONObject jsonLog = new JSONObject();
                //sdk
                JSONObject sdk = new JSONObject();
                // The user id is chosen in this order. A non-empty $app_userid in the attributes
                // wins and is saved for later records. Otherwise the saved SdkManager id is used,
                // and if that is empty, deviceId. Example: with no saved id and no $app_userid,
                // user_id becomes deviceId.
                String userId = SdkManager.getManager().getAppUserId();
                if (TextUtils.isEmpty(userId)) {
                    userId = getDeviceId();
                }
                if (!TextUtils.isEmpty(attributes.optString("$app_userid", ""))) {
                    userId = attributes.optString("$app_userid", userId);
                    SdkManager.getManager().saveAppUserId(userId);
                }
                // For info and info-update records, $push_brand follows $token_phone. If
                // $token_phone is present, a caller-supplied $push_brand is kept, or the
                // lowercased device brand is filled in when none was given. If $token_phone is
                // empty or missing, $push_brand is set to empty.
                if (logType.isInfo() || logType.isInfo_update()) {
                    if (!TextUtils.isEmpty(attributes.optString("$token_phone", ""))) {
                        if (TextUtils.isEmpty(attributes.optString("$push_brand", ""))) {
                            attributes.put("$push_brand", android.os.Build.BRAND.toLowerCase());
                        }
                    } else {
                        attributes.put("$push_brand", "");
                    }
                }
                sdk.put("sdk_id", "android");
                sdk.put("sdk_version", "1.3.0");
                sdk.put("sdk_method", sdkMethod);
                jsonLog.put("sdk", sdk);
                jsonLog.put("app_id", getAppId());
                jsonLog.put("user_center_id", SdkManager.getManager().getAppUserCenterId());
                // This envelope product_id comes from getLtvId, while the product_id inside attr
                // comes from the constructor's productId, so the two can differ.
                jsonLog.put("product_id", SdkManager.getManager().getLtvId());
                jsonLog.put("user_id", userId);
                jsonLog.put("log_type", logType.getLogType());
                // log_time is whole seconds stored as a string. log_time_ms below is a separate
                // millisecond reading stored as a number.
                jsonLog.put("log_time", String.valueOf(System.currentTimeMillis() / 1000));
                jsonLog.put("target_type", "$equipment_id");
                jsonLog.put("log_version", "3.0");//sdk日志版本
                // log_id is a random UUID with its hyphens removed, leaving 32 hex characters.
                jsonLog.put("log_id", UUID.randomUUID().toString().replaceAll("-", ""));//ID去横线
                jsonLog.put("log_time_ms", System.currentTimeMillis());
                jsonLog.put("log_time_ms_increment", getLogIncrement());
                nextLogIncrement();
                if (logType.isTrack()) {
                    jsonLog.put("event_id", eventName);
                }
                // Link records carry the device id as original_id and an empty target_id in place
                // of attr. Their attributes, including the device fields added above, are not put
                // into the record.
                if (logType.isInfo_link()) {
                    jsonLog.put("original_id", getDeviceId());
                    jsonLog.put("link_type", "equipment_id->phone");
                    jsonLog.put("target_id", "");
                } else {
                    jsonLog.put("attr", attributes);
                }
                // Adding the record may set off an immediate batch upload once ten records have
                // gathered in the cache.
                getCache().addLog(jsonLog);
                LogUtil.d("日志收集:" + eventName, jsonLog.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建事件————“点击事件”
     *
     * @return 返回创建结果
     */
    public ClickEvent.Builder addEventClick() {
        return new ClickEvent.Builder();
    }

    /**
     * 创建事件————“后台事件”
     *
     * @return 返回创建结果
     */
    public BackAppEvent.Builder addEventBackApp() {
        return new BackAppEvent.Builder();
    }

    /**
     * 创建事件————“前台事件”
     *
     * @return 返回创建结果
     */
    public FrontAppEvent.Builder addEventFrontApp() {
        return new FrontAppEvent.Builder();
    }

    /**
     * 创建事件————“开始事件”
     *
     * @return 返回创建结果
     */
    public StartAppEvent.Builder addEventStartApp() {
        return new StartAppEvent.Builder();
    }

    /**
     * 创建事件————“结束事件”
     *
     * @return 返回创建结果
     */
    public EndAppEvent.Builder addEventEndApp() {
        return new EndAppEvent.Builder();
    }

    /**
     * 创建事件————“注册事件”
     *
     * @return 返回创建结果
     */
    public RegistEvent.Builder addEventRegister() {
        return new RegistEvent.Builder();
    }

    /**
     * 创建事件————“登录事件”
     *
     * @return 返回创建结果
     */
    public LoginEvent.Builder addEventLogin() {
        return new LoginEvent.Builder();
    }

    /**
     * 创建事件————“支付事件”
     *
     * @return 返回创建结果
     */
    public PayEvent.Builder addEventPay() {
        return new PayEvent.Builder();
    }

    /**
     * 创建事件————“支付明细事件”
     *
     * @return 返回创建结果
     */
    public PayDetailEvent.Builder addEventPayDetail() {
        return new PayDetailEvent.Builder();
    }

    /**
     * 创建事件————“下单事件”
     *
     * @return 返回创建结果
     */
    public OrderEvent.Builder addEventOrder() {
        return new OrderEvent.Builder();
    }

    /**
     * 创建事件————“下单明细事件”
     *
     * @return 返回创建结果
     */
    public OrderDetailEvent.Builder addEventOrderDetail() {
        return new OrderDetailEvent.Builder();
    }

    /**
     * 创建事件————“登出事件”
     *
     * @return 返回创建结果
     */
    public LogoutEvent.Builder addEventLogout() {
        return new LogoutEvent.Builder();
    }

    /**
     * 创建事件————“编辑用户信息事件”
     *
     * @return 返回创建结果
     */
    public EditProfileEvent.Builder addEventEditProfile() {
        return new EditProfileEvent.Builder();
    }

    /**
     * 创建扫描事件
     *
     * @return 返回创建结果
     */
    public ScanEvent.Builder addEventScan() {
        return new ScanEvent.Builder();
    }

    /**
     * 扫描流程开始
     *
     * @param timerId 定时id
     */
    public void addEventScanStart(String timerId) {
        // Starts a timer under timerId. A later event that ends the same id picks up its duration
        // as $scan_time.
        trackTimerStart(timerId);
    }

    /**
     * 扫描流程结束
     *
     * @param timerId 定时id
     * @return 返回扫描结束事件属性
     */
    public ScanEvent.Builder addEventScanEnd(String timerId) {
        return new ScanEvent.Builder(timerId);
    }

    /**
     * 创建自定义事件
     *
     * @param eventId 事件ID
     * @return 返回创建结果
     */
    public CustomEvent.Builder addEventCustom(String eventId) {
        return new CustomEvent.Builder(eventId);
    }

    /**
     * 创建用户信息事件——设置
     *
     * @return 返回创建结果
     */
    public UserInfoEvent.UserInfoBuilder userAdd() {
        return new UserInfoEvent.UserInfoBuilder(LogType.INFO);
    }

    /**
     * 创建用户信息事件——更新
     *
     * @return 返回创建结果
     */
    public UserInfoEvent.UserInfoBuilder userUpdate() {
        return new UserInfoEvent.UserInfoBuilder(LogType.INFOUPDATE);
    }

    /**
     * 创建用户信息事件——关联
     *
     * @return 返回创建结果
     */
    public LinkEvent.LinkEventBuilder userLink() {
        return new LinkEvent.LinkEventBuilder();
    }

    /**
     * 记录定时开始时间点
     *
     * @param name 定时名称
     */
    public void trackTimerStart(String name) {
        // Starting a timer under a name that is already in use replaces the earlier start time.
        synchronized (timedEvents) {
            timedEvents.put(name, new ElapsedTimer(TimeUnit.SECONDS));
        }
    }

    /**
     * 记录定时结束，合并数据后上传
     *
     * @param name       定时名称
     * @param eventName  结束时事件名称
     * @param properties 结束时事件属性
     */
    public void trackTimerEnd(String name, String eventName, JSONObject properties) {
        // If no timer exists under that name, the event is still sent, just without $scan_time.
        try {
            enqueueEvent(name, LogType.TRACK, eventName, properties, "track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isTimeContain(String event) {
        if (null == timedEvents) {
            return false;
        }
        synchronized (timedEvents) {
            return timedEvents.containsKey(event);
        }
    }

    /**
     * The get and remove happen under one lock, so each timer is consumed by at most one event. A
     * second end for the same name finds nothing.
     */
    public final void enqueueEvent(String timeEvent, LogType logType, String eventName, JSONObject attributes, String sdkMethod) {
        ElapsedTimer timedEvent = null;
        if (null != timeEvent) {
            synchronized (timedEvents) {
                timedEvent = timedEvents.get(timeEvent);
                timedEvents.remove(timeEvent);
            }
        }
        ActivityStack.getInstance().execute(new EventTask(logType, eventName, attributes, sdkMethod, timedEvent));
    }

    /**
     * Passes no event name, which run accepts because only track records require one.
     */
    public void info(JSONObject attributes) {
        try {
            enqueueEvent(null, LogType.INFO, null, attributes, "info");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关联用户信息
     */
    public void infoLink(JSONObject properties) {
        try {
            enqueueEvent(null, LogType.INFOLINK, null, properties, "infoLink");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void infoUpdate(JSONObject attributes) {
        try {
            enqueueEvent(null, LogType.INFOUPDATE, null, attributes, "infoUpdate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 基础事件
     */
    public void track(String eventName, JSONObject properties) {
        try {
            enqueueEvent(null, LogType.TRACK, eventName, properties, "track");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号不做处理，返回当前实例
     */
    public EventTracker setPhone(String phone) {
        // Ignores the number and returns this so that calls can be chained.
        return this;
    }

    /**
     * 关闭或开启日志
     */
    public void setCloseLog(boolean closeLog) {
        // LogUtil.setDebug is a static call, so this switches LogUtil's debug output for every
        // caller, not just this tracker.
        LogUtil.setDebug(!closeLog);
    }

    /**
     * Every access in this class synchronizes on the map itself. Entries are keyed by names the
     * caller chooses and are removed when an event consumes them.
     */
    public final Map<String, ElapsedTimer> timedEvents = new HashMap<>();//计算耗时

    /**
     * 初始化缓存类
     */
    public final void initCache(Context context) {
        cache = new LogCache(context);
    }

    protected LogCache getCache() {
        return cache;
    }

    /**
     * Flushes the pending records right away. Passing false also makes LogCache restart its
     * periodic timer.
     */
    public void buildLogBeforeUpload(boolean auto_upload) {
        if (cache == null) {
            return;
        }
        this.cache.buildLogBeforeUpload(auto_upload);
    }

    protected String getUserAgent() {
        return userAgent;
    }

    protected String getAppId() {
        return appId;
    }

    protected String getProductId() {
        return productId;
    }

    protected String getAppVersion() {
        return appVersion;
    }

    protected String getAndroidId() {
        return androidId;
    }

    protected String getChannel() {
        return channel;
    }

    protected String getDeviceId() {
        return deviceId;
    }

    protected String getMacAddress() {
        return macAddress;
    }

    protected String getImei() {
        return imei;
    }

    protected void setImei(String imei) {
        this.imei = imei;
    }

    protected boolean isNeedImei() {
        return needImei;
    }

    protected void setNeedImei(boolean has_catch_imei) {
        this.needImei = has_catch_imei;
    }

    protected int getLogIncrement() {
        return logIncrement;
    }

    /**
     * A post-increment: it returns the old value, which run ignores.
     */
    protected int nextLogIncrement() {
        return logIncrement++;
    }

    /**
     * Stops the cache's periodic upload until a batch of ten, or a call to
     * buildLogBeforeUpload(false), restarts it through LogCache.restartTimer.
     */
    public void cancelTimerUploadInfoTask() {
        if (cache == null) {
            return;
        }
        cache.shutdownTimer();
    }

    /**
     * Runs on the ActivityStack executor and resends the text saved from a failed upload together
     * with the stored copy of recent records. The cache must exist by the time the task runs.
     */
    public void uploadDiskLogRecord() {
        ActivityStack.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                getCache().uploadCache();
            }
        });
    }

    /**
     * Does nothing when no cache exists yet, and the choice is not carried over to a cache that
     * initCache creates later.
     */
    public void setTestUrl(boolean openTest) {
        if (cache != null) {
            cache.setTestUrl(openTest);
        }
    }

    public Map<String, String> getScanActivityMap() {
        return activityNames;
    }

    public Map<String, String> getScanFragmentMap() {
        return fragmentNames;
    }

    /**
     * The name and ignore flags are stored as view tags under library resource ids; a null view is
     * skipped.
     */
    public void setViewName(View view, String viewName) {
        if (null != view) {
            view.setTag(R.id.auto_track_tag_view_name, viewName);
        }
    }

    public void setViewIgnore(View view) {
        if (null != view) {
            view.setTag(R.id.auto_track_tag_view_ignored, "1");
        }
    }
}
