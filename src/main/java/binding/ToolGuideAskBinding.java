/*
 * Abstract data binding for the tool guide ask layout. It exposes the root, the card layout, the
 * notice text view and a text view named vViewLineMale, plus one bindable AskGoBean. setData is
 * left to the subclass, which must store into mData for getData to return it. Each inflate and
 * bind overload resolves to ViewDataBinding with this layout id, using the default component when
 * none is passed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.R;
import oms.mmc.centerservice.bean.AskGoBean;

public abstract class ToolGuideAskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat blockRoot;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final AppCompatTextView vViewLineMale;

  /**
   * Read by the subclass's binding pass to fill the notice text; change it through setData so the
   * view refreshes.
   */
  public AskGoBean mData;

  public ToolGuideAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat blockRoot, LinearLayout cardLayout, TextView tvNotice,
      AppCompatTextView vViewLineMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockRoot = blockRoot;
    this.cardLayout = cardLayout;
    this.tvNotice = tvNotice;
    this.vViewLineMale = vViewLineMale;
  }

  /**
   * Implementations record the bean and schedule a rebind.
   */
  public abstract void setData(@Nullable AskGoBean data);

  @Nullable
  public AskGoBean getData() {
    return mData;
  }

  @NonNull
  public static ToolGuideAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolGuideAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolGuideAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolGuideAskBinding>inflateInternal(inflater, R.layout.service_layout_tool_guide_ask, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolGuideAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return ViewDataBinding.<ToolGuideAskBinding>inflateInternal(inflater, R.layout.service_layout_tool_guide_ask, null, false, component);
  }

  @NonNull
  public static ToolGuideAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolGuideAskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which concrete binding class the library returns for this view.
    return (ToolGuideAskBinding)bind(component, view, R.layout.service_layout_tool_guide_ask);
  }
}
