/*
 * Base class for result screens. onCreate turns on the options menu and fetches UserService, and
 * onActivityCreated reads the lot index from the arguments and starts LoadResultTask. showPrize
 * reads a prize JSON from UserSettings and shows or hides the prize card, image and entry
 * depending on a time window and a URL. SaveClickListener runs the save dialog and sends the lot
 * to RequestManager.saveQian with the user's credentials and the subclass's getResultType. Static
 * helpers let the nested listeners open a web page, mark the prize as shown and reload user info.
 */
package oms.mmc.lingqian.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.core.log.LogUtil;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.core.RequestManager;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.core.UserSettings;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.util.image.ImageLoader;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultFragment extends BaseDrameVexMMCFragment {

    protected CardView recentlyUsedCard;
    private ImageView prizeEntry;
    /**
     * Captured in Unix seconds when the fragment is constructed, not refreshed, so it is compared
     * with starttime and endtime as of creation.
     */
    private long currentTime = System.currentTimeMillis() / 1000L;
    boolean prizeShown = false;
    /**
     * Filled only from the JSON "url" field; while it is null or empty, showPrize hides the prize
     * views.
     */
    String webUrl;
    int qianIndex;
    UserService userService;

    // opens the url in the core library's web page, if that page is part of the app
    static void openWebUrl(ResultFragment fragment, String url) {
        // If the web page class is not in the app, Class.forName throws; that exception and any
        // failure to start the activity are logged and swallowed. FLAG_ACTIVITY_NEW_TASK is added
        // to the intent.
        try {
            Class.forName("oms.mmc.fortunetelling.corelibrary.activity.WebActivity");
            Intent intent = new Intent();
            intent.putExtra("web_url", url);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(fragment.getActivity(), "oms.mmc.fortunetelling.corelibrary.activity.WebActivity");
            fragment.getActivity().startActivity(intent);
        } catch (Exception e) {
            LogUtil.log(e.getMessage());
        }
    }

    /**
     * Sets prizeShown and returns true in every case.
     */
    static boolean markPrizeShown(ResultFragment fragment) {
        fragment.prizeShown = true;
        return true;
    }

    static void reloadUserInfo(ResultFragment fragment) {
        // Reloads user info only for a logged-in user; otherwise it does nothing.
        if (fragment.userService.isLogin()) {
            fragment.userService.loadUserInfo();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        // Requires an arguments bundle; Bundle.getInt returns 0 when "qian_index" is absent.
        qianIndex = arguments.getInt("qian_index");

        new StringBuilder("\u7b2c：").append(qianIndex).append("\u7b7e");

        // The task is started with an empty parameter array.
        new LoadResultTask(this).execute(new String[0]);
    }

    @Override
    public View onCreateView2(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.garratix_fragment_result, null);
    }

    public ResultTemplate getTemplate() {
        return null;
    }

    protected final void showPrize() {

        String desc = "";
        // Fallback window bounds in Unix seconds. They are used when the stored JSON is empty,
        // fails to parse, or lacks starttime or endtime.
        long startTime = 1484668799L;
        long endTime = 1488038399L;
        String iconUrl = "";
        recentlyUsedCard = (CardView) findViewById(R.id.dramevex_recently_used);
        ImageView mPrizeImage = (ImageView) findViewById(R.id.dramevex_prize_image);
        prizeEntry = (ImageView) findViewById(R.id.garratix_prize_entry);
        TextView mPrizeContent = (TextView) findViewById(R.id.dramevex_prize_content);
        View mRootPrize = findViewById(R.id.dramevex_prize_root);
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.qifu_biggift_anim4);
        String multiPrize = UserSettings.getInstance().getMultiPrize();

        // If parsing fails, every value keeps its fallback, and webUrl keeps whatever it held
        // before.
        if (!StringUtils.isEmpty(multiPrize)) {
            try {
                JSONObject jSONObject = new JSONObject(multiPrize);
                desc = jSONObject.optString("des");
                webUrl = jSONObject.optString("url");
                startTime = jSONObject.optLong("starttime", startTime);
                endTime = jSONObject.optLong("endtime", endTime);
                iconUrl = jSONObject.optString("iconurl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The prize shows only when startTime <= now <= endTime and a URL is present. For example,
        // with starttime 100, endtime 200 and a URL, a currentTime of 150 shows it, while 201 or
        // 99 hides all three views.
        if (currentTime < startTime || currentTime > endTime || StringUtils.isEmpty(webUrl)) {
            recentlyUsedCard.setVisibility(View.GONE);
            mRootPrize.setVisibility(View.GONE);
            prizeEntry.setVisibility(View.GONE);

        } else {
            recentlyUsedCard.setVisibility(View.VISIBLE);
            mRootPrize.setVisibility(View.VISIBLE);
            prizeEntry.setVisibility(View.VISIBLE);
            mPrizeContent.setText(desc);
            ImageLoader imageLoader = null;

            // getInstance is reached through a typed local; as a static call it resolves on the
            // class and never dereferences imageLoader.
            imageLoader.getInstance().displayImage(iconUrl, mPrizeImage, R.drawable.dramevex_yunshi_egg);
            prizeEntry.startAnimation(animation);
            prizeEntry.setOnClickListener(new PrizeClickListener(this));
            recentlyUsedCard.setOnClickListener(new RecentClickListener(this));
        }
    }

    public abstract void refreshContent();
    public abstract String getResultType();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOptionEnabled(true);
        userService = BaseLingJiApplication.getInstance().getUserService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // prizeEntry is set only inside showPrize, so it may still be null here.
        if (prizeEntry != null) {
            prizeEntry.clearAnimation();
        }
    }

    public final class PrizeInfo {
        String label;
        String value;
    }

    /**
     * getTemplate returns null in this class, so a template exists only where a subclass overrides
     * it.
     */
    public abstract class ResultTemplate {
        public abstract int getTypeId();

        public abstract CharSequence getTitle(String[] params);

        public abstract CharSequence getBody(String[] params);

        public abstract CharSequence[] getItems(String[] params);

        public abstract CharSequence getFooter(String[] params);

        public abstract CharSequence getHint();

        public abstract String getKey();
    }

    /**
     * messageView and userInfo must be set before the dialog is clicked. Here -2 is
     * DialogInterface.BUTTON_NEGATIVE, which cancels the dialog, and -1 is BUTTON_POSITIVE.
     */
    final class SaveClickListener implements DialogInterface.OnClickListener {
        public TextView messageView;
        UserInfo userInfo;

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (which == -2) {
                dialog.cancel();

            } else if (which == -1) {
                // With a score above 0, the message view is disabled and shows the saving text,
                // the request is sent and the dialog closes. Otherwise a toast appears and the
                // dialog stays open.
                if (userInfo.getSocre() > 0) {
                    messageView.setClickable(false);
                    messageView.setText(R.string.garratix_saving_qian);
                    // The lot index goes out as a string, so lot 37 is sent as "37".
                    RequestManager.saveQian(
                            ResultFragment.this.userService.getUserId(),
                            ResultFragment.this.userService.getUserPassword(),
                            ResultFragment.this.getResultType(), "" + ResultFragment.this.qianIndex,
                            new SaveResultCallback(this));
                    dialog.cancel();
                } else {
                    Toast.makeText(ResultFragment.this.getMMCApplication(), R.string.dramevex_score_shortage, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
