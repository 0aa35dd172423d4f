/*
 * Abstract binding base for an add-person form: a name field, a sex radio group with two buttons,
 * a birthday text and a save text. It exposes three bindable values: a title item, a name string
 * and a birthday string. Static factories inflate lj_plug_binder_person_manage_add_person or bind
 * to an existing view of it, with the short overloads passing the default component. Setters are
 * left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.dramevex.plug.R;
import oms.mmc.main.ui.adapter.PersonManageAddPersonBinder;

public abstract class PersonManageAddPersonBinding extends ViewDataBinding {
  public final EditText vEtName;

  public final RadioButton vRbSex1;

  public final RadioButton vRbSex2;

  public final RadioGroup vRgSex;

  public final TextView vTvBirthday;

  public final TextView vTvSave;

  public PersonManageAddPersonBinder.TitleItem mItem;

  public String mName;

  public String mBirthdayStr;

  /**
   * The six views are stored in the order given; a subclass must pass them in this parameter
   * order.
   */
  public PersonManageAddPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText vEtName, RadioButton vRbSex1, RadioButton vRbSex2, RadioGroup vRgSex,
      TextView vTvBirthday, TextView vTvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vEtName = vEtName;
    this.vRbSex1 = vRbSex1;
    this.vRbSex2 = vRbSex2;
    this.vRgSex = vRgSex;
    this.vTvBirthday = vTvBirthday;
    this.vTvSave = vTvSave;
  }

  public static PersonManageAddPersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonManageAddPersonBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated form is detached until the caller adds it.
    return ViewDataBinding.<PersonManageAddPersonBinding>inflateInternal(inflater, R.layout.lj_plug_binder_person_manage_add_person, null, false, component);
  }

  public static PersonManageAddPersonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonManageAddPersonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Same layout as the detached overload, but it uses the caller's parent and attach choice.
    return ViewDataBinding.<PersonManageAddPersonBinding>inflateInternal(inflater, R.layout.lj_plug_binder_person_manage_add_person, root, attachToRoot, component);
  }

  public static PersonManageAddPersonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonManageAddPersonBinding bind(View view, Object component) {
    // The cast requires that the view was inflated from this form layout.
    return (PersonManageAddPersonBinding) ViewDataBinding.bind(component, view, R.layout.lj_plug_binder_person_manage_add_person);
  }

  /**
   * Storing the values and refreshing the views happens in a subclass.
   */
  public abstract void setItem(PersonManageAddPersonBinder.TitleItem item);

  public abstract void setName(String name);

  public abstract void setBirthdayStr(String birthdayStr);

  /**
   * Each getter returns its field as last stored, without reading the EditText or other views.
   */
  public PersonManageAddPersonBinder.TitleItem getItem() {
    return mItem;
  }

  public String getName() {
    return mName;
  }

  public String getBirthdayStr() {
    return mBirthdayStr;
  }
}
