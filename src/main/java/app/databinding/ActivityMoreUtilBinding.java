/*
 * Abstract binding for the lj_plug_activity_more_util layout. It holds four view references
 * supplied by a subclass and two bindable variables, an ItemAdapter and a MoreUtilModel. Every
 * static inflate and bind entry point ends in a ViewDataBinding helper called with that one layout
 * id, and DataBindingUtil's default component is used when no component is given. The getters only
 * return the public adapter and vm fields, which nothing here assigns; storing values is left to
 * the subclass's abstract setters.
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
import oms.mmc.dramevex.plug.R;

public abstract class ActivityMoreUtilBinding extends ViewDataBinding {

	public final oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView;
	public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView;
	public final android.widget.ImageView vIvTopBg;
	public final androidx.recyclerview.widget.RecyclerView vRvUtil;
/**
 * Read back by getAdapter. The constructor does not set it, so it stays null until a setter stores
 * a value.
 */
public ItemAdapter adapter;

public oms.mmc.main.model.MoreUtilModel vm;

/**
 * The view arguments arrive already located in the inflated layout and are kept in final fields,
 * so a binding never swaps views. _localFieldCount is passed unchanged to ViewDataBinding.
 */
public ActivityMoreUtilBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , oms.mmc.centerservice.widget.BaseLoadView vBaseLoadView, oms.mmc.fortunetelling.baselibrary.widget.BaseTopView vBaseTopView, android.widget.ImageView vIvTopBg, androidx.recyclerview.widget.RecyclerView vRvUtil) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vBaseLoadView = vBaseLoadView;
        this.vBaseTopView = vBaseTopView;
        this.vIvTopBg = vIvTopBg;
        this.vRvUtil = vRvUtil;
        }

public abstract void setAdapter(@Nullable ItemAdapter adapter);

  public ItemAdapter getAdapter() {
      return adapter;
        }

public abstract void setVm(@Nullable oms.mmc.main.model.MoreUtilModel vm);

  public oms.mmc.main.model.MoreUtilModel getVm() {
      return vm;
        }

    @NonNull
    public static ActivityMoreUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so every inflation
        // path reaches inflateInternal with the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoreUtilBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMoreUtilBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMoreUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.lj_plug_activity_more_util, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMoreUtilBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the inflated root is returned without a
        // parent and the caller must attach it.
        return inflateInternal(inflater, R.layout.lj_plug_activity_more_util, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMoreUtilBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from lj_plug_activity_more_util.
        return (ActivityMoreUtilBinding)bind(component, view, R.layout.lj_plug_activity_more_util);
    }
}
