/*
 * Abstract binding for the lj_plug_vip_activity_intro layout. It holds a top bar, a bottom
 * ConstraintLayout and a FrameLayout named vFlWeb, plus one bindable VipIntroVM. Instances come
 * from the static inflate or bind methods, which pass the layout id to ViewDataBinding. A concrete
 * subclass implements setVm, and getVm only reads back the public vm field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;

public abstract class VipIntroBinding extends ViewDataBinding {

	@NonNull
	public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout vClBottom;
	@NonNull
	public final android.widget.FrameLayout vFlWeb;
/**
 * Null until a value is stored; nothing here assigns it.
 */
public oms.mmc.mine.vip.center.VipIntroVM vm;

/**
 * The views arrive already located in the inflated layout and stay fixed for the binding's
 * lifetime. _localFieldCount is passed unchanged to the base class.
 */
public VipIntroBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView, androidx.constraintlayout.widget.ConstraintLayout vClBottom, android.widget.FrameLayout vFlWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseTopView = vBaseTopView;
        this.vClBottom = vClBottom;
        this.vFlWeb = vFlWeb;
        }

public abstract void setVm(@Nullable oms.mmc.mine.vip.center.VipIntroVM vm);

  @Nullable
  public oms.mmc.mine.vip.center.VipIntroVM getVm() {
      return vm;
        }

    @NonNull
    public static VipIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default-component overloads delegate to the component-taking ones, so the layout id
        // appears in only the three methods below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VipIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static VipIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.lj_plug_vip_activity_intro, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static VipIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return inflateInternal(inflater, R.layout.lj_plug_vip_activity_intro, null, false, component);
    }
    @Deprecated
    @NonNull
    public static VipIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from lj_plug_vip_activity_intro.
        return (VipIntroBinding)bind(component, view, R.layout.lj_plug_vip_activity_intro);
    }
}
