/*
 * Shows a god's portrait, name, type and a collapsible introduction, plus an add button that is
 * active only when the god is not yet in the user's saved list. The layout is inflated in onCreate
 * and setData binds views and data, so setData must run after the dialog has been created, for
 * example after show(). The text's line count is known only after layout, so setData posts a 100
 * ms delayed task that reads it and sends message 100. On that message the handler collapses the
 * text and scrolls to the top. The handler, updateIntroduce and the expand button share the
 * expanded flag and maxLines.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiConstants;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.dramevex.plug.R;

public class GodIntroduceDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private View spreadLayout;
    private ImageView arrowImage;
    private TextView introduceText;
    private TextView spreadText;
    private TextView addText;

    private God god;

    private String introduce;
    /**
     * Holds the state the next updateIntroduce call will render, not the state on screen, because
     * updateIntroduce flips it after rendering.
     */
    private boolean expanded;
    /**
     * Full line count of the introduction, measured after layout. It stays 0 until the delayed
     * task in setData runs.
     */
    private int maxLines;

    private ImageView backButton;
    private ImageView introImage;
    private ImageView tagImage;
    private TextView nameText;
    private TextView typeText;
    private ScrollView scrollView;

    private OnGodAddListener addListener;

    public GodIntroduceDialog(Context context) {
        this(context, android.R.style.Theme_NoTitleBar);
    }

    public GodIntroduceDialog(Context context, int token) {
        super(context, token);

        this.context = context;

    }

    /**
     * Created with the looper of the thread that builds the dialog. Message 100 finishes setup
     * once maxLines is known.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 100) {
                spreadLayout.setVisibility(View.VISIBLE);

                // Forces the collapsed rendering first. updateIntroduce then flips the flag so the
                // next tap expands.
                expanded = false;

                updateIntroduce();

                // Returns to the top because the text height has just shrunk with the collapse.
                scrollView.scrollTo(0, 0);
            }
        }
    };

    private void initViews() {
        backButton = findViewById(R.id.qifu_back_button);
        backButton.setOnClickListener(this);

        introImage = findViewById(R.id.qifu_intro_iv);

        tagImage = findViewById(R.id.qifu_intro_tag_iv);

        nameText = findViewById(R.id.qifu_intro_name_tv);

        typeText = findViewById(R.id.qifu_intro_type_tv);

        introduceText = findViewById(R.id.qifu_intro_introduce_tv);

        spreadText = findViewById(R.id.qifu_intro_spread_tv);

        spreadLayout = findViewById(R.id.qifu_intro_spread_layout);

        arrowImage = findViewById(R.id.qifu_intro_arrow);

        addText = findViewById(R.id.qifu_intro_add_tv);

        scrollView = findViewById(R.id.qifu_intro_scrollview);

        spreadLayout.setOnClickListener(this);
        spreadLayout.setVisibility(View.VISIBLE);
    }

    private boolean isGodAdded(int godId) {
        boolean exist = false;

        // gods 7, 23 and 25 count as one: any of them added means all are added
        if (godId == 7 || godId == 23 || godId == 25) {
            if (QifutaiDbUtil.queryUserGodByGodId(7) != null) {
                exist = true;
            } else if (QifutaiDbUtil.queryUserGodByGodId(23) != null) {
                exist = true;
            } else if (QifutaiDbUtil.queryUserGodByGodId(25) != null) {
                exist = true;
            }
        } else {
            if (QifutaiDbUtil.queryUserGodByGodId(godId) != null) {
                exist = true;
            }
        }

        return exist;
    }

    private void updateIntroduce() {
        if (expanded) {
            introduceText.setLines(maxLines);

            introduceText.setText(introduce);

            spreadText.setText(R.string.qifu_introduce_collapse);

            arrowImage.setImageResource(R.drawable.qifu_intro_collapse);
        } else {
            // The collapsed view shows three lines, and three is also the threshold for offering
            // the toggle.
            introduceText.setLines(3);

            introduceText.setText(introduce);

            spreadText.setText(R.string.qifu_introduce_spread);

            arrowImage.setImageResource(R.drawable.qifu_intro_spread);
        }

        // With three or fewer lines nothing is hidden, so the toggle is hidden and the flag is
        // left as it is. Example: with maxLines 8 and expanded false, three lines are rendered and
        // expanded becomes true, so the next tap shows all 8.
        if (maxLines <= 3) {
            spreadLayout.setVisibility(View.INVISIBLE);
        } else {
            spreadLayout.setVisibility(View.VISIBLE);

            expanded = !expanded;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.qifu_back_button) {
            dismiss();
        } else if (v.getId() == R.id.qifu_intro_spread_layout){
            updateIntroduce();
        } else if (v.getId() == R.id.qifu_intro_add_tv) {
            EventTagUtils.onEvent("恭请神明_请神供奉：v1024_gqsm_gongfeng");
            if (addListener != null) {
                // Reports only the god id and leaves adding to the listener. This branch runs only
                // when setData found the god not yet added, because only then is this listener
                // attached.
                addListener.onClick(god.getId());
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qifu_god_introduce_layout);
    }

    /**
     * Calls initViews itself, so it depends on the layout from onCreate. Each call also posts a
     * new measuring task.
     */
    public void setData(final God god) {
        initViews();

        this.god = god;

        introduce = god.getIntroduce();

        ImageLoader2.getInstance().displayGodImage(context, this.god.getUrl(), introImage, QifutaiConstants.getGodRid(context, god.getId()), null);

        nameText.setText(this.god.getName());

        typeText.setText(this.god.getType());

        introduceText.setText(this.god.getIntroduce());

        if (isGodAdded(this.god.getId())) {
            tagImage.setVisibility(View.VISIBLE);

            // An added god gets the added colour and text, and the button loses its click listener
            // so it does nothing.
            addText.setBackgroundColor(context.getResources().getColor(R.color.qifu_god_intro_added));
            addText.setText(R.string.qifu_introduce_added);
            addText.setOnClickListener(null);
        } else {
            tagImage.setVisibility(View.GONE);

            addText.setBackgroundColor(context.getResources().getColor(R.color.qifu_god_intro_add));
            addText.setText(R.string.qifu_introduce_add);
            addText.setOnClickListener(this);
        }

        introduceText.setText(introduce);

        // The 100 ms delay gives the TextView time to lay out, since getLineCount returns 0 while
        // the text has no layout.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                maxLines = introduceText.getLineCount();

                handler.sendEmptyMessage(100);
            }
        }, 100);
    }

    public void setOnAddButtonClick(OnGodAddListener listener) {
        addListener = listener;
    }

    public static interface OnGodAddListener {
        public void onClick(int godId);
    }
}
