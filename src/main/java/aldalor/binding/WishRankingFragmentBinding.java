/*
 * View binding for lj_wish_fragment_ranking, whose root view is itself the SmartRefreshLayout.
 * inflate inflates the layout, optionally adds it to the parent, and passes the root to bind. bind
 * finds the RecyclerView by id and wraps it together with the root, so root and vSrl refer to the
 * same object.
 */
package aldalor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.aldalor.R;

public final class WishRankingFragmentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout root;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vRv;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout vSrl;

    public WishRankingFragmentBinding(@NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout root,
                                       @NonNull androidx.recyclerview.widget.RecyclerView vRv, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout vSrl) {
        this.root = root;
        this.vRv = vRv;
        this.vSrl = vSrl;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return root;
    }

    @NonNull
    public static WishRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WishRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent,
        // which is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.lj_wish_fragment_ranking, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WishRankingFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: if the RecyclerView is missing, the break skips the return and falls
        // through to the error that names the missing id.
        missingId: {
            id = R.id.vRv;
            RecyclerView vRv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vRv == null) {
                break missingId;
            }

            // The root is reused as vSrl; a root of any other type fails here with a
            // ClassCastException.
            SmartRefreshLayout vSrl = (SmartRefreshLayout) rootView;

            return new WishRankingFragmentBinding((SmartRefreshLayout) rootView, vRv, vSrl);
        }
        // Resolves the id to its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
