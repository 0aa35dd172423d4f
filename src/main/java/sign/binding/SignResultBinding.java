/*
 * Declares the data-binding class for the sign result screen. It exposes four views located by id
 * (an image, a loading view and two multiple-user views) and three bindable variables: a result
 * view model and two list adapters. Each setter is abstract, so the concrete binding can mark what
 * changed and schedule a rebind, while the getters return the stored fields. Every static inflate
 * and bind helper targets the same result layout and uses the default binding component when none
 * is supplied.
 */
package sign.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SignResultBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    @NonNull
    public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
    @NonNull
    public final oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserView;
    @NonNull
    public final oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserViewBottom;
    public com.velviria.garratix.model.SignResultModel mVm;
    public com.velviria.garratix.adapter.SignGodRecommendAdapter mRecommendAdapter;
    public com.velviria.garratix.adapter.SignMainNewTopAdapter mTopAdapter;
    /**
     * The subclass resolves these views from its bindings array and passes them in the order
     * image, load view, upper multiple-user view, bottom multiple-user view; _localFieldCount is
     * how many LiveData values the subclass observes.
     */
    public SignResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivImage
        , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView
        , oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserView
        , oms.mmc.centerservice.widget.multipleuser.MultipleUserView vMultipleUserViewBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.vBaseLoadView = vBaseLoadView;
        this.vMultipleUserView = vMultipleUserView;
        this.vMultipleUserViewBottom = vMultipleUserViewBottom;
    }
    public abstract void setVm(@Nullable com.velviria.garratix.model.SignResultModel Vm);
    @Nullable
    public com.velviria.garratix.model.SignResultModel getVm() {
        return mVm;
    }
    public abstract void setMRecommendAdapter(@Nullable com.velviria.garratix.adapter.SignGodRecommendAdapter MRecommendAdapter);
    @Nullable
    public com.velviria.garratix.adapter.SignGodRecommendAdapter getMRecommendAdapter() {
        return mRecommendAdapter;
    }
    public abstract void setMTopAdapter(@Nullable com.velviria.garratix.adapter.SignMainNewTopAdapter MTopAdapter);
    @Nullable
    public com.velviria.garratix.adapter.SignMainNewTopAdapter getMTopAdapter() {
        return mTopAdapter;
    }
    @NonNull
    public static SignResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent container, so the root receives no layout parameters from one.
     */
    @NonNull
    public static SignResultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SignResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, com.velviria.garratix.R.layout.lj_sign_activity_result, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static SignResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, com.velviria.garratix.R.layout.lj_sign_activity_result, null, false, component);
    }
    /**
     * Wraps a view already inflated from the result layout rather than inflating a new one.
     */
    public static SignResultBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SignResultBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (SignResultBinding)ViewDataBinding.bind(component, view, com.velviria.garratix.R.layout.lj_sign_activity_result);
    }
}
