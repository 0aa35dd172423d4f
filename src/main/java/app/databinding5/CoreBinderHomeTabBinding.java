/*
 * Gives typed access to a layout whose only referenced view is a tab layout, exposed as a final
 * field. The inflate and bind factories all end in the Data Binding library with this layout's
 * resource id and cast the result to this type. The shorter forms fill in the default binding
 * component. The layout declares no bound variables, so the class has no setters.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.fortunetelling.corelibrary.R;

public abstract class CoreBinderHomeTabBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from the view the subclass maps, and non-null per its
     * annotation.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Passes the component, root and local field count to ViewDataBinding before storing the tab
     * view.
     */
    public CoreBinderHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static CoreBinderHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreBinderHomeTabBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToParent) {
        // Supplies the default component; when root is null, attachToParent has no effect.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CoreBinderHomeTabBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
        return (CoreBinderHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_tab, root, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CoreBinderHomeTabBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        return (CoreBinderHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.core_binder_home_tab, null, false, component);
    }

    public static CoreBinderHomeTabBinding bind(@NonNull View view) {
        // Uses the default component; the view should be the root of a tree inflated from
        // core_binder_home_tab.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoreBinderHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (CoreBinderHomeTabBinding) ViewDataBinding.bind(component, view, R.layout.core_binder_home_tab);
    }
}
