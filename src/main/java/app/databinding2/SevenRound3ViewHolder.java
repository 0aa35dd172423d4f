/*
 * Abstract data-binding base for the layout lj_tool_binder_seven_round3. It holds an item, a
 * title, a content string and three month strings, plus the lock view that the concrete binding
 * passes in. Subclasses implement the six setters that store these values, and the getters only
 * read the fields back. The static inflate and bind overloads create or attach the binding through
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.adapter.ToolSevenRound3Binder;
import oms.mmc.liba_power.widget.ToolLockView;

public abstract class SevenRound3ViewHolder extends ViewDataBinding {
    /**
     * Each of these variable fields starts null, and its getter returns it unchanged.
     */
    public String mContent;
    public ToolSevenRound3Binder.Item mItem;
    public String mMonth1;
    public String mMonth2;
    public String mMonth3;
    public String mTitle;
    public final ToolLockView lockView;

    public abstract void setContent(String str);

    public abstract void setItem(ToolSevenRound3Binder.Item item);

    public abstract void setMonth1(String str);

    public abstract void setMonth2(String str);

    public abstract void setMonth3(String str);

    public abstract void setTitle(String str);

    /**
     * The int goes to ViewDataBinding as the number of observed-field slots the concrete binding
     * reserves.
     */
    public SevenRound3ViewHolder(Object obj, View view, int i, ToolLockView lockView) {
        super(obj, view, i);
        this.lockView = lockView;
    }

    public ToolSevenRound3Binder.Item getItem() {
        return this.mItem;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public String getContent() {
        return this.mContent;
    }

    public String getMonth1() {
        return this.mMonth1;
    }

    public String getMonth2() {
        return this.mMonth2;
    }

    public String getMonth3() {
        return this.mMonth3;
    }

    /**
     * z decides whether the root is attached to viewGroup; the component used is DataBindingUtil's
     * app-wide default.
     */
    public static SevenRound3ViewHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SevenRound3ViewHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (SevenRound3ViewHolder) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_seven_round3, viewGroup, z, obj);
    }

    public static SevenRound3ViewHolder inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SevenRound3ViewHolder inflate(LayoutInflater layoutInflater, Object obj) {
        // The cast fails if the binding registered for this layout is not a subclass of this type.
        return (SevenRound3ViewHolder) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_binder_seven_round3, null, false, obj);
    }

    public static SevenRound3ViewHolder bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SevenRound3ViewHolder bind(View view, Object obj) {
        // Binds an existing view inflated from lj_tool_binder_seven_round3.
        return (SevenRound3ViewHolder) ViewDataBinding.bind(obj, view, R.layout.lj_tool_binder_seven_round3);
    }
}
