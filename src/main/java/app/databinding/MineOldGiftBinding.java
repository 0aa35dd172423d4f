package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.oldgift.MineOldGiftModel;

/**
 * Abstract binding for the old-gift screen. It has a single vm variable.
 */
public abstract class MineOldGiftBinding extends ViewDataBinding {
    /**
     * Holds only what setVm stored. Writing the field directly does not trigger a rebind.
     */
    public MineOldGiftModel mVm;

    public MineOldGiftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A null vm is allowed.
     */
    public abstract void setVm(@Nullable MineOldGiftModel vm);

    @Nullable
    public MineOldGiftModel getVm() {
        return mVm;
    }

    @NonNull
    public static MineOldGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so bindings pick up any adapters registered globally.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineOldGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static MineOldGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MineOldGiftBinding>inflateInternal(inflater, R.layout.lj_plug_mine_old_gift, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static MineOldGiftBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Never attached to a parent. The caller has to add the returned root itself.
        return ViewDataBinding.<MineOldGiftBinding>inflateInternal(inflater, R.layout.lj_plug_mine_old_gift, null, false, component);
    }

    public static MineOldGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     *
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static MineOldGiftBinding bind(@NonNull View view, Object component) {
        // Throws unless the view came from the old-gift layout.
        return (MineOldGiftBinding)bind(component, view, R.layout.lj_plug_mine_old_gift);
    }
}
