/*
 * Declares the data binding for a list-item layout and exposes its six child views as fields. Its
 * static inflate and bind overloads fall back to DataBindingUtil's default component when none is
 * given and funnel into ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout.
 * Those calls return the binding object the data binding library creates for the layout, and the
 * result is typed as this class.
 */
package app.solvetor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velviria.belnetor.R;

public abstract class AdapterSolveTorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout vLlDay;

    @NonNull
    public final TextView vTvCount;

    @NonNull
    public final TextView vTvDate;

    @NonNull
    public final TextView vTvDay;

    @NonNull
    public final TextView vTvMonth;

    @NonNull
    public final TextView vTvName;

    /**
     * The subclass passes 0 as _localFieldCount because it observes no fields; the six views
     * arrive in this parameter order from the subclass's bindings array.
     */
    public AdapterSolveTorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout vLlDay, TextView vTvCount, TextView vTvDate, TextView vTvDay,
            TextView vTvMonth, TextView vTvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vLlDay = vLlDay;
        this.vTvCount = vTvCount;
        this.vTvDate = vTvDate;
        this.vTvDay = vTvDay;
        this.vTvMonth = vTvMonth;
        this.vTvName = vTvName;
    }

    @NonNull
    public static AdapterSolveTorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both
        // non-deprecated inflate forms share one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSolveTorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSolveTorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        // inflateInternal inflates this specific layout resource; attachToRoot with a null root is
        // not checked here.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.lj_hl_adapter_festival_help, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterSolveTorBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Same as the overload above, but always inflates without a parent and unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.lj_hl_adapter_festival_help, null, false, component);
    }

    public static AdapterSolveTorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSolveTorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view came from this layout.
        return (AdapterSolveTorBinding)ViewDataBinding.bind(component, view, R.layout.lj_hl_adapter_festival_help);
    }
}
