/*
 * Abstract binding for the lj_plug_mine_activity_setting layout, holding its five debug EditText
 * and TextView fields and an LjSettingModel variable. The bind and inflate overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result to this type.
 * setVm is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.setting.LjSettingModel;

public abstract class SettingActivityBinding extends ViewDataBinding {

    @Nullable
    public LjSettingModel vm;

    @NonNull
    public final EditText vEtDebugData;
    @NonNull
    public final EditText vEtDebugModel;
    @NonNull
    public final EditText vEtDebugUrl;
    @NonNull
    public final TextView vTvDebugModel;
    @NonNull
    public final TextView vTvDebugUrl;

    public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText vEtDebugData, EditText vEtDebugModel, EditText vEtDebugUrl, TextView vTvDebugModel
        , TextView vTvDebugUrl) {
        // _localFieldCount is passed through unchanged; it is the number of observed fields the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.vEtDebugData = vEtDebugData;
        this.vEtDebugModel = vEtDebugModel;
        this.vEtDebugUrl = vEtDebugUrl;
        this.vTvDebugModel = vTvDebugModel;
        this.vTvDebugUrl = vTvDebugUrl;
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public @Nullable LjSettingModel getVm() {
        return vm;
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing this layout id selects the binding class for the view, and the result is cast
        // down to this abstract type.
        return (SettingActivityBinding)bind(component, view, R.layout.lj_plug_mine_activity_setting);
    }

    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot and root are passed through, so the inflated view is added to root only
        // when attachToRoot is true.
        return (SettingActivityBinding)inflateInternal(inflater, R.layout.lj_plug_mine_activity_setting, root, attachToRoot, component);
    }

    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Takes the DataBindingComponent instance as an Object.
     */
    @Deprecated
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and no attach, the root view is inflated on its own and any layout
        // parameters it would take from a parent are not applied.
        return (SettingActivityBinding)inflateInternal(inflater, R.layout.lj_plug_mine_activity_setting, null, false, component);
    }


    /**
     * Subclasses store the model and schedule a rebind here; getVm returns the stored value.
     */
    public abstract void setVm(@Nullable LjSettingModel vm);
}
