/*
 * Binds a user profile header: the name comes from the given bean, or else from the locally stored
 * user's name or the last four characters of their account; a gender icon drawn left of the name
 * comes from the local user's sex, and the solar and lunar dates come from the bean. onLayoutAfter
 * must run before loadData, because loadData writes into the TextView fields that onLayoutAfter
 * looks up.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import oms.mmc.wishtree.widget.holder.BaseHolder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.util.Const;
import oms.mmc.mingpanyunshi.util.ViewUtil;

public class DestinyAnalyzeUseInfoProfileHolder extends BaseHolder implements View.OnClickListener {

	public TextView userName;
	public TextView birthday;
	public TextView lunar;
	public TextView switchUser;

	public DestinyAnalyzeUseInfoProfileHolder(Context context, ViewGroup root) {
		super(context, root);
	}

	public DestinyAnalyzeUseInfoProfileHolder(Context context) {
		super(context);
	}

	@Override
	public int onLayoutId() {
		return R.layout.dramevex_item_analyze_destiny_user_info_profile;
	}

	@Override
	public void onLayoutAfter() {
		super.onLayoutAfter();
		// The four views are looked up only after the layout is inflated, so until then the fields
		// are null.
		userName = (TextView) findView(R.id.userName);
		switchUser = (TextView) findView(R.id.switchUser);
		birthday = (TextView) findView(R.id.birthday);
		lunar = (TextView) findView(R.id.lunar);
	}

	/**
	 * Callers pass a non-null selfBean here, because its solar and lunar dates are read directly.
	 */
	public void loadData(YunShi.SelfBean selfBean) {
		setUserName(selfBean, userName);
		switchUserSex(selfBean);

		ViewUtil.setText(selfBean.getSolar(), birthday);
		ViewUtil.setText(selfBean.getLunar(), lunar);

		switchUser.setOnClickListener(this);
	}

	private void setUserName(YunShi.SelfBean selfBean, TextView textView) {
		UserInfo userInfo = BaseLingJiApplication.getApp().getUserController().getLocalUserInfo();
		// The bean's own name wins, and the local user is used only when that name is null or
		// empty. Example: with an empty bean name, an empty local name and the account "abcd5678",
		// the label is the prefix string followed by "5678".
		if (selfBean != null && !StringUtils.isEmpty(selfBean.getName())) {
			textView.setText(selfBean.getName());
			return;
		}

		if (userInfo != null) {
			if (!StringUtils.isEmpty(userInfo.getName())) {
				textView.setText(userInfo.getName());
			} else {
				// 没有名字时, 显示账号的后四位
				String userAccount = userInfo.getUserName();
				// This keeps the last four characters; for an account of length 10 this is
				// substring(6, 10).
				String result = userAccount.substring(userAccount.length() - 4, userAccount.length());
				String userNameText = textView
						.getResources().getString(R.string.dramevex_user_info_empty_user_account_prefix) + result;
				textView.setText(userNameText);
			}
		} else {
			// With no local user and no bean name, the label is cleared so that text from an
			// earlier bind does not remain.
			textView.setText("");
		}
	}

	private void switchUserSex(YunShi.SelfBean selfBean) {
		UserInfo userInfo = BaseLingJiApplication.getApp().getUserController().getLocalUserInfo();
		if (userInfo == null) {
			// Without a local user, any icon from an earlier bind is removed.
			userName.setCompoundDrawables(null, null, null, null);
			return;
		}
		// The raw sex is first mapped through Const.UserGender, and any value that isMale rejects
		// gets the female icon.
		String gender = Const.UserGender.mapping(userInfo.getSex());
		Drawable drawable = null;

		if (Const.UserGender.isMale(gender)) {
			drawable = getRoot().getContext().getResources().getDrawable(R.drawable.dramevex_ic_destiny_analyze_sex_male);
		} else {
			drawable = getRoot().getContext().getResources().getDrawable(R.drawable.dramevex_ic_destiny_analyze_sex_female);
		}

		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// setCompoundDrawables draws with the bounds set above, so that setBounds call must come
		// first.
		userName.setCompoundDrawables(drawable , null , null , null);
	}

	@Override
	public void onClick(View v) {
	}
}
