/*
 * Holds references to seven views of R.layout.lj_plug_adapter_person_manage_birthday plus two
 * variables, a RecordModel record and an Integer tagType. The static bind and inflate overloads
 * resolve that layout through ViewDataBinding and cast the result. Those marked deprecated take an
 * explicit component, and the others use DataBindingUtil's default. Setters for both variables are
 * abstract, so a subclass decides how changes reach the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.pay.model.RecordModel;

import oms.mmc.dramevex.plug.R;

public abstract class PersonManageBirthdayBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView vIvMale;
    @NonNull
    public final ImageView vIvSex;
    @NonNull
    public final TextView vTvBirthday;
    @NonNull
    public final TextView vTvBirthdayDes;
    @NonNull
    public final TextView vTvBuy;
    @NonNull
    public final TextView vTvMale;
    @NonNull
    public final TextView vTvSimple;
    public RecordModel record;
    /**
     * Boxed, so null means no tag type has been set.
     */
    public Integer tagType;

    public PersonManageBirthdayBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView vIvMale, ImageView vIvSex, TextView vTvBirthday, TextView vTvBirthdayDes, TextView vTvBuy, TextView vTvMale, TextView vTvSimple) {
        // _localFieldCount is handed to ViewDataBinding unchanged as the number of observable
        // slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.vIvMale = vIvMale;
        this.vIvSex = vIvSex;
        this.vTvBirthday = vTvBirthday;
        this.vTvBirthdayDes = vTvBirthdayDes;
        this.vTvBuy = vTvBuy;
        this.vTvMale = vTvMale;
        this.vTvSimple = vTvSimple;
    }

    public static PersonManageBirthdayBinding2 bind(@NonNull View view) {
        // The cast assumes view is the root of this layout, so that ViewDataBinding.bind yields
        // the binding type registered for it.
        return (PersonManageBirthdayBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lj_plug_adapter_person_manage_birthday);
    }

    public static PersonManageBirthdayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (PersonManageBirthdayBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_person_manage_birthday, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonManageBirthdayBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (PersonManageBirthdayBinding2) ViewDataBinding.bind(component, view, R.layout.lj_plug_adapter_person_manage_birthday);
    }

    @Deprecated
    public static PersonManageBirthdayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PersonManageBirthdayBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_person_manage_birthday, root, attachToRoot, component);
    }

    public static PersonManageBirthdayBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Calls the component-taking overload with a null parent and attachToRoot false, so the
        // caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonManageBirthdayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PersonManageBirthdayBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.lj_plug_adapter_person_manage_birthday, (ViewGroup) null, false, component);
    }

    public abstract void setRecord(@Nullable RecordModel record);

    @Nullable
    public RecordModel getRecord() {
        return this.record;
    }

    /**
     * Abstract like setRecord; getTagType and getRecord only read the stored fields and trigger no
     * rebind.
     */
    public abstract void setTagType(@Nullable Integer tagType);

    @Nullable
    public Integer getTagType() {
        return this.tagType;
    }
}
