/*
 * Shows a single wish with its comments and lets the user comment on it or vote for it. onCreate
 * takes a WishModel from the "wish_data" argument and, if it has no content, fetches the full wish
 * with wishLoadCallback. onViewCreated binds the views, requests the comments and calls bindWish,
 * which fills the views only when content is present. Commenting and voting need a logged-in user
 * id: without one, LoginActivity opens, and pendingVote records which of the two actions
 * onActivityResult should repeat. A true flag stored under the wish id in the "wish" preferences
 * stops a second vote request.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import oms.mmc.fortunetelling.baselibrary.util.TimeFormatter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.model.WishCommItem;
import oms.mmc.fortunetelling.corelibrary.model.WishModel;
import oms.mmc.fortunetelling.corelibrary.util.ImageLoader;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.util.StringUtils;

public class WishItemFragment extends BaseDrameVexMMCFragment implements
		View.OnClickListener {
	/**
	 * The "wish" preferences file; a true value under a wish's id makes the vote button show a
	 * toast instead of calling ApiClient.
	 */
	SharedPreferences prefs;
	WishModel wish;
	/**
	 * Starts empty; renderComments draws one row for every entry and uses each entry's index for
	 * its long-click listener.
	 */
	List<WishCommItem> commentItems;
	UserController userController;
	public static String COMMUNITY_TOPIC_ITEM_KEY = "CommunityTopicItem";
	public static String DATA_KEY = "data";
	private Button submitButton;
	private ImageView avatarView;
	Button voteButton;
	EditText commentInput;
	private LinearLayout commentsContainer;
	private TextView dateView;
	private TextView contentView;
	private ImageLoader imageLoader;
	private TextView myNameView;
	private TextView herNameView;
	View voteTextView;
	/**
	 * True while a login was started from the vote button, false when it was started from submit;
	 * onActivityResult reads it to pick the action to repeat.
	 */
	private boolean pendingVote;
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dramevex_wish_item, null);
	}
	/**
	 * A wish without content is treated as a stub and leaves the views untouched. The date must be
	 * a numeric epoch string, because Long.parseLong throws on anything else.
	 */
	public void bindWish() {
		if (wish.getContent() != null) {
			contentView.setText(wish.getContent());
			voteButton.setText(wish.getVote());
			dateView.setText(TimeFormatter.format(
					Long.parseLong(wish.getDate()), getActivity()));
			myNameView.setText(wish.getMyName());
			herNameView.setText(wish.getHerName());
			String headUrl = wish.getImgUrl();
			if (headUrl != null) {
				imageLoader.loadImage(headUrl, avatarView);
			}
		}
	}
	@Override
	protected void setTitleText(TextView titleView) {
		titleView.setText(getString(R.string.dramevex_wish_xuyuan_neirong));
	}

	/**
	 * Reuses a fragment found under the tag "UserInfoFragment" or else creates one, then always
	 * replaces its arguments so it opens the requested user.
	 */
	public void openUser(String userId) {
		UserInfoFragment fragment = (UserInfoFragment) getFragmentManager()
				.findFragmentByTag("UserInfoFragment");
		if (fragment == null) {
			fragment = UserInfoFragment.newInstance();
		}
		Bundle args = new Bundle();
		args.putString("userid", userId);
		fragment.setArguments(args);
		getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, fragment).setTransition(4097).addToBackStack(null).commit();
	}
	@Override
	public String getFragmentName() {
		return "wish_item";
	}
	/**
	 * Clears the container before inflating, so calling it again after a reload redraws the list
	 * without duplicates; the comment-count and source views of the shared row layout are hidden.
	 */
	public void renderComments() {
		commentsContainer.setVisibility(View.VISIBLE);
		commentsContainer.removeAllViews();
		for (int i = 0; i < commentItems.size(); i++) {
			WishCommItem object = commentItems.get(i);
			object.getName();

			View itemLayout = LinearLayout.inflate(
					getActivity(),
					R.layout.dramevex_community_topic_listview_item, null);
			ImageView headView = (ImageView) itemLayout
					.findViewById(R.id.community_image_head);

			TextView commentsView = (TextView) itemLayout
					.findViewById(R.id.community_tv_comments);
			commentsView.setVisibility(View.GONE);
			TextView contentView = (TextView) itemLayout
					.findViewById(R.id.community_tv_topic_text);
			TextView dateView = (TextView) itemLayout
					.findViewById(R.id.community_tv_topic_datetime);
			TextView fromView = (TextView) itemLayout
					.findViewById(R.id.community_tv_topic_from);
			fromView.setVisibility(View.GONE);
			TextView usernameView = (TextView) itemLayout
					.findViewById(R.id.community_tv_username);
			contentView.setText(object.getText());
			dateView.setText(TimeFormatter.format(
					Long.parseLong(object.getCreateAt()), getActivity()));
			usernameView.setText(object.getName());

			itemLayout
					.setOnLongClickListener(new CommentLongClickListener(this, i));
			headView.setOnClickListener(new HeadClickListener(this, object));
			imageLoader.loadImage(object.getImgUrl(), headView);
			commentsContainer.addView(itemLayout);
		}
	}

	@Override
	public void onClick(View view) {
		// Credentials are read again on every click, so a login that happened after onCreate is
		// seen.
		userController = UserController.getInstance();
		String userId = userController.getUserId();
		String pass = userController.getUserPassword();
		if (view == submitButton) {
			if (userId == null) {
				// Clearing the flag makes a successful login repeat the comment submit rather than
				// the vote.
				pendingVote = false;
				showLoginPrompt();
			} else {
				submitComment();
			}
		}else if(view == avatarView) {
			// Opens the wish author's profile, not the profile of the person viewing.
			openUser(wish.getUserId());
		}else if(view == voteButton){

			if (userId == null) {
				pendingVote = true;
				showLoginPrompt();
			} else {

				// The vote request is sent only when the stored flag is not true for this wish id.
				if(prefs.getBoolean(wish.getId(), false)){
					Toast.makeText(getActivity(), R.string.dramevex_wish_iswish, Toast.LENGTH_SHORT)
					.show();

				}else{
					ApiClient.voteWish(wish.getId(), userId, pass, new VoteCallback(this));
				}
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing "wish_data" argument leaves wish null, and the wish.getContent() call below
		// would then throw.
		wish = (WishModel) this.getArguments().get("wish_data");
		commentItems = new ArrayList<WishCommItem>();
		userController = UserController.getInstance();
		// WishWallFragment opens the same "wish" file, so both screens read the same per-wish vote
		// flags.
		prefs = getActivity().getSharedPreferences("wish",Activity.MODE_PRIVATE);
		imageLoader = new ImageLoader(getActivity());
		if(wish.getContent() == null){
			ApiClient.loadWish(wish.getWishId(), wishLoadCallback);
		}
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
	public void onViewCreated(View view,
			android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		contentView = (TextView) findViewById(R.id.wish_item_content);
		dateView = (TextView) findViewById(R.id.wish_item_date);
		myNameView = (TextView) findViewById(R.id.wish_tv_myname);
		herNameView = (TextView) findViewById(R.id.wish_tv_hername);
		voteButton = (Button)findViewById(R.id.wish_btn_add_zhufu);
		voteTextView = findViewById(R.id.wish_addvote_text);
		voteButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.wish_item_submit);
		submitButton.setOnClickListener(this);
		commentsContainer = (LinearLayout) findViewById(R.id.wish_adds_comments);
		avatarView = (ImageView) findViewById(R.id.wish_image_head);
		avatarView.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.wish_edit_item_comments);
		// Comments are requested every time the view is created, for example when returning from
		// the back stack.
		ApiClient.loadWishComments(wish.getId(),
				commentsCallback);
		// Covers a wish that arrived complete; for a stub, bindWish does nothing here and the
		// views stay empty until the wish is loaded.
		bindWish();
	}

	/**
	 * The callbacks are created at construction, so wishLoadCallback exists before onCreate passes
	 * it to ApiClient.
	 */
	public ResultCallback<ParseResult> commentsCallback = new CommentsLoadCallback(
			this);
	public ResultCallback<ParseResult> wishLoadCallback = new WishLoadCallback(this);

	public ResultCallback<ParseResult> submitCallback = new CommentSubmitCallback(
			this);

	/**
	 * Input is trimmed first, so text made only of spaces counts as empty and only shows a toast.
	 */
	private void submitComment() {
		String content = commentInput.getText().toString().trim();
		if (StringUtils.isEmpty(content)) {
			Toast.makeText(getActivity(),
					R.string.dramevex_community_topic_comments_isnull,
					Toast.LENGTH_SHORT).show();
		} else {
			userController = UserController.getInstance();

			String userId = userController.getUserId();
			String pass = userController.getUserPassword();
			ApiClient.commentWish(wish.getId(), userId, pass, content, submitCallback);
		}
	}

	private void showLoginPrompt() {
		Toast.makeText(getActivity(),
				R.string.dramevex_community_topic_user_login,
				Toast.LENGTH_LONG).show();

		Intent intent = new Intent(getActivity(), LoginActivity.class);
		// onActivityResult ignores this request code and acts on any OK result.
		startActivityForResult(intent, 13456);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any OK result, from any request code, repeats the action that asked for login: a vote
		// for the vote button, otherwise a comment submit.
		if (resultCode == Activity.RESULT_OK) {
			if (pendingVote) {
				// The flag is cleared before onClick runs again; if the user id is still null,
				// onClick sets it back to true and asks for login again.
				pendingVote = false;
				onClick(voteButton);
			} else {
				// Reads the comment box again, so text typed before the login is sent; if the box
				// is empty, only the toast appears.
				submitComment();
			}
		}
	}
}
