/*
 * Holds typed references to a barrier, two text views and an image view from the
 * im_dialog_care_tip layout, and offers static factories that inflate that layout or bind an
 * existing view to it. The three short factories pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding.inflateInternal or
 * bind and cast the result. Because this class is abstract, the object returned is always a
 * subclass instance, and the cast fails with a ClassCastException if that layout id yields a
 * different binding type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class CareTipDialogBinding extends ViewDataBinding {
    // views
    public final androidx.constraintlayout.widget.Barrier barrier;
    public final androidx.appcompat.widget.AppCompatTextView careView;
    public final androidx.appcompat.widget.AppCompatImageView closeView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Stores the four view references exactly as passed and forwards the component, root and local
     * field count unchanged to ViewDataBinding; the views are positional arguments, so same-typed
     * ones such as careView and titleView must not be swapped.
     */
    public CareTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , AppCompatTextView careView
        , AppCompatImageView closeView
        , AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.careView = careView;
        this.closeView = closeView;
        this.titleView = titleView;
    }
    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters, as with LayoutInflater itself.
     */
    @NonNull
    public static CareTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is passed, so the inflated root is neither attached nor given layout parameters
     * from a container.
     */
    @NonNull
    public static CareTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses a view already inflated from im_dialog_care_tip instead of creating new views.
     */
    @NonNull
    public static CareTipDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CareTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CareTipDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.im_dialog_care_tip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CareTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CareTipDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.im_dialog_care_tip, null, false, bindingComponent);
    }
    /**
     * Delegates to ViewDataBinding's bind with the im_dialog_care_tip layout id and casts whatever
     * binding comes back.
     */
    @NonNull
    @Deprecated
    public static CareTipDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (CareTipDialogBinding)bind(bindingComponent, view, R.layout.im_dialog_care_tip);
    }
}
