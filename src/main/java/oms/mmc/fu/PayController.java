/*
 * Keeps one shared controller that prices and sells two families of charm codes through AliPay, or
 * grants a code for free without payment, and records each purchase as an order under APP_ID. The
 * code tables and price tables are parallel: row i is one charm, and columns 0, 1 and 2 are its
 * three purchase levels. Paid and free purchases both end in savePayResult followed by a listener
 * notification. FuItem objects are filled from the same tables and from the stored orders, and on
 * first construction older per-row purchase counts are turned into orders once.
 */
package oms.mmc.fu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.List;

import oms.mmc.fu.adapter.FuItem;
import oms.mmc.order.OrderMap;
import oms.mmc.order.OrderProvider;
import oms.mmc.pay.OnPayLinstener;
import oms.mmc.pay.alipay.AliPay;
import oms.mmc.util.L;
import oms.mmc.util.Util;

/**
 * 
* @ClassName: PayController 
* @Description: 控制支付的一些东西
* 
 */
public class PayController {
	
	/**所有命格佛运的支付金额查询表，请谨慎修改*/
	static float TIANSHI_PAY_MONEY[][] = { 
				{6,28,58},{8,28,88},{9,28,88},
				{6,28,58},{9,28,58},{6,28,58},
				{9,28,58},{15,58,112},{9,28,58},
				{6,28,58},{15,58,112},{9,28,58},
				{9,28,58},{8,28,58},{6,28,58},
				{15,58,112},{9,28,58},
                {6,28,58},{6,28,58},{9,28,58},
                {18,58,112},{15,58,112},{6,28,58},
                {15,48,88},{9,28,58},{6,28,58},
                {9,28,58},{9,28,58},{15,48,112},{15,48,123}};
	
	
	/**护身符的支付金额查询表，请谨慎修改*/
	static float HUSHENFU_PAY_MONEY[] = {24,38,68};
	// 每个命格佛运id　的名称配置在R.array.fuyun_tianshifu中
	private final String[][] TIANSHIFU = {
			{"potaisui_qingfu","potaisui_kaiguang","potaisui_jiachi"},
			{"wuguiyuncai_qingfu","wuguiyuncai_kaiguang","wuguiyuncai_jiachi"},
			{"boyibaiboshengsheng_qingfu","boyibaiboshengsheng_kaiguang","boyibaiboshengsheng_jiachi"},
			{"taohuabaozhan_qingfu","taohuabaozhan_kaiguang","taohuabaozhan_jiachi"},
			{"zhaotaohua_qingfu","zhaotaohua_kaiguang","zhaotaohua_jiachi"},
			{"huixinzhuanzhuanzhuaiyi_qingfu","huixinzhuanzhuanzhuaiyi_kaiguang","huixinzhuanzhuanzhuaiyi_jiachi"},
			{"fufuqiqihehehuohuohuohaihehuhege_qingfu","fufuqiqihehehuohuohuohaihehuhege_kaiguang","fufuqiqihehehuohuohuohaihehuhege_jiachi"},
			{"wufangtaozhai_qingfu","wufangtaozhai_kaiguang","wufangtaozhai_jiachi"},
			{"suixigongdepingan_qingfu","suixigongdepingan_kaiguang","suixigongdepingan_jiachi"},
			{"guansibaiboshengsheng_qingfu","guansibaiboshengsheng_kaiguang","guansibaiboshengsheng_jiachi"},
			{"wuluyuncai_qingfu","wuluyuncai_kaiguang","wuluyuncai_jiachi"},
			{"fengshuizhenzhaizhe_qingfu","fengshuizhenzhaizhe_kaiguang","fengshuizhenzhaizhe_jiachi"},
			{"fangxiaoren_qingfu","fangxiaoren_kaiguang","fangxiaoren_jiachi"},
			{"nvqiunanyinyuan_qingfu","nvqiunanyinyuan_kaiguang","nvqiunanyinyuan_jiachi"},
			{"wenwenwucaishenzhaocai_qingfu","wenwenwucaishenzhaocai_kaiguang","wenwenwucaishenzhaocai_jiachi"},
			{"nanqiunvyinyuan_qingfu","nanqiunvyinyuan_kaiguang","nanqiunvyinyuan_jiachi"},
            {"babaziwuxinghanghangxinghengyongshen_qingfu","babaziwuxinghanghangxinghengyongshen_kaiguang","babaziwuxinghanghangxinghengyongshen_jiachi"},
            {"jinbangtiming_qingfu","jinbangtiming_kaiguang","jinbangtiming_jiachi"},
            {"zheneewuwumeng_qingfu","zheneewuwumeng_kaiguang","zheneewuwumeng_jiachi"},
            {"xiaoererguanbaiboshasha_qingfu","xiaoererguanbaiboshasha_kaiguang","xiaoererguanbaiboshasha_jiachi"},
            {"quhuixixianshenjuan_qingfu","quhuixixianshenjuan_kaiguang","quhuixixianshenjuan_jiachi"},
            {"muzizizipingantiandingzheng_qingfu","muzizizipingantiandingzheng_kaiguang","muzizizipingantiandingzheng_jiachi"},
            {"chuwanjianbing_qingfu","chuwanjianbing_kaiguang","chuwanjianbing_jiachi"},
			{"changzhangshou_qingfu","changzhangshou_kaiguang","changzhangshou_jiachi"},
			{"zhibingjiexieye_qingfu","zhibingjiexieye_kaiguang","zhibingjiexieye_jiachi"},
            {"quchueewuwuxi_qingfu","quchueewuwuxi_kaiguang","quchueewuwuxi_jiachi"},
    		{"pingan_qingfu","pingan_kaiguang","pingan_jiachi"},
			{"bihuozhenshasha_qingfu","bihuozhenshasha_kaiguang","bihuozhenshasha_jiachi"},
            {"kaidianwangxuexiecai_qingfu","kaidianwangxuexiecai_kaiguang","kaidianwangxuexiecai_jiachi"},
            {"bubugaosheng_qingfu","bubugaosheng_kaiguang","bubugaosheng_jiachi"},
			};
	/**
	 * Twelve rows; actionToData and getDatasFromArray give them top position 1, while TIANSHIFU
	 * rows get top position 0.
	 */
	private final String[][] HUSHENFU = {
			{"zhengyueshengrenfanfu_qingfu","zhengyueshengrenfanfu_kaiguang","zhengyueshengrenfanfu_jiachi"},
			{"eryueshengrenfanfu_qingfu","eryueshengrenfanfu_kaiguang","eryueshengrenfanfu_jiachi"},
			{"sanyueshengrenfanfu_qingfu","sanyueshengrenfanfu_kaiguang","sanyueshengrenfanfu_jiachi"},
			{"siyueshengrenfanfu_qingfu","siyueshengrenfanfu_kaiguang","siyueshengrenfanfu_jiachi"},
			{"wuyueshengrenfanfu_qingfu","wuyueshengrenfanfu_kaiguang","wuyueshengrenfanfu_jiachi"},
			{"liuyueshengrenfanfu_qingfu","liuyueshengrenfanfu_kaiguang","liuyueshengrenfanfu_jiachi"},
			{"qiyueshengrenfanfu_qingfu","qiyueshengrenfanfu_kaiguang","qiyueshengrenfanfu_jiachi"},
			{"bayueshengrenfanfu_qingfu","bayueshengrenfanfu_kaiguang","bayueshengrenfanfu_jiachi"},
			{"jiuyueshengrenfanfu_qingfu","jiuyueshengrenfanfu_kaiguang","jiuyueshengrenfanfu_jiachi"},
			{"shiyueshengrenfanfu_qingfu","shiyueshengrenfanfu_kaiguang","shiyueshengrenfanfu_jiachi"},
			{"shiyiyueshengrenfanfu_qingfu","shiyiyueshengrenfanfu_kaiguang","shiyiyueshengrenfanfu_jiachi"},
			{"shieryueshengrenfanfu_qingfu","shieryueshengrenfanfu_kaiguang","shieryueshengrenfanfu_jiachi"},
};
	
	/**
	 * Also holds the one-time migration flag read in the constructor.
	 */
	public static final String XIANMIAN_PREFERENCES = "saveposition";
	/**订单所属的应用ID*/
	public static final String APP_ID = "DADELINGFU";
	/**购买的条目action编号*/
	public static final String ORDER_KEY_ACTION_CODE = "action_code";

	public interface OnOrderChangeListener{
		public void onOrderChange(String action);
	}
	/**
	 * A HashSet, so the same listener is held only once and the order of notification is not
	 * fixed.
	 */
	private HashSet<OnOrderChangeListener> mListeners = new HashSet<OnOrderChangeListener>();
	
	/**
	 * The first caller's context is kept and cast to Activity in the constructor, so the first
	 * call must pass an Activity; later calls get the existing instance and their context is
	 * ignored.
	 */
	public static PayController getInstance(Context context){
		synchronized (PayController.class) {
			if(current == null){
				current = new PayController(context);
			}
			return current;
		}
	}
	
	/**
	 * Drops the listeners together with the instance; the next getInstance builds a new
	 * controller, but the migration flag is already set, so old counts are not recorded twice.
	 */
	public static void onDestory(){
		synchronized (PayController.class) {
			if(current != null){
				current.mListeners.clear();
				current = null;
			}
		}
	}
	
	private Context mContext;
	private AliPay mAliPay;// 支付宝
	
	private PayController(Context c){
		mContext = c;
		SharedPreferences dataSP = mContext.getSharedPreferences(
				XIANMIAN_PREFERENCES, Context.MODE_PRIVATE);
		
		// Created before the migration loop; the AliPay instance reports back through
		// mOnPayLinstener.
		mAliPay = new AliPay((Activity) c,mOnPayLinstener);
		boolean issetupfornew = dataSP.getBoolean("issetup_kaiyun410", false);
		// Runs once: older counts in "paystatenum" under keys "paystate0".."paystate29" and
		// "hushenpaystate0".."hushenpaystate11" mean that the first n codes of that row were
		// bought. For example, paystate4 = 2 records zhaotaohua_qingfu and zhaotaohua_kaiguang as
		// orders.
		if(!issetupfornew){
			/*补充添加之前的数据*/
			SharedPreferences sp = mContext.getSharedPreferences("paystatenum", Context.MODE_PRIVATE); 
			for (int i = 0; i < 30; i++) {
				String key = "paystate"+i;
				int result = sp.getInt(key, -1);
				if(result!=-1){			
					for (int j = 0; j < result; j++) {
						savePayResult(TIANSHIFU[i][j]);
					}
				}
			}
			for (int i = 0; i < 12; i++) {
				String key = "hushenpaystate"+i;
				int result = sp.getInt(key, -1);
				if(result!=-1){			
					for (int j = 0; j < result; j++) {
						savePayResult(HUSHENFU[i][j]);
					}
				}
			}
			// commit writes the flag at once, so a later construction skips the migration.
			dataSP.edit().putBoolean("issetup_kaiyun410", true).commit();
		}
	}
	
	static PayController current = null;

	/**
	 * Builds an order keyed by the action under APP_ID and stores the action again under
	 * ORDER_KEY_ACTION_CODE, which setupFuItemOrderMapData reads back.
	 */
	public void savePayResult(String action) {
		OrderMap om = OrderMap.newInstance(action, APP_ID);
		om.putString(ORDER_KEY_ACTION_CODE, action);
		OrderProvider.addOrder(mContext, om);
	}
	
	/***
	 * 将action的数据，转化为对应的 ，  第一维数据下标，第二维数据下标，第三维标记
	 * 
	 * @param action
	 * @return
	 */
	public int[] actionToData(String action) {
		int[] result = null;
		
		if (Util.isEmpty(action)) return result;
		result = getDatasFromArray(TIANSHIFU, 0, action);
		if (result != null) return result;
		
		result = getDatasFromArray(HUSHENFU, 1, action);
		if (result != null) return result;
		
		// 进行兼容处理
		String[][] dataArray = new String[TIANSHIFU.length][3];
		for (int i = 0; i < TIANSHIFU.length; i++) {
			for (int j = 0; j < TIANSHIFU[i].length; j++) {
				dataArray[i][j] = TIANSHIFU[i][j].replace("_", "");
			}
		}
		result = getDatasFromArray(dataArray, 0, action);
		if (result != null) return result;

		// 进行兼容处理
		dataArray = new String[HUSHENFU.length][3];
		for (int i = 0; i < HUSHENFU.length; i++) {
			for (int j = 0; j < HUSHENFU[i].length; j++) {
				dataArray[i][j] = HUSHENFU[i][j].replace("_", "");
			}
		}
		result = getDatasFromArray(dataArray, 1, action);
		if (result != null) return result;
		
		L.w("计费点没找到!!!:" + action);
		return result;
	}
	
	/**
	 * 在code中查找action，返回 {top_position, 下标, 购买标记}，找不到返回null
	 * 
	 * @param code
	 * @param top_position
	 * @param action
	 * @return
	 */
	private int[] getDatasFromArray(String[][] code, int top_position,String action){
		boolean isfound = false;
        int position=0,buyitem = 0;
		for (int i = 0; i < code.length; i++) {
			for (int j = 0; j < code[i].length; j++) {
				if(action.equals(code[i][j])){
                    isfound = true;
                    switch (j){
                        case 0: buyitem = 1;
                            break;
                        case 1: buyitem = 16;
                            break;
                        case 2: buyitem = 256;
                            break;
                    }
                    position = i;
					break;
				}
			}
		}
		return isfound ? new int[] { top_position, position, buyitem } : null;
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	} 
	
	/**
	 * 购买佛运,或者开通赠送命格佛运
	 * @param activity 
	 * @param sku
	 * @param isXianMian
	 */
	public void buy(Activity activity,String sku,boolean isXianMian){
		String action = sku ;
		if(!isXianMian){//进行购买
			String shopName = "Android_开运动态壁纸_dramevex_";
			String shopContent = "购买";
			boolean found = false;
			
			float price = 0;
			String[] states = {"Q","K","J"};
			for (int i = 0; i < TIANSHIFU.length; i++) {
				for (int j = 0; j < TIANSHIFU[i].length; j++) {
					if(TIANSHIFU[i][j].equals(action)){
						found = true;
						price = TIANSHI_PAY_MONEY[i][j];
						// Resource arrays are indexed by the same row as the code table; the last
						// character of the entry is cut off before it becomes part of the name,
						// e.g. "..._K_" plus the name for column 1.
						String[] array = mContext.getResources().getStringArray(R.array.fuyun_tianshifu);
						String fu = array[i];
						fu = fu.substring(0,fu.length()-1);
						shopName += states[j]+"_"+fu;
						shopContent += states[j]+"_"+fu;
						break;
					}
				}
			}
			
			// The HUSHENFU table is searched only when no TIANSHIFU code matched, so a code found
			// there keeps the TIANSHIFU price.
			if(!found){
				for (int i = 0; i < HUSHENFU.length; i++) {
					for (int j = 0; j < HUSHENFU[i].length; j++) {
						if(HUSHENFU[i][j].equals(action)){
							found = true;
							price = HUSHENFU_PAY_MONEY[j];
							String[] array = mContext.getResources().getStringArray(R.array.fuyun_hushenfu);
							String fu = array[i];
							fu = fu.substring(0,fu.length()-1);
							shopName += states[j]+"_"+fu;
							shopContent += states[j]+"_"+fu;
						}
					}
				}
			}
			
			// An unknown code starts no payment and gives no callback.
			if(found){
				if(L.Debug){
					// In debug builds, every purchase is charged 0.01.
					price = 0.01f;
				}
				shopName += "动态壁纸";
				shopContent += "动态壁纸";
			
				mAliPay.buyAndPay(action, shopName, shopContent, price);
				
			}
		}else{//进行赠送
			savePayResult(action);
			notifyAllListener(action);
		}
	}
	
	/**
	 * The item's position selects the table row: the whole price table row for TIANSHIFU, or the
	 * shared three-price row for HUSHENFU. Only TIANSHIFU items can be marked XianMian, and only
	 * when their row equals the position stored by LocalPushSetting.
	 */
	public void setupFuItemBaseData(FuItem fu){
		int pos = fu.getPosition();
		String[] codes = null;
		float[] prices = null;
		// 设置对应的计费点和价格
		if(fu.isTianShiTop()){
			codes = TIANSHIFU[pos];
			prices = TIANSHI_PAY_MONEY[pos];
			int xianpos = LocalPushSetting.getXianMianPosition(mContext);
			if(pos == xianpos){
				fu.setXianMian(true);
			}
		}else{
			codes = HUSHENFU[pos];
			prices = HUSHENFU_PAY_MONEY;
		}
		fu.setCodes(codes);
		fu.setPrices(prices);
	}
	
	/**
	 * Adds a level flag only when both the table (top position) and the row match the item, so
	 * orders for other charms, or codes that cannot be resolved, leave the item unchanged.
	 */
	public void setupFuItemOrderMapData(FuItem fu,OrderMap om){
		String code = om.getString(PayController.ORDER_KEY_ACTION_CODE);
		int[] datas = actionToData(code);

		if(datas != null && datas[0] == fu.getTopPosition() && datas[1]==fu.getPosition()){
			fu.addBuyItemFlag(datas[2]);
		}
	}
	
	/**
	 * Resets the codes and prices first, then folds every stored order for APP_ID into the item's
	 * flags; an item with kanguang and jiachi bought ends with flags 16 and 256 added.
	 */
	public void setupFuItemAllOrderMapsData(FuItem fu){
		setupFuItemBaseData(fu);
		List<OrderMap> list = OrderProvider.getOrderMapListByAppId(mContext, PayController.APP_ID);
		for(OrderMap om:list){
			setupFuItemOrderMapData(fu,om);
		}
	}
	
	/**
	 * Pay callbacks may come on another thread; posting to the main looper makes listeners run on
	 * the main thread in every case, and inline when already on it.
	 */
	void notifyAllOrderChange(final String action){
		if(Thread.currentThread() != Looper.getMainLooper().getThread()){
			Handler h = new Handler(Looper.getMainLooper());
			h.post(new Runnable() {
				@Override
				public void run() {
					notifyAllListener(action);
				}
			});
		}else{
			notifyAllListener(action);
		}
	}
	
	private void notifyAllListener(String action){
		for (OnOrderChangeListener l: mListeners) {
			l.onOrderChange(action);
		}
	}
	
	public void addOnOrderChangeListener(OnOrderChangeListener l){
		if(l != null){
			mListeners.add(l);
		}
	}
	
	public void removeOrderChangeListener(OnOrderChangeListener l){
		if(l != null){
			mListeners.remove(l);
		}
	}

    /**
     * Only success has an effect: it records the order and then notifies, so listeners that read
     * the orders already see the new one.
     */
    OnPayLinstener mOnPayLinstener = new OnPayLinstener() {
        @Override
        public void onInitFinished() {

        }

        @Override
        public void onPaySuccessed(String productId) {
            savePayResult(productId);
            notifyAllOrderChange(productId);
        }

        @Override
        public void onPayFailture(String productId, String erroMsg) {

        }

        @Override
        public void onPayCancel(String productId) {

        }
    };
}
