/*
 * Hosts three child screens inside one frame, switched by three buttons. select starts the chosen
 * child through the LocalActivityManager, puts its window's decor view in the frame, and marks the
 * chosen button's parent with a translucent background. Back closes the group, first opening
 * FortuneTelling when the launching intent asked for it.
 */
package oms.mmc.fortunetelling;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * 圈子管理：通过三个选项卡切换显示的子页面
 */
public class SnsManager extends ActivityGroup {
	/** 去向首页标识 */
	public static final int BACK_START_MAIN = 1;

	private FrameLayout mainFrameLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sns_main);
		mainFrameLayout = this.findViewById(R.id.fl_main);
		// Shows the first tab at start; btIds is already set, since field initializers run before
		// onCreate.
		select(0);
		// 给按钮加上监听事件
		for (int i = 0; i < 3; i++) {

			final int ii = i;
			(((Button) findViewById(btIds[i])))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							select(ii);
						}
					});
		}

	}

	/**
	 * 选项卡按钮的ID数据
	 */
	int[] btIds = { R.id.bt_function1, R.id.bt_function2, R.id.bt_function3, };

	/**
	 * 点击选择 选项卡...
	 * 
	 * @param se
	 */
	private void select(int se) {
		// 遍历换颜色
		for (int i = 0; i < 3; i++) {
			ViewGroup viewGroup = (ViewGroup) findViewById(btIds[i])
					.getParent();
			// Only the selected tab's parent gets 0x88ffffff, white at about half opacity; the
			// others become fully transparent.
			if (se == i) {
				// 如果相等的话，修改背景色
				viewGroup.setBackgroundColor(0x88ffffff);
			} else {
				viewGroup.setBackgroundColor(0x00000000);
			}
		}

		LocalActivityManager localActivityManager = getLocalActivityManager();
		Intent intent = new Intent();
		// Tab 0 passes on this group's switch_index extra, defaulting to 0, to the child.
		if (se == 0) {
			// 我的仙缘；即子应用；这里使用跳转，给标签附上位置数据
			intent.putExtra("switch_index",
					getIntent().getIntExtra("switch_index", 0));
			intent.setClassName(this, "oms.mmc.fortunetelling.MyImmortalMain");
		} else if (se == 1) {
			intent.setClassName(this, "oms.mmc.fortunetelling.CommunityGroup");
		} else if (se == 2) {
			// 显示个人信息
			intent.setClass(this, SnsShowUserInfo.class);
			SharedPreferences userSP = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
			String strUserName = userSP.getString("UserName", "");
			// Tab 2 passes the saved UserName, or an empty string if none is stored.
			intent.putExtra("UserName", strUserName);
		}

		// The intent's string form serves as the child's id in the manager; the old view is
		// removed so the frame holds one child at a time.
		Window window = localActivityManager.startActivity(intent.toString(),
				intent);
		mainFrameLayout.removeAllViews();
		mainFrameLayout.addView(window.getDecorView());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = true;
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			int back = getIntent().getIntExtra("back_action", 0);
			if (back == BACK_START_MAIN) {
				// 回到首页
				Intent intent = new Intent(SnsManager.this, FortuneTelling.class);
				startActivity(intent);
			}

			// Back always finishes this group and reports the key as handled; other keys go to the
			// superclass.
			finish();
		} else
			bool = super.onKeyDown(keyCode, event);
		return bool;
	}

}
