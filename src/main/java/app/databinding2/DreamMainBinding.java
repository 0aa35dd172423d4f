/*
 * Holds the typed views of the lj_dream_activity_main layout: nine view references and three bound
 * variables, a hot list adapter, a type adapter and a model. The setters are left to a concrete
 * subclass. The static inflate and bind overloads that take no component pass the library's
 * default component to the deprecated overloads that take one. Those overloads inflate or bind the
 * layout through ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.centerservice.widget.multipleuser.MultipleUserView;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.dream.adapter.DreamHotAdapter;
import oms.mmc.liba_power.dream.adapter.DreamTypeAdapter;
import oms.mmc.liba_power.dream.model.DreamMainModel;

public abstract class DreamMainBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final BaseLoadView vBaseLoadView;
    @NonNull
    public final BaseTopView vBaseTopView;
    @NonNull
    public final EditText vEtSearch;
    @NonNull
    public final ImageView vIvUserSex;
    @NonNull
    public final MultipleUserView vMultipleUserView;
    @NonNull
    public final TextView vTvSearch;
    @NonNull
    public final TextView vTvUserBirthday;
    @NonNull
    public final TextView vTvUserName;
    /**
     * These hold the values the subclass setters assign; the getters below return them as they
     * are, and they are null until assigned.
     */
    public DreamHotAdapter mHotAdapter;
    public DreamTypeAdapter mTypeAdapter;
    public DreamMainModel mVm;

    /**
     * _localFieldCount goes to the superclass and sets how many observed fields a subclass can
     * register.
     */
    public DreamMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView nestedScrollView, BaseLoadView vBaseLoadView, BaseTopView vBaseTopView, EditText vEtSearch,
            ImageView vIvUserSex, MultipleUserView vMultipleUserView, TextView vTvSearch, TextView vTvUserBirthday,
            TextView vTvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nestedScrollView = nestedScrollView;
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vEtSearch = vEtSearch;
        this.vIvUserSex = vIvUserSex;
        this.vMultipleUserView = vMultipleUserView;
        this.vTvSearch = vTvSearch;
        this.vTvUserBirthday = vTvUserBirthday;
        this.vTvUserName = vTvUserName;
    }

    public static DreamMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the one-argument inflate
        // share the same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DreamMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DreamMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DreamMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_dream_activity_main, root, attachToRoot, component);
    }

    @Deprecated
    public static DreamMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachment off means the root view comes back detached and without
        // parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_dream_activity_main, null, false, component);
    }

    @Deprecated
    public static DreamMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from lj_dream_activity_main and casts the result to this
        // type.
        return (DreamMainBinding)bind(component, view, R.layout.lj_dream_activity_main);
    }

    /**
     * Implemented by a concrete subclass; this class supplies only the matching getter, and the
     * same holds for the other two setters.
     */
    public abstract void setHotAdapter(@Nullable DreamHotAdapter hotAdapter);

    @Nullable
    public DreamHotAdapter getHotAdapter() {
        return mHotAdapter;
    }

    public abstract void setTypeAdapter(@Nullable DreamTypeAdapter typeAdapter);

    @Nullable
    public DreamTypeAdapter getTypeAdapter() {
        return mTypeAdapter;
    }

    public abstract void setVm(@Nullable DreamMainModel vm);

    @Nullable
    public DreamMainModel getVm() {
        return mVm;
    }
}
