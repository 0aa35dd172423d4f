/*
 * Shows an explanation page for one way of earning score, picked by the integer extra "tips_type"
 * (0 to 4) that onCreate reads into tipsType. findViews binds the layout's title, seven text
 * views, two images and the action button to fields and makes the activity the button's click
 * listener. showTips then fills those views with the strings and images for the chosen type.
 * onCreate does not fill the views itself; it posts a ShowTipsRunnable for this activity with a
 * 100 ms delay on a main-thread Handler. onClick acts only for types 2, 3 and 4, opening another
 * screen and logging an analytics event (for type 4, only while the email is unverified).
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.constant.EventIds;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.baselibrary.util.AppUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.login.activity.EmailCheckActivity;
import oms.mmc.fortunetelling.corelibrary.activity.UserInfoActivity;
public class ScoreTipsActivity extends BaseActivity implements View.OnClickListener {
    TextView titleView;
    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;
    ImageView image1;
    ImageView image2;
    Button gotoButton;


    // 0: register, 1: login, 2: event, 3: personal info, 4: email verification
    int tipsType = 0;

    /**
     * Read once, when the activity object is constructed and so before onCreate runs; showTips
     * consults it for types 3 and 4, and onClick consults it for type 4.
     */
    public UserInfo userInfo = UserController.getInstance().getLocalUserInfo();
    /**
     * Created together with the activity on the main thread, so the runnable posted from onCreate
     * runs on that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Looks every view up by id in the content view, so it can only find them after setContentView
     * has run; before that the fields would stay null. It also registers the activity as the
     * button's listener, so showTips must run after it: showTips clears that listener for
     * completed tasks, and a later findViews call would restore it.
     */
    static void findViews(ScoreTipsActivity activity) {
        activity.titleView = (TextView) activity.findViewById(R.id.dramevex_score_tips_title);
        activity.text1 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text1);
        activity.text2 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text2);
        activity.text3 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text3);
        activity.text4 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text4);
        activity.text5 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text5);
        activity.text6 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text6);
        activity.text7 = (TextView) activity.findViewById(R.id.dramevex_score_tips_text7);
        activity.image1 = (ImageView) activity.findViewById(R.id.dramevex_score_tips_image1);
        activity.image2 = (ImageView) activity.findViewById(R.id.dramevex_score_tips_image2);
        activity.gotoButton = (Button) activity.findViewById(R.id.dramevex_score_tips_goto_button);
        activity.gotoButton.setOnClickListener(activity);
    }

    /**
     * Takes one branch per tipsType value; a value outside 0 to 4 matches no branch and leaves the
     * layout's own texts and images. Types 0 and 1 hide both images and keep the button invisible,
     * since onClick has no action for them. Types 2 to 4 show the login image plus one
     * type-specific image and label the button. Only type 3 sets text7, and no branch sets text6.
     */
    static void showTips(ScoreTipsActivity activity) {
        if (activity.tipsType == 0) {
            activity.titleView.setText(R.string.dramevex_score_tips_reg_text1);
            activity.text1.setText(R.string.dramevex_score_tips_reg_text2);
            activity.text2.setText(R.string.dramevex_score_tips_reg_text3);
            activity.text3.setText(R.string.dramevex_score_tips_reg_text5);
            activity.text4.setText(R.string.dramevex_score_tips_reg_text6);
            activity.text5.setVisibility(View.GONE);
            activity.image1.setVisibility(View.GONE);
            activity.image2.setVisibility(View.GONE);
            activity.gotoButton.setVisibility(View.INVISIBLE);
        } else if (activity.tipsType == 1) {
            activity.titleView.setText(R.string.dramevex_score_tips_login_text1);
            activity.text1.setText(R.string.dramevex_score_tips_login_text2);
            // Uses login_text3 when AppUtils.checkState returns false for this activity, and
            // login_text4 when it returns true.
            activity.text2.setText(!AppUtils.checkState(activity.getActivity())
                    ? R.string.dramevex_score_tips_login_text3 : R.string.dramevex_score_tips_login_text4);
            activity.text3.setText(R.string.dramevex_score_tips_login_text5);
            activity.text4.setText(R.string.dramevex_score_tips_login_text6);
            activity.text5.setText(R.string.dramevex_score_tips_login_text7);
            activity.image1.setVisibility(View.GONE);
            activity.image2.setVisibility(View.GONE);
            activity.gotoButton.setVisibility(View.INVISIBLE);
        } else if (activity.tipsType == 2) {
            activity.titleView.setText(R.string.dramevex_score_tips_event_text1);
            activity.text1.setText(R.string.dramevex_score_tips_event_text2);
            activity.text2.setText(R.string.dramevex_score_tips_event_text3);
            activity.text3.setText(R.string.dramevex_score_tips_event_text5);
            activity.text4.setText(R.string.dramevex_score_tips_event_text6);
            activity.text5.setText(R.string.dramevex_score_tips_event_text7);
            activity.image1.setImageResource(R.drawable.dramevex_score_login);
            activity.image2.setImageResource(R.drawable.dramevex_score_event);
            activity.gotoButton.setText(R.string.dramevex_score_tips_event_text8);
        } else if (activity.tipsType == 3) {
            activity.titleView.setText(R.string.dramevex_score_tips_personinfo_text1);
            activity.text1.setText(R.string.dramevex_score_tips_personinfo_text2);
            activity.text2.setText(R.string.dramevex_score_tips_personinfo_text3);
            activity.text3.setText(R.string.dramevex_score_tips_personinfo_text5);
            activity.text4.setText(R.string.dramevex_score_tips_personinfo_text6);
            activity.text5.setText(R.string.dramevex_score_tips_personinfo_text7);
            activity.text7.setText(R.string.dramevex_score_tips_personinfo_text8);
            activity.image1.setImageResource(R.drawable.dramevex_score_login);
            activity.image2.setImageResource(R.drawable.dramevex_score_info);
            activity.gotoButton.setText(R.string.dramevex_score_tips_personinfo_text9);
            // task already completed: the button no longer leads anywhere
            if (activity.userInfo.checkUserInfo()) {
                // These lines run after the default assignments above, so they overwrite text2 and
                // the button label. With the listener cleared, a tap on the still-visible button
                // never reaches onClick.
                activity.text2.setText(R.string.dramevex_score_tips_personinfo_text4);
                activity.gotoButton.setOnClickListener(null);
                activity.gotoButton.setText(R.string.dramevex_score_tips_personinfo_text10);
            }
        } else if (activity.tipsType == 4) {
            activity.titleView.setText(R.string.dramevex_score_tips_email_text1);
            activity.text1.setText(R.string.dramevex_score_tips_email_text2);
            activity.text2.setText(R.string.dramevex_score_tips_email_text3);
            activity.text3.setText(R.string.dramevex_score_tips_email_text5);
            activity.text4.setText(R.string.dramevex_score_tips_email_text6);
            activity.text5.setText(R.string.dramevex_score_tips_email_text7);
            activity.image1.setImageResource(R.drawable.dramevex_score_login);
            activity.image2.setImageResource(R.drawable.dramevex_score_email);
            activity.gotoButton.setText(R.string.dramevex_score_tips_email_text8);
            // email already verified: the button no longer leads anywhere
            if (activity.userInfo.getVerifyemail() == 1) {
                // Only a verifyemail value of exactly 1 counts here; any other value keeps the
                // default texts and leaves the click path to EmailCheckActivity in place.
                activity.text2.setText(R.string.dramevex_score_tips_email_text4);
                activity.gotoButton.setText(R.string.dramevex_score_tips_email_text9);
                activity.gotoButton.setOnClickListener(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id check ties the handler to the one button that findViews registered.
        if (v.getId() == R.id.dramevex_score_tips_goto_button) {
            // Type 2 opens ScoreEventActivity, and unlike types 3 and 4 its intent carries no
            // action.
            if (tipsType == 2) {
                MobclickAgent.onEvent(getActivity(), EventIds.SCORE_EVENT_ID, EventIds.SCORE_EVENT_LABEL);
                startActivity(new Intent(this, ScoreEventActivity.class));
            } else if (tipsType == 3) {
                MobclickAgent.onEvent(getActivity(), EventIds.SCORE_PERSON_INFO_ID, EventIds.SCORE_PERSON_INFO_LABEL);
                Intent intent = new Intent(this, UserInfoActivity.class);
                // Both the profile screen and the email screen are launched with the action
                // "score_task".
                intent.setAction("score_task");
                startActivity(intent);
            } else if (tipsType == 4) {
                // Verification is read again at click time. The event is logged only while the
                // email is unverified, but EmailCheckActivity opens either way. If the email was
                // already verified when showTips ran, the listener was removed and the button
                // cannot reach this branch.
                if (userInfo.getVerifyemail() != 1) {
                    MobclickAgent.onEvent(getActivity(), EventIds.SCORE_EMAIL_ID, EventIds.SCORE_EMAIL_LABEL);
                }
                Intent intent = new Intent(this, EmailCheckActivity.class);
                intent.setAction("score_task");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here so its views already exist when the delayed runnable runs.
        setContentView(R.layout.dramevex_score_tips_layout);

        // When the extra is missing, tipsType falls back to 0, the register tips.
        tipsType = getIntent().getIntExtra("tips_type", 0);

        // The views are filled about 100 ms later on the main thread rather than here; the
        // runnable is given this activity.
        handler.postDelayed(new ShowTipsRunnable(this), 100);
    }

}
