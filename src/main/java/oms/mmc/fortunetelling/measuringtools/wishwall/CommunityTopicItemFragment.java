/*
 * Shows a single community topic with its comments and lets the user post a comment, open the
 * poster's profile or open an action dialog. onCreate takes the topic from the "ListItemData"
 * argument and, when its content is null, fetches the detail, whose callback swaps in the full
 * topic. loadTopic fills the header and asks for the comments; commentsCallback stores them and
 * refreshComments rebuilds the rows, while commentSubmitCallback appends a newly posted comment
 * and rebuilds again. Clicks that need a login remember their view so the same click can be
 * replayed once login returns.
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
import oms.mmc.fortunetelling.corelibrary.model.TopicListItem;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItemCommItem;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItemComments;
import oms.mmc.fortunetelling.corelibrary.util.AsyncImageLoader;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.util.AppConfig;
import oms.mmc.util.TextUtil;

public class CommunityTopicItemFragment extends BaseDrameVexMMCFragment implements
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
	 * Topic being shown; topicDetailCallback replaces it whole when the argument copy has no
	 * content.
	 */
	TopicListItem listItem;
	/**
	 * Comments currently drawn; the fetched list replaces it, and it grows by one for each
	 * accepted post.
	 */
	List<TopicListItemCommItem> comments;
	
	private LruCache<String, Bitmap> imageCache;
	private AsyncImageLoader imageLoader;
	private UserController userController;
	/**
	 * Last clicked view, kept so onActivityResult can replay it after login; it is set on every
	 * click, including the head image.
	 */
	private View loginTarget;

	@Override
	public final View createContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.dramevex_community_topic_item, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		listItem = (TopicListItem) arguments
				.get("ListItemData");

		// A topic without content is treated as a list summary: loadTopic draws nothing for it,
		// and the detail request fills it in later.
		if(listItem.getContent()==null)
	    { 
		// The detail may arrive before or after onViewCreated; either way loadTopic runs once
		// content exists, called from onViewCreated or from the callback.
		ApiClient.getTopicDetail(String.valueOf(listItem.getMessageId()), topicDetailCallback);
		}
	
		comments = new ArrayList<TopicListItemCommItem>();
		final int cacheSize = 4 * 1024 * 1024;
		imageCache = new LruCache<String, Bitmap>(cacheSize);
		userController = UserController.getInstance();
		//引入图片缓存类
		imageLoader = new AsyncImageLoader(getActivity());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
		playButton = (Button) findViewById(R.id.community_btn_topic_item_play);
		playButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.community_btn_topic_item_submit);
		submitButton.setOnClickListener(this);
		commentsContainer = (LinearLayout) findViewById(R.id.community_topic_adds_comments);
		headImage = (ImageView) findViewById(R.id.community_image_topic_head);
		headImage.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.community_edit_topic_item_comments);
		// Draws only when content is already present; otherwise the header stays empty until the
		// detail callback calls this again.
		loadTopic();
	}

	public final void loadTopic() {
		// Guards both the header and the comment request, so comments are only fetched for a topic
		// with content.
		if (listItem.getContent() != null) {
			if (listItem.getHeadUrl() != null) {
				imageLoader.loadImage(listItem.getHeadUrl(), headImage);
			}

			contentView.setText(listItem.getContent());
			String plugin = listItem.getPluginName();
			String suffix = getString(R.string.dramevex_community_topic_from,
					plugin);
			fromView.setText(suffix);
			String invisibility = listItem.getName();
			usernameView.setText(invisibility);
			String date = TimeUtil.format(
					listItem.getDateTime(), getActivity());
			dateView.setText(date);

			// Comments are requested by the topic's oid, the same id used when posting a comment,
			// while the detail was requested by the message id.
			ApiClient
					.getTopicComments(String.valueOf(listItem.getOid()),
							commentsCallback);
		}
	}

	@Override
	public void onClick(View v) {

		loginTarget = v;
		String userId = userController.getUserId();
		String userPwd = userController.getUserPassword();
		// A stored user id alone counts as logged in; the password is passed on to the dialog
		// without its own check.
		boolean safeUser = (userId != null);

		if (AppConfig.DEBUG)
			;

		if (v == submitButton) {
			if (!safeUser) {
				promptLogin();
			} else {
				submitComment();
			}
		} else if (v == headImage) {
			// Opening the poster's profile needs no login.
			openUserInfo(listItem.getUserId()); 
		} else if (v == playButton) {
			if (!safeUser) {
				promptLogin();
			} else {
				UserActionDialog dialog = new UserActionDialog(getActivity(),
						R.style.OMSMMCTransparentDialog, userId, userPwd);
				dialog.show();
				// Touches outside the dialog do not close it.
				dialog.setCanceledOnTouchOutside(false); 
			}
		}
	}

	private void submitComment() {
		// Surrounding spaces are trimmed first, so input of only spaces counts as empty and shows
		// the warning instead of posting.
		String text = commentInput.getText().toString().trim();  
		if (TextUtil.isEmpty(text)) {
			Toast
					.makeText(getActivity(),
							R.string.dramevex_community_topic_comments_isnull, 0)
					.show();
		} else {
			UserController controller = UserController.getInstance();
			String userId = controller.getUserId();
			String pwd = controller.getUserPassword();
			ApiClient.addTopicComment(String.valueOf(
					listItem.getOid()), userId, text,
					pwd, commentSubmitCallback);
			// The input is cleared as soon as the request is sent, before the server replies.
			commentInput.setText("");
		}
	}

	private void promptLogin() {
		int msgID = R.string.dramevex_community_topic_user_login;
		Toast.makeText(getActivity(), msgID, Toast.LENGTH_LONG).show();
		Intent intent = new Intent(getActivity(), LoginActivity.class);
		// Any RESULT_OK return to onActivityResult repeats the click that asked for login, whatever
		// the request code.
		startActivityForResult(intent, 13456);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Repeats the click so the action chosen before login runs right after a successful login.
		if (resultCode == Activity.RESULT_OK && loginTarget != null)
			onClick(loginTarget);
	}

	public final void openUserInfo(String id) {
		// Each call builds a new profile fragment whose only argument is the "userid" string.
		UserInfoFragment f;
		Bundle b;
		f = UserInfoFragment.newInstance();
		b = new Bundle();

		if (AppConfig.DEBUG) {
			new StringBuilder("== mListItem.getUserId()==")
					.append(listItem.getUserId());
		}
		b.putString("userid", id);
		f.setArguments(b);
		// Puts the user info fragment in the base layout and keeps this screen on the back stack.
		getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, f)
				.setTransition(4097).addToBackStack((String) null).commit();
	}

	public ResultCallback<ParseResult> topicDetailCallback = new ResultCallback<ParseResult>() {
		@Override
		public void onFinish(ParseResult result) {
			// A failed or missing reply leaves the summary topic in place and the screen
			// unchanged.
			if (result != null && result.isSuccessful()) {
				Object resultObj = result.getResult();
				listItem = (TopicListItem) resultObj;
				// Without a view the fields are not bound yet; onViewCreated will draw the updated
				// topic instead.
				if (getView() != null)
					loadTopic();
			}
		}

	};

	public ResultCallback<ParseResult> commentsCallback = new ResultCallback<ParseResult>() {
		@Override
		public void onFinish(ParseResult result) {
			// Replies arriving after the view is gone are dropped, since refreshComments touches
			// views.
			if (getView() == null)
				return;
			if (result != null && result.isSuccessful()) {
				Object resultObj = result.getResult();
				TopicListItemComments item = (TopicListItemComments) resultObj;

				// The server list replaces any comments drawn before.
				comments = item.getComments();

                refreshComments();
			}
		}

	};

	/**
	 * Clears and re-inflates every row on each call, so it serves both the first load and a single
	 * new comment; with 5 comments it removes all rows and inflates 5 new ones.
	 */
	public final void refreshComments() {

		findViewById(R.id.community_topic_adds_comments)
				.setVisibility(0);
		commentsContainer.removeAllViews();

		for (int i = 0; i < comments.size(); ++i) {
			TopicListItemCommItem item = comments.get(i);
			String username = item.getName();
			View content = LinearLayout.inflate(getActivity(),
					R.layout.dramevex_community_topic_listview_item, null);
			ImageView headImage = (ImageView) content

					.findViewById(R.id.community_image_head);
			TextView commentCountView = (TextView) content
					.findViewById(R.id.community_tv_comments);
			// The shared list-row layout has a comment-count label, which comment rows hide.
			commentCountView.setVisibility(View.GONE);
			TextView contentView = (TextView) content
					.findViewById(R.id.community_tv_topic_text);
			TextView dateView = (TextView) content
					.findViewById(R.id.community_tv_topic_datetime);
			TextView fromView = (TextView) content
					.findViewById(R.id.community_tv_topic_from);
			TextView usernameView = (TextView) content
					.findViewById(R.id.community_tv_username);
			contentView.setText(item.getText());
			contentView.setSingleLine(false);
			// Multi-line so long comments are not cut to one line; up to 100 lines are shown.
			contentView.setMaxLines(100);
			String date = TimeUtil.format(
					item.getCreateAt(), getActivity());
			dateView.setText(date);
			username=item.getName();
			usernameView.setText(username);

			// Every comment row shows the same fixed source text, not a per-comment value.
			String from = getString(R.string.dramevex_write_feeling);
			String suffix = getString(R.string.dramevex_community_topic_from,
					from);
			fromView.setText(suffix);

			content.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					Toast.makeText(getActivity(),
							R.string.dramevex_community_topic_lonyclick, 0)
							.show();

					// Returning true consumes the long press so it does not also count as a click.
					return true;
				}
			});

			headImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the profile of the comment's author, not the topic poster.
					openUserInfo(item.getUserId());
				}
			});
			String imageUrl = item.getImgUrl();
			imageLoader.loadImage(imageUrl, headImage);

			commentsContainer.addView(content);
		}
	}

	public ResultCallback<ParseResult> commentSubmitCallback = new ResultCallback<ParseResult>() {
		@Override
		public void onFinish(ParseResult result) {
			if (getView() == null)
				return;
			if (result != null && result.isSuccessful()) {
				Object resultObj = result.getResult();
				TopicListItemCommItem item = (TopicListItemCommItem) resultObj;
				// Only the posted comment is added locally; the rest of the list is not fetched
				// again.
				comments.add(item);
				refreshComments();
			} else {
				// A failed or null reply only shows a warning; the input was already cleared.
				Toast.makeText(getActivity(),
						R.string.dramevex_community_topic_comments_error, 0)
						.show();
			}
		}

	};
	@Override
	protected final void setTitleText(TextView title) {
		title.setText(getString(R.string.dramevex_community_topic_app_name));
	}
	@Override
	public String getFragmentName() {
		return "community_topic_item"; 
	}
}
