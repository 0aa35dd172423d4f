/*
 * Builds the request URLs for a fortune-telling app's back end from integer request codes, plus a
 * few fixed page addresses. The constructor reads a channel from app metadata and from a string
 * resource, and setTD chooses which one goes into each URL. getURL maps a code to an endpoint name
 * and wraps it as scheme + realm prefix + data.php?softid=<endpoint> + &channel=<channel> +
 * &data=. The scheme follows ApiConfig.SERVER, while the host comes from ApiConfig.SERVER_HOST
 * through realm_name. An instance only yields correct URLs after the constructor has set channel,
 * which it does by calling setTD(0).
 */
package oms.mmc.util;

import android.content.Context;
import android.util.Log;

import oms.mmc.fortunetelling.R;

public class URLManage {
	/**
	 * Path segment that getRealmName places between "/wallpaper/" and "/data.php", so every realm
	 * URL contains "/wallpaper/newwap/data.php?softid=".
	 */
	protected static final String MODE = "newwap";
	/**
	 * These public constants are complete absolute addresses with a fixed scheme and host, so
	 * getScheme, realm_name and setRealmName have no effect on them.
	 */
	public static final String COMMUNTITYINDEX = "http://m.fortune-portal.example/ask.php";
	public static final String COMMUNITITY = "http://m.fortune-portal.example/ask.php?s=/Act/interfaces/channel/login/theme//data/";
	public static final String FEED_BACK_URL = "http://m.fortune-portal.example/Index/message";
	public static final String FORTUNE_SHOP = "http://m.fortune-portal.example/Shop/index";
	public static final String WEIXINURL = "http://weixin.qq.com/r/PLACEHOLDER_ACCOUNT_ID";

	
	// Both hosts come from the back end's setting (app.endpoints2.ApiConfig).
	protected String realm_name = app.endpoints2.ApiConfig.SERVER_HOST + "/realm";
	/**
	 * Base for the code-22 URL only; that case appends nothing to it, so the trailing slash is the
	 * last character of that URL.
	 */
	protected String talvavan_name = app.endpoints2.ApiConfig.SERVER_HOST + "/talvavan/";
	/**
	 * Records which source filled channel: 1 means the metadata value CHANNEL, 2 means the string
	 * resource; the initial 0 never survives the constructor because it calls setTD.
	 */
	private int isTd = 0;
	/**
	 * Per-instance channel written into the "&channel=" parameter of every realm URL; setTD is the
	 * only writer.
	 */
	private String channel;
	private Context mContext;
	/**
	 * Static, so it is shared by all instances and overwritten by each constructor call; an older
	 * instance that calls setTD(1) later picks up the value read by the newest instance.
	 */
	private static String CHANNEL = "";
	
	/**
	 * Needs a Context that stays usable, because setTD reads a string resource through it on every
	 * call, not just here.
	 */
	public URLManage(Context context) {
		mContext = context;
		// Must run before setTD(0) below, since setTD falls back to CHANNEL when the resource
		// string is empty.
		CHANNEL = EnterUtil.getMetaData(context, "DRAMEVEX_CHANNEL");
		// Flag 0 means "prefer the resource channel", so a freshly built instance uses
		// R.string.channel unless that string is blank after trimming.
		setTD(0);
	}
	
	/**
	 * Replaces the whole prefix, including the "/realm" suffix added to SERVER_HOST; getRealmName
	 * still appends "/wallpaper/newwap/data.php?softid=", so the new value must end where that
	 * path should begin and should carry no scheme, because getScheme adds one.
	 */
	public void setRealmName(String realmName) {
		realm_name = realmName;
	}
	
	/**
	 * Picks the channel source and returns true only when the string resource was used. Any flag
	 * other than 1 behaves like 0. Example: with the resource "abc " and flag 0, the trimmed value
	 * "abc" becomes the channel and true is returned; with flag 1, CHANNEL is used and false is
	 * returned.
	 */
	public boolean setTD(int flag) {
		String urlchannel = mContext.getString(R.string.channel).trim();
		// A blank resource forces the metadata fallback even when the flag asks for the resource,
		// so isTD() can be false after setTD(0).
		if (flag == 1 || "".equals(urlchannel)) {
			channel = CHANNEL;
			isTd = 1;
		} else {
			channel = urlchannel;
			isTd = 2;
		}
		// Reports the outcome through isTD() rather than the flag, so callers learn which source
		// actually won.
		return isTD();
	}
	
	/**
	 * True only for state 2, the resource-string channel; states 0 and 1 both give false.
	 */
	public boolean isTD() {
		return isTd == 2;
	}
	
	/**
	 * 通过不同情况，获得不同的访问URL地址。
	 */
    public String getURL(int RequestNumber) {
        // Stays null when RequestNumber matches no case, so callers must handle null for codes
        // outside 1 to 98.
        String url = null;
        // The case labels are out of numeric order (47 down to 23, then 1 to 22, then 48 to 98),
        // which is harmless for a switch; a new code needs its own label, and a label already used
        // elsewhere in the switch will not compile.
        switch (RequestNumber) {
        case 47:
        	Log.i("RequestURL", "specialcheck");
        	url = getScheme() + getRealmName() + "specialcheck"+ "&channel="+ channel + getEnd();
			break;
        case 46:
        	Log.i("RequestURL", "NewAppMarket");
        	url = getScheme() + getRealmName() + "downPlugin"+ "&channel="+ channel + getEnd();
			break;
        case 45:
        	Log.i("RequestURL", "NewAppMarket");
        	url = getScheme() + getRealmName() + "pluginList2"+ "&channel="+ channel + getEnd();
			break;
        case 44:
        	Log.i("RequestURL", "GET_QIANWEN_LIST");
        	url = getScheme() + getRealmName() + "newTagsList"+ "&channel="+ channel + getEnd();
			break;
        case 43:
        	Log.i("RequestURL", "GET_JIEXI_QIANWEN");
        	url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 42:
        	Log.i("RequestURL", "RequestUserPoint");
        	url = getScheme() + getRealmName() + "scoreManage"+ "&channel="+ channel + getEnd();
			break;
			
        case 41:
        	Log.i("RequestURL", "GO_MARKET_XML");
        	url = getScheme() + getRealmName() + "pluginList"+ "&channel="+ channel + getEnd();
			break;
			
        case 40:
        	Log.i("RequestURL", "CHECK_PLUGIN_URL");
        	url = getScheme() + getRealmName() + "checkPlugin"+ "&channel="+ channel + getEnd();
			break;
		
        case 39:
        	Log.i("RequestURL", "TAROT_DOWNLOAD");
        	url = getScheme() + getRealmName() + "downTarot"+ "&channel="+ channel + getEnd();
			break;
        case 38:
        	Log.i("RequestURL", "GET_MEIRI_TIXING");
        	url = getScheme() + getRealmName() + "dayLead"+ "&channel="+ channel + getEnd();
            break;
			
        case 37:
        	Log.i("RequestURL", "GET_ZHISHU_NEWURL");
        	url = getScheme() + getRealmName() + "fortuneZS2"+ "&channel="+ channel + getEnd();
			break;
			
        case 36:
        	Log.i("RequestURL", "GET_MY_YAOQIAN_URL");//朋友圈摇钱树发送接口
        	url = getScheme() + getRealmName() + "postUserTags"+ "&channel="+ channel + getEnd();
			break;
			
        case 35:
        	Log.i("RequestURL", "GET_HUANGDAXIANQIAN_URL");//黄大仙求签接口
			// Many codes (5 to 11, 14, 17 to 21, 27 to 29, 35, 43, 65) request the same "appfile"
			// endpoint, so they yield identical URLs; the code only changes the log text, and any
			// distinction has to travel in the data the caller appends.
			url = getScheme() + getRealmName() + "appfile"+"&channel="+ channel + getEnd();
			break;
			
        case 34:
        	Log.i("RequestURL", "YAOQIAN_JIEGUO_SEND");//摇钱树结果发送接口
        	url = getScheme() + getRealmName() + "saveUserTags"+ "&channel="+ channel + getEnd();
			break;
			
        case 33:
        	Log.i("RequestURL", "GET_USER_INFO");//获取用户属性
			url = getScheme() + getRealmName() + "userPost"+ "&channel="+ channel + getEnd();
        	break;
			
        case 32:
        	Log.i("RequestURL", "USERNAME_SEND_INFO");//发送用户属性
    		url = getScheme() + getRealmName() + "userNew2"+ "&channel="+ channel + getEnd();
        	break;
			
        case 31:
        	Log.i("RequestURL", "GET_ZHISHU_URL");//指数查询服务接口
			url = getScheme() + getRealmName() + "fortuneZS"+ "&channel="+ channel + getEnd();
			break;
			
        case 30:
        	Log.i("RequestURL", "ALTER_PASSWORD");//修改用户密码
			url = getScheme() + getRealmName() + "changePW"+ "&channel="+ channel + getEnd();
			break;
			
        case 29:
        	Log.i("RequestURL", "GET_CHEGONGQIAN_URL");//车公好运签接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 28:
        	Log.i("RequestURL", "GET_GUANYINQIAN_URL");//观音好运签接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 27:
        	Log.i("RequestURL", "GET_TIANHOUQIAN_URL");//天后好运签接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 26:
        	Log.i("RequestURL", "GET_NOTICE_URL");//通知推送
			url = getScheme() + getRealmName() + "boxLink"+ "&channel="+ channel + getEnd();
			break;
			
        case 25:
        	Log.i("RequestURL", "USER_LOGIN");//用户登录
			url = getScheme() + getRealmName() + "login2"+ "&channel="+ channel + getEnd();
			break;
			
        case 24:
        	Log.i("RequestURL", "USER_REGISTER");//用户注册
			url = getScheme() + getRealmName() + "join"+ "&channel="+ channel + getEnd();
			break;
        	
        case 23:
        	Log.i("RequestURL", "GET_XINGZUO_ZHOUYUE");//星座周月运势接口
			url = getScheme() + getRealmName() + "weekfortune"+ "&channel="+ channel + getEnd();
			break;
			
        // Codes 1 to 4 cover self-update, download, almanac and daily horoscope refresh, per their
        // inline notes; they follow the same pattern and take channel from whichever source setTD
        // last chose.
        case 1:
        	Log.i("RequestURL", "CHECK_UPDATE_URL");//软件自更新
        	url = getScheme() + getRealmName() + "check1"+ "&channel="+ channel + getEnd();
        	break;
			
        case 2:
        	Log.i("RequestURL", "DOWNLOAD_URL");//软件下载
        	url = getScheme() + getRealmName() + "download"+ "&channel="+ channel + getEnd();
        	break;
        	
        case 3:
        	Log.i("RequestURL", "BELNETOR_UPDATE_URL");//黄历接口更新
			url = getScheme() + getRealmName() + "dayalmanac"+ "&channel="+ channel + getEnd();
			break;
			
        case 4:
        	Log.i("RequestURL", "XINGZUO_UPDATE_URL");//星座每日运势更新
			url = getScheme() + getRealmName() + "dayfortune"+ "&channel="+ channel + getEnd();
			break;
			
        case 5:
        	Log.i("RequestURL", "LINGXIAN_REQUEST_URL");//灵仙指点接口
        	url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 6:
        	Log.i("RequestURL", "XINGMING_REQUEST_URL");//姓名详解接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 7:
        	Log.i("RequestURL", "SHENGRIMIMA_REQUEST_URL");//生日密码接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 8:
        	Log.i("RequestURL", "QIANSHI_REQUEST_URL");//前世解析接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 9:
        	Log.i("RequestURL", "BAZI_REQUEST_URL");//八字合婚接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 10:
        	Log.i("RequestURL", "QHAO_REQUEST_URL");//起好听名字接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 11:
        	Log.i("RequestURL", "SHOUJI_REQUEST_URL");//手机算命接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
			
        case 12:
        	Log.i("RequestURL", "WIDGET_YI_JI");
			url = getScheme() + getRealmName() + "dayalmanacdesktop"+ "&channel="+ channel + getEnd();
			break;
			
			
        case 13:
        	Log.i("RequestURL", "SAND_SUGGEST");//发送意见接口
			url = getScheme() + getRealmName() + "feedback"+ "&channel="+ channel + getEnd();
			break;
			
        case 14:
        	Log.i("RequestURL", "CHOUQIAN_SHENGCHEN_ADD");//添加卦象
        	url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 15:
        	Log.i("RequestURL", "SEND_USERINFO");//用户体验情况写回接口
			url = getScheme() + getRealmName() + "userinfo"+ "&channel="+ channel + getEnd();
			break;
        case 16:
        	// For codes 16 to 22 the log tag is the request label itself rather than "RequestURL",
        	// so filtering logcat by "RequestURL" will not show these requests.
        	Log.i("GET_DOWNLOAD_INFO", "GET_DOWNLOAD_INFO");//新版下载链接获取接口
			url = getScheme() + getRealmName() + "info"+ "&channel="+ channel + getEnd();
			break;
        case 17:
        	Log.i("GET_XINGZUOPEIDUI_URL", "GET_XINGZUOPEIDUI_URL");//星座配对接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 18:
        	Log.i("GET_SHENGXIAOPEIDUI_URL", "GET_SHENGXIAOPEIDUI_URL");//生肖配对接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 19:
        	Log.i("GET_XUEXINGPEIDUI_URL", "GET_XUEXINGPEIDUI_URL");//血型配对接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 20:
        	Log.i("SHENFENZHENG_REQUEST_URL", "SHENFENZHENG_REQUEST_URL");//身份证号码接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 21:
        	Log.i("GET_XINNIANYUNCHENG_URL", "GET_XINNIANYUNCHENG_URL");//新年运程接口
			url = getScheme() + getRealmName() + "appfile"+ "&channel="+ channel + getEnd();
			break;
        case 22:
        	Log.i("GO_WAP_URL", "GO_WAP_URL");//wap运势接口
			// The only case that skips getRealmName, the channel and the "&data=" suffix; the
			// result is just scheme plus talvavan_name, so setRealmName and subclass overrides of
			// getRealmName do not affect it.
			url = getScheme() + talvavan_name;
			break;
        
        case 48:
        	Log.i("RequestURL", "RequestEmailSend");//修改邮箱发送验证邮件
        	url = getScheme() + getRealmName() + "emailInsert"+ "&channel="+ channel + getEnd();
			break;
        case 49:
        	Log.i("RequestURL", "RequestPWBack");//修改密码
        	url = getScheme() + getRealmName() + "backPW"+ "&channel="+ channel + getEnd();
        	break;
        case 50:
        	Log.i("RequestURL", "RequestNewplugin");
        	url = getScheme() + getRealmName() + "newplugin"+ "&channel="+ channel + getEnd();
        	break;
        case 51:
        	Log.i("RequestURL", "GetUserJSONData");//获取用户资料！
        	url = getScheme() + getRealmName() + "userPost1"+ "&channel="+ channel + getEnd();
        	break;
        case 52:
        	Log.i("RequestURL", "updatecom");//获取论坛信息
        	url = getScheme() + getRealmName() + "updatecom"+ "&channel="+ channel + getEnd();
        	break;
        case 53:
        	Log.i("RequestURL", "AppMarketSearch");//获取应用搜索
        	url = getScheme() + getRealmName() + "search"+ "&channel="+ channel + getEnd();
        	break;
        case 54:
        	Log.i("RequestURL", "scoreTop");//获取排行 
        	url = getScheme() + getRealmName() + "scoreTop3"+ "&channel="+ channel + getEnd();
        	break;
        case 55:
        	Log.i("RequestURL", "updateManage");
        	url = getScheme() + getRealmName() + "updateManage"+ "&channel="+ channel + getEnd();
        	break;
        case 56:
        	Log.i("RequestURL", "EMAILCHECK");//验证邮箱
        	url = getScheme() + getRealmName() + "mailCheck"+ "&channel="+ channel + getEnd();
        	break;
        case 57:
        	Log.i("RequestURL", "DoLoginStatistics");//数据统计
        	url = getScheme() + getRealmName() + "accessRecord"+ "&channel="+ channel + getEnd();
        	break;
        case 58:
        	Log.i("RequestURL", "userMessage");
        	url = getScheme() + getRealmName() + "userMessage"+ "&channel="+ channel + getEnd();
        	break;
        case 59:
        	Log.i("RequestURL", "dayDate");
        	url = getScheme() + getRealmName() + "dayDate"+ "&channel="+ channel + getEnd();
        	break;
        case 60:
        	Log.i("RequestURL", "DELETE QIANWEN");//删除解析
        	url = getScheme() + getRealmName() + "deletags"+ "&channel="+ channel + getEnd();
        	break;
        case 61:
        	Log.i("RequestURL", "GET App Updata Info");//应用更新信息
        	url = getScheme()+getRealmName() + "newTips"+ "&channel="+ channel + getEnd();
        	break;
        case 62:
        	Log.i("RequestURL", "ping fen");
        	url = getScheme()+getRealmName() + "getScore"+ "&channel="+ channel + getEnd();
        	break;
        case 63:
        	Log.i("RequestURL", "Ji Ri");//宜忌日接口
        	// Codes 61 onward are built with the same pieces written without spaces around "+",
        	// which gives the same string as the earlier cases.
        	url = getScheme()+getRealmName()+"yiji"+ "&channel="+ channel + getEnd();
			break;
        case 64:
        	Log.i("RequestURL", "themeList");//主题列表
        	url = getScheme()+getRealmName()+"themeList"+ "&channel="+ channel + getEnd();
        	break;
        case 65:
        	Log.i("RequestURL", "BaziDate");//生日汇总
        	url = getScheme()+getRealmName()+"appfile"+ "&channel="+ channel + getEnd();
        	break;
        case 66:
        	Log.i("RequestURL", "getUserPic");
        	url = getScheme()+getRealmName()+"getUserPic"+ "&channel="+ channel + getEnd();
        	break;
        case 67:
        	Log.i("RequestURL", "upOldAction");
        	url = getScheme()+getRealmName()+"upOldAction"+ "&channel="+ channel + getEnd();
        	break;
        case 68:
        	Log.i("RequestURL", "getUserAction");
        	url = getScheme()+getRealmName()+"getUserAction"+ "&channel="+ channel + getEnd();
        	break;
        case 69:
        	Log.i("RequestURL", "userNew1");
        	url = getScheme()+getRealmName()+"userNew1"+ "&channel="+ channel + getEnd();
        	break;
        case 70:
        	Log.i("RequestURL", "getWish");
        	url = getScheme()+getRealmName()+"getWish"+ "&channel="+ channel + getEnd();
        	break;
        case 71:
        	Log.i("RequestURL", "getHeruser");
        	url = getScheme()+getRealmName()+"getHeruser"+ "&channel="+ channel + getEnd();
        	break;
        case 72:
        	Log.i("RequestURL", "upWish");
        	url = getScheme()+getRealmName()+"upWish"+ "&channel="+ channel + getEnd();
        	break;
        case 73:
        	Log.i("RequestURL", "getOldAction");
        	url = getScheme()+getRealmName()+"getAllAction"+ "&channel="+ channel + getEnd();
        	break;
        case 74:
        	Log.i("RequestURL", "getOldAction");
        	// Codes 74 and 75 both request "wishResult" and so return the same URL; only the
        	// logged label differs.
        	url = getScheme()+getRealmName()+"wishResult"+ "&channel="+ channel + getEnd();
        	break;
        case 75:
        	Log.i("RequestURL", "wishResult");
        	url = getScheme()+getRealmName()+"wishResult"+ "&channel="+ channel + getEnd();
        	break;
        case 76:
        	Log.i("RequestURL", "getwishComment");
        	url = getScheme()+getRealmName()+"getwishComment"+ "&channel="+ channel + getEnd();
        	break;
        case 77:
        	Log.i("RequestURL", "upwishComment");
        	url = getScheme()+getRealmName()+"upwishComment"+ "&channel="+ channel + getEnd();
        	break;
        case 78:
        	Log.i("RequestURL", "getOneWish");
        	url = getScheme()+getRealmName()+"getOneWish"+ "&channel="+ channel + getEnd();
        	break;
        case 79:
        	Log.i("RequestURL", "checkWish");
        	url = getScheme()+getRealmName()+"checkWish"+ "&channel="+ channel + getEnd();
        	break;
        case 80:
        	Log.i("RequestURL", "getRemarks");
        	url = getScheme()+getRealmName()+"getactionComment"+ "&channel="+ channel + getEnd();
        	break;
        case 81:
        	Log.i("RequestURL", "upactionComment");
        	url = getScheme()+getRealmName()+"upactionComment"+ "&channel="+ channel + getEnd();
        	break;
        case 82:
        	Log.i("RequestURL", "getOneAction");
        	url = getScheme()+getRealmName()+"getOneAction"+ "&channel="+ channel + getEnd();
        	break;
        case 83:
        	Log.i("RequestURL", "weiboLogin");
        	url = getScheme()+getRealmName()+"weiboLogin"+ "&channel="+ channel + getEnd();
        	break;
        case 84:
        	Log.i("RequestURL", "getInformation");
        	url = getScheme()+getRealmName()+"getInformation"+ "&channel="+ channel + getEnd();
        	break;
        case 85:
        	Log.i("RequestURL", "getReadedNum");
        	url = getScheme()+getRealmName()+"getReadedNum"+ "&channel="+ channel + getEnd();
        	break;
        case 86:
        	Log.i("RequestURL", "QQweiboLogin");
        	url = getScheme()+getRealmName()+"QQweiboLogin"+ "&channel="+ channel + getEnd();
        	break;
        case 87:
        	Log.i("RequestURL", "weiboLogin2");
        	url = getScheme()+getRealmName()+"weiboLogin2"+ "&channel="+ channel + getEnd();
        	break;
        case 88:
        	Log.i("RequestURL", "whoPlay");
        	url = getScheme()+getRealmName()+"getWhoPlay"+ "&channel="+ channel + getEnd();
        	break;
        case 89:
        	Log.i("RequestURL", "getMessage");
        	url = getScheme()+getRealmName()+"getMessage"+ "&channel="+ channel + getEnd();
        	break;
        case 90:
         	Log.i("RequestURL", "getMessageComment");
        	url = getScheme()+getRealmName()+"getMessageComment"+ "&channel="+ channel + getEnd();
        	break;
        case 91:
      	Log.i("RequestURL", "upMessageComment");
      	url = getScheme()+getRealmName()+"upMessageComment"+ "&channel="+ channel + getEnd();
      	break;
        case 92:
        	Log.i("RequestURL", "upMessage");
        	url = getScheme()+getRealmName()+"upMessage"+ "&channel="+ channel + getEnd();
        	break;
        case 93:
        	Log.i("RequestURL", "getOneMessage");
        	url = getScheme()+getRealmName()+"getOneMessage"+ "&channel="+ channel + getEnd();
        	break;
        case 94:
        	Log.i("RequestURL", "delmessage");
        	url = getScheme()+getRealmName()+"delmessage"+ "&channel="+ channel + getEnd();
        	break;
        case 95:
        	Log.i("RequestURL", "delaction");
        	url = getScheme()+getRealmName()+"delaction"+ "&channel="+ channel + getEnd();
        	break;
        case 96:
        	Log.i("RequestURL", "delactioncomment");
        	url = getScheme()+getRealmName()+"delactioncomment"+ "&channel="+ channel + getEnd();
        	break;
        case 97:
        	Log.i("RequestURL", "delwishcomment");
        	url = getScheme()+getRealmName()+"delwishcomment"+ "&channel="+ channel + getEnd();
        	break;
        case 98:
        	Log.i("RequestURL", "editReads");
        	url = getScheme()+getRealmName()+"editReads"+ "&channel="+ channel + getEnd();
        	break;
        }
        // Every non-null result except code 22 ends with "&data=", so a caller appends the payload
        // value directly after it.
        return url;
	}
    
    
    /**
     * Returns the value setTD chose last, which may be the shared metadata CHANNEL or the resource
     * string; it reflects the state at the time of the call, not at construction.
     */
    public String getChannel() {
    	return channel;
    }
    
    private static String getScheme() {
    	return app.endpoints2.ApiConfig.SERVER.startsWith("https") ? "https://" : "http://";
    }
    
    /**
     * Protected, so a subclass can override it and redirect every realm-based code at once; with
     * the default realm_name this returns SERVER_HOST +
     * "/realm/wallpaper/newwap/data.php?softid=", which expects the endpoint name to follow
     * directly.
     */
    protected String getRealmName() {
    	return realm_name + "/wallpaper/" + MODE + "/data.php?softid=";
    }
    
    /**
     * Closes each realm URL with an empty data parameter, which is why callers can append the
     * request payload to the returned string without adding a separator.
     */
    private static String getEnd() {
    	return "&data=";
    }
}
