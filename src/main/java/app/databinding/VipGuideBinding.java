/*
 * Declares the binding type for the lj_plug_vip_activity_guide layout. It holds its RecyclerView
 * and TabLayout and two bound variables, an ItemAdapter and a VipGuideModel, whose setters a
 * concrete subclass must provide. The static inflate and bind methods create or attach that
 * binding through ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import com.google.android.material.tabs.TabLayout;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.help.VipGuideModel;

public abstract class VipGuideBinding extends ViewDataBinding {

    public final RecyclerView vRvContent;
  /**
   * Held for the getter; it stays null until a subclass's setAdapter stores a value here.
   */
  public ItemAdapter mAdapter;
    public final TabLayout vTlVip;
  public VipGuideModel mVm;

    public VipGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView vRvContent, TabLayout vTlVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vRvContent = vRvContent;
        this.vTlVip = vTlVip;
  }

  public abstract void setAdapter(@Nullable ItemAdapter adapter);

  public ItemAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(@Nullable VipGuideModel vm);

  public VipGuideModel getVm() {
    return mVm;
  }

    @NonNull
    public static VipGuideBinding
        inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
        // deprecated variants, which do the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VipGuideBinding
        inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<VipGuideBinding>inflateInternal(inflater, R.layout.lj_plug_vip_activity_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VipGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<VipGuideBinding>inflateInternal(inflater, R.layout.lj_plug_vip_activity_guide, null, false, bindingComponent);
    }

    public static VipGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VipGuideBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
    // Binds an already inflated view, using this layout's id to choose the binding type, then
    // casts the result.
    return (VipGuideBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.lj_plug_vip_activity_guide);
  }
}
