/*
 * Lists packages in rows of up to three and handles use, buy and score prompts as the view of a
 * TaoCanPresenter. onCreate builds the presenter with this fragment, shows a loading dialog and
 * calls start; refrestData then fills the list and closes the dialog. A tap picks a package and
 * asks the presenter to check it. The presenter answers through showUseTaoCanDialog,
 * showBuyTaoCanDialog or showBuyJiFenDialog. A successful use returns the package id to the host
 * activity as RESULT_OK.
 */
package oms.mmc.fortunetelling.zalroren.activity.zalroren_gongping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.List;

import zalroren.taocan.TaoCanPresenter;
import zalroren.taocan.TaoCanPresenterImpl;
import zalroren.taocan.TaoCanView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenUserTaoCan;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.AppUtil;

import zalroren.ZalroRenDataManager;
import zalroren.ZalroRenDbHelper;
import zalroren.dialog.GongPingDetailDialog;
import zalroren.ui.TaoCanAdapter;
import zalroren.util.ZalrorenViewUtils;
import app.endpoints2.UmengEventIds;

public class ZalroRenTaoCanFragment extends BaseDramevexFragment implements View.OnClickListener, TaoCanView {
	public ListView listView;
	public TaoCanAdapter taoCanAdapter;
	public LoadingDialog loadDialog;
	public TaoCanPresenter presenter;
	public Dialog scoreDialog;
	public GongPingDetailDialog useTaoCanDialog;
	public GongPingDetailDialog buyTaoCanDialog;
	public ZalroRenTaoCan selectedTaoCan;
	public ZalroRenTaoCan taoCans[][];
	public int missId;
	public String wishName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		ZalroRenDataManager zalrorenDataManager = ZalroRenDataManager.getInstance(DrameVexApi.getInstance(), ZalroRenDbHelper.getInstance());
		// The instance is not kept here; the presenter field is set only in setPresenter, which
		// must run before presenter.start() below.
		new TaoCanPresenterImpl(zalrorenDataManager, this);
		taoCanAdapter = new TaoCanAdapter(getActivity(), R.layout.zalroren_gongping_listview_item);
		taoCanAdapter.setClickListener(this);
		Bundle bundle = getArguments();
		// The arguments bundle is supplied by ZalroRenTaoCanActivity with these two keys.
		wishName = bundle.getString("wish_name");
		missId = bundle.getInt("missid", 0);
		// Shown before start so it covers the first load.
		startLoadDialog();
		presenter.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.zalroren_gongping_fragment, null);
		listView = view.findViewById(R.id.zalroren_gongping_listview);
		listView.setAdapter(taoCanAdapter);
		// startLoadDialog in onCreate normally created the dialog already; this only fills the gap
		// when it did not.
		if (null == loadDialog) {
			loadDialog = new LoadingDialog(getActivity());
		}
		return view;
	}

	@Override
	public void onClick(View view) {
		// The row index is read from the view's tag. The three icon ids pick columns 0 to 2, and i
		// passes the 1-based slot to the presenter.
		int index  = (Integer) view.getTag();
		int i = 0;
		if (view.getId() == R.id.zalroren_taocan_iv1) {
			selectedTaoCan = taoCans[index][0];
			i = 1;
		} else if (view.getId() == R.id.zalroren_taocan_iv2) {
			selectedTaoCan = taoCans[index][1];
			i = 2;
		} else if (view.getId() == R.id.zalroren_taocan_iv3) {
			selectedTaoCan = taoCans[index][2];
			i = 3;
		}

		if (null != selectedTaoCan) {
			presenter.checkTaoCan(selectedTaoCan, i);
		}
	}

	@Override
	public void startLoadDialog() {
		// Each call drops the old reference and shows a new dialog.
		if (null != loadDialog) {
			loadDialog = null;
		}
		loadDialog = new LoadingDialog(getActivity());
		loadDialog.show();
	}

	@Override
	public void closeLoadDialog() {
		if (null == loadDialog) {
			return;
		}
		loadDialog.dismiss();
	}

	@Override
	public void refrestData(ZalroRenTaoCan[][] taoCans) {
		closeLoadDialog();
		// Arrays.asList wraps the array without copying; the array is also kept so onClick can
		// index rows and columns directly.
		List<ZalroRenTaoCan[]> packages = Arrays.asList(taoCans);
		this.taoCans = taoCans;
		taoCanAdapter.setData(packages);
		taoCanAdapter.notifyDataSetChanged();
	}

	@Override
	public void showUseTaoCanDialog(final ZalroRenUserTaoCan userTaoCan) {
		// The dialog is created once and reused, and its content is refilled from selectedTaoCan
		// on each call.
		if (useTaoCanDialog == null) {
			useTaoCanDialog = new GongPingDetailDialog(getActivity(), R.style.qifu_deng_dialog);
		}
		useTaoCanDialog.setData(selectedTaoCan);
		useTaoCanDialog.setIntroductionText(selectedTaoCan.getContent());
		useTaoCanDialog.setButtonText(getString(R.string.zalroren_taocan_use));
		useTaoCanDialog.setOnConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_ZALROREN_TANCAN_USE, selectedTaoCan.getPackagename());
				presenter.useTaoCan(getActivity(), missId, userTaoCan);
				useTaoCanDialog.dismiss();
			}
		});
		useTaoCanDialog.show();
	}

	@Override
	public void taoCanUseSuccess() {
		// The result may arrive after the activity has begun finishing; in that case it is not
		// used.
		if (AppUtil.isFinishing(getActivity())) {
			return;
		}

		closeLoadDialog();
		Intent intent = new Intent();
		// The caller receives the chosen package id with RESULT_OK.
		intent.putExtra("packageid", selectedTaoCan.getPackageid());
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	@Override
	public void taoCanUseFailed(boolean success, String string) {
		closeLoadDialog();
		if (success) {
			showToast(string);
		} else {
			showToast(getString(R.string.dramevex_netword_unusual));
		}
	}

	@Override
	public void showBuyTaoCanDialog(ZalroRenUserTaoCan userTaoCan) {
		if (buyTaoCanDialog == null) {
			buyTaoCanDialog = new GongPingDetailDialog(getActivity(), R.style.qifu_deng_dialog);
		}
		buyTaoCanDialog.setData(selectedTaoCan);
		buyTaoCanDialog.setIntroductionText(selectedTaoCan.getContent());
		// The label gets the price and score unit in parentheses, such as label(30 + unit).
		buyTaoCanDialog.setButtonText(getString(R.string.zalroren_taocan_duihuan) + "(" + selectedTaoCan.getPrice()
						+ getString(R.string.zalroren_taocan_item_score) + ")");
		buyTaoCanDialog.setOnConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_ZALROREN_TANCAN_BUY, selectedTaoCan.getPackagename());
				presenter.buyTaoCan(getActivity(), selectedTaoCan);
				buyTaoCanDialog.dismiss();
			}
		});
		buyTaoCanDialog.show();
	}

	@Override
	public void buyTaoCanSuccess() {
		closeLoadDialog();
	}

	@Override
	public void buyTaoCanFail(boolean success, String string) {
		closeLoadDialog();
		if (success) {
			showToast(string);
		} else {
			showToast(getString(R.string.dramevex_netword_unusual));
		}
	}

	@Override
	public void showBuyJiFenDialog() {
		// Cancel only closes the dialog; confirm opens the user score page through the
		// application.
		if (scoreDialog == null) {
			scoreDialog = new Dialog(getActivity());
		}
		scoreDialog.setContentView(R.layout.qifu_get_score_tips_dialog);
		Button cancel = scoreDialog.findViewById(R.id.qifutai_score_cancelBtn);
		Button confirm = scoreDialog.findViewById(R.id.qifutai_score_confirmBtn);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scoreDialog.cancel();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BaseLingJiApplication.getApp().gotoUserScore();
				scoreDialog.dismiss();
			}
		});
		scoreDialog.show();
	}

	@Override
	public void setPresenter(Object presenter) {
		// The argument is null-checked before the cast to TaoCanPresenter.
		this.presenter = (TaoCanPresenter) ZalrorenViewUtils.checkNotNull(presenter);
	}

	private void showToast(CharSequence msg) {
		// Skipped once the fragment is detached, since getActivity() would no longer give a usable
		// context.
		if (!isAdded()) {
			return;
		}
		Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return super.getDefaultViewModelCreationExtras();
	}
}
