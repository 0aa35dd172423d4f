/*
 * Shows one message-board entry with its replies and lets a logged-in user reply to it. onCreate
 * takes the entry from the "BoardsItemData" argument and, when its text or name is missing,
 * fetches the detail, which replaces the entry and redraws the header and replies. onViewCreated
 * binds the views, hides the source label and play button, draws the header and asks for the
 * replies by entry id; boardCallback stores them and refreshComments rebuilds the rows. Posting a
 * reply goes through commentCallback, which only raises the stored comment count. The destroyed
 * flag lets every callback drop replies that arrive after onDestroy.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsItem;
import oms.mmc.fortunetelling.corelibrary.model.MessgBoardsModel;
import oms.mmc.fortunetelling.corelibrary.util.AsyncImageLoader;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.util.TextUtil;

public class MessageBoardsItem extends BaseDrameVexMMCFragment implements
		View.OnClickListener {
	public static String TOPIC_TAG = "CommunityTopicItem";
	public static String DATA_KEY = "data";

	private TextView contentView;
	private TextView dateView;
	private TextView fromView;
	private TextView usernameView;
	private Button playButton;
	private Button submitButton;
	private LinearLayout commentsContainer;
	private ImageView headImage;
	private EditText commentInput;

	/**
	 * Entry being shown; replaced by the parsed detail when the argument copy lacks text or name.
	 */
	MessgBoardsModel boardItem;
	/**
	 * Replies drawn by refreshComments; starts empty and boardCallback replaces it whole.
	 */
	List<MessgBoardsItem> comments;
 
	private LruCache<String, Bitmap> imageCache;
	private AsyncImageLoader imageLoader;
	private UserController userController;
	/**
	 * Maximum size given to the LruCache: 4 * 1024 * 1024 = 4194304.
	 */
	private final int cacheSize = 4 * 1024 * 1024;
	/**
	 * Set in onDestroy; all three callbacks return early once it is true.
	 */
	boolean destroyed = false;
	private String messageId;

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dramevex_community_topic_item, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle arguments = getArguments();

		boardItem = (MessgBoardsModel) arguments.get("BoardsItemData");
		messageId  = arguments.getString("MESSAGEID");
		new StringBuilder("oid:")
				.append(boardItem.getId())
				.append("userid:")
				.append(boardItem.getUserId())
				.append("TARGETID:")
				.append(boardItem.getTargetUserId());
		comments = new ArrayList<MessgBoardsItem>();
		imageCache = new LruCache<String, Bitmap>(
				cacheSize);
		imageLoader = new AsyncImageLoader(
				getActivity());
		userController = UserController.getInstance();

		// Fetches detail when the text or the name is null.
		if (boardItem.getText() == null || boardItem.getName() == null) {
			// The detail is fetched only when the entry has a user id; without one the header
			// stays empty.
			if (boardItem.getUserId() != null) {
				boardItem.getUserId();
					ApiClient.getMessageDetail(boardItem.getId(),
							new ResultCallback<ParseResult>() {
								@Override
								public void onFinish(ParseResult result) {
									if (destroyed || result == null
											|| !result.isSuccessful())
										return;
									MessgBoardsModel parse = (MessgBoardsModel) result
											.getResult();
									// The poster's id from the argument copy is put on the parsed
									// entry, so it stays the same after the swap.
									parse.setUserId(boardItem.getUserId());
									boardItem = parse;
									loadBoard();
									// Redraws replies with whatever list is held at that moment,
									// empty until boardCallback has run.
									refreshComments();
								}
							});
				}
	      }
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		contentView = (TextView) findViewById(R.id.community_tv_topic_item_content);
		dateView = (TextView) findViewById(R.id.community_tv_topic_item_date);
		fromView = (TextView) findViewById(R.id.community_tv_topic_item_from);
		usernameView = (TextView) findViewById(R.id.community_tv_topic_item_username);
		// Board entries show no source label and no play action, so both are hidden.
		fromView.setVisibility(View.GONE);
		playButton = (Button) findViewById(R.id.community_btn_topic_item_play);
		playButton.setVisibility(View.GONE);
		submitButton = (Button) findViewById(R.id.community_btn_topic_item_submit);
		submitButton.setOnClickListener(this);
		commentsContainer = (LinearLayout) findViewById(R.id.community_topic_adds_comments);
		headImage = (ImageView) findViewById(R.id.community_image_topic_head);
		headImage.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.community_edit_topic_item_comments);
		loadBoard();
        
		// Without an entry id no replies can be requested, so the loading view is hidden at once.
		if (boardItem.getId() != null) {
			ApiClient.getMessageComments(boardItem.getId(),
					boardCallback);
		} else {
			findViewById(R.id.dramevex_loading)
					.setVisibility(View.GONE);
		}
	}

	public final void loadBoard() {
		// Only a complete entry is drawn; a partial one waits for the detail callback to call this
		// again.
		if (boardItem.getText() != null && boardItem.getName() != null) {
			imageLoader.loadImage(boardItem.getImgurl(), headImage);
			contentView.setText(boardItem.getText());
			usernameView.setText(boardItem.getName());
			String date = TimeUtil.format(
					boardItem.getCreateAt(), getActivity());
			dateView.setText(date);

		}
	}

	@Override
	public void onClick(View v) {
		if (v == submitButton) {
			// Counts as logged out only when both the user id and the password are null; for
			// example a stored id with no password still posts.
			boolean safeUser = !(userController.getUserId() == null
					&& userController.getUserPassword() == null);
			
			if (!safeUser) {
				int msgID = R.string.dramevex_community_topic_user_login;
				Toast.makeText(getActivity(), msgID, Toast.LENGTH_LONG).show();
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, 13456);
			} else {
				submitComment();
			}
		} else if (v == headImage) {
			// Opening the poster's profile needs no login.
			openUserInfo(boardItem.getUserId());
		}
	}

	private void submitComment() {
		String text = commentInput.getText().toString().trim();
		// Trimmed text that is empty shows a warning and sends nothing.
		if (TextUtil.isEmpty(text)) {
			Toast.makeText(getActivity(),
					R.string.dramevex_community_topic_comments_isnull,
					Toast.LENGTH_SHORT).show();
		} else {
			UserController controller = UserController.getInstance();
			String userId = controller.getUserId();
			String pwd = controller.getUserPassword();
			// Argument order here is entry id, text, password, user id.
			ApiClient.addMessageComment(boardItem.getId(), text,
					pwd, userId, commentCallback);
			// The input is cleared before the reply arrives.
			commentInput.setText("");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any successful return from an activity started here, whatever the request code, posts
		// whatever is in the input at that moment.
		if (resultCode == Activity.RESULT_OK) {
			submitComment();
		}
	}

	public final void openUserInfo(String id) {
		// Reuses a fragment already registered under the "UserInfoFragment" tag, if any, and gives
		// it the new user id before showing it.
		UserInfoFragment f = (UserInfoFragment) getFragmentManager()
				.findFragmentByTag("UserInfoFragment");
		if (f == null)
			f = UserInfoFragment.newInstance();
		Bundle b = new Bundle();
		b.putString("userid", id);
		f.setArguments(b);
		getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, f)
				.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.addToBackStack((String) null).commit();
	}

	public ResultCallback<ParseResult> boardCallback = new ResultCallback<ParseResult>() {
		@SuppressWarnings("unchecked")
		@Override
		public void onFinish(ParseResult result) {
			if (destroyed || result == null)
				return;
			// The loading view is hidden on any non-null reply, even a failed one.
			findViewById(R.id.dramevex_loading).setVisibility(View.GONE);
			if (result.isSuccessful()) {
				Object resultObj = result.getResult();
				// The list from the server replaces the one held before.
				comments = (List<MessgBoardsItem>) resultObj;
				refreshComments();
			}
		}
	};
	public ResultCallback<ParseResult> commentCallback = new ResultCallback<ParseResult>() {
		@Override
		public void onFinish(ParseResult result) {
			if (destroyed || result == null)
				return;
			findViewById(R.id.dramevex_loading).setVisibility(View.GONE);

			if (result.isSuccessful()) {
				// A successful post only raises the stored count by one; the new reply is not
				// added to comments and the rows are not redrawn.
				boardItem.setCommentCount(boardItem
						.getCommentCount() + 1);
			} else {
				Toast.makeText(getActivity(),
						R.string.dramevex_community_topic_comments_error,
						Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Removes every row and inflates one per reply, so each call shows exactly the current list.
	 */
	public final void refreshComments() {
		findViewById(R.id.community_topic_adds_comments)
				.setVisibility(View.VISIBLE);
		commentsContainer.removeAllViews();

		for (int i = 0; i < comments.size(); ++i) {
			MessgBoardsItem item = comments.get(i);
			View content = LinearLayout.inflate(getActivity(),
					R.layout.dramevex_community_topic_listview_item, null);
			ImageView headImage = (ImageView) content

					.findViewById(R.id.community_image_head);
			TextView commentCountView = (TextView) content
					.findViewById(R.id.community_tv_comments);
			// Reply rows hide both the comment count and the source label of the shared row
			// layout.
			commentCountView.setVisibility(View.GONE);
			TextView contentView = (TextView) content
					.findViewById(R.id.community_tv_topic_text);
			TextView dateView = (TextView) content
					.findViewById(R.id.community_tv_topic_datetime);
			TextView fromView = (TextView) content
					.findViewById(R.id.community_tv_topic_from);
			TextView usernameView = (TextView) content
					.findViewById(R.id.community_tv_username);
			fromView.setVisibility(View.GONE);
			contentView.setText(item.getText());
			String date = TimeUtil.format(
					item.getCreateAt(), getActivity());
			dateView.setText(date);
			usernameView.setText(item.getUsername());
			headImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the profile of the reply's author.
					openUserInfo(item.getUserId());
				}
			});
			String imageUrl = item.getImgUrl();
			imageLoader.loadImage(imageUrl, headImage);
			commentsContainer.addView(content);
		}
	}

	@Override
	protected final void setTitleText(TextView title) {
		title.setText(getString(R.string.dramevex_user_write_detail));
	}

	@Override
	public String getFragmentName() {
		return "messageBoards_item"; 
	}
}
