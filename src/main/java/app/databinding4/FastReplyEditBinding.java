/*
 * Holds typed references to the seven views of the fast reply edit layout and to the view model
 * bound to them, and offers static factories that either inflate that layout or bind an existing
 * view of it. Each factory without a component argument delegates to the overload that takes one
 * and passes DataBindingUtil.getDefaultComponent(). All paths therefore end in
 * ViewDataBinding.bind or inflateInternal with the same layout id.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;

public abstract class FastReplyEditBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatTextView btnCancel;
    public final androidx.appcompat.widget.LinearLayoutCompat btnCategory;
    public final androidx.appcompat.widget.AppCompatTextView btnConfirm;
    public final androidx.appcompat.widget.AppCompatEditText etMessage;
    public final androidx.constraintlayout.widget.ConstraintLayout titleTheme;
    public final androidx.appcompat.widget.AppCompatTextView tvLength;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public oms.mmc.lib_im.vm.FastReplyEditVm mVm;

    /**
     * Receives views that the concrete subclass has already located; _localFieldCount goes to
     * ViewDataBinding as the number of observable slots it reserves.
     */
    public FastReplyEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnCancel
        , androidx.appcompat.widget.LinearLayoutCompat btnCategory
        , androidx.appcompat.widget.AppCompatTextView btnConfirm
        , androidx.appcompat.widget.AppCompatEditText etMessage
        , androidx.constraintlayout.widget.ConstraintLayout titleTheme
        , androidx.appcompat.widget.AppCompatTextView tvLength
        , androidx.appcompat.widget.AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCategory = btnCategory;
        this.btnConfirm = btnConfirm;
        this.etMessage = etMessage;
        this.titleTheme = titleTheme;
        this.tvLength = tvLength;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model marks its bindings dirty;
     * getVm below only returns mVm, which is null until something assigns it.
     */
    public abstract void setVm(oms.mmc.lib_im.vm.FastReplyEditVm Vm);
    public oms.mmc.lib_im.vm.FastReplyEditVm getVm() {
        return mVm;
    }

    @Deprecated
    public static FastReplyEditBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from teacher_activity_fast_reply_edit, the same
        // layout id that inflateInternal uses below.
        return (FastReplyEditBinding)ViewDataBinding.bind(component, view, R.layout.teacher_activity_fast_reply_edit);
    }
    public static FastReplyEditBinding bind(View view) {
        return FastReplyEditBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FastReplyEditBinding inflate(LayoutInflater inflater, Object component) {
        return inflate(inflater, null, false, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a
     * container itself.
     */
    public static FastReplyEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FastReplyEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FastReplyEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.teacher_activity_fast_reply_edit, root, attachToRoot, component);
    }
    public static FastReplyEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
