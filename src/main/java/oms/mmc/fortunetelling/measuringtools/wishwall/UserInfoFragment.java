/*
 * Shows one user's profile and that user's recent topics. In onCreate the "userid" argument starts
 * a topic request through ApiClient with topicsCallback. In onViewCreated the same id is compared
 * with the logged-in user: if they match, the self panel is shown, otherwise the profile is
 * fetched with userInfoCallback. refreshTopics rebuilds the topic rows from topicItems and is
 * toggled between two rows and all rows by the title. Both callbacks are built with this fragment,
 * and "userid" must be set in the arguments before the fragment is created.
 */
package oms.mmc.fortunetelling.measuringtools.wishwall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.core.ApiClient;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.net.callback.ResultCallback;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.util.TimeFormatter;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.ModifyUserActivity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.model.TopicListItem;
import oms.mmc.fortunetelling.corelibrary.util.ImageLoader;
import oms.mmc.fortunetelling.login.activity.LoginActivity;
import oms.mmc.util.AppConfig;

public class UserInfoFragment extends BaseDrameVexMMCFragment implements View.OnClickListener {
	/**
	 * Set to true in onDestroy and never reset afterwards.
	 */
	boolean destroyed = false;
	private Button modifyButton;
	private Button writeButton;

	private UserController userController;

	/**
	 * Starts empty in onCreate; refreshTopics reads it by index, so it must hold every entry the
	 * rows will show.
	 */
	List<TopicListItem> topicItems;
	/**
	 * Collapsed (false) limits refreshTopics to two rows; each tap on the title flips it.
	 */
	private boolean expanded = false;
	private ImageView arrowImage;

	TextView ageView;
	TextView horoscopeView;
	TextView cityView;
	TextView birthdayView;
	TextView sexView;
	TextView phoneView;
	TextView qqView;
	TextView usernameView;
	TextView scoreView;
	ImageView headView;

	String[] xingzuoArray;
	UserInfo userInfo;
	private String userId;
	ImageLoader imageLoader;
	/**
	 * Returns a fragment with no arguments; callers must call setArguments with "userid" first,
	 * because onCreate and onViewCreated both call getArguments().getString("userid") and would
	 * throw on a null bundle.
	 */
	public static UserInfoFragment newInstance() {
		UserInfoFragment fragment = new UserInfoFragment();
		return fragment;
	}
	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dramevex_user_userinfo, null);
	}

	private LinearLayout dongtaiContainer;
	private LinearLayout dongtaiTitle;
	@Override
	protected void setTitleText(TextView titleView) {
		titleView.setText(R.string.dramevex_user_info);
	}
	/**
	 * Needs onViewCreated to have run, since it writes into dongtaiContainer; it clears every old
	 * row before adding new ones, so repeated calls never duplicate entries.
	 */
	public void refreshTopics(){
		dongtaiContainer.removeAllViews();
		int count = topicItems.size();
		// when collapsed, at most two entries are shown
		if (expanded) {
			count = count;
		}else if (count<2) {
			count = count;
		}else {
			count = 2;
		}
		// Example: with 5 topics, collapsed draws rows 0 and 1 and expanded draws all 5; with 1
		// topic, both states draw just that row.
		for (int i = 0; i < count; i++) {
			TopicListItem object = topicItems.get(i);
			LinearLayout container = dongtaiContainer;
			View itemLayout = LinearLayout.inflate(getActivity(), R.layout.dramevex_user_dongtai_item, null);
			TextView contentView = (TextView)itemLayout.findViewById(R.id.user_tv_user_dongtai);
			TextView dateView = (TextView)itemLayout.findViewById(R.id.user_tv_user_date);
			contentView.setText(object.getContent());

			dateView.setText(TimeFormatter.format(object.getDateTime(), getActivity()));
			// Each row's listener keeps the fragment and its own item, so a tap refers to the
			// topic that row shows.
			itemLayout.setOnClickListener(new TopicItemClickListener(this,object));
			container.addView(itemLayout);
		}

	}
	@Override
	public String getFragmentName() {
		return "user_userinfo_show";
	}

	/**
	 * Built when the instance is constructed, so the callback already exists when onCreate passes
	 * it to ApiClient.
	 */
	public ResultCallback<ParseResult> userInfoCallback = new UserInfoCallback(this);
	public ResultCallback<ParseResult> topicsCallback = new TopicsCallback(this);
	@Override
	public void onClick(View view) {

		if (view == dongtaiTitle) {
			expanded = !expanded;
			// The arrow points up while expanded and down while collapsed, matching the state
			// refreshTopics is about to draw.
			int resId = expanded?R.drawable.dramevex_community_group_up:R.drawable.dramevex_community_group_down;
			arrowImage.setBackgroundResource(resId);

			refreshTopics();
		} else if (writeButton == view) {

			// Login is asked for only when both the id and the password are null; if only one of
			// them is null, the else branch runs.
			if (userController.getUserId() == null  && userController.getUserPassword() == null) {
				Toast.makeText(getActivity(), R.string.dramevex_community_topic_user_login, Toast.LENGTH_LONG).show();

				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, 456);
			} else {
				// Passes the viewed profile's id on, not the logged-in user's id, so the board
				// that opens belongs to the person shown.
				String fromid = this.getArguments().getString("userid");
				Bundle bundle = new Bundle();
				bundle.putString("userid", fromid);

				MessageBoards topicsfragment = MessageBoards.newInstance();
				topicsfragment.setArguments(bundle);
				// Adding to the back stack lets Back return to this profile after the board
				// replaces it in oms_mmc_base_layout.
				getFragmentManager().beginTransaction().replace(R.id.oms_mmc_base_layout, topicsfragment).addToBackStack(null).setTransition(4097).commit();
			}

		} else if (modifyButton ==  view) {
			Intent intent = new Intent(getActivity(),ModifyUserActivity.class);
			startActivity(intent);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userController = UserController.getInstance();
		topicItems = new ArrayList<TopicListItem>();
		xingzuoArray = this.getResources().getStringArray(R.array.DrameVex_xingzuo);

		userId = this.getArguments().getString("userid");
		AppConfig.log("userid:"+userId);
		imageLoader = new ImageLoader(getActivity());

		// The topic request goes out before any view exists, which is why refreshTopics and the
		// view lookups are kept apart.
		ApiClient.loadUserTopics(userId, topicsCallback);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}
	@Override
	public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		new StringBuilder("mUserController.getUserId():").append(userController.getUserId());
		userId  = getArguments().getString("userid");
		// Throws if "userid" is absent. For your own profile, the self panel replaces the info
		// panel and no profile request is made.
		if (userId.equals(userController.getUserId())) {
			findViewById(R.id.Linear_user_self_show).setVisibility(View.VISIBLE);
			findViewById(R.id.LinearLayout_userinfo_show).setVisibility(View.GONE);
		}else {
			ApiClient.loadUserInfo(userId, "0", userInfoCallback);
		}
		usernameView = (TextView)findViewById(R.id.user_user_username);
		scoreView = (TextView)findViewById(R.id.user_user_score);
		ageView = (TextView)findViewById(R.id.user_userinfo_age);
		birthdayView = (TextView)findViewById(R.id.user_userinfo_birthday);
		cityView = (TextView)findViewById(R.id.user_userinfo_city);
		horoscopeView = (TextView)findViewById(R.id.user_userinfo_horcopse);
		sexView = (TextView)findViewById(R.id.user_userinfo_sex);
		qqView = (TextView)findViewById(R.id.user_userinfo_qq);
		phoneView = (TextView)findViewById(R.id.user_userinfo_phone);
		arrowImage = (ImageView)findViewById(R.id.user_image_titile);
		headView = (ImageView)findViewById(R.id.user_user_head);

		dongtaiTitle = (LinearLayout)findViewById(R.id.LinearLayout_user_dongtai_titile);
		// Only the title, write and modify buttons have branches in onClick.
		dongtaiTitle.setOnClickListener(this);

		dongtaiContainer = (LinearLayout)findViewById(R.id.user_LinearLayout_add_dongtai);


		writeButton = (Button)findViewById(R.id.user_user_write_somthing);
		modifyButton = (Button)findViewById(R.id.user_user_modifyinfo);
		modifyButton.setOnClickListener(this);
		writeButton.setOnClickListener(this);
		headView.setOnClickListener(this);

	}
}
