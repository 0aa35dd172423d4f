/*
 * Shows the wish wall as a pull-to-refresh list, with each row showing an avatar, two names, the
 * wish text, its date and a vote button. onCreate sets up an ImageFetcher with a "thumbs" cache
 * and requests the current page through wishesCallback; onViewCreated attaches WishAdapter, which
 * reads the shared wishes list. The wish button asks for login or opens WishLoginDialog, and a
 * successful dialog reloads page 0. onPause and onResume stop and restart image work. A vote is
 * blocked when the "wish" preferences hold true for the wish id.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.fortunetelling.baselibrary.core.ApiClient;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.net.callback.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.TimeFormatter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageCache;
import oms.mmc.fortunetelling.corelibrary.util.ImageFetcher;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.widget.PullListView;
import oms.mmc.widget.PullRefreshBase;

public class WishWallFragment extends BaseDrameVexMMCFragment implements
		View.OnClickListener {
	public List<WishModel> wishes;
	public WishAdapter adapter;
	public Context context;
	public Button wishButton;
	private UserController userController;
	SharedPreferences prefs;

	private ImageFetcher imageLoader;
	public PullListView pullListView;
	/**
	 * Set to true only in DialogResultListener, just before page 0 is requested again.
	 */
	public boolean needsRefresh = false;
	/**
	 * Page index sent by loadWishes; it starts at 0.
	 */
	public int page = 0;
	public ListView listView;

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dramevex_wish_main, null);
	}

	public void loadWishes() {
		ApiClient.loadWishes(page, wishesCallback);
	}

	@Override
	protected void setTitleText(TextView titleView) {
		titleView.setText(R.string.dramevex_wish_appname);
	}

	@Override
	public String getFragmentName() {
		return "wish_main";
	}

	@Override
	public void onClick(View view) {
		if (view == wishButton) {
			String userId = userController.getUserId();
			String pass = userController.getUserPassword();
			if (userId == null) {
				Toast.makeText(context, R.string.dramevex_wish_login_tips, Toast.LENGTH_SHORT)
						.show();
				promptLogin();
			} else {
				// The dialog receives the current credentials, and its result comes back through
				// DialogResultListener.
				WishLoginDialog dialog = new WishLoginDialog(context,
						R.style.OMSMMCTransparentDialog, userId, pass,
						new DialogResultListener());
				dialog.show();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		userController = UserController.getInstance();
		prefs = context.getSharedPreferences("wish", Activity.MODE_PRIVATE);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity(), "thumbs");
		cacheParams.applyDefaults();
		// Avatars shown in the list rows go through this fetcher, which shows
		// dramevex_default_head while an image is loading.
		imageLoader = new ImageFetcher(getActivity(), 70);
		imageLoader.setLoadingImage(R.drawable.dramevex_default_head);

		imageLoader.addImageCache(getActivity().getSupportFragmentManager(),
				cacheParams);
		wishes = new ArrayList<WishModel>();
		// The first request is made before onViewCreated creates the adapter.
		loadWishes();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		imageLoader.closeCache();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Loading is unpaused but told to exit early, and pending cache writes are flushed before
		// the fragment leaves the foreground.
		imageLoader.setPauseWork(false);
		imageLoader.setExitTasksEarly(true);
		imageLoader.flushCache();
	}

	@Override
	public void onResume() {
		super.onResume();
		imageLoader.setExitTasksEarly(false);
		// onViewCreated runs before onResume, so the adapter exists here; redrawing the rows
		// brings back images skipped while paused.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onViewCreated(View view,
			android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		wishButton = (Button)findViewById(R.id.wish_i_want_to_wish);
		wishButton.setOnClickListener(this);
		pullListView = (PullListView)findViewById(R.id.wishwall_listview);
		adapter = new WishAdapter();
		pullListView.setOnRefreshListener(refreshListener);
		listView = (ListView) pullListView.getRefreshableView();
		listView.setAdapter(adapter);
		// Row taps go to WishItemClickListener, while taps on the vote button are handled by
		// VoteClickListener.
		listView.setOnItemClickListener(new WishItemClickListener(this));
	}

	public PullRefreshBase.OnRefreshListener refreshListener = new WishWallRefreshListener(this);
	public ResultCallback<ParseResult> wishesCallback = new WishesLoadCallback(this);

	public void promptLogin() {
		Toast.makeText(getActivity(), R.string.dramevex_community_topic_user_login,
				Toast.LENGTH_LONG).show();

		Intent intent = new Intent(getActivity(), LoginActivity.class);
		startActivityForResult(intent, 2233);
	}

	final class DialogResultListener implements
			WishLoginDialog.LoginResultCallback {
		@Override
		public void onLoginResult(boolean success) {
			// A failed dialog does nothing. On success the reload happens only while the fragment
			// is still added, because findViewById and the callback need a host.
			if (success) {
				if (isAdded()){
					needsRefresh = true;
					findViewById(R.id.dramevex_loading).setVisibility(View.VISIBLE);
					ApiClient.loadWishes(0, wishesCallback);
				}

			}
		}
	}

	final class WishAdapter extends BaseAdapter {
		Map<String, Boolean> voteStates = new HashMap<String, Boolean>();

		@Override
		public final Object getItem(int position) {
			WishModel wish = wishes.get(position);
			return wish;
		}

		@Override
		public final boolean hasStableIds() {
			return super.hasStableIds();
		}

		@Override
		public final long getItemId(int position) {
			// Every row reports id 0, and hasStableIds defers to BaseAdapter, which returns false,
			// so ids do not identify rows.
			return 0L;
		}

		@Override
		public final boolean isEnabled(int position) {
			return true;
		}

		@Override
		public final int getCount() {
			return wishes.size();
		}

		/**
		 * One listener is shared by all rows; each button's tag carries its row position, which is
		 * set again on every bind.
		 */
		VoteClickListener voteListener = new VoteClickListener();

		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			WishViewHolder holder;

			WishModel wishItem = wishes.get(position);
			// New rows get a holder stored in the view tag; recycled rows reuse it and skip the
			// findViewById lookups.
			if (convertView == null) {
				holder = new WishViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.dramevex_wish_listview_item, null);
				holder.headView = (ImageView) convertView
						.findViewById(R.id.wish_image_head);
				holder.voteButton = (Button) convertView
						.findViewById(R.id.wish_btn_add_zhufu);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.wish_tv_say_text);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.wish_tv_datetime);
				holder.myNameView = (TextView) convertView
						.findViewById(R.id.wish_tv_myname);
				holder.herNameView = (TextView) convertView
						.findViewById(R.id.wish_tv_hername);
				holder.voteTextView = convertView
						.findViewById(R.id.wish_addvote_text);
				convertView.setTag(holder);
			} else {
				holder = (WishViewHolder) convertView.getTag();
			}
			String headUrl = wishItem.getImgUrl();
			// Both a null URL and the literal text "null" count as having no avatar.
			if (headUrl != null && !"null".equals(headUrl)) {
				// A recycled row with no avatar is reset to the default head image below.
				imageLoader.loadImage(headUrl, holder.headView);
			} else {
				holder.headView.setImageResource(R.drawable.dramevex_default_head);
			}
			holder.voteButton.setText(wishItem.getVote());
			holder.contentView.setText(wishItem.getContent());
			holder.herNameView.setText(wishItem.getHerName());
			holder.myNameView.setText(wishItem.getMyName());
			// Dates must be numeric epoch strings, otherwise Long.parseLong throws while the row
			// is being drawn.
			holder.dateView.setText(TimeFormatter.format(
					Long.parseLong(wishItem.getDate()), context));
			// Hidden on every bind, so a recycled row never shows it from earlier use.
			holder.voteTextView.setVisibility(View.GONE);
			holder.voteButton.setTag(position);
			holder.voteButton.setOnClickListener(voteListener);
			return convertView;
		}

		final class VoteClickListener implements View.OnClickListener {
			@Override
			public final void onClick(View view) {
				// The tag holds the position from the last bind; it indexes into wishes, so the
				// list must not have shrunk since then.
				int position = (Integer) view.getTag();
				WishModel item = wishes.get(position);
				String userId = userController.getUserId();
				String pass = userController.getUserPassword();
				if (userId == null) {
					Toast.makeText(context, R.string.dramevex_wish_login_tips,
							Toast.LENGTH_SHORT).show();
					promptLogin();
				} else {
					if (prefs.getBoolean(item.getId(), false)) {
						Toast.makeText(context, R.string.dramevex_wish_iswish,
								Toast.LENGTH_SHORT).show();

					} else {
						// The callback receives the listener, the wish and its position, so the
						// reply can refer back to that row.
						ApiClient.voteWish(item.getId(), userId, pass, new WishVoteCallback(this,item,position));
					}
				}
			}
		}

	}

	/**
	 * Cached in each row's tag so that getView can rebind recycled rows without looking up the
	 * views again.
	 */
	final class WishViewHolder {
		ImageView headView;
		Button voteButton;
		TextView contentView;
		View voteTextView;
		TextView dateView;
		TextView myNameView;
		TextView herNameView;

	}

}
