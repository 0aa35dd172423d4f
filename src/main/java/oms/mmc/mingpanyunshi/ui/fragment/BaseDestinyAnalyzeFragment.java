/*
 * Shared base for the destiny analysis pages. It reads the page's data bean from the fragment
 * arguments and finds an optional NestedScrollView once the layout is ready. When the view is
 * destroyed, it cancels this fragment's tagged requests a second time using the application
 * context.
 */
package oms.mmc.mingpanyunshi.ui.fragment;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;

import java.io.Serializable;
import java.util.Map;

import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.util.ApiClient;

/**
 * <p>
 * Desction: 排版UI（单框框）
 * </p>
 */
public abstract class BaseDestinyAnalyzeFragment extends BaseRecyclerListFragment {

    private NestedScrollView nestedScrollView;
    public static final String BUNDLE_KEY_BEAN = "key_bean";

    /**
     * Returns null when no arguments were set or nothing was stored under BUNDLE_KEY_BEAN;
     * subclasses cast the result to their own bean type.
     */
    public Serializable getBean() {
        Bundle arguments = getArguments();
        return (arguments != null) ? arguments.getSerializable(BUNDLE_KEY_BEAN) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView has already walked the same tags with the fragment context; this
        // pass repeats each cancel with the application context.
        for (Map.Entry<String, Object> entry : tagMap.entrySet()) {
            ApiClient.cancelRequest(getContext().getApplicationContext(), entry.getValue());
        }
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Runs from BaseFragment.onViewCreated, so smoothScrollToTop does nothing before the view
        // exists or when the layout has no nestedScrollView.
        nestedScrollView = findViewById(R.id.nestedScrollView);
    }

    public void smoothScrollToTop(){
        if(nestedScrollView!=null){
            nestedScrollView.smoothScrollTo(0, 0);
        }
    }
}
