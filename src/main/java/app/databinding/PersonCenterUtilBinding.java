/*
 * Abstract data-binding base for a layout with a title and two recycler lists. It holds the three
 * bound views and three variables: a grid adapter, a button adapter and a section item. The
 * setters are abstract so a generated subclass can mark its own dirty bits and rebind, while the
 * getters return the stored fields. The static inflate and bind methods go through ViewDataBinding
 * with layout lj_plug_binder_person_center_util2, and the library's mapper uses that id to pick
 * the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.multitype.ItemAdapter;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.person.PersonUtilSectionAdapter;

public abstract class PersonCenterUtilBinding extends ViewDataBinding {

    public final RecyclerView buttonList;

    public final AppCompatTextView vATvTitle;

    public final RecyclerView vRv;

    /**
     * Written only through the abstract setter; the subclass reads it when binding.
     */
    public ItemAdapter mGridAdapter;

    public ItemAdapter mButtonAdapter;

    public PersonUtilSectionAdapter.UtilSection mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the three views are
     * already located in the inflated tree.
     */
    public PersonCenterUtilBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      RecyclerView buttonList, AppCompatTextView vATvTitle, RecyclerView vRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonList = buttonList;
        this.vATvTitle = vATvTitle;
        this.vRv = vRv;
    }

    public abstract void setGridAdapter(ItemAdapter gridAdapter);

    public ItemAdapter getGridAdapter() {
        return mGridAdapter;
    }

    public abstract void setButtonAdapter(ItemAdapter buttonAdapter);

    public ItemAdapter getButtonAdapter() {
        return mButtonAdapter;
    }

    public abstract void setItem(PersonUtilSectionAdapter.UtilSection item);

    public PersonUtilSectionAdapter.UtilSection getItem() {
        return mItem;
    }

    public static PersonCenterUtilBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Uses the component registered as default in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonCenterUtilBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonCenterUtilBinding inflate(LayoutInflater inflater, Object component) {
        // Inflating with no parent means the XML root's layout params are not resolved against a
        // parent.
        return (PersonCenterUtilBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_person_center_util2,
                null, false, component);
    }

    @Deprecated
    public static PersonCenterUtilBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, Object component) {
        return (PersonCenterUtilBinding) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_binder_person_center_util2, root, attachToRoot, component);
    }

    /**
     * Attaches a binding to a view that was already inflated from this same layout.
     */
    public static PersonCenterUtilBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonCenterUtilBinding bind(View view, Object component) {
        return (PersonCenterUtilBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_person_center_util2);
    }
}
