package oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import fortune.zalroren.ZalroRenPresenter;
import fortune.zalroren.ZalroRenView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;
import zalroren.ui.GongPingAdapter;

/**
 * 缅怀厅: the altar of one remembered person with the offerings of the package in use, and the
 * user's score. A package used on the package screen (request 100) is laid on the altar with an
 * animation, during which the activity hides its bottom tabs.
 */
public class ZalroRenMianHuaiFragment extends BaseDrameVexMMCFragment implements ZalroRenView {

    private static final String ARG_WISH_NAME = "wish_name";
    private static final String ARG_MISS_ID = "missid";
    public static final int REQUEST_CODE_TAOCAN = 100;

    public String wishName;
    public int missId;
    public ZalroRenPresenter presenter;
    public FragmentInteractionListener listener;

    public TextView nameView;
    public TextView scoreView;
    public TextView emptyView;
    public RecyclerView altarView;
    public GongPingAdapter adapter;
    public final List<ZalroRenGongPing> gongPings = new ArrayList<>();
    public LoadingDialog loadingDialog;

    public static ZalroRenMianHuaiFragment newInstance(String wishName, int missId) {
        ZalroRenMianHuaiFragment fragment = new ZalroRenMianHuaiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_WISH_NAME, wishName);
        args.putInt(ARG_MISS_ID, missId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wishName = getArguments().getString(ARG_WISH_NAME);
            missId = getArguments().getInt(ARG_MISS_ID);
        }
    }

    @Override
    public String getFragmentName() {
        return ZalroRenMianHuaiFragment.class.getName();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zalroren_mianhuai_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestTopView(false);
        nameView = view.findViewById(R.id.zalroren_mianhuai_name);
        scoreView = view.findViewById(R.id.zalroren_mianhuai_score);
        emptyView = view.findViewById(R.id.zalroren_mianhuai_empty);
        altarView = view.findViewById(R.id.zalroren_mianhuai_altar);
        nameView.setText(wishName);
        altarView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new GongPingAdapter(getActivity(), gongPings);
        altarView.setAdapter(adapter);
        loadingDialog = new LoadingDialog(getActivity());
        if (presenter != null) {
            presenter.refrestScore();
            presenter.start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAOCAN && resultCode == Activity.RESULT_OK && data != null) {
            int packageId = data.getIntExtra("packageid", 0);
            if (packageId != 0 && presenter != null) {
                presenter.refrestScore();
                presenter.refreshShowAnim(packageId);
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (ZalroRenPresenter) presenter;
    }

    @Override
    public void setScoreTv(int score) {
        if (scoreView != null) {
            scoreView.setText(getString(R.string.zalroren_mianhuai_score, score));
        }
    }

    @Override
    public void refrestData(boolean isOpen, List<ZalroRenGongPing> list) {
        gongPings.clear();
        if (isOpen && list != null) {
            gongPings.addAll(list);
        }
        if (adapter != null) {
            adapter.notifyData(gongPings);
            emptyView.setVisibility(gongPings.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void refrestShowAnim(List<ZalroRenGongPing> list) {
        refrestData(true, list);
        if (altarView == null) {
            return;
        }
        if (listener != null) {
            listener.AnimStart();
        }
        altarView.setAlpha(0f);
        altarView.setTranslationY(-altarView.getHeight() / 2f);
        altarView.animate().alpha(1f).translationY(0f).setDuration(800).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                altarView.animate().setListener(null);
                if (listener != null) {
                    listener.AnimEnd();
                }
            }
        }).start();
    }

    @Override
    public void closeLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startLoadDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * The hosting activity hides its bottom tabs while offerings are laid on the altar.
     */
    public interface FragmentInteractionListener {
        void AnimStart();

        void AnimEnd();

        void onFragmentInteraction(Uri uri);
    }
}
