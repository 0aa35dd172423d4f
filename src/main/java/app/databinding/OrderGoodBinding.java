/*
 * Wraps the views of one inflated order layout: inflate builds the view tree and passes it to
 * bind, which looks up six required children by id and packs them, with the root, into a holder of
 * final fields. A missing child aborts binding with a NullPointerException naming the absent id,
 * so callers get either a complete binding or an exception, never one with a null view field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.dramevex.plug.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderGoodBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout blockLogin;

    public final TextView btnLogin;

    public final TextView tvIcon;

    public final BaseLoadView vBaseLoadView;

    public final RecyclerView vRvOrder;

    public final SmartRefreshLayout vSrlRefresh;

    public OrderGoodBinding(ConstraintLayout rootView, ConstraintLayout blockLogin,
            TextView btnLogin, TextView tvIcon, BaseLoadView vBaseLoadView,
            RecyclerView vRvOrder, SmartRefreshLayout vSrlRefresh) {
        this.rootView = rootView;
        this.blockLogin = blockLogin;
        this.btnLogin = btnLogin;
        this.tvIcon = tvIcon;
        this.vBaseLoadView = vBaseLoadView;
        this.vRvOrder = vRvOrder;
        this.vSrlRefresh = vSrlRefresh;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the layout gets no layout params derived from
     * a parent.
     */
    public static OrderGoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderGoodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand afterwards; parent may be
        // null only when attachToParent is false, since the addView call below dereferences it.
        View root = inflater.inflate(R.layout.lj_plug_mine_fragment_order_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and stops at the first missing one, so the exception names
     * only that id even if later children are also absent.
     */
    public static OrderGoodBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor call, and id still holds the
        // lookup that failed.
        missingId: {
            id = R.id.blockLogin;
            ConstraintLayout blockLogin = ViewBindings.findChildViewById(rootView, id);
            if (blockLogin == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.tvIcon;
            TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvIcon == null) {
                break missingId;
            }

            id = R.id.vBaseLoadView;
            BaseLoadView vBaseLoadView = ViewBindings.findChildViewById(rootView, id);
            if (vBaseLoadView == null) {
                break missingId;
            }

            id = R.id.vRvOrder;
            RecyclerView vRvOrder = ViewBindings.findChildViewById(rootView, id);
            if (vRvOrder == null) {
                break missingId;
            }

            id = R.id.vSrlRefresh;
            SmartRefreshLayout vSrlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (vSrlRefresh == null) {
                break missingId;
            }

            // The cast requires the root view itself to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new OrderGoodBinding((ConstraintLayout) rootView, blockLogin, btnLogin, tvIcon, vBaseLoadView,
                    vRvOrder, vSrlRefresh);
        }
        // Converts the numeric id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
