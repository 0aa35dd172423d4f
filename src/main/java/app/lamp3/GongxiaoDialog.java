/*
 * Centered dialog that shows a lamp's name, description, effect and usage text. setData only
 * stores the strings; show writes them into the layout's text views and then displays the dialog.
 */
package app.lamp3;

import android.content.Context;
import android.widget.TextView;

import oms.mmc.liba_md.R;

public class GongxiaoDialog extends CenterDialog {


	/**
	 * The fields start as empty strings, so show works even if setData was never called.
	 */
	public String name = "";// 名称
	public String desc = "";// 描述
	public String effect = "";// 功效
	public String detail = "";// 使用说明

	public GongxiaoDialog(Context context) {
		super(context);
		setContentView(R.layout.qfmd_layout_gongxiao);
	}

	public void setData(String name, String desc, String effect, String detail) {
		this.name = name;
		this.desc = desc;
		this.effect = effect;
		this.detail = detail;
	}

	public void setGongxiaoView() {

		TextView lampNameTV = findViewById(R.id.tv_qifu_lamp_name);
		TextView lampDescTV = findViewById(R.id.tv_qifu_lamp_desc);
		TextView lampEffectTV = findViewById(R.id.tv_qifu_lamp_effect);
		TextView lampDetailTV = findViewById(R.id.tv_qifu_lamp_detail);

		lampNameTV.setText(name);
		// Each of these three lines is a localized label string followed by the stored value.
		lampDescTV.setText(getContext().getString(R.string.qfmd_key_miaoshu) + desc);
		lampEffectTV.setText(getContext().getString(R.string.qfmd_key_gongxiao) + effect);
		lampDetailTV.setText(getContext().getString(R.string.qfmd_key_shiyong) + detail);

	}

	@Override
	public void show() {
		// The views are refilled on every show, so a setData call made between shows takes effect.
		setGongxiaoView();
		super.show();
	}
}
