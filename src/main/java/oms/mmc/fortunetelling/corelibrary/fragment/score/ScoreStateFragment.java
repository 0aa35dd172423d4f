/*
 * Shows a list of score tasks below a header view, inside a pull-down refresh layout, and opens a
 * tips page from header buttons. initView finds the list and the refresh layout and adds the
 * header. loadData depends on those fields: it loads the task text arrays, prompts for login when
 * needed, attaches the adapter and configures refreshing. onResume re-arms the tipsClickable flag
 * that onClick consumes, so at most one tips page opens per resume.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.score;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import oms.mmc.fortunetelling.baselibrary.util.UserUtils;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.LoadFragment;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.adapter.score.ScoreTaskAdapter;
import oms.mmc.fortunetelling.corelibrary.activity.ScoreTipsActivity;
import oms.mmc.fortunetelling.corelibrary.core.UserController;

/**
 * 福币详情
 *
 */
public class ScoreStateFragment extends LoadFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Task titles, scores and times, filled from three resource arrays in loadData.
     */
    private String[] titles;
    private String[] scores;
    private String[] times;
    UserController userController;
    UserInfo        userInfo;
    private View headerView;
    /**
     * Set true in onResume and cleared by the first onClick, which gates opening a tips page.
     */
    private boolean tipsClickable;
    private ListView listView;
    PtrClassicFrameLayout refreshLayout;
    ScoreTaskAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Returns the layout root without attaching it to container, and records a "me_credits"
        // analytics event each time the view is created.
        View view = inflater.inflate(R.layout.dramevex_score_task_fragment_layout, container, false);
        MobclickAgent.onEvent(getActivity(), "me_credits", "福币任务");
        return view;
    }

    @Override
    protected final void loadData() {
        userController = UserController.getInstance();
        userInfo = userController.getLocalUserInfo();
        // The login prompt appears only when the user is not logged in and checkUserInfo on the
        // locally stored user info returns true; userInfo is dereferenced here, so
        // getLocalUserInfo must not return null.
        if (!UserUtils.isLoggedIn(getActivity()) && userInfo.checkUserInfo()) {
            UserUtils.promptLogin(getActivity());
        }
        titles = getActivity().getResources().getStringArray(R.array.dramevex_score_task_title);
        scores = getActivity().getResources().getStringArray(R.array.dramevex_score_task_score);
        times = getActivity().getResources().getStringArray(R.array.dramevex_score_task_time);
        // Uses headerView, listView and refreshLayout from initView, so initView must have run
        // before loadData.
        headerView.findViewById(R.id.dramevex_get_fubi).setOnClickListener(new TaskClickListener(this));
        adapter = new ScoreTaskAdapter(getActivity(), R.layout.dramevex_score_task_listview_item);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new PtrRefreshHandler(this));
        // Pull tuning: resistance 1.7 makes the header move slower than the finger, and a pull of
        // 1.2 times the header height triggers a refresh. With pull-to-refresh off, the refresh
        // starts on release rather than when the threshold is crossed. The header stays visible
        // while refreshing, and the close animations take 200 ms and 1000 ms.
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    protected final void initView(View rootView) {
        listView = (ListView) rootView.findViewById(R.id.dramevex_score_task_listview);
        refreshLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.dramevex_score_task_rotate_header);
        // Inflated with no parent because the ListView lays out header views itself; it is added
        // here in initView, before loadData calls setAdapter.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_score_state_fragment_layout, null);
        listView.addHeaderView(headerView);
    }

    @Override
    public void onClick(View v) {
        // Only the first click after resuming opens a tips page
        if (tipsClickable) {
            // Cleared before the id checks, so a click on a view with none of the four ids also
            // uses up the flag until the next resume.
            tipsClickable = false;
            if (v.getId() == R.id.qifu_btn_4) {
                // Each of the four buttons opens the same activity and differs only in the
                // tips_type extra, 1 to 4, matching the button number.
                Intent tipsIntent = new Intent(activity, ScoreTipsActivity.class);
                tipsIntent.putExtra("tips_type", 4);
                activity.startActivity(tipsIntent);
            } else if (v.getId() == R.id.qifu_btn_3) {
                Intent tipsIntent = new Intent(activity, ScoreTipsActivity.class);
                tipsIntent.putExtra("tips_type", 3);
                activity.startActivity(tipsIntent);
            } else if (v.getId() == R.id.qifu_btn_2) {
                Intent tipsIntent = new Intent(activity, ScoreTipsActivity.class);
                tipsIntent.putExtra("tips_type", 2);
                activity.startActivity(tipsIntent);
            } else if (v.getId() == R.id.qifu_btn_1) {
                Intent tipsIntent = new Intent(activity, ScoreTipsActivity.class);
                tipsIntent.putExtra("tips_type", 1);
                activity.startActivity(tipsIntent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms onClick each time the fragment returns to the foreground, for example after a
        // tips page opened by onClick is closed.
        tipsClickable = true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
