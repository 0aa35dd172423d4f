/*
 * Shows a divination result as two swipeable pages in a ViewFlipper. onActivityCreated reads the
 * list of int pairs stored under the "6yao" argument and derives a second list in which any entry
 * containing 3 is rewritten. Each list gets its own inflated page through populateYaoViews, which
 * fills the line slots with ResultFragment$3 views and starts a LoadResultTask for that page. The
 * RadioGroup of tabs reaches the gesture code as the flipper's tag, so the tag must be set before
 * FlipGestureDetector is built. A fling flips the page and checks the tab whose index matches the
 * displayed child.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewFlipper;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.RecommendAdapter;
import oms.mmc.fortunetelling.baselibrary.bean.AppTuiJianEntity;
import oms.mmc.fortunetelling.baselibrary.util.ActivityUtils;
import oms.mmc.fortunetelling.baselibrary.util.DataCache;
import oms.mmc.fortunetelling.baselibrary.util.RecommendAppManager;
import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.widget.GridViewForScrollView;
import oms.mmc.dramevex.plug.R;

@SuppressWarnings("deprecation")
public class ResultFragment extends BaseFragment {
    /**
     * Each element holds the two ints of one line; element 0 is drawn in the bottom slot.
     */
    ArrayList<int[]> yaoList;
    private ViewFlipper flipper;
    FlipGestureDetector gestureDetector;
    private ArrayList<int[]> transformedYaoList;
    /**
     * These are reassigned on every populateYaoViews call that shows recommendations, so after
     * setup they point at the second page's grid and adapter.
     */
    private RecommendAdapter recommendAdapter;
    private GridViewForScrollView recommendGrid;
    Bundle shareParams = new Bundle();

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View localView = inflater.inflate(R.layout.zyyc_main_2, null);
        return localView;
    }

    @Override
    public String getFragmentName() {
        return "ZhouYiYuCeDaShi_Result";
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shareParams.putString("weiboText", "");
        flipper = (ViewFlipper) findViewById(R.id.vf_main2);
        ViewGroup itemGroup = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.zyyc_item_main_2, null);
        // Unchecked cast: the caller must pass an ArrayList<int[]> under "6yao". If it is absent,
        // the null list makes populateYaoViews throw.
        this.yaoList = (ArrayList<int[]>) getArguments().getSerializable("6yao");
        populateYaoViews(itemGroup, yaoList);
        this.transformedYaoList = new ArrayList<int[]>();
        // Derive the second set of lines, replacing entries marked 3
        for (int i = 0; i < yaoList.size(); i++) {
            // A fresh array per entry leaves the pairs in yaoList unchanged. Index 1 is checked
            // first, so {1,3} becomes {1,2}, {3,2} becomes {2,1}, {3,3} becomes {1,2}, and {2,1}
            // is copied as is.
            int[] ints = new int[2];
            if (yaoList.get(i)[1] == 3) {
                ints[1] = 2;
                ints[0] = 1;
            } else if (yaoList.get(i)[0] == 3) {

                ints[0] = 2;
                ints[1] = 1;
            } else {
                ints[0] = yaoList.get(i)[0];
                ints[1] = yaoList.get(i)[1];
            }
            transformedYaoList.add(ints);
        }
        // This is inflated separately so the second page has its own slots; reusing itemGroup
        // would put both sets of line views into one layout.
        ViewGroup itemGroup2 = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.zyyc_item_main_2, null);
        populateYaoViews(itemGroup2, transformedYaoList);
        // Order matters: the original page is child 0 and the derived page is child 1, which
        // matches the tab indices checked in onFling.
        flipper.addView(itemGroup);
        flipper.addView(itemGroup2);
        // FlipListener's constructor reads this tag as a RadioGroup, so this line must run before
        // the detector is created.
        flipper.setTag(findViewById(R.id.rg_result));
        this.gestureDetector = new FlipGestureDetector(getActivity(), flipper);
        findViewById(R.id.zyyc_touch_control).setOnTouchListener(new TouchControlListener(this));
        // Records an analytics event when this result page opens.
        MobclickAgent.onEvent(getActivity(),"highincome_zhouyiyucedashi_analyse","预测结果页");


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFeatureEnabled(true);
        ActivityUtils.setup(getActivity());
    }



    /**
     * Fills one page: it optionally binds the recommendation grid, adds a line view to each slot
     * of ll_gua, then starts LoadResultTask with the same list and page. ll_gua needs at least as
     * many FrameLayout children as the list has entries.
     */
    private void populateYaoViews(ViewGroup itemGroup, ArrayList<int[]> yaoList) {
        LinearLayout linearLayout = (LinearLayout) itemGroup.findViewById(R.id.ll_gua);
        // The grid is set up only when the cached "main_app_tuijian" string is non-empty;
        // otherwise it stays as inflated.
        if (!StringUtils.isEmpty(DataCache.getString("main_app_tuijian"))){
            recommendGrid = (GridViewForScrollView) itemGroup.findViewById(R.id.grid_view_recent_main);
            recommendAdapter = new RecommendAdapter(getActivity(), R.layout.dramevex_tuijian_item);
            recommendGrid.setAdapter(recommendAdapter);
            List<AppTuiJianEntity.DataBean.AppData> apps = RecommendAppManager.getInstance()
                    .getAppList("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi");
            recommendAdapter.setData(apps);
            // The click listener gets the same app list the adapter shows, so positions line up.
            recommendGrid.setOnItemClickListener(new RecommendItemClickListener(this,apps));
        }
        // Lines are laid out bottom-up, so the first entry goes into the last slot
        for (int i = 0; i < yaoList.size(); i++) {
            int[] yao = yaoList.get(i);
            // With six entries, i = 0 goes to child 5 and i = 5 goes to child 0.
            FrameLayout frameLayout = (FrameLayout) linearLayout.getChildAt(yaoList.size() - 1 - i);
            frameLayout.addView(new ResultFragment$3(this, getActivity(), yao));
        }
        new LoadResultTask(this, yaoList, itemGroup).execute(new String[0]);
    }


    /**
     * Wraps a FlipListener for the given flipper; it acts only on the touch events that are passed
     * to it.
     */
    static final class FlipGestureDetector extends GestureDetector {
        public FlipGestureDetector(Context context, ViewFlipper flipper) {
            super(context, new FlipListener(flipper));
        }

        static final class FlipListener implements GestureDetector.OnGestureListener {
            /**
             * Enters from one parent width to the left; all four animations last 500 ms and
             * accelerate.
             */
            protected static Animation slideInFromLeft() {
                Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f);
                inFromRight.setDuration(500);
                inFromRight.setInterpolator(new AccelerateInterpolator());
                return inFromRight;
            }

            protected static Animation slideInFromRight() {
                Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f);
                inFromRight.setDuration(500);
                inFromRight.setInterpolator(new AccelerateInterpolator());
                return inFromRight;
            }

            protected static Animation slideOutToLeft() {
                Animation outToLeft = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f);
                outToLeft.setDuration(500);
                outToLeft.setInterpolator(new AccelerateInterpolator());
                return outToLeft;
            }

            protected static Animation slideOutToRight() {
                Animation outtoRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.0f);
                outtoRight.setDuration(500);
                outtoRight.setInterpolator(new AccelerateInterpolator());
                return outtoRight;
            }

            ViewFlipper flipper;
            private RadioGroup tabGroup;

            /**
             * Expects the flipper's tag to hold the RadioGroup, and registers a
             * RadioCheckedListener on it, replacing any earlier change listener on that group.
             */
            public FlipListener(ViewFlipper flipper) {
                this.flipper = flipper;
                this.tabGroup = (RadioGroup) flipper.getTag();
                tabGroup.setOnCheckedChangeListener(new RadioCheckedListener(this));
            }

            @Override
            public final boolean onDown(MotionEvent arg0) {
                return false;
            }

            /**
             * A fling counts when horizontal travel exceeds 150 px and horizontal speed exceeds
             * 200 px/s. For example, moving from x 400 to x 200 is a leftward swipe and shows the
             * next page. ViewFlipper wraps around, so with two pages both directions toggle
             * between them. After a flip, the tab at the displayed child's index is checked,
             * keeping tabs and pages in step.
             */
            @Override
            public final boolean onFling(MotionEvent moveStartEvent, MotionEvent moveEndEvent, float velocityX,
                                   float velocityY) {
                // Either event may be null, in which case the fling is ignored.
                if (moveStartEvent == null || moveEndEvent == null)
                    return false;
                if (moveStartEvent.getX() - moveEndEvent.getX() > 150 && Math.abs(velocityX) > 200) {
                    // Next view comes in from the right.
                    this.flipper.setInAnimation(slideInFromRight());
                    // Current view goes out to the left.
                    this.flipper.setOutAnimation(slideOutToLeft());
                    this.flipper.showNext();
                } else if (moveEndEvent.getX() - moveStartEvent.getX() > 150 && Math.abs(velocityX) > 200) {
                    this.flipper.setInAnimation(slideInFromLeft());
                    this.flipper.setOutAnimation(slideOutToRight());
                    this.flipper.showPrevious();
                } else {
                    // Too short or too slow: no flip, the tabs stay unchanged, and false reports
                    // the event as unhandled.
                    return false;
                }
                ((RadioButton) this.tabGroup.getChildAt(this.flipper.getDisplayedChild()))
                        .setChecked(true);
                return true;
            }

            /**
             * Only flings change the page; the remaining callbacks do nothing.
             */
            @Override
            public final void onLongPress(MotionEvent arg0) {
            }

            @Override
            public final boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
                return false;
            }

            @Override
            public final void onShowPress(MotionEvent arg0) {
            }

            @Override
            public final boolean onSingleTapUp(MotionEvent arg0) {
                return false;
            }
        }
    }
}
