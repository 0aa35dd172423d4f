/*
 * Base binding for the single fast-reply item layout. It holds the message text view and the
 * FastReply item, leaves setData to a subclass, and offers static inflate and bind helpers. Every
 * helper ends in a ViewDataBinding call for R.layout.teacher_item_fast_reply. The overloads
 * without a binding component pass DataBindingUtil's default component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class ItemFastReplyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessage;
    // variables
    public oms.mmc.lib_im.bean.FastReply data;
    public ItemFastReplyBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView tvMessage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvMessage = tvMessage;
    }

    /**
     * Left to the subclass; getData simply returns whatever has been stored in data, which is null
     * until then.
     */
    public abstract void setData(@Nullable oms.mmc.lib_im.bean.FastReply data);

    @Nullable
    public oms.mmc.lib_im.bean.FastReply getData() {
        return data;
    }

    @NonNull
    public static ItemFastReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFastReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This inflates with no parent and attachToRoot false, so the returned root view is not
        // added to any view group.
        return (ItemFastReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_fast_reply, null, false, bindingComponent);
    }
    @NonNull
    public static ItemFastReplyBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFastReplyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The parent is always given here. With attachToRoot true the new view is added to root;
        // with false it is only created against it.
        return (ItemFastReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_fast_reply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFastReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemFastReplyBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // This wraps a view already inflated from this layout; the cast expects the binding made
        // for R.layout.teacher_item_fast_reply.
        return (ItemFastReplyBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.teacher_item_fast_reply);
    }
}
