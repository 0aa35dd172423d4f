/*
 * Runs the three-card triangle tarot reading. onActivityCreated creates a Handler, shows a dialog
 * for choosing the reading order and looks up the views. Choosing an item calls onClick, which
 * creates the CardGameController, registers this fragment as its guide listener and adds a
 * CardAnimation. After that the game reports progress through onAction with string actions, and
 * each action is turned into a task posted on the handler. When the cut-card guide ends,
 * setPickCardIndex draws the cards and stores them in the DrawManager extras under
 * "pick_card_index".
 */
package oms.mmc.fortunetelling.tarot.triangle.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.widget.ListSelectDialog;
import oms.mmc.fortunetelling.tarot.triangle.game.CardAnimation;
import oms.mmc.fortunetelling.tarot.triangle.game.CardGameController;
import oms.mmc.fortunetelling.tarot.triangle.game.GuideActionListener;
import oms.mmc.dramevex.plug.R;
import oms.mmc.utils.RandomUtil;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.draw.DrawManager;

/**
 * 塔罗牌占卜界面
 */
public class PlayFragment extends BaseFragment implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener, GuideActionListener {

    /**
     * Number of cards drawn per reading; cardCount starts from this value and sets the first
     * dimension of the pick array.
     */
    private static final int PICK_CARD_COUNT = 3;// 抽牌数量
    private int cardCount = PICK_CARD_COUNT;
    SimpleAnimView animView;
    SharedPreferences preferences;
    CardGameController cardGame;
    TextView promptView;
    Button operateButton;
    private Handler handler;

    /**
     * Position of the chosen reading order in the dialog list; -1 means no order has been chosen
     * yet.
     */
    int sortIndex = -1;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_fragment_play, null);
        return view;
    }

    /**
     * 设置抽取牌的索引
     * [i][0]:牌的索引(0~21)
     * [i][1]:方向(0或1)
     */
    public final void setPickCardIndex() {
        // The first loop inserts each value from 0 to 21 at a position drawn with bound size + 1,
        // so after 22 inserts the list holds every card index exactly once, in random order.
        List<Integer> indexList = new ArrayList<Integer>();
        for (int i = 0; i < 22; i++) {
            indexList.add(RandomUtil.nextInt(indexList.size() + 1), i);
        }
        // Each row is one picked card: column 0 holds the card index and column 1 the direction, 0
        // or 1. With cardCount 3 the array is 3 rows by 2 columns.
        int[][] cardIndexArray = new int[cardCount][2];
        for (int i = 0; i < cardCount; i++) {
            int index = RandomUtil.nextInt(indexList.size());
            cardIndexArray[i][0] = indexList.get(index);
            cardIndexArray[i][1] = RandomUtil.nextInt(2);

            // Removing the drawn entry keeps the picked cards distinct, so cardCount must stay at
            // or below the 22 entries.
            indexList.remove(index);
        }
        DrawManager drawManager = animView.getDrawManager();
        drawManager.putExtra("pick_card_index", cardIndexArray);
    }

    @Override
    public final void onAction(String action, Bundle params) {
        if (action.equals("action_guide_onCreate")) { // 进入指引页
            String guideName = params.getString("name");
            if ("MainPlayGuide".equals(guideName)) {
                handler.post(new MainGuideShownTask(this));
            }
        } else if (action.equals("action_shuffle_finish_able")) {// 牌被洗好可以点击跨过洗牌指引
            handler.post(new ShuffleEnableTask(this));
        } else if (action.equals("action_guide_finish")) { // 结束单个指引
            String guideName = params.getString("name");
            if ("ShuffleGuide".equals(guideName)) {// 洗牌指引
                handler.post(new ShuffleGuideEndTask(this));
            } else if ("CutCartGuide".equals(guideName)) { // 切牌指引
                // The cards are drawn synchronously, before the end-of-cut task is posted, so the
                // pick array is already stored when that task runs.
                setPickCardIndex();
                handler.post(new CutCartGuideEndTask(this));
            } else if ("PickCardGuide".equals(guideName)) { // 抽牌指引
                handler.post(new PickCardGuideEndTask(this));
            }
        } else if (action.equals("action_hand_cutCard1_finish")) { // 切牌动画结束
            handler.post(new CutCardFinishTask(this));
        } else if (action.equals("action_turn_card")) {// 翻开牌动画，以及更新UI
            int pickCardIndex = params.getInt("turn_card_position");
            Bitmap cardBitmap = (Bitmap) params.getParcelable("turn_card_bitmap");
            handler.post(new TurnCardTask(this, pickCardIndex, cardBitmap));
        } else if (action.equals("action_hand_pickCard")) { // 手 拿起牌动画
            handler.post(new PickCardStartTask(this));
        } else if (action.equals("action_hand_pickCard_finish")) { // 手 拿起牌动画结束
            handler.post(new PickCardEndTask(this));
        } else if (action.equals("action_hand_turnCard")) {// 手 翻开牌动画
            handler.post(new TurnCardStartTask(this));
        }
    }

    @Override
    public String getFragmentName() {
        return "Triangle_Play";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created on the thread running onActivityCreated and bound to that thread's looper; every
        // task from onAction is posted here.
        handler = new Handler();

        // 选择解卦顺序
        ListSelectDialog dialog = new ListSelectDialog(getActivity());
        dialog.setItems(getResources().getStringArray(R.array.triangle_divine_sort));
        dialog.setDialogTitle(getString(R.string.triangle_select_divine_sort));
        dialog.show();
        dialog.itemClickListener = this;
        dialog.setOnKeyListener(this);
        // Touches outside the dialog do not dismiss it, and onKey consumes every key, so the game
        // is not built until an item is picked.
        dialog.setCanceledOnTouchOutside(false);

        preferences = getActivity().getSharedPreferences("TriangleSetting", Context.MODE_PRIVATE);
        animView = (SimpleAnimView) findViewById(R.id.triangle_play_anim);
        promptView = (TextView) findViewById(R.id.triangle_play_prompt);
        // These views are assigned in the same call that shows the dialog, so they exist before
        // onClick uses them.
        operateButton = (Button) findViewById(R.id.triangle_play_operate);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {// 设置卦顺序
        sortIndex = which;

        DrawManager drawManager = animView.getDrawManager();
        cardGame = new CardGameController(drawManager);
        cardGame.setGuideActionListener(this);
        drawManager.addAnim(new CardAnimation());

        promptView.setVisibility(View.GONE);
        operateButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {// Dialog屏蔽返回键事件
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && dialog instanceof ListSelectDialog) {
            getFragmentManager().c();
            dialog.cancel();
        }
        // Returning true consumes every key, not only back, so the dialog's own key handling never
        // runs. On back, the fragment manager call and cancel run first.
        return true;
    }

}
