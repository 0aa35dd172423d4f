/*
 * Abstract data-binding base for the dream result screen layout. It holds the four views the
 * layout exposes and a nullable view model. Its static bind and inflate helpers pass the
 * lj_dream_activity_result layout id, with the default or a given binding component, to
 * ViewDataBinding. setVm is left to a concrete subclass, while getVm only reads the field that
 * implementation is expected to assign.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.model.DreamResultModel;

public abstract class DreamResultActivityBinding extends ViewDataBinding {

    // variables
    @Nullable
    public DreamResultModel vm;

    public DreamResultActivityBinding(Object _bindingComponent,
                                      View _root,
                                      int _localFieldCount,
                                      BaseLoadView vBaseLoadView,
                                      BaseTopView vBaseTopView,
                                      MultipleUserView vMultipleUserView,
                                      MultipleUserView vMultipleUserViewContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewContent = vMultipleUserViewContent;
    }

    @NonNull
    public static DreamResultActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DreamResultActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DreamResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DreamResultActivityBinding bind(@NonNull View view,
                                                  @Nullable Object bindingComponent) {
        // ViewDataBinding.bind returns the base type, so the cast narrows it, and the view must be
        // the root of lj_dream_activity_result.
        return (DreamResultActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_dream_activity_result);
    }

    @NonNull
    @Deprecated
    public static DreamResultActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_dream_activity_result, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DreamResultActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object bindingComponent) {
        // With a null root and false, the inflated view is not attached and gets no layout params
        // from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_dream_activity_result, null, false, bindingComponent);
    }

    /**
     * getVm below only returns the field, so this implementation is where vm must be assigned and
     * any rebind scheduled.
     */
    public abstract void setVm(@Nullable DreamResultModel vm);

    @Nullable
    public DreamResultModel getVm() {
        return vm;
    }

    // views
    @NonNull
    public final BaseLoadView vBaseLoadView;
    /**
     * Each view field is final and set once in the constructor, so it refers to the same view for
     * the binding's life.
     */
    @NonNull
    public final BaseTopView vBaseTopView;
    @NonNull
    public final MultipleUserView vMultipleUserView;
    @NonNull
    public final MultipleUserView vMultipleUserViewContent;
}
