/*
 * Binds the settings screen layout, exposing a debug block, two buttons and two text views as
 * final fields, plus a SettingVm variable. The bind and inflate overloads all end in
 * ViewDataBinding.bind or inflateInternal with teacher_activity_settings, and they use
 * DataBindingUtil's default component unless one is passed. setVm is abstract, so a concrete
 * subclass decides how the view-model reaches the views; getVm only returns the field.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.SettingVm;

public abstract class SettingsBinding extends ViewDataBinding {

    public final LinearLayoutCompat blockDebug;
    public final AppCompatTextView btnBigSwitch;
    public final AppCompatTextView btnLogout;
    public final AppCompatTextView tvDebug;
    public final AppCompatTextView tvVersion;
    /**
     * This field is not assigned anywhere in this class, so getVm returns null until a subclass
     * stores a view-model.
     */
    public SettingVm vm;

    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat blockDebug, AppCompatTextView btnBigSwitch, AppCompatTextView btnLogout, AppCompatTextView tvDebug, AppCompatTextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockDebug = blockDebug;
        this.btnBigSwitch = btnBigSwitch;
        this.btnLogout = btnLogout;
        this.tvDebug = tvDebug;
        this.tvVersion = tvVersion;
    }

    public static SettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding bind(View view, Object component) {
        // Casting throws ClassCastException when the view is bound by a different binding class.
        return (SettingsBinding) bind(component, view, R.layout.teacher_activity_settings);
    }

    @Deprecated
    public static SettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object component) {
        return inflateInternal(layoutInflater, R.layout.teacher_activity_settings, viewGroup, z, component);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding inflate(LayoutInflater inflater, Object component) {
        // The layout is inflated detached with no parent, so the caller has to add the binding's
        // root view to a hierarchy itself.
        return inflateInternal(inflater, R.layout.teacher_activity_settings,
                null, false, component);
    }

    public abstract void setVm(SettingVm settingVm);

    public SettingVm getVm() {
        return this.vm;
    }
}
