/*
 * Drives in-app purchase of reading items for a Person through AliPay. It shows either a
 * single-item dialog for the yearly reading or a multi-item dialog, builds a callback code from
 * the person and the chosen item codes, and starts the payment. The AliPay result comes back to
 * one shared listener. That listener closes whichever dialog is open, rebuilds the Person from the
 * payload, writes it through PersonProvider, then tells an optional OnPayDataChangeListener which
 * item keys were paid. Dialog references are kept in fields so the callback can dismiss them, and
 * the multi-dialog row list is cached until onDestroy.
 */
package oms.mmc.fortunetelling.independent.elrevan.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.pay.OnPayLinstener;
import oms.mmc.pay.alipay.AliPay;
import oms.mmc.util.L;
import oms.mmc.widget.MultiPayDialog;
import oms.mmc.widget.SinglePayDialog;

public class PayController {
	public static final String ZISHEN_ZHUANGKUANG_ITEM = "zishen_zhuangkuang";
	public static final String CAIYUN_ZHUANGKUANG_ITEM = "caiyun_zhuangkuang";
	public static final String RENJI_GUANXI_ITEM = "renji_guanxi";
	public static final String HUNYIN_GANQING_ITEM = "hunyin_ganqing";
	public static final String ZINU_ZHUANGKUANG_ITEM = "zinu_zhuangkuang";
	public static final String FUMU_GUANXI_ITEM = "fumu_guanxi";
	public static final String XIONGDI_GUANXI_ITEM = "xiongdi_guanxi";
	public static final String TIANZHAI_JIAJING_ITEM = "tianzhai_jiajing";
	public static final String QIANYI_FAZHAN_ITEM = "qianyi_fazhan";
	public static final String SHIYE_FAZHAN_ITEM = "shiye_fazhan";
	public static final String DASHI_ZENGYAN_ITEM = "dashi_zengyan";
	public static final String JINGSHEN_PINWEI_ITEM = "jingshen_pinwei";
	public static final String JIANKANG_ZHUYI_ITEM = "jiankang_zhuyi";
	public static final String LIUNIAN_YUNCHENG_ITEM = "liunian_yunshi";
	public static final String LIUNIAN_DETAIL_ITEM = "liunian_detail";
	/**
	 * Maps dialog row i to an index into PayData.PAY_KEY_ITEMS, PAY_MONEY and
	 * PayData.PAY_KEY_CODE. For example, row 0 uses index 1, so it shows PAY_MONEY[1] = 50, while
	 * its title still comes from entry 0 of the title array.
	 */
	public static final int[] DIALOG_PAY_ITEM_POSTION = new int[] { 1, 2, 4, 3, 0 };
	/**
	 * Prices are indexed by item index, not by dialog row; the five values add up to 238.
	 */
	public static final float[] PAY_MONEY = new float[] { 68, 50, 40, 40, 40 };
	/**
	 * Total handed to the multi-item dialog; 214.2 is 0.9 of the 238 that PAY_MONEY sums to.
	 */
	public static final float PAY_ALL_MONEY = 214.2f;
	/**
	 * Reference year passed to MingGongFactory.getAge when deciding whether the yearly reading can
	 * be offered.
	 */
	public static final int DEFAULT_LIUNIAN = 2013; // 默认流年
	public static String LIUNIAN_YUNCHENG_GM_CODE = "liunianyuncheng";
	/**
	 * Price used by the single-item dialog, both in its text and in the charge.
	 */
	public static float LIUNIAN_YUNCHENG_MONEY = 138f;

	/**
	 * Each entry is a sum of distinct values from 1, 16, 256, 4096 and 65536, for example 17 = 1 +
	 * 16; all 31 non-empty combinations of those five appear once.
	 */
	public static int[] PRODUCT_ID = { 1, 16, 256, 4096, 65536, 17, 257, 4097, 65537, 272, 4112, 65552, 4352,
			65792, 69632, 273, 4113, 65553, 4353, 65793, 69633, 4368, 65808, 69648, 69888, 4369, 65809, 69649,
			69889, 69904, 69905 };
	private Context mContext;
	/**
	 * Set when a dialog is shown and cleared by dismissDialog after any payment result.
	 */
	private MultiPayDialog mMultiPayDialog;
	private AliPay mAliPay;
	private SinglePayDialog mSinglePayDialog;
	private OnPayDataChangeListener mOnPayDataChangeListener;
	/**
	 * Row list reused across showMultipayDialog calls until onDestroy drops it.
	 */
	private List<MultiPayDialog.MultiPayData> mMultiPayData;

	/**
	 * Single listener for every payment started by mAliPay; the payload string is decoded back
	 * into a person and item keys with CodeBuilderUtil.
	 */
	private OnPayLinstener mOnPayLinstener=new OnPayLinstener() {
		
		@Override
		public void onPaySuccessed(String developerpayload) {
			// Every result path closes the open dialog first.
			dismissDialog();
			final Person payPerson=CodeBuilderUtil.callBackCodeToPerson(mContext,developerpayload);
			if(payPerson!=null){
				Person databaseperson=PersonProvider.getPerson(mContext, payPerson.getId());
				// When the decoded person does not match the stored row, it is inserted as a new
				// row and the method returns without calling the listener.
				if(!CodeBuilderUtil.isPersonEquals(payPerson,databaseperson)){
					PersonProvider.insert(mContext, payPerson);
					return;
				}else{
					// Otherwise the stored bill is merged into the decoded person before the row
					// is rewritten, and only this path reaches the listener.
					CodeBuilderUtil.mergeBill(payPerson,databaseperson);
					PersonProvider.update(mContext, payPerson);
				}		
				if(mOnPayDataChangeListener!=null){
					final List<String> keys=CodeBuilderUtil.getItemKey(developerpayload);
					mOnPayDataChangeListener.onPayChange(payPerson.getId(),keys);
				}
			}
		}
		
		@Override
		public void onPayFailture(String developerpayload, String code) {
			dismissDialog();
		}
		
		@Override
		public void onPayCancel(String developerpayload) {
			dismissDialog();
		}

		@Override
		public void onInitFinished() {
			
		}
	};
	/**
	 * context must be an Activity because it is cast for AliPay; a plain Context throws
	 * ClassCastException here.
	 */
	public PayController(Context context) {
		mContext = context;
		mAliPay=new AliPay((Activity)context, mOnPayLinstener);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 判断是否要支付流年
	 * 
	 * @param context
	 * @param person
	 * @return true，表示可以继续查看流年，false表示不支付可以继续支付
	 */
	public boolean isPayLiuNian(final Activity context, final Person person) {
		boolean is_result=false;
		final int yearsolarold = MingGongFactory.getAge(person.getLunar()
				.getSolarYear(),DEFAULT_LIUNIAN);
		// When getAge gives zero or less, only an error alert is shown, no pay dialog opens, and
		// false is returned.
		if(yearsolarold<=0){
			AlertDialog.Builder builder=new AlertDialog.Builder(context);
			
			builder.setTitle(R.string.elrevan_plug_tips);
			builder.setMessage(R.string.elrevan_plug_liunian_error_message);
			builder.setPositiveButton(R.string.elrevan_plug_dialog_confirm, null);
			builder.create().show();
		}else{
			// A paid LIUNIAN_DETAIL_ITEM is the only path to true; an unpaid one opens the pay
			// dialog and still returns false, so the caller learns of a purchase only through the
			// pay callback.
			final boolean ispay=person.isPayItem(LIUNIAN_DETAIL_ITEM);
			if(ispay){
				is_result=true;
			}else{
				showLiuNianPayDialog(context,person);
			}
		}
		return is_result;
	}

	public void showLiuNianPayDialog(final Activity activity,final Person person) {
		final Resources res = activity.getResources();
		// Kept in mSinglePayDialog so the pay listener can dismiss it once AliPay reports back.
		mSinglePayDialog=new SinglePayDialog(activity,new SinglePayDialog.OnPayConfirmListener() {
			@Override
			public void onConfirm() {
				// The callback code carries the person and the yearly-reading code, which
				// onPaySuccessed later decodes.
				String action = CodeBuilderUtil.buildCallbackCode(person,PayData.LIUNIAN_KEY_CODE);
				String shopContent="Android_灵机妙算_紫微_"+mContext.getString(R.string.elrevan_plug_pay_liunian_shop);
				String shopName="Android_灵机妙算_紫微_"+ mContext.getString(R.string.elrevan_plug_pay_liunian_shopName,person.getName());
				
				mAliPay.buyAndPay(action, shopName, shopContent, LIUNIAN_YUNCHENG_MONEY);
			}
		});
		mSinglePayDialog.setMessage(R.string.elrevan_plug_pay_dialog_message);
		mSinglePayDialog.setShopMessage(res.getString(R.string.elrevan_plug_pay_liunian_shop),LIUNIAN_YUNCHENG_MONEY);
		mSinglePayDialog.setLockImageDrawable(res.getDrawable(R.drawable.elrevan_plug_pay_lock));
		mSinglePayDialog.setConfirmButtonFormatString(res.getString(R.string.elrevan_plug_pay_button_single_text));
		mSinglePayDialog.setPayItemFormatString(res.getString(R.string.elrevan_plug_pay_money_item));
		mSinglePayDialog.show();
	}

    public void showMultipayDialog(final Activity activity,final Person person) {
    	// A new dialog is created on every call and replaces the field that dismissDialog closes.
    	mMultiPayDialog = new MultiPayDialog(activity);
		mMultiPayDialog.setTitle(R.string.elrevan_plug_pay_dialog_title);
		mMultiPayDialog.setMessage(R.string.elrevan_plug_pay_dialog_message);
		final Resources res = activity.getResources();
		final String[] titles = res.getStringArray(R.array.elrevan_plug_pay_item_title);
		// Rows are built once; later calls only refresh the bought state from this person and tick
		// every row again.
		if (mMultiPayData == null) {
			mMultiPayData = new ArrayList<MultiPayDialog.MultiPayData>();
			for (int i = 0; i < DIALOG_PAY_ITEM_POSTION.length; i++) {
				final int pos = DIALOG_PAY_ITEM_POSTION[i];
				final String key = PayData.PAY_KEY_ITEMS[pos];
				final float money = PAY_MONEY[pos];
				final int code = PayData.PAY_KEY_CODE[pos];
				final boolean isbuy =person.isPayItem(key);
				// The title comes from row order i, while money, key and code come from the mapped
				// index pos.
				MultiPayDialog.MultiPayData mp = new MultiPayDialog.MultiPayData(titles[i], money, isbuy, code);
				mMultiPayData.add(mp);
			}
		} else {
			for (int i = 0; i < mMultiPayData.size(); i++) {
				final MultiPayDialog.MultiPayData mp = mMultiPayData.get(i);
				final int pos = DIALOG_PAY_ITEM_POSTION[i];
				final String key = PayData.PAY_KEY_ITEMS[pos];
				final boolean isbuy = person.isPayItem(key);
				mp.setBuy(isbuy);
				mp.setCheck(true);
			}
		}
		mMultiPayDialog.setLockImageDrawable(res.getDrawable(R.drawable.elrevan_plug_pay_lock),res.getDrawable(R.drawable.elrevan_plug_pay_unlock));
		mMultiPayDialog.setDatas(mMultiPayData);
		mMultiPayDialog.setPayAllMoney(PAY_ALL_MONEY);
		mMultiPayDialog.setConfirmButtonFormatString(res.getString(R.string.elrevan_plug_pay_button_multi_text));
		mMultiPayDialog.setPayItemFormatString(res.getString(R.string.elrevan_plug_pay_money_item));
		mMultiPayDialog.setOnPayConfirmListener(new oms.mmc.widget.MultiPayDialog.OnPayConfirmListener() {
			@Override
			public void onConfirm(List<MultiPayDialog.MultiPayData> list) {
				// Nothing is charged for an empty selection or after the dialog has been dismissed
				// and its field cleared.
				if (list.isEmpty() || mMultiPayDialog == null) {
					return; // 直接返回
				}
				String shopContent = null;
				String shopName = null;
				final float price = mMultiPayDialog.getCheckTotalMoney();
				// Collects the selected codes with bitwise OR; for example, codes 1 and 16 give
				// 17.
				int buycode = 0x00;
				final String username = person.getName();
			    String tmpname=null;
				for (final MultiPayDialog.MultiPayData mp : list) {
					// Each row's getTemp must hold an Integer; a null would fail when unboxed by
					// the OR below.
					final Integer code = (Integer) mp.getTemp();
				    buycode |=code;
					// Titles are joined with 、, so rows A and B give A、B.
					if(tmpname==null){
						tmpname=mp.getTitle();
					}else{
						tmpname+="、"+mp.getTitle();
					}
				}
				shopContent = "紫微_灵机_"+tmpname;
				
				// One selected row picks title3, a selection as large as the cached row list picks
				// title1, and any other count picks title2.
				if (list.size() == 1) {
					shopName = mContext.getString(R.string.elrevan_plug_pay_title3, username,tmpname);
				}else if(mMultiPayData.size() == list.size()){
					shopName = mContext.getString(R.string.elrevan_plug_pay_title1, username);
				}else{
					shopName = mContext.getString(R.string.elrevan_plug_pay_title2, username,tmpname);
				}
				shopName="Android_紫微_灵机_"+shopName;
				final String action = CodeBuilderUtil.buildCallbackCode(person,buycode);
				// With L.Debug set, the charge is 0.01 instead of the dialog total.
				float pricef=L.Debug?0.01f:price;
				mAliPay.buyAndPay(action, shopName, shopContent,pricef);
			}
		});
		mMultiPayDialog.show();
    }

	public void onDestroy() {
		// Dropping the cache makes the next showMultipayDialog rebuild the rows and re-read the
		// titles.
		mMultiPayData = null;
	}

	public void setOnPayDataChangeListener(OnPayDataChangeListener listener) {
		mOnPayDataChangeListener = listener;
	}
	
	/**
	 * Both fields are nulled so that a later multi-dialog confirm sees a closed dialog and
	 * returns.
	 */
	private void dismissDialog(){
		if (mMultiPayDialog != null) {
			mMultiPayDialog.dismiss();
		}
		if(mSinglePayDialog!=null){
			mSinglePayDialog.dismiss();
		}
		mMultiPayDialog=null;
		mSinglePayDialog=null;
	}

	/**
	 * Called with the person id and paid item keys only after a successful payment whose decoded
	 * person matched the stored row.
	 */
	public static interface OnPayDataChangeListener {
		public void onPayChange(int person_id,List<String> payItems);
	}
}
