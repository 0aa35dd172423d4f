/*
 * Runs paid purchases through a GMPayManagerV3. On a payment request, the payload is parsed into a
 * position and the base class finds its unpaid table index. A dialog then shows the price, and on
 * OK a buy starts with the product id at that index. payGmIds and getPrices() are read by the same
 * index, so both must follow the order of getPayIds(). Activity results and destruction are
 * forwarded to the payment object.
 */
package oms.mmc.zhouyiliuyao.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R;
import oms.mmc.pay.gmpay.GMPayManagerV3;

public class LibGmPayManager extends MyApplication.LibPayManager {
	private GMPayManagerV3 mGMPay;
	private String[] payGmIds = { "zhouyi_shiye", "zhouyi_waichu", "zhouyi_hunlian", "zhouyi_yunshifenxi", "zhouyi_aiqing",
			"zhouyi_jinriyunshi","zhouyi_caiyun","zhouyi_jiayun","zhouyi_qiuguan","zhouyi_hunyin","zhouyi_chuxing","zhouyi_qiucai","zhouyi_guansi"};

	public LibGmPayManager(Activity activity) {
		super(activity);
		mGMPay = new GMPayManagerV3(getActivity(), null, payGmIds, this);
		// Setup is started once, when the manager is built, before any buy from the dialog.
		mGMPay.startSetup();
	}

    public float[] getPrices() {
        // Indexed like getPayIds(): for position 4, getPayIndex gives index 2, so the price is 35
        // and the product is "zhouyi_hunlian".
        return new float[] { 25, 26, 35, 30, 31, 38, 35, 27, 41, 48, 37, 31, 15 };
    }
	
	@Override
	protected void onShowPay(final String developerpayload) {
		int selectPosition = getPosition(developerpayload);

		if (selectPosition != -1) {
			final int buyIndex = getPayIndex(selectPosition);
			if (buyIndex != -1) {
				AlertDialog searchDialog = new AlertDialog.Builder(getActivity()).create();
				searchDialog.setMessage(String.format(getActivity().getString(R.string.zhouyi_gm_shoufei_tishi),
						getPrices()[buyIndex], getActivity().getString(R.string.zhouyi_matter01 + selectPosition)));
				searchDialog.setButton(getActivity().getString(R.string.zhouyi_ok), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The payload is the position as text, so getPosition can parse it back
						// and onPaySuccessedRecord keys the record by it.
						mGMPay.buy(getActivity(), payGmIds[buyIndex], 1024, selectPosition + "");
						dialog.dismiss();
					}
				});
				searchDialog.show();
			}
		}

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mGMPay.onActivityResult(requestCode, resultCode, data);
	};
	
	@Override
	public void onDestroy() {
		mGMPay.onDestroy();
	};
	
}
