/*
 * Shows the paged message board of the user whose id arrives as the "userid" argument and lets
 * others post to it. loadPage marks a request as running and asks for one page; boardsCallback
 * appends the items, redraws the list and moves page forward. Scrolling near the end and
 * pull-to-refresh both call loadPage with the current page. Posting goes through the same callback
 * with submitting set, and a successful post empties the list and starts again from page 0 using
 * the data in that reply. The boards list, page, and the loading, submitting and destroyed flags
 * are shared between the listeners and the callback.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.core.ApiClient;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.net.callback.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.TimeUtil;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.model.MessageBoardsTempDatas;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageCache;
import oms.mmc.fortunetelling.corelibrary.util.ImageFetcher;
import oms.mmc.util.TextUtil;
import oms.mmc.widget.PullListView;
import oms.mmc.widget.PullRefreshBase;

public class MessageBoards extends BaseDrameVexMMCFragment implements
		View.OnClickListener {
	Context context;
	/**
	 * Owner of the board being shown; every page request and every post targets this id.
	 */
	private String userId;
	 
	public static MessageBoards newInstance() {
		MessageBoards list = new MessageBoards();
		return list;
	}

	/**
	 * Rows shown by the adapter; boardsCallback grows it, and a successful post empties it.
	 */
	List<MessgBoardsModel> boards;
	MessageBoardsAdapter adapter;
	private ListView list;
	PullListView listView;
	private Button submitButton;
	private EditText messageInput;

	/**
	 * Set in onDestroy so late replies are ignored.
	 */
	boolean destroyed = false;
	/**
	 * Number of the next page to ask for; it moves up by one only after a successful reply, so a
	 * failed load asks for the same page again.
	 */
	int page = 0;
	ImageFetcher imageLoader;
	private UserController userController;
	/**
	 * Tells boardsCallback that the coming reply answers a post rather than a page load.
	 */
	public boolean submitting = false;
	/**
	 * True from loadPage until its reply, so scrolling does not start a second request meanwhile.
	 */
	boolean loading = false;
	public ResultCallback<ParseResult> boardsCallback = new ResultCallback<ParseResult>() {

		@Override
		public void onFinish(ParseResult result) {
			// Cleared before the early return, so a null reply or a destroyed screen still ends
			// the running load.
			loading = false;
			if (destroyed || result == null)
				return;

			if (submitting) {
				if (!result
						.isSuccessful()) {
					Toast.makeText(context, R.string.dramevex_user_write_error,
							0).show();
				} else {
					// A successful post restarts paging. Example: at page 3 with 60 rows, a post
					// succeeds, page becomes 0, the rows are replaced by the reply's items and
					// page then becomes 1.
					page = 0;
					boards.clear();
					findViewById(R.id.dramevex_loading).setVisibility(View.VISIBLE);
				}
			}
			 
			submitting = false;
			// Stops the pull indicator for every non-null reply, whether it succeeded or not.
			listView.onRefreshComplete();
			if (result.isSuccessful()) {
				MessageBoardsTempDatas boardDatas = (MessageBoardsTempDatas) result
						.getResult();
				List<MessgBoardsModel> tmpItems = boardDatas.getListdata();
				boards.addAll(tmpItems);
				adapter.notifyDataSetChanged();
				findViewById(R.id.dramevex_loading).setVisibility(View.GONE);
				++page;
			}
			 

		}
	};

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dramevex_messageboards, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boards = new ArrayList<MessgBoardsModel>();
		context = getActivity();
		Bundle args = getArguments();
		// The "userid" argument is required: it is compared with the logged-in id in onViewCreated
		// and sent with every request.
		userId = args.getString("userid");
		userController = UserController.getInstance();
        //开启图片缓存类
		ImageCache.CacheParams imageCacheParams = new ImageCache.CacheParams(
				getActivity(), "thumbs");
		imageCacheParams.applyDefaults();
		imageLoader = new ImageFetcher(getActivity(),
				100);
		// Rows show the default head image while their picture loads.
		imageLoader.setLoadingImage(R.drawable.dramevex_default_head); 
		imageLoader.addImageCache(getActivity()
				.getSupportFragmentManager(), imageCacheParams); 
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = (PullListView) findViewById(R.id.messageboards_listview);
		listView.setOnRefreshListener(refreshListener);
		list = (ListView) listView.getRefreshableView();
		submitButton = (Button) findViewById(R.id.message_btn__submit);
		submitButton.setOnClickListener(this);
		messageInput = (EditText) findViewById(R.id.message_edit_comments);
		adapter = new MessageBoardsAdapter();
		list.setAdapter(adapter);
		// When the board belongs to the logged-in user, the bottom bar with the input and submit
		// button is hidden, so owners do not post on their own board.
		if(userId.equals(userController.getUserId())){
			 
			findViewById(R.id.LinearLayout_bottom_message).setVisibility(View.GONE);
		}
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view,
					int position, long id) {
				
				// Converts the adapter position into an index among the rows on screen, since
				// getChildAt only covers visible rows. Example: position 12 with first visible 10
				// gives child 2.
				int visibleTop = position - list.getFirstVisiblePosition();

				if (visibleTop >= 0
						&& visibleTop < list.getChildCount()
						&& list.getChildAt(visibleTop)
								.findViewById(R.id.community_btn_topic_popup) != null) {

					// The row click is passed on to the popup button in that row, when the row has
					// one.
					list.getChildAt(visibleTop)
							.findViewById(R.id.community_btn_topic_popup)
							.performClick();
				}
			}
		});

		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View view,
					int position, long id) {
				int visibleTop = position - list.getFirstVisiblePosition();
				if (visibleTop >= 0
						&& visibleTop < list.getChildCount()
						&& list.getChildAt(visibleTop)
								.findViewById(R.id.community_btn_topic_popup) != null) {
					list.getChildAt(visibleTop)
							.findViewById(R.id.community_btn_topic_popup)
							.performLongClick();

					// Returns true only when the popup button took the long press; otherwise the
					// list goes on with its own handling.
					return true;
				}

				return false;
			}
		});

		list.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				int i = list.getLastVisiblePosition();
				// Loads the next page once the last visible row is within 3 of the end. Example:
				// 20 rows and the last visible is 17 gives a load. No new load starts while one
				// is still waiting for its reply.
				if (!loading && i >= totalItemCount - 3 && totalItemCount >= 2) {
					loadPage(page);
				}
			}
		});

		// Requests the first page, since page starts at 0.
		loadPage(page);
	}

	public final void loadPage(int pageNo) {
		// Set before the request so onScroll waits for this reply.
		loading = true;
		ApiClient.getMessageBoards(userId, String.valueOf(pageNo),
				boardsCallback);
	}

	public PullRefreshBase.OnRefreshListener refreshListener = new PullRefreshBase.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Asks for the current page value, the next one not yet loaded, and appends the result
			// rather than reloading from 0.
			loadPage(page);
		}
	};
	/**
	 * Holds a row's views in the row tag so recycled rows skip the lookups.
	 */
	static final class MessageBoardsViewHolder {
		TextView contentView;
		TextView dateView;
		TextView fromView;
		TextView usernameView;
		TextView commentCountView;
		ImageView headImage;
	}

	final class MessageBoardsAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return boards.size();
		}

		@Override
		public final Object getItem(int position) {
			return boards.get(position);
		}

		@Override
		public final long getItemId(int position) {
			// Every row reports id 0.
			return 0L;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			MessageBoardsViewHolder holder;
			// A row is inflated only when the list has none to recycle; otherwise the holder comes
			// from the row's tag.
			if (convertView == null) {
				holder = new MessageBoardsViewHolder();
				convertView = LinearLayout
						.inflate(getActivity(),
								R.layout.dramevex_community_topic_listview_item,
								null);
				holder.headImage = (ImageView) convertView
						.findViewById(R.id.community_image_head);
				holder.commentCountView = (TextView) convertView
						.findViewById(R.id.community_tv_comments);
				holder.contentView = (TextView) convertView
						.findViewById(R.id.community_tv_topic_text);
				holder.dateView = (TextView) convertView
						.findViewById(R.id.community_tv_topic_datetime);
				holder.fromView = (TextView) convertView
						.findViewById(R.id.community_tv_topic_from);
				holder.usernameView = (TextView) convertView
						.findViewById(R.id.community_tv_username);
				convertView.setTag(holder);
			} else {
				holder = (MessageBoardsViewHolder) convertView.getTag();
			}
			// Hidden on every bind, since board rows show no source label.
			holder.fromView.setVisibility(View.GONE);
			MessgBoardsModel boardItem = boards.get(position);
			String url = boardItem.getImgurl();
			// Null or empty URLs skip the load and show the default avatar.
			if(url!=null&&!url.isEmpty()){
			imageLoader.loadImage(url, holder.headImage);
			} else {
				holder.headImage.setImageResource(R.drawable.dramevex_default_head);
			}
			String message = context.getString(
					R.string.dramevex_community_topic_comments, boardItem.getCommentCount());
			holder.commentCountView.setText(message);

			holder.contentView.setText(boardItem.getText());
			String date = TimeUtil.format(
					boardItem.getCreateAt(), context);
			holder.dateView.setText(date); 
			String username=boardItem.getName();
			// Falls back to the user id when the name is null or empty.
			if(username==null||username.isEmpty()){
				username=boardItem.getUserId();
			}
			holder.usernameView.setText(username);

			return convertView;
		}
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			String text = messageInput.getText().toString().trim();
			 
			if (TextUtil.isEmpty(text)) {
				Toast.makeText(context,
						R.string.dramevex_user_write_isnull, 0).show();
			} else {
				UserController controller = UserController.getInstance();				
				// Tells boardsCallback that its next reply answers this post; the board owner's id
				// is sent as the target, and the input is not cleared here.
				submitting = true;				
			    ApiClient.addMessage(controller.getUserId(),
						text, controller.getUserPassword(), userId,
						boardsCallback); 
			}
		}
	}
	@Override
	protected final void setTitleText(TextView title) {
		title.setText(R.string.dramevex_user_write_titile);
	}

	@Override
	public String getFragmentName() {
		return "MessageBoards_main"; 
	}

}
