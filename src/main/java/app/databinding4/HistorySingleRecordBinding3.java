/*
 * Exposes the avatar and send-key views of the teacher_item_history_record_single layout, together
 * with a bindable HistorySingleRecord that concrete subclasses apply in setData. Instances are
 * created through the static factories: inflate builds the views from that layout and bind looks
 * up the binding of an existing view. Each factory casts the ViewDataBinding result to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.bean.HistorySingleRecord;

public abstract class HistorySingleRecordBinding3 extends ViewDataBinding {
  
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatTextView tvSendKey;
    // variables
    @Bindable
    public HistorySingleRecord data;
    
    
    /**
     * Only stores the two views; the component, root and localFieldId are passed unchanged to
     * ViewDataBinding.
     */
    public HistorySingleRecordBinding3(Object bindingComponent, View root, int localFieldId
        , AppCompatImageView ivAvatar
        , AppCompatTextView tvSendKey
    ) {
        super(bindingComponent, root, localFieldId);
        this.ivAvatar = ivAvatar;
        this.tvSendKey = tvSendKey;
    }
    /**
     * getData returns the field as last written, which is null before any record is stored.
     */
    public abstract void setData(@Nullable HistorySingleRecord Data);

    @Nullable
    public HistorySingleRecord getData() {
        return data;
    }

    /**
     * When no component is given, DataBindingUtil's default component is filled in before the
     * actual inflation.
     */
    public static HistorySingleRecordBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistorySingleRecordBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HistorySingleRecordBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_history_record_single, root, attachToRoot, bindingComponent);
    }
    public static HistorySingleRecordBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistorySingleRecordBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root stands alone, and the
        // caller has to add it to a view group.
        return (HistorySingleRecordBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.teacher_item_history_record_single, null, false, bindingComponent);
    }
    public static HistorySingleRecordBinding3 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HistorySingleRecordBinding3 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout into this binding class; a
        // binding of any other class makes it throw ClassCastException.
        return (HistorySingleRecordBinding3)bind(bindingComponent, view, R.layout.teacher_item_history_record_single);
    }
}
