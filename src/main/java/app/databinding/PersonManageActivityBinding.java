/*
 * Declares the view and variable holders for the person-management screen: a top bar view plus an
 * ItemAdapter and a PersonManageModel variable, with the setters left to a subclass that performs
 * the binding. Static factories inflate R.layout.lj_plug_activity_person_manage or attach to an
 * already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which do the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.multitype.ItemAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.main.model.PersonManageModel;

public abstract class PersonManageActivityBinding extends ViewDataBinding {
    @NonNull
    public final BaseTopView vBaseTopView;

    /**
     * getMAdapter returns this field as held; assigning it directly schedules no rebinding.
     */
    public ItemAdapter mAdapter;

    public PersonManageModel mVm;

    public PersonManageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BaseTopView vBaseTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseTopView = vBaseTopView;
    }

    public abstract void setMAdapter(@Nullable ItemAdapter mAdapter);

    @Nullable
    public ItemAdapter getMAdapter() {
        return mAdapter;
    }

    /**
     * Abstract; the subclass determines how a new model reaches the views.
     */
    public abstract void setVm(@Nullable PersonManageModel vm);

    @Nullable
    public PersonManageModel getVm() {
        return mVm;
    }

    @NonNull
    public static PersonManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument version, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonManageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonManageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PersonManageActivityBinding>inflateInternal(inflater, R.layout.lj_plug_activity_person_manage, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static PersonManageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no layout params
        // from a parent and must be added by the caller.
        return ViewDataBinding.<PersonManageActivityBinding>inflateInternal(inflater, R.layout.lj_plug_activity_person_manage, null, false, component);
    }
    @Deprecated
    public static PersonManageActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this view and layout id.
        return (PersonManageActivityBinding)bind(component, view, R.layout.lj_plug_activity_person_manage);
    }
}
