package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.tool.adapter.ToolSevenRoundLuckyBinder;
import oms.mmc.liba_power.widget.ToolLockView;

/**
 * Base of the lucky-item row binding (RoundLuckyItemBinding): the lock view and the bound item.
 */
public abstract class XzShaiZiReportItemBindingBase extends ViewDataBinding {
    @NonNull
    public final ToolLockView lockView;

    @Bindable
    protected ToolSevenRoundLuckyBinder.Item item;

    protected XzShaiZiReportItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ToolLockView lockView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockView = lockView;
    }

    public abstract void setItem(@Nullable ToolSevenRoundLuckyBinder.Item item);

    @Nullable
    public ToolSevenRoundLuckyBinder.Item getItem() {
        return item;
    }
}
