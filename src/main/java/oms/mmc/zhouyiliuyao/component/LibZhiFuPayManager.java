/*
 * Runs paid purchases through AliPay, following the same path as the other manager but with its
 * own lower price table. That table is cached in prices at construction. The position string is
 * the payload, and a promotion text built from the matter name is the title and description.
 */
package oms.mmc.zhouyiliuyao.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao.R;
import oms.mmc.pay.alipay.AliPay;
import oms.mmc.util.L;

public class LibZhiFuPayManager extends MyApplication.LibPayManager {
	private AliPay aliPay;
	private float[] prices;

	public LibZhiFuPayManager(Activity activity) {
		super(activity);
		aliPay = new AliPay(getActivity(), this);
		prices = getPrices();
	}
	
    public float[] getPrices() {
        // Indexed like getPayIds(): position 4 maps to index 2, so the price is 28.
        return new float[] { 20, 21, 28, 24, 25, 30, 28, 22, 33, 38, 30, 25, 12 };
    }
	
	@Override
	protected void onShowPay(final String developerpayload) {

		int selectPosition = getPosition(developerpayload);

		if (selectPosition != -1) {
			final int buyIndex = getPayIndex(selectPosition);

			if (buyIndex != -1) {
				AlertDialog searchDialog = new AlertDialog.Builder(getActivity()).create();
				searchDialog.setMessage(String.format(getActivity().getString(R.string.zhouyi_zhifu_shoufei_tishi),
						prices[buyIndex], getActivity().getString(R.string.zhouyi_matter01 + selectPosition)));
				searchDialog.setButton(getActivity().getString(R.string.zhouyi_ok), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String promotion = "Android_灵机妙算_ZY-" + getActivity().getString(R.string.zhouyi_matter01 + selectPosition);
						// The dialog shows prices[buyIndex], but when L.Debug is set the amount
						// charged becomes 0.01.
						float price = prices[buyIndex];
						if (L.Debug) {
							price = 0.01f;
						}
						aliPay.buyAndPay(selectPosition + "", promotion, promotion, price);
					}
				});
				searchDialog.show();
			}
		}

	}
}
