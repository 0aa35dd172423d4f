/*
 * View binding for the prop shop user list layout, whose root is itself the RecyclerView, so bind
 * needs no child lookup and both fields hold that one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import oms.mmc.dramevex.plug.R;

/**
 * 供佛道具商店用户列表布局
 */
public final class BuddhaPropShopUserBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  @NonNull
  public final RecyclerView vRvUser;

  public BuddhaPropShopUserBinding(@NonNull RecyclerView root, @NonNull RecyclerView vRvUser) {
    this.root = root;
    this.vRvUser = vRvUser;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static BuddhaPropShopUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuddhaPropShopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, keeping root as the inflated list;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.lj_plug_binder_buddha_prop_shop_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuddhaPropShopUserBinding bind(@NonNull View rootView) {
    // A null view is reported by name here, before it reaches the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView vRvUser = (RecyclerView) rootView;

    return new BuddhaPropShopUserBinding((RecyclerView) rootView, vRvUser);
  }
}
