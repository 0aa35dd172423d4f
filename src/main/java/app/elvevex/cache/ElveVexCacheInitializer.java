/*
 * Fills the app's wish-plate tables from an ElveVexListBean, preloads plate images and records
 * when the fill happened. initBaseElveVexInfo is the entry point. With no network it parses a
 * built-in JSON list. Otherwise it starts WishRequests.requestWishingPlateList and lets the
 * callback choose between the cached or live response and, on error, the built-in list. Each route
 * that has data ends in initAllCaches, which fills ElveVexPayTable and ElveVexTypeTable, preloads
 * images on WiFi, builds ElveVexTableCache and stores the current time through PreferenceHelper.
 * initBaseElveVexInfo initialises PreferenceHelper before anything else.
 */
package app.elvevex.cache;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;

import app.aldalor.impl.ElveVexPayTable;
import app.aldalor.impl.ElveVexTableCache;
import app.aldalor.impl.ElveVexTypeTable;

import app.http3.ApiResponse;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import app.callback.ApiCallback;
import mmc.aldalor.WishRequests;

import oms.mmc.aldalor.bean.ElveVexListBean;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;

/**
 * Holds only static methods and no fields, so calls from different places share nothing inside
 * this class. What one call fills is seen by the next only through the table singletons and the
 * stored preference. The public methods can be called in any order. The one exception is
 * preloadImages, which has nothing to iterate until the type table holds entries, and it reads
 * that table afresh on every call.
 */
public class ElveVexCacheInitializer {

    /**
     * Forwards unchanged to initAllCaches. The callback paths call this name and the no-network
     * path calls initAllCaches directly, and both give the same result. This method adds nothing
     * of its own, so any change to the fill sequence belongs in initAllCaches, where it reaches
     * every route at once.
     */
    public static void initCache(final Context context, ElveVexListBean body, boolean isLocalCache) {
        // No check of body or context happens here. A null or unusable argument is passed straight
        // through and is only dealt with by whatever the table calls do with it, inside
        // initAllCaches's catch.
        initAllCaches(context, body, isLocalCache);
    }

    /**
     * Runs the fill in a fixed order: pay table, type table, image preload, table cache, cache
     * time. Everything sits in one try, so the first exception stops the remaining steps and is
     * only printed, while tables already filled stay filled. For example, if the type table's
     * initTable throws, the pay table already holds the new data, but the type table,
     * ElveVexTableCache and the saved time keep whatever they had before. isLocalCache only
     * decides whether saveCacheTime runs one extra time ahead of the unconditional call.
     */
    public static void initAllCaches(final Context context, ElveVexListBean body, boolean isLocalCache) {
        try {
            // Both tables are fetched through getInstance. preloadImages reads the type table
            // again through ElveVexTypeTable.getInstance() rather than receiving this local, so
            // the preload sees the entries filled here only as long as getInstance hands back this
            // same table.
            ElveVexPayTable payTableCache = ElveVexPayTable.getInstance();
            // Fetching both tables before either is filled means a failure in getInstance stops
            // the sequence before any table changes. Once filling starts, a failure leaves the pay
            // table updated ahead of the type table.
            ElveVexTypeTable typeCache = ElveVexTypeTable.getInstance();
            // The pay table is filled first and receives the context exactly as the caller passed
            // it, which may be an Activity. If this call throws, neither table is touched by this
            // pass beyond what it did before throwing, and no later step runs.
            payTableCache.initTable(context, body);
            // The type table receives the application context, unlike the pay table above. Its
            // entries are what preloadImages iterates next, so this call must stay ahead of the
            // preload for any image from the new data to be fetched.
            typeCache.initTable(context.getApplicationContext(), body);
            // Preloading comes after both tables are filled and before ElveVexTableCache is
            // built. An exception here skips the table cache and the cache-time save.
            preloadImages(context);
            // The table cache is built only after both tables and the preload. Its initTable takes
            // no arguments, so body is not handed to it here. It is the last initialisation step,
            // so a failure here leaves both tables updated but skips every saveCacheTime call
            // below.
            ElveVexTableCache.getInstance().initTable();
            // isLocalCache is true only on the onSuccess path, which onCacheSuccess also reaches.
            // Both built-in-data paths pass false, so for them only the unconditional save below
            // runs.
            if (isLocalCache) {
                // When this runs, the write below follows right after it under the same key. The
                // value that remains is the later of the two millisecond readings.
                saveCacheTime();
            }
            // Runs whatever isLocalCache is, once per pass that gets past the table cache, so the
            // stored time marks when the most recent complete fill ended. It is reached only when
            // no earlier step threw. A pass that fails partway leaves the previous time in place
            // even though one table may already hold new data.
            saveCacheTime();
        } catch (Exception e) {
            // Printing is the only handling. The caller gets no signal of failure, and initCache
            // and the callbacks that call it return normally either way. Anything that depends on
            // the tables has to cope with them being partly updated or unchanged.
            e.printStackTrace();
        }
    }


    //保存本次缓存的时间
    public static void saveCacheTime() {
        // Stores System.currentTimeMillis, a count of milliseconds since the Unix epoch, under a
        // fixed key, and each call overwrites the previous value. Subtracting the stored value
        // from the current time gives the cache age in milliseconds; for example, a difference of
        // 3,600,000 is one hour. initAllCaches reaches this only after the table cache is built,
        // so a fill that failed earlier in its sequence does not move the stored time forward.
        PreferenceHelper.setProperty("key_wish_plate_cache_time_new", System.currentTimeMillis());
    }


    //仅在WiFi下预加载心愿牌的正反面图片
    public static void preloadImages(Context context) {
        // The WiFi check comes first. On mobile data or with no connection the method returns
        // before reading the table, and initAllCaches goes straight on to the table cache. An
        // image skipped here is simply not preloaded; nothing retries it later from this class.
        if (!NetworkUtil.isWifi(context)) {
            // Returning early is not an error. initAllCaches carries on to build ElveVexTableCache
            // and save the cache time exactly as when images were preloaded.
            return;
        }
        // Iterates whatever the type table holds right now. If the table is empty the loop does
        // nothing, so this only does useful work after ElveVexTypeTable.initTable.
        for (ElveVexTypeWrapper type : ElveVexTypeTable.getInstance().getAllPlateInfo()) {
            // Each plate entry supplies two URLs, its cover and its back face. Both come from the
            // wrapper, so what they point to depends on how the type table built its entries from
            // body. No check for null or empty URLs happens here; what the loader does with one is
            // left to it.
            String coverUrl = type.getCoverUrl();
            // Both URLs are read before the try, so a getter that throws is not caught by the
            // per-entry catch. It escapes the loop and the method, and lands in initAllCaches's
            // catch, which skips the table cache and the cache time.
            String backFaceUrl = type.getBackFaceUrl();
            // The try sits inside the loop, so an exception on one entry is printed and the loop
            // moves on to the next entry. The remaining images are still attempted, and the
            // exception does not reach initAllCaches's catch.
            try {
                // Callers must pass an Activity here. For any other Context the cast throws
                // ClassCastException, the catch below prints it, and this repeats for every entry,
                // so no image loads. Because the type table got the application context, this cast
                // depends only on the context handed to initAllCaches. For example,
                // initBaseElveVexInfo called with an Application context and WiFi on prints one
                // trace per entry and preloads nothing.
                ImageLoader2.getInstance().loadImageToBitmap((Activity) context, coverUrl, null);
                // Shares the try with the cover load. If the cover call throws for an entry, the
                // back-face load for that same entry is skipped, while the next entry still gets
                // both attempts.
                ImageLoader2.getInstance().loadImageToBitmap((Activity) context, backFaceUrl, null);
            } catch (Exception e) {
                // The printed trace is the only record of a failed entry. Nothing here notes which
                // images were preloaded, so nothing later can tell a fully preloaded table from a
                // partly preloaded one.
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point that picks the data source for the fill. PreferenceHelper is initialised first,
     * then the network check decides. Without a network the built-in JSON is parsed and passed
     * straight to initAllCaches. With one, a request is started and the caches are filled from
     * inside its callback methods. On the network path this method's own body fills nothing, so
     * callers cannot assume the tables are ready when it returns.
     */
    public static void initBaseElveVexInfo(final Context context) {
        // Sits outside the try, so an exception from it reaches the caller instead of being
        // printed. It runs before every route that can reach saveCacheTime, which writes through
        // PreferenceHelper.
        PreferenceHelper.init(context);
        // Catches failures in the network check, in parsing the built-in JSON on the offline path,
        // and in starting the request. Failures inside initAllCaches never reach it, because that
        // method catches its own.
        try {
            // hasNetwork tests connectivity only at this moment. A network that exists but cannot
            // reach the server takes the request path, and it gets the built-in data only if the
            // request reports onError.
            if (!NetworkUtil.hasNetwork(context)) {
                //无网络时使用内置的心愿牌数据
                String json = "{\n" +
                        "    \"list\": [\n" +
                        "        {\n" +
                        "            \"id\": 81,\n" +
                        "            \"title\": \"平安结\",\n" +
                        "            \"normal_content\": \"\",\n" +
                        "            \"vip_content\": \"平安结意味着吉人天相，出入平安。用平安结系在心愿条上保佑你出入平安，身体健康，无病无痛,趋吉避凶！\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/tree/20180117/pinganjie.png\",\n" +
                        "            \"free_show_url\": \"\",\n" +
                        "            \"started_at\": 1515227105,\n" +
                        "            \"ended_at\": 1518883200,\n" +
                        "            \"created_at\": 1515254400,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/pinganjie_vip.png\",\n" +
                        "            \"title_back_color\": \"#eac11e\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/pinganjie_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 2,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"15\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 80,\n" +
                        "            \"title\": \"同心结\",\n" +
                        "            \"normal_content\": \"\",\n" +
                        "            \"vip_content\": \"同心结常被作为爱情的象征，取“永结同心”之意，将同心结系在心愿条上，寓意两人爱情长久，系紧双方，永结同心！\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/tree/20180117/tongxinjie.png\",\n" +
                        "            \"free_show_url\": \"\",\n" +
                        "            \"started_at\": 1515227105,\n" +
                        "            \"ended_at\": 1518883200,\n" +
                        "            \"created_at\": 1515254400,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/tongxinjie_vip.png\",\n" +
                        "            \"title_back_color\": \"#ff2452\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/tongxinjie_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 2,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"14\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 79,\n" +
                        "            \"title\": \"吉祥结\",\n" +
                        "            \"normal_content\": \"\",\n" +
                        "            \"vip_content\": \"吉祥结是一个古老而又被视为吉祥的结式，在中国是代表吉祥、富贵、平安的含义，将吉祥结扣紧你的心愿，助你事事顺利，吉祥如意，事财双收，心想事成！\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/tree/20180117/jixangjie.png\",\n" +
                        "            \"free_show_url\": \"\",\n" +
                        "            \"started_at\": 1515227105,\n" +
                        "            \"ended_at\": 1518883200,\n" +
                        "            \"created_at\": 1515254400,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/jixiangjie_vip.png\",\n" +
                        "            \"title_back_color\": \"#e72f17\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/jixiangjie_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 2,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"13\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 76,\n" +
                        "            \"title\": \"平安成长\",\n" +
                        "            \"normal_content\": \"求女孩孩健康成长，聪明伶俐。\",\n" +
                        "            \"vip_content\": \"绘以女孩，手拿小花，甜蜜微笑，寓意健康快乐，无忧成长。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highgirl.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/nvhai_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/nvhai_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/nvhai_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/nvhai_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/nvhai_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"11\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 68,\n" +
                        "            \"title\": \"事业有成\",\n" +
                        "            \"normal_content\": \"求工作顺利，事业有成！\",\n" +
                        "            \"vip_content\": \"工资加薪，事业壮大，生活更加美好！\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highcause.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/shiye_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/shiye_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/shiye_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/shiye_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/shiye_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"7\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 60,\n" +
                        "            \"title\": \"运气大发\",\n" +
                        "            \"normal_content\": \"求幸运、开运，鸿运当头。\",\n" +
                        "            \"vip_content\": \"蓝色底色，配以四叶草幸运花，放入幸运源泉，心愿树保护生活幸福，运气大发。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highdestiny.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/hongyun_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/hongyun_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/hongyun_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/hongyun_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/hongyun_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"3\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 65,\n" +
                        "            \"title\": \"出入平安\",\n" +
                        "            \"normal_content\": \"求出行平安，顺风顺水！保佑今年平平安安！\",\n" +
                        "            \"vip_content\": \"中国红底色，绣上平安二字，寓意人财平安，得到心愿树的守护将会好运常在。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highsafe.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/pingan_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/pingan_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/pingan_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/pingan_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/pingan_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160017\",\n" +
                        "            \"wish_id\": \"6\",\n" +
                        "            \"price\": \"18\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 1,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"normal_pay_id\": \"100160017\",\n" +
                        "            \"vip_pay_id\": \"100160018\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 57,\n" +
                        "            \"title\": \"守护爱情\",\n" +
                        "            \"normal_content\": \"求爱情顺顺利利，温馨甜美。\",\n" +
                        "            \"vip_content\": \"三生三世十里桃花，执子之手、与子偕老，心愿树祝福爱情、姻缘来得更猛烈。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highlove.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/aiqing_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/aiqing_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/aiqing_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/aiqing_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/aiqing_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160017\",\n" +
                        "            \"wish_id\": \"2\",\n" +
                        "            \"price\": \"18\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 1,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"normal_pay_id\": \"100160017\",\n" +
                        "            \"vip_pay_id\": \"100160018\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 73,\n" +
                        "            \"title\": \"平安成长\",\n" +
                        "            \"normal_content\": \"求男孩健康成长，聪明伶俐。\",\n" +
                        "            \"vip_content\": \"绘以男孩，手舞足蹈，大口笑容，寓意健康快乐，无忧成长。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highboy.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/nanhai_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/nanhai_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/nanhai_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/nanhai_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/nanhai_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160017\",\n" +
                        "            \"wish_id\": \"10\",\n" +
                        "            \"price\": \"18\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 1,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"normal_pay_id\": \"100160017\",\n" +
                        "            \"vip_pay_id\": \"100160018\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 62,\n" +
                        "            \"title\": \"扫除霉运\",\n" +
                        "            \"normal_content\": \"消除厄运，远离霉运，防小人。\",\n" +
                        "            \"vip_content\": \"阿婆手拿鞋底作势要打小鬼，寓意厄运除尽，倒霉、小人统统不见。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highevil.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/chue_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/chue_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/chue_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/chue_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/chue_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"4\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 78,\n" +
                        "            \"title\": \"健康长寿\",\n" +
                        "            \"normal_content\": \"求身体平安，健康长寿。\",\n" +
                        "            \"vip_content\": \"福如东海，寿比南山，寿桃寓意长寿，祈求身体健康无病无痛的活法，幸福长寿。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highhealth.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/jiankang_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/jiankang_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/jiankang_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/jiankang_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/jiankang_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"12\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 70,\n" +
                        "            \"title\": \"生产平安\",\n" +
                        "            \"normal_content\": \"求孕妇怀胎顺利，孩子平安出生。\",\n" +
                        "            \"vip_content\": \"绘以宝宝图案，求子、安产，象征家庭美满，平安幸福，保佑孕妇平安，孩子顺利出生。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highproduct.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/anchan_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/anchan_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/anchan_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/anchan_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/anchan_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"8\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 64,\n" +
                        "            \"title\": \"招财旺财\",\n" +
                        "            \"normal_content\": \"求财运得心应手，“金”字或有铜钱。\",\n" +
                        "            \"vip_content\": \"金黄底色，配黄金元宝，寓意财源滚滚，财之富有，心愿树保佑财运滚滚。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highmoney.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/caiyun_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/caiyun_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/caiyun_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/caiyun_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/caiyun_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"5\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 56,\n" +
                        "            \"title\": \"赌运常在\",\n" +
                        "            \"normal_content\": \"求博彩、比赛、赌运等好运大增，旗开得胜。\",\n" +
                        "            \"vip_content\": \"草绿底色，配上纯白百合花纹，寓意祝福祈愿，心愿树守护祈愿之人，博弈、比赛等运气开旺，事事顺利。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highwin.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/bisheng_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/bisheng_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/bisheng_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/bisheng_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/bisheng_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"1\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        },\n" +
                        "        {\n" +
                        "            \"id\": 72,\n" +
                        "            \"title\": \"考试高分\",\n" +
                        "            \"normal_content\": \"求学业进步，金榜题名。\",\n" +
                        "            \"vip_content\": \"保持头脑开阔、思想集中，轻松应对各种考试。\",\n" +
                        "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highstudy.png\",\n" +
                        "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/xueye_free.png\",\n" +
                        "            \"started_at\": 0,\n" +
                        "            \"ended_at\": 2514433703,\n" +
                        "            \"created_at\": 1511856649,\n" +
                        "            \"updated_at\": 0,\n" +
                        "            \"deleted_at\": 0,\n" +
                        "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/xueye_normal.png\",\n" +
                        "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/xueye_vip.png\",\n" +
                        "            \"title_back_color\": \"\",\n" +
                        "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/xueye_vip.png\",\n" +
                        "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/xueye_normal.png\",\n" +
                        "            \"is_display\": \"yes\",\n" +
                        "            \"type\": 1,\n" +
                        "            \"pay_id\": \"100160018\",\n" +
                        "            \"wish_id\": \"9\",\n" +
                        "            \"price\": \"30\",\n" +
                        "            \"validity\": 0,\n" +
                        "            \"explain\": \"\",\n" +
                        "            \"app_id\": \"YOUR_APP_ID\",\n" +
                        "            \"wish_type\": 2,\n" +
                        "            \"version\": \"v3\",\n" +
                        "            \"vip_pay_id\": \"100160018\",\n" +
                        "            \"normal_pay_id\": \"100160017\"\n" +
                        "        }\n" +
                        "    ]\n" +
                        "}";
                // The built-in JSON must keep the field names the ElveVexListBean expects. A
                // renamed key leaves that field at its default rather than failing the parse.
                ElveVexListBean body = new Gson().fromJson(json, ElveVexListBean.class);
                // Passes false, so only the unconditional saveCacheTime runs. The literal holds 15
                // entries. The first three have no normal_pay_id key, so the parse leaves that
                // field unset in those entries instead of failing. No request is started on this
                // path, so the built-in list is what the tables hold after this call.
                initAllCaches(context, body, false);
            } else {
                // The callback names "elveVexPayList" and the bean class. The same callback
                // receives a cached response, the live response, or an error.
                WishRequests.requestWishingPlateList(new ApiCallback<ElveVexListBean>(ElveVexListBean.class, "elveVexPayList") {

                    // A cached response takes the same path as a live one. After the base handling
                    // it is handed to this class's own onSuccess, so it meets the same null check
                    // and fills the caches with isLocalCache true. If the request layer delivers
                    // both a cached and a live response, the caches are filled once for each, and
                    // the later delivery is the one that remains.
                    @Override
                    public void onCacheSuccess(ApiResponse<ElveVexListBean> response) {
                        // Calls the base method before forwarding, so whatever the base class does
                        // with a cached response happens before the cache fill starts.
                        super.onCacheSuccess(response);
                        // Dispatches to the onSuccess override below, not the base class's,
                        // because the call goes through this anonymous subclass. The base
                        // onSuccess is not run on this route, since the override never calls
                        // super.
                        onSuccess(response);
                    }

                    // On any reported error the callback falls back to the built-in list, so the
                    // tables are filled even when the request fails. The error response's contents
                    // are not read here beyond what the base class does with them.
                    @Override
                    public void onError(ApiResponse<ElveVexListBean> response) {
                        // The base error handling runs first. The fallback fill below follows it
                        // whatever it does, unless it throws.
                        super.onError(response);
                        //请求失败时使用内置的心愿牌数据
                        String json = "{\n" +
                                "    \"list\": [\n" +
                                "        {\n" +
                                "            \"id\": 81,\n" +
                                "            \"title\": \"平安结\",\n" +
                                "            \"normal_content\": \"\",\n" +
                                "            \"vip_content\": \"平安结意味着吉人天相，出入平安。用平安结系在心愿条上保佑你出入平安，身体健康，无病无痛,趋吉避凶！\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/tree/20180117/pinganjie.png\",\n" +
                                "            \"free_show_url\": \"\",\n" +
                                "            \"started_at\": 1515227105,\n" +
                                "            \"ended_at\": 1518883200,\n" +
                                "            \"created_at\": 1515254400,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/pinganjie_vip.png\",\n" +
                                "            \"title_back_color\": \"#eac11e\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/pinganjie_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 2,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"15\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 80,\n" +
                                "            \"title\": \"同心结\",\n" +
                                "            \"normal_content\": \"\",\n" +
                                "            \"vip_content\": \"同心结常被作为爱情的象征，取“永结同心”之意，将同心结系在心愿条上，寓意两人爱情长久，系紧双方，永结同心！\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/tree/20180117/tongxinjie.png\",\n" +
                                "            \"free_show_url\": \"\",\n" +
                                "            \"started_at\": 1515227105,\n" +
                                "            \"ended_at\": 1518883200,\n" +
                                "            \"created_at\": 1515254400,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/tongxinjie_vip.png\",\n" +
                                "            \"title_back_color\": \"#ff2452\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/tongxinjie_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 2,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"14\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 79,\n" +
                                "            \"title\": \"吉祥结\",\n" +
                                "            \"normal_content\": \"\",\n" +
                                "            \"vip_content\": \"吉祥结是一个古老而又被视为吉祥的结式，在中国是代表吉祥、富贵、平安的含义，将吉祥结扣紧你的心愿，助你事事顺利，吉祥如意，事财双收，心想事成！\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/tree/20180117/jixangjie.png\",\n" +
                                "            \"free_show_url\": \"\",\n" +
                                "            \"started_at\": 1515227105,\n" +
                                "            \"ended_at\": 1518883200,\n" +
                                "            \"created_at\": 1515254400,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/jixiangjie_vip.png\",\n" +
                                "            \"title_back_color\": \"#e72f17\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/jixiangjie_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 2,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"13\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 76,\n" +
                                "            \"title\": \"平安成长\",\n" +
                                "            \"normal_content\": \"求女孩孩健康成长，聪明伶俐。\",\n" +
                                "            \"vip_content\": \"绘以女孩，手拿小花，甜蜜微笑，寓意健康快乐，无忧成长。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highgirl.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/nvhai_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/nvhai_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/nvhai_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/nvhai_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/nvhai_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"11\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 68,\n" +
                                "            \"title\": \"事业有成\",\n" +
                                "            \"normal_content\": \"求工作顺利，事业有成！\",\n" +
                                "            \"vip_content\": \"工资加薪，事业壮大，生活更加美好！\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highcause.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/shiye_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/shiye_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/shiye_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/shiye_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/shiye_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"7\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 60,\n" +
                                "            \"title\": \"运气大发\",\n" +
                                "            \"normal_content\": \"求幸运、开运，鸿运当头。\",\n" +
                                "            \"vip_content\": \"蓝色底色，配以四叶草幸运花，放入幸运源泉，心愿树保护生活幸福，运气大发。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highdestiny.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/hongyun_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/hongyun_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/hongyun_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/hongyun_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/hongyun_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"3\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 65,\n" +
                                "            \"title\": \"出入平安\",\n" +
                                "            \"normal_content\": \"求出行平安，顺风顺水！保佑今年平平安安！\",\n" +
                                "            \"vip_content\": \"中国红底色，绣上平安二字，寓意人财平安，得到心愿树的守护将会好运常在。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highsafe.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/pingan_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/pingan_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/pingan_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/pingan_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/pingan_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160017\",\n" +
                                "            \"wish_id\": \"6\",\n" +
                                "            \"price\": \"18\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 1,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"normal_pay_id\": \"100160017\",\n" +
                                "            \"vip_pay_id\": \"100160018\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 57,\n" +
                                "            \"title\": \"守护爱情\",\n" +
                                "            \"normal_content\": \"求爱情顺顺利利，温馨甜美。\",\n" +
                                "            \"vip_content\": \"三生三世十里桃花，执子之手、与子偕老，心愿树祝福爱情、姻缘来得更猛烈。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highlove.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/aiqing_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/aiqing_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/aiqing_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/aiqing_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/aiqing_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160017\",\n" +
                                "            \"wish_id\": \"2\",\n" +
                                "            \"price\": \"18\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 1,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"normal_pay_id\": \"100160017\",\n" +
                                "            \"vip_pay_id\": \"100160018\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 73,\n" +
                                "            \"title\": \"平安成长\",\n" +
                                "            \"normal_content\": \"求男孩健康成长，聪明伶俐。\",\n" +
                                "            \"vip_content\": \"绘以男孩，手舞足蹈，大口笑容，寓意健康快乐，无忧成长。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highboy.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/nanhai_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/nanhai_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/nanhai_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/nanhai_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/nanhai_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160017\",\n" +
                                "            \"wish_id\": \"10\",\n" +
                                "            \"price\": \"18\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 1,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"normal_pay_id\": \"100160017\",\n" +
                                "            \"vip_pay_id\": \"100160018\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 62,\n" +
                                "            \"title\": \"扫除霉运\",\n" +
                                "            \"normal_content\": \"消除厄运，远离霉运，防小人。\",\n" +
                                "            \"vip_content\": \"阿婆手拿鞋底作势要打小鬼，寓意厄运除尽，倒霉、小人统统不见。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highevil.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/chue_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/chue_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/chue_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/chue_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/chue_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"4\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 78,\n" +
                                "            \"title\": \"健康长寿\",\n" +
                                "            \"normal_content\": \"求身体平安，健康长寿。\",\n" +
                                "            \"vip_content\": \"福如东海，寿比南山，寿桃寓意长寿，祈求身体健康无病无痛的活法，幸福长寿。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highhealth.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/jiankang_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/jiankang_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/jiankang_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/jiankang_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/jiankang_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"12\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 70,\n" +
                                "            \"title\": \"生产平安\",\n" +
                                "            \"normal_content\": \"求孕妇怀胎顺利，孩子平安出生。\",\n" +
                                "            \"vip_content\": \"绘以宝宝图案，求子、安产，象征家庭美满，平安幸福，保佑孕妇平安，孩子顺利出生。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highproduct.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/anchan_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/anchan_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/anchan_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/anchan_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/anchan_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"8\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 64,\n" +
                                "            \"title\": \"招财旺财\",\n" +
                                "            \"normal_content\": \"求财运得心应手，“金”字或有铜钱。\",\n" +
                                "            \"vip_content\": \"金黄底色，配黄金元宝，寓意财源滚滚，财之富有，心愿树保佑财运滚滚。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highmoney.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/caiyun_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/caiyun_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/caiyun_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/caiyun_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/caiyun_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"5\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 56,\n" +
                                "            \"title\": \"赌运常在\",\n" +
                                "            \"normal_content\": \"求博彩、比赛、赌运等好运大增，旗开得胜。\",\n" +
                                "            \"vip_content\": \"草绿底色，配上纯白百合花纹，寓意祝福祈愿，心愿树守护祈愿之人，博弈、比赛等运气开旺，事事顺利。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highwin.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180119/bisheng_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/bisheng_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/bisheng_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/bisheng_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/bisheng_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"1\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        },\n" +
                                "        {\n" +
                                "            \"id\": 72,\n" +
                                "            \"title\": \"考试高分\",\n" +
                                "            \"normal_content\": \"求学业进步，金榜题名。\",\n" +
                                "            \"vip_content\": \"保持头脑开阔、思想集中，轻松应对各种考试。\",\n" +
                                "            \"list_url\": \"https://cdn.example/app/image/wish/20171220/highstudy.png\",\n" +
                                "            \"free_show_url\": \"https://cdn.example/app/image/tree/20180117/xueye_free.png\",\n" +
                                "            \"started_at\": 0,\n" +
                                "            \"ended_at\": 2514433703,\n" +
                                "            \"created_at\": 1511856649,\n" +
                                "            \"updated_at\": 0,\n" +
                                "            \"deleted_at\": 0,\n" +
                                "            \"normal_show_url\": \"https://cdn.example/app/image/tree/20180117/xueye_normal.png\",\n" +
                                "            \"vip_show_url\": \"https://cdn.example/app/image/tree/20180117/xueye_vip.png\",\n" +
                                "            \"title_back_color\": \"\",\n" +
                                "            \"back_show_url\": \"https://cdn.example/app/image/tree/20180118/back/xueye_vip.png\",\n" +
                                "            \"back_show_normal_url\": \"https://cdn.example/app/image/tree/20180118/back/xueye_normal.png\",\n" +
                                "            \"is_display\": \"yes\",\n" +
                                "            \"type\": 1,\n" +
                                "            \"pay_id\": \"100160018\",\n" +
                                "            \"wish_id\": \"9\",\n" +
                                "            \"price\": \"30\",\n" +
                                "            \"validity\": 0,\n" +
                                "            \"explain\": \"\",\n" +
                                "            \"app_id\": \"YOUR_APP_ID\",\n" +
                                "            \"wish_type\": 2,\n" +
                                "            \"version\": \"v3\",\n" +
                                "            \"vip_pay_id\": \"100160018\",\n" +
                                "            \"normal_pay_id\": \"100160017\"\n" +
                                "        }\n" +
                                "    ]\n" +
                                "}";

                        // Parses the built-in JSON held in this callback. The parse runs inside
                        // onError, so a parse exception here is thrown from the callback itself
                        // and is not caught by initAllCaches, which guards only the fill.
                        ElveVexListBean body = new Gson().fromJson(json, ElveVexListBean.class);
                        // Passes false, matching the no-network path, so only the unconditional
                        // saveCacheTime in initAllCaches runs. The built-in fill gets a fresh
                        // stored time, just as a fill from the server would.
                        initCache(context, body, false);
                    }

                    // Receives live responses directly and, through onCacheSuccess, cached ones.
                    // It is the only place in this file that passes isLocalCache as true.
                    @Override
                    public void onSuccess(ApiResponse<ElveVexListBean> response) {
                        // A missing response or body ends the callback silently. There is no fill,
                        // no saved time and no fallback to the built-in list, so the tables keep
                        // whatever they held before. Only onError triggers the built-in data.
                        if (response == null || response.body() == null) {
                            // Returning here also skips image preloading and the ElveVexTableCache
                            // rebuild, because both happen only inside initAllCaches.
                            return;
                        }
                        // body() is read again rather than kept from the check. The check above
                        // guarantees only that it was non-null when tested.
                        ElveVexListBean body = response.body();
                        // Passes true, which in initAllCaches adds one saveCacheTime call ahead of
                        // the unconditional one. The table contents come from the server's list
                        // rather than the built-in one.
                        initCache(context, body, true);
                    }
                });
            }
        } catch (Exception e) {
            // Only reports the failure. When the exception comes from the offline parse or the
            // network check, no fill happens on that route and the tables keep their previous
            // contents. The caller sees no error in either case.
            e.printStackTrace();
        }
    }

}
