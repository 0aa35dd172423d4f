/*
 * Holds the app-wide HTTP setup: one OkHttpClient, a main-thread Handler, common headers and
 * parameters, and cache and retry defaults, all reached through the singleton in SingletonHolder.
 * The constructor builds the client with 60-second timeouts, the socket factory and trust manager
 * from SslUtils, and a logging interceptor. setInterceptors later swaps in a freshly built client
 * that carries extra request interceptors. init must receive the Application before getContext or
 * any addMMCCommon method runs, because those read the stored application. The static request
 * factories pass each URL through MMCHostManage before creating the OkGo request, and the cancel
 * methods cancel a dispatcher's queued calls first and then its running ones.
 */
package app.http2;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.HeadRequest;
import com.lzy.okgo.request.OptionsRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.TraceRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.lzy.okgo.utils.MMCHostManage;
import oms.mmc.util.PackageUtil;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import analytics2.EventTracker;
import app.net.cookie.PersistentCookieJar;
import app.net.ssl.SslUtils;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.LogUtil;

public class MMCHttp
{
  /**
   * Matches the 60000 ms read, write and connect timeouts hard-coded in getOkHttpClientBuilder.
   */
  public static final long DEFAULT_MILLISECONDS = 60000L;
  public static long REFRESH_TIME = 300L;
  public Application application;
  public HttpParams commonParams;
  public HttpHeaders commonHeaders;
  public boolean turnToTraditional = false;
  public boolean encryption = false;
  public Handler delivery;
  public OkHttpClient okHttpClient;
  public int retryCount = 0;
  /**
   * -1 is both the default and the floor; setCacheTime maps every lower value to it.
   */
  public long cacheTime = -1L;
  public CacheMode cacheMode = CacheMode.NO_CACHE;
  
  /**
   * Works on any client passed in, not only the singleton's, and ignores a null client. Each call
   * in the dispatcher's queued list is cancelled, then each call in its running list.
   */
  public static void cancelAll(OkHttpClient client)
  {
    if (client == null) {
      return;
    }
    Iterator iterator = client.dispatcher().queuedCalls().iterator();
    while (iterator.hasNext()) {
      ((Call)iterator.next()).cancel();
    }
    iterator = client.dispatcher().runningCalls().iterator();
    while (iterator.hasNext()) {
      ((Call)iterator.next()).cancel();
    }
  }
  
  /**
   * Cancels only calls whose request tag equals the given tag by equals(); a null client or a null
   * tag does nothing.
   */
  public static void cancelTag(OkHttpClient client, Object tag)
  {
    if ((client == null) || (tag == null)) {
      return;
    }
    Iterator iterator = client.dispatcher().queuedCalls().iterator();
    Call call;
    while (iterator.hasNext())
    {
      call = (Call)iterator.next();
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
    iterator = client.dispatcher().runningCalls().iterator();
    while (iterator.hasNext())
    {
      call = (Call)iterator.next();
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
  }
  
  /**
   * The client built here serves requests until setOkHttpClient or setInterceptors replaces it.
   * The Handler is bound to the main looper, so anything posted through getDelivery runs on the UI
   * thread.
   */
  public MMCHttp()
  {
    okhttp3.OkHttpClient.Builder builder = getOkHttpClientBuilder();
    builder.addInterceptor(getHttpInterceptor("MMCHttp"));
    this.okHttpClient = builder.build();
    this.delivery = new Handler(Looper.getMainLooper());
  }
  
  /**
   * Returns an unbuilt builder so callers can add interceptors before build. Timeouts and SSL
   * settings are applied here, so every client this class builds shares them.
   */
  public static OkHttpClient.Builder getOkHttpClientBuilder()
  {
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    builder.readTimeout(60000L, unit);
    builder.writeTimeout(60000L, unit);
    builder.connectTimeout(60000L, unit);
    SslUtils.SslSocketConfig sslConfig = SslUtils.getSslSocketFactory();
    builder.sslSocketFactory(sslConfig.sSLSocketFactory, sslConfig.trustManager);
    return builder;
  }
  
  public static HttpLoggingInterceptor getHttpInterceptor(String tag)
  {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(tag);
    // Full bodies are logged only when LogUtil.Debug is set; otherwise logging is off.
    loggingInterceptor.setPrintLevel(LogUtil.Debug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
    loggingInterceptor.setColorLevel(Level.INFO);
    return loggingInterceptor;
  }
  
  public static MMCHttp getInstance()
  {
    return SingletonHolder.getInstance();
  }
  
  /**
   * Builds a new client from scratch instead of extending the current one. Interceptors added by
   * an earlier call are therefore dropped, leaving only the given ones plus logging, and the
   * singleton then switches to the new client.
   */
  public static void setInterceptors(String tag, HttpLoggingInterceptor.RequestInterceptor... interceptors)
  {
    okhttp3.OkHttpClient.Builder builder = getOkHttpClientBuilder();
    HttpLoggingInterceptor loggingInterceptor = getHttpInterceptor(tag);
    loggingInterceptor.addInterceptors(interceptors);
    builder.addInterceptor(loggingInterceptor);
    OkHttpClient okHttpClient = builder.build();
    getInstance().setOkHttpClient(okHttpClient);
  }
  
  public static void addInterceptors(HttpLoggingInterceptor.RequestInterceptor... interceptors)
  {
    setInterceptors("MMCHttp", interceptors);
  }
  
  /**
   * The static field is initialised on first use of this class, which happens on the first
   * getInstance call, so the shared instance is built lazily and only once.
   */
  public static class SingletonHolder
  {
    public static MMCHttp instance = new MMCHttp();
    
    public static MMCHttp getInstance()
    {
      return instance;
    }
  }
  
  /**
   * Does the same walk as the static cancelAll, but on the singleton's current client.
   */
  public void cancelAll()
  {
    Iterator iterator = getOkHttpClient().dispatcher().queuedCalls().iterator();
    while (iterator.hasNext()) {
      ((Call)iterator.next()).cancel();
    }
    iterator = getOkHttpClient().dispatcher().runningCalls().iterator();
    while (iterator.hasNext()) {
      ((Call)iterator.next()).cancel();
    }
  }
  
  public void cancelTag(Object tag)
  {
    if (tag == null) {
      return;
    }
    Iterator iterator = getOkHttpClient().dispatcher().queuedCalls().iterator();
    Call call;
    while (iterator.hasNext())
    {
      call = (Call)iterator.next();
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
    iterator = getOkHttpClient().dispatcher().runningCalls().iterator();
    while (iterator.hasNext())
    {
      call = (Call)iterator.next();
      if (tag.equals(call.request().tag())) {
        call.cancel();
      }
    }
  }
  
  public CacheMode getCacheMode()
  {
    return this.cacheMode;
  }
  
  public MMCHttp setCacheMode(CacheMode cacheMode)
  {
    this.cacheMode = cacheMode;
    return this;
  }
  
  public long getCacheTime()
  {
    return this.cacheTime;
  }
  
  /**
   * Any value at or below -1 becomes -1: -5 is stored as -1, while 0 and 3000 are kept as given.
   */
  public MMCHttp setCacheTime(long cacheTime)
  {
    if (cacheTime <= -1L) {
      cacheTime = -1L;
    }
    this.cacheTime = cacheTime;
    return this;
  }
  
  public HttpHeaders getCommonHeaders()
  {
    return this.commonHeaders;
  }
  
  /**
   * Creates the header set on first use, then merges the given headers into it; entries under
   * other names from earlier calls stay.
   */
  public MMCHttp addCommonHeaders(HttpHeaders headers)
  {
    if (this.commonHeaders == null) {
      this.commonHeaders = new HttpHeaders();
    }
    this.commonHeaders.put(headers);
    return this;
  }
  
  public HttpParams getCommonParams()
  {
    return this.commonParams;
  }
  
  /**
   * Creates the parameter set on first use, then merges the given parameters into it.
   */
  public MMCHttp addCommonParams(HttpParams params)
  {
    if (this.commonParams == null) {
      this.commonParams = new HttpParams();
    }
    this.commonParams.put(params);
    return this;
  }
  
  public Context getContext()
  {
    HttpUtils.checkNotNull(this.application, "please call MMCHttp.getInstance().init() first in application!");
    return this.application;
  }
  
  public MMCHttp init(Application application)
  {
    this.application = application;
    return this;
  }
  
  /**
   * The cast only succeeds when the current client was built with a PersistentCookieJar.
   */
  public PersistentCookieJar getCookieJar()
  {
    return (PersistentCookieJar)this.okHttpClient.cookieJar();
  }
  
  public Handler getDelivery()
  {
    return this.delivery;
  }
  
  public OkHttpClient getOkHttpClient()
  {
    HttpUtils.checkNotNull(this.okHttpClient, "please call MMCHttp.getInstance().setOkHttpClient() first in application!");
    return this.okHttpClient;
  }
  
  /**
   * Replaces the client used by getOkHttpClient and the instance cancel methods; calls already
   * running on the old client are left alone.
   */
  public MMCHttp setOkHttpClient(OkHttpClient okHttpClient)
  {
    HttpUtils.checkNotNull(okHttpClient, "okHttpClient == null");
    this.okHttpClient = okHttpClient;
    return this;
  }
  
  public MMCHttp setRetryCount(int retryCount)
  {
    // Zero is accepted; only negative counts throw.
    if (retryCount < 0) {
      throw new IllegalArgumentException("retryCount must > 0");
    }
    this.retryCount = retryCount;
    return this;
  }
  
  public int getRetryCount()
  {
    return this.retryCount;
  }
  
  //添加公用请求头
  public MMCHttp addMMCCommonHeaders(String umengChannel, String pAppId)
  {
    //初始化一个HttpHeaders
    if (this.commonHeaders == null) {
      // Everything below reads the stored application, so init must come before this method.
      this.commonHeaders = new HttpHeaders();
    }
    this.commonHeaders.put("mmc-channel", umengChannel);
    this.commonHeaders.put("mmc-appid", pAppId);
    
    //组装语言+国家的字符串
    Locale locale;
    // From API 24 the first entry of the default LocaleList is used; on older versions, the
    // default Locale.
    if (Build.VERSION.SDK_INT >= 24) {
      locale = LocaleList.getDefault().get(0);
    } else {
      locale = Locale.getDefault();
    }
    String localeStr = locale.getLanguage() + "_" + locale.getCountry();
    // The value joins language and country, so French in France gives "fr_FR", and only "zh_CN" is
    // rewritten, to lower case "zh_cn".
    if ("zh_CN".equals(localeStr))
    {
      this.commonHeaders.put("mmc-lang", "zh_cn");
    }
    else
    {
      this.commonHeaders.put("mmc-lang", localeStr);
    }
    
    //添加平台信息
    this.commonHeaders.put("mmc-platform", "Android");
    //获取uuid
    this.commonHeaders.put("mmc-devicesn", CommonUtils.getUUID(this.application));
    //版本号
    this.commonHeaders.put("mmc-code-tag", PackageUtil.getAppVersionName(this.application));
    // The operate tag repeats the version name already sent as the code tag.
    this.commonHeaders.put("mmc-operate-tag", PackageUtil.getAppVersionName(this.application));
    //包名
    this.commonHeaders.put("mmc-package", this.application.getApplicationContext().getPackageName());
    //渠道Id
    this.commonHeaders.put("mmc-market-id", EventTracker.getMarketId(this.application));
    
    //返回MMCHttp
    return this;
  }
  
  //添加公用请求参数
  public MMCHttp addMMCCommonParams(String umengChannel, String pAppId)
  {
    //初始化一个HttpParams
    if (this.commonParams == null)
    {
      this.commonParams = new HttpParams();
    }
    // Parameters are gathered in a separate HttpParams and merged into the common set with one put
    // at the end.
    HttpParams params = new HttpParams();
    //添加渠道和appId
    params.put("mmc_channel", umengChannel, new boolean[0]);
    // The empty boolean array fills the put method's varargs, which leaves the library's default
    // for that option.
    params.put("mmc_appid", pAppId, new boolean[0]);
    
    //语言国家
    Locale locale;
    // Locale handling mirrors addMMCCommonHeaders, including the same zh_CN to zh_cn special case.
    if (Build.VERSION.SDK_INT >= 24) {
      locale = LocaleList.getDefault().get(0);
    } else {
      locale = Locale.getDefault();
    }
    String localeStr = locale.getLanguage() + "_" + locale.getCountry();
    if ("zh_CN".equals(localeStr))
    {
      params.put("mmc_lang", "zh_cn", new boolean[0]);
    }
    else
    {
      params.put("mmc_lang", localeStr, new boolean[0]);
    }
    
    params.put("mmc_platform", "Android", new boolean[0]);
    params.put("mmc_devicesn", CommonUtils.getUUID(this.application), new boolean[0]);
    // Both version parameters carry the same app version name.
    params.put("mmc_code_tag", PackageUtil.getAppVersionName(this.application), new boolean[0]);
    params.put("mmc_operate_tag", PackageUtil.getAppVersionName(this.application), new boolean[0]);
    params.put("mmc_package", this.application.getApplicationContext().getPackageName(), new boolean[0]);
    params.put("mmc_market_id", EventTracker.getMarketId(this.application), new boolean[0]);
    
    this.commonParams.put(params);
    
    //返回自身
    return this;
  }
  
  public MMCHttp addMMCCommonHeaders(String pAppId)
  {
    // Fetches the channel through EventTracker from the stored application, so init must have run;
    // the two-argument overload does the rest.
    String umengChannel = EventTracker.getUmengChannel(this.application);
    
    return addMMCCommonHeaders(umengChannel, pAppId);
  }
  
  public MMCHttp addMMCCommonParams(String pAppId)
  {
    // Params counterpart of the one-argument header method, with the same channel lookup.
    String umengChannel = EventTracker.getUmengChannel(this.application);
    
    return addMMCCommonParams(umengChannel, pAppId);
  }
  
  public static <T> DeleteRequest<T> delete(String pUrl)
  {
    // Every factory here first passes the URL through MMCHostManage.checkMMCHost, so the request
    // targets whatever address that call returns.
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new DeleteRequest(pUrl);
  }
  
  public static <T> GetRequest<T> get(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new GetRequest(pUrl);
  }
  
  public static <T> HeadRequest<T> head(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new HeadRequest(pUrl);
  }
  
  public static <T> OptionsRequest<T> options(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new OptionsRequest(pUrl);
  }
  
  public static <T> PatchRequest<T> patch(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new PatchRequest(pUrl);
  }
  
  public static <T> PostRequest<T> post(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new PostRequest(pUrl);
  }
  
  public static <T> PutRequest<T> put(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new PutRequest(pUrl);
  }
  
  public static <T> TraceRequest<T> trace(String pUrl)
  {
    pUrl = MMCHostManage.getInstance().checkMMCHost(pUrl);
    return new TraceRequest(pUrl);
  }
  
  public boolean isTurnToTraditional()
  {
    return this.turnToTraditional;
  }
  
  /**
   * Stored for other code to read; nothing in this class acts on this flag.
   */
  public MMCHttp setTurnToTraditional(boolean turnToTraditional)
  {
    this.turnToTraditional = turnToTraditional;
    return this;
  }
  
  public boolean isEncryption()
  {
    return this.encryption;
  }
  
  /**
   * Stored for other code to read; nothing in this class acts on this flag.
   */
  public MMCHttp setEncryptionEnable(boolean encryption)
  {
    this.encryption = encryption;
    return this;
  }

  /**
   * The BaZi chart of one person for one year. The code names no endpoint for it, so the callback
   * takes its error path.
   */
  public void requestChartData(String name, String birthday, String gender, int year,
      app.http.callback.AbsCallback<String> callback)
  {
    callback.onError(app.http3.ApiResponse.error(false, null, null,
        new IllegalStateException("no endpoint in the code")));
    callback.onFinish();
  }
}
