/*
 * Declares the data-binding contract for a question row: four radio buttons and a radio group,
 * bound to a title and four option strings. The inflate and bind factories get the binding for
 * this layout from ViewDataBinding. They fill in DataBindingUtil's default component when none is
 * given. Each option string has its own abstract setter and a getter that returns the matching
 * field. The option fields are numbered like the radio button fields, but the concrete binding
 * decides which text goes to which button.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public abstract class MbtiTestBinding2 extends ViewDataBinding {
    public final RadioButton vRb1;
    public final RadioButton vRb2;
    public final RadioButton vRb3;
    public final RadioButton vRb4;
    public final RadioGroup vRg;

    /**
     * The four option strings are separate fields rather than a list, so a fifth option would need
     * its own field, getter, setter and view. Each is null until it is set.
     */
    public String mRbData1;

    public String mRbData2;

    public String mRbData3;

    public String mRbData4;

    public String mTitle;

    public String getRbData1() {
        return this.mRbData1;
    }

    public String getRbData2() {
        return this.mRbData2;
    }

    public String getRbData3() {
        return this.mRbData3;
    }

    public String getRbData4() {
        return this.mRbData4;
    }

    public String getTitle() {
        return this.mTitle;
    }


    public static MbtiTestBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MbtiTestBinding2 inflate(LayoutInflater layoutInflater, Object dataBindingComponent) {
        // Inflates detached, with no parent and no attachment.
        return (MbtiTestBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_adapter_mbti_test, null, false, dataBindingComponent);
    }


    public static MbtiTestBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MbtiTestBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object dataBindingComponent) {
        // Casts the runtime's binding for this layout to MbtiTestBinding2. The cast fails if the
        // layout is mapped to another binding class.
        return (MbtiTestBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.lj_tool_adapter_mbti_test, viewGroup, z, dataBindingComponent);
    }

    public static MbtiTestBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRbData1(String str);

    public abstract void setRbData2(String str);

    public abstract void setRbData3(String str);

    public abstract void setRbData4(String str);

    public abstract void setTitle(String str);


    @Deprecated
    public static MbtiTestBinding2 bind(View view, Object dataBindingComponent) {
        // Wraps an already inflated view instead of inflating the layout again.
        return (MbtiTestBinding2) ViewDataBinding.bind(dataBindingComponent, view, R.layout.lj_tool_adapter_mbti_test);
    }

    /**
     * The four RadioButton arguments are stored by position as vRb1 to vRb4, so callers must pass
     * them in that order. The group comes last.
     */
    public MbtiTestBinding2(Object obj, View view, int i, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup) {
        super(obj, view, i);
        this.vRb1 = radioButton;
        this.vRb2 = radioButton2;
        this.vRb3 = radioButton3;
        this.vRb4 = radioButton4;
        this.vRg = radioGroup;
    }
}
