/*
 * Shows the hearts task page for the god held by the host GodHeartsActivity. It lists the hearts
 * reward of each task and shows whether the wish task and the daily prayer task are done. onCreate
 * casts the host, so the fragment must sit in a GodHeartsActivity. onActivityCreated then finds
 * the views and calls initData, which sets texts, icons and button states from mGod. The wish
 * button starts MakeWishActivity with request code 99. A result of 100 adds the wish reward to
 * mGod's hearts and redraws. The pray button closes the host activity.
 */
package oms.mmc.fortunetelling.pray.qifutai.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.pray.qifutai.activity.GodHeartsActivity;
import oms.mmc.fortunetelling.pray.qifutai.activity.MakeWishActivity;
import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.baselibrary.util.DateUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuHelper;

/**
 * 祈福之心->祈福之心任务
 **/
public class HeartsTaskFragment extends BaseDramevexFragment implements View.OnClickListener {

    /**
     * This field is assigned in onCreate, and initData, onActivityResult and onClick all read mGod
     * through it.
     */
    public GodHeartsActivity godHeartsActivity;
    public TextView godHeartsText;
    public ImageView sign2Image;
    public ImageView sign3Image;
    public TextView count1Text;
    public TextView count2Text;
    public TextView count3Text;
    public Button wishButton;
    public Button prayButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Views are looked up through the activity rather than the fragment's own view. This works
     * because the fragment's layout is already attached by onActivityCreated, and it relies on
     * these ids being unique in the activity.
     */
    public final void initView() {

        godHeartsText = getActivity().findViewById(R.id.qifu_god_heart_tv);

        ImageView sign1Image = getActivity().findViewById(R.id.qifu_task_sign1);

        sign2Image = getActivity().findViewById(R.id.qifu_task_sign2);
        sign3Image = getActivity().findViewById(R.id.qifu_task_sign3);

        count1Text = getActivity().findViewById(R.id.qifu_task_count1);
        count2Text = getActivity().findViewById(R.id.qifu_task_count2);
        count3Text = getActivity().findViewById(R.id.qifu_task_count3);

        wishButton = getActivity().findViewById(R.id.qifu_wish_btn);
        prayButton = getActivity().findViewById(R.id.qifu_pray_btn);
    }

    public final void initData() {

        String godHearts = getString(R.string.qifu_god_hearts) + godHeartsActivity.mGod.getHearts().toString();
        godHeartsText.setText(godHearts);

        // Task rewards come from QifuHelper.getHearts with indexes 0 to 2. Index 1 is the amount
        // credited after a wish in onActivityResult, so count2Text is the wish task and count3Text
        // the prayer task.
        count1Text.setText(String.valueOf(QifuHelper.getHearts(0)));
        count3Text.setText(String.valueOf(QifuHelper.getHearts(2)));
        count2Text.setText(String.valueOf(QifuHelper.getHearts(1)));

        // A wishid of 0 means no wish is recorded. Only in that case does the button get a click
        // listener and the active style.
        if (godHeartsActivity.mGod.getWishid() == 0) {
            wishButton.setOnClickListener(HeartsTaskFragment.this);
            sign2Image.setImageResource(R.drawable.qifu_task_not_done);
            wishButton.setTextColor(getResources().getColor(R.color.oms_mmc_white));
            wishButton.setBackgroundResource(R.drawable.qifu_heart_task_btn);
            wishButton.setText(R.string.qifu_go_make_wish);
        } else {
            sign2Image.setImageResource(R.drawable.qifu_task_done);
            wishButton.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
            wishButton.setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
            wishButton.setText(R.string.qifu_had_made_wish);
        }

        // update_time is multiplied by 1000 to turn seconds into milliseconds, and its date string
        // is compared with today's. For example, update_time 1700 gives new Date(1700000), and a
        // match means the prayer is done today. Only when there is no match does the pray button
        // get a listener.
        if (DateUtil.getStringDateShort().equals(DateUtil.dateToStr(new Date(godHeartsActivity.mGod.getUpdate_time() * 1000L)))) {
            prayButton.setText(R.string.qifu_had_prayed);
            prayButton.setTextColor(getResources().getColor(R.color.qifu_text_7b7b7b));
            prayButton.setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
            sign3Image.setImageResource(R.drawable.qifu_task_done);
        } else {
            prayButton.setTextColor(getResources().getColor(R.color.oms_mmc_white));
            prayButton.setBackgroundResource(R.drawable.qifu_heart_task_btn);
            prayButton.setOnClickListener(HeartsTaskFragment.this);
            prayButton.setText(R.string.qifu_go_pray);
            sign3Image.setImageResource(R.drawable.qifu_task_not_done);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
        godHeartsActivity = (GodHeartsActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qifu_heart_task_fragment, null);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 99 matches the one used in onClick. Only resultCode 100 credits the
        // reward, for example 20 hearts plus getHearts(1) = 5 gives 25. initData then redraws from
        // mGod.
        if (requestCode == 99) {
            int result = resultCode;
            if (result == 100) {
                godHeartsActivity.mGod.setHearts(godHeartsActivity.mGod.getHearts() + QifuHelper.getHearts(1));
                initData();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the GrowingIO SDK before it is handled.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.qifu_wish_btn) {
            // The check on wishid is repeated here, so a click while a wish is already recorded
            // starts nothing.
            if (godHeartsActivity.mGod.getWishid() == 0) {
                Intent intent = new Intent(getActivity(), MakeWishActivity.class);
                intent.putExtra("wishType", 0);
                // The god id and the user's god record id go to MakeWishActivity as extras, with
                // wishType 0.
                intent.putExtra("godId", godHeartsActivity.mGod.getGodid());
                intent.putExtra("usergodId", godHeartsActivity.mGod.getId());
                startActivityForResult(intent, 99);
            }
        } else if (view.getId() == R.id.qifu_pray_btn) {
            godHeartsActivity.finish();
        }
    }
}
