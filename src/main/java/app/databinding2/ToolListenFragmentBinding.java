/*
 * Abstract data binding for the listen fragment layout. It holds seven views plus two bindable
 * variables, an adapter and a view model, whose setters are left to a concrete subclass. Every
 * static factory funnels into ViewDataBinding's inflateInternal or bind with the same layout id.
 * When no component is given, the default component is used.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolListenNatureVM;

public abstract class ToolListenFragmentBinding extends ViewDataBinding {

    /**
     * Read by getRAdapter. This class never writes it, so it stays null until it is assigned
     * elsewhere.
     */
    @Bindable
    public ItemAdapter mRAdapter;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppCompatImageView changeView;
    @NonNull
    public final AppCompatTextView countTimeView;
    @NonNull
    public final AppCompatImageView imgBgView;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatImageView playView;
    @NonNull
    public final AppCompatImageView timeView;

    @Bindable
    public ToolListenNatureVM mVm;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields from it. The view arguments are stored exactly as given, with no null checks.
     */
    public ToolListenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout bottomLayout, AppCompatImageView changeView, AppCompatTextView countTimeView,
                                        AppCompatImageView imgBgView, AppCompatTextView nameView, AppCompatImageView playView, AppCompatImageView timeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.changeView = changeView;
        this.countTimeView = countTimeView;
        this.imgBgView = imgBgView;
        this.nameView = nameView;
        this.playView = playView;
        this.timeView = timeView;
    }

    public abstract void setRAdapter(@Nullable ItemAdapter rAdapter);

    public abstract void setVm(@Nullable ToolListenNatureVM vm);

    @Nullable
    public ItemAdapter getRAdapter() {
        return mRAdapter;
    }

    @Nullable
    public ToolListenNatureVM getVm() {
        return mVm;
    }

    @NonNull
    public static ToolListenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolListenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
                                                    @Nullable Object component) {
        // inflateInternal inflates the layout through the data-binding library and casts the
        // resulting binding to this type.
        return ViewDataBinding.<ToolListenFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_listen, parent, attachToParent, component);
    }

    @NonNull
    public static ToolListenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolListenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, matching the one-argument inflate.
        return ViewDataBinding.<ToolListenFragmentBinding>inflateInternal(inflater, R.layout.lj_tool_fragment_listen, null, false, component);
    }

    @NonNull
    public static ToolListenFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToolListenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's static bind with this layout id and casts the result to
        // this abstract type.
        return (ToolListenFragmentBinding)bind(component, view, R.layout.lj_tool_fragment_listen);
    }
}
