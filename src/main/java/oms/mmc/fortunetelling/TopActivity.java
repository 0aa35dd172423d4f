/*
 * Shows a ranking screen. On creation it displays the user's stored rank and points from
 * preferences, then fetches the ranking list on a background thread and binds it to a ListView
 * through an inner adapter. A failed request flips isBackup, so the next attempt uses the other
 * URL source. The UI callback retries right away only when that flip moved to the backup source.
 * show_comment and isBackup are written on the worker thread and read in the callback that thread
 * posts to the main thread after doGetData returns. Each row slides and fades in once.
 */
package oms.mmc.fortunetelling;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import oms.mmc.ui.base.ThemeControlActivity;
import oms.mmc.util.GetJsonTop;
import oms.mmc.util.HttpGetConnection;
import oms.mmc.util.URLManage;
import oms.mmc.util.URLManage_2;

public class TopActivity extends ThemeControlActivity {
	private TextView next_class, zongpaiming, my_jifen;
	private URLManage urlManage;
	private URLManage_2 urlManage_2;
	private ListView toplist;
	private ArrayList<GetJsonTop> mjsontop;
	private HttpGetConnection hConnection;
	private TextView my_class, jfdttv;
	/**
	 * Created on the main thread, so runnables posted from the worker thread run on the UI thread.
	 */
	private Handler handler = new Handler();
	private String show_comment, postUrl, HTTP_URL, myPosition, jifen;
	private SharedPreferences data;
	private String RequestEncode_str, result_comment;
	private boolean isCmwap;
	/**
	 * Selects urlManage_2 over urlManage in doGetData; toggled after every empty response.
	 */
	private boolean isBackup = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.my_top);
		urlManage = new URLManage(getContext());
		urlManage_2 = new URLManage_2(getContext());
		SharedPreferences sp = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		isCmwap = sp.getBoolean("isCmwap", false);
		data = getSharedPreferences("suanming", Context.MODE_PRIVATE); // MODE_WORLD_READABLE throws since Android 7
		// The default "123" parses as a number, so with no stored value the screen shows rank 123
		// rather than the fallback message.
		myPosition = data.getString("myPosition", "123");
		jifen = data.getString("jifen", "123");
		zongpaiming = findViewById(R.id.zongpaiming);
		my_jifen = findViewById(R.id.my_jifen);

		my_jifen.setText(jifen);
		try {
			// A non-numeric stored value, such as an empty string, throws NumberFormatException
			// and falls to the encouragement text.
			int ma = Integer.valueOf(myPosition);
			zongpaiming.setText("全球第" + ma + "位");
		} catch (Exception e) {
			e.printStackTrace();
			zongpaiming.setText("还没进入前100位哦，加油吧");
		}
		toplist = findViewById(R.id.toplist);
		beginLogin();
		jfdttv = findViewById(R.id.jfdetail);
		jfdttv.setText(Html.fromHtml("<u><b>" + getString(R.string.jfdetail)
				+ "</b></u>"));
		jfdttv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						TopActivity.this);
				builder.setTitle(getString(R.string.jfdetail));
				builder.setMessage(getString(R.string.jfshuoming));
				builder.setPositiveButton(R.string.text_ok,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				AlertDialog show_alert = builder.create();
				show_alert.show();
			}
		});
	}

	private void beginLogin() {
		final TextView tx = findViewById(R.id.wait);
		new Thread(new Runnable() {
			public void run() {
				doGetData();
				handler.post(new Runnable() {
					public void run() {
						// An empty or missing response reaches this branch, since doGetData sets
						// show_comment to null in both cases.
						if (show_comment == null || "".equals(show_comment)) {
							// True here only if the primary source just failed. One retry runs
							// against the backup, and a second failure flips back to false and
							// shows the toast.
							if (isBackup) {
								beginLogin();
								return;
							}
							Toast.makeText(
									TopActivity.this,
									getResources().getString(
											R.string.text_data_network_error),
									Toast.LENGTH_LONG).show();
						} else {
							mjsontop = GetJsonTop.findElectSet(show_comment);
							// A null parse result leaves the wait text visible and shows no error.
							if (mjsontop != null) {
								MyAdapter adapter = new MyAdapter(TopActivity.this);
								toplist.setAdapter(adapter);
								// The wait text is hidden only once a parsed list is bound to the
								// adapter.
								tx.setVisibility(View.GONE);
							}
						}
					}
				});
			}
		}).start();
	}

	private void doGetData() {
		if (isBackup) {
			HTTP_URL = urlManage_2.getURL(54);
		} else {
			HTTP_URL = urlManage.getURL(54);
		}
		postUrl = HTTP_URL;
		hConnection = new HttpGetConnection();

		// The isCmwap preference read in onCreate picks which HttpGetConnection method makes the
		// request.
		if (isCmwap) {
			result_comment = hConnection.conByCnwap(postUrl);
		} else {
			result_comment = hConnection.getContentFromURL(postUrl);
		}

		if (result_comment == null || "".equals(result_comment)) {
			show_comment = null;
			// The source switches on each failure. For example, a primary failure sets true, and a
			// later backup failure sets false again.
			isBackup = !isBackup;
		} else {
			show_comment = result_comment;
			Log.v("show_comment", show_comment);
		}
	}

	class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		/**
		 * One flag per row, sized from mjsontop when the adapter is built, so mjsontop must be
		 * assigned before construction.
		 */
		private boolean[] pluginsloaded;

		public MyAdapter(Context context) {
			// 根据context上下文加载布局
			this.mInflater = LayoutInflater.from(context);
			pluginsloaded = new boolean[mjsontop.size()];
		}

		@Override
		public int getCount() {
			return mjsontop.size();// 返回数组的长度
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// New rows are inflated and their child views cached in a ViewHolder tag. Recycled
			// rows reuse that tag and skip the findViewById lookups.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.score_item, null);
				holder.number = (TextView) convertView.findViewById(R.id.number);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.score = (TextView) convertView.findViewById(R.id.score);
				convertView.setTag(holder);// 绑定ViewHolder对象
			} else {
				holder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象
			}
			// 设置TextView显示的内容，即我们存放在动态数组中的数据
			holder.number.setText(String.valueOf((position + 1)));
			holder.name.setText(mjsontop.get(position).getUserId());
			holder.score.setText(mjsontop.get(position).getScore());
			holder.number.setTypeface(Typeface
					.create(Typeface.SERIF, Typeface.BOLD_ITALIC));
			holder.name.setTypeface(Typeface.create(Typeface.SERIF,
					Typeface.BOLD_ITALIC));
			holder.score.setTypeface(Typeface.create(Typeface.SERIF,
					Typeface.BOLD_ITALIC));
			boolean loaded = pluginsloaded[position];
			if (!loaded) {
				// Moves the row from one full width of itself to the right back to its resting
				// place.
				TranslateAnimation mTranslateAnimation = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, 1.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f,
						Animation.RELATIVE_TO_SELF, 0.0f);
				mTranslateAnimation.setFillAfter(false);
				AlphaAnimation mAlphaAnimation = new AlphaAnimation(0, 1);
				mAlphaAnimation.setFillAfter(false);
				// Later rows animate longer: position 0 takes 500 ms, position 3 takes 1100 ms.
				int time = 500 + position * 200;
				mTranslateAnimation.setDuration(time);
				mAlphaAnimation.setDuration(time);
				AnimationSet mAnimationSet = new AnimationSet(false);
				mAnimationSet.addAnimation(mAlphaAnimation);
				mAnimationSet.addAnimation(mTranslateAnimation);
				mAnimationSet.setDuration(time);
				mAnimationSet.setFillAfter(false);
				convertView.startAnimation(mAnimationSet);
				// Marks the position so scrolling back to a row does not replay its entrance
				// animation.
				pluginsloaded[position] = true;
			}
			return convertView;
		}
	}

	/**
	 * Holds one row's three TextViews so getView can refill a recycled row without searching its
	 * layout.
	 */
	public final class ViewHolder {
		public TextView number;
		public TextView name;
		public TextView score;
	}

}
