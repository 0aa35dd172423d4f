/*
 * Lists the opened asks for one question. newInstance stores the question id and header text as
 * arguments. createView inflates the layout, initView finds the list, and initData builds the
 * adapter with the header and sends a request whose callback is given this fragment. initData uses
 * listView, so it has to run after initView. onPause stops the shared player and clears the start
 * state of the row that was playing.
 */
package oms.mmc.DaShi.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.HttpRequestManager;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.AnswerQuestData;
import oms.mmc.DaShi.ui.adapter.AnswerQuestAdapter;
import oms.mmc.DaShi.util.PlayerManager;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.constant.ApiUrls;
import oms.mmc.fortunetelling.baselibrary.net.AppInfo;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseStaticFragment;
import oms.mmc.fortunetelling.baselibrary.widget.ListViewForScrollView;

/**
 * 类描述：回答提问的Fragment
 */
public class AnswerQuestFragment extends BaseStaticFragment {

    /**
     * initData reads the "id" and "head" keys back with getArguments, so the fragment must be
     * created through this method.
     */
    public static AnswerQuestFragment newInstance(long questionId, String questionHead) {
        AnswerQuestFragment fragment = new AnswerQuestFragment();

        Bundle args = new Bundle();
        args.putLong("id", questionId);
        args.putString("head", questionHead);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected final View createView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.dashi_fragment_answerquest, container
                , false);
    }

    private ListViewForScrollView listView;

    @Override
    protected final void initView(View view) {
        listView = (ListViewForScrollView) findView(view, R.id.dashi_answerquest_extlv);
        listView.setFocusable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    AnswerQuestAdapter adapter;

    List<AnswerQuestData.ItemsBean> items = new ArrayList<>();

    @Override
    protected final void initData() {
        Bundle arguments = getArguments();

        long questionId = arguments.getLong("id");
        String head = arguments.getString("head");

        // The adapter is built only once, so it is reused when the view is created again.
        if (adapter == null) {
            adapter = new AnswerQuestAdapter(getActivity(), R.layout.dashi_list_item_answerquest, head);
        }

        listView.setAdapter(adapter);
        AppInfo.Holder.getInstance();

        AnswerQuestCallback apiCallback = new AnswerQuestCallback(this);

        // The path is the question id followed by "/opened-asks". For example, id 42 gives
        // MASTER_URL + "42/opened-asks".
        HttpRequest.Builder builder = new HttpRequest.Builder(ApiUrls.MASTER_URL + questionId + "/opened-asks");
        builder.method = 0;
        AppInfo.addCommonParams(builder);
        builder.build();
        HttpRequestManager.getInstance(BaseLingJiApplication.getAppContext())
                .sendRequest(builder.build(), apiCallback, "HTTP_TAG");

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is stopped whenever the fragment pauses, and the playing row's start flag is
        // reset so that its view no longer shows it as started.
        PlayerManager.getInstance().stop();
        if (adapter.playingView != null) {
            adapter.playingView.setStart(false);
        }
    }

}
