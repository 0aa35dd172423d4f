/*
 * Binds a form layout under a LinearLayoutCompat root: an ImageView, an EditText, a TextView, a
 * RadioGroup with two RadioButtons, and a Button. It has no variables and no observed data.
 * mapBindings fills eight slots, and the constructor hands slots 1 to 7 to the parent. The only
 * dirty bit is 0x1 from invalidateAll, which executeBindings simply clears. So hasPendingBindings
 * reports true only from an invalidateAll until the next executeBindings.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import oms.mmc.fortunetelling.corelibrary.R;

public class LoginBirthdayBinding extends PerfectUserInfoActivityBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.talvavan_login_name_et, 2);
        sViewsWithIds.put(R.id.dramevex_user_brithday_tv, 3);
        sViewsWithIds.put(R.id.dramevex_user_sex_rg, 4);
        sViewsWithIds.put(R.id.dramevex_user_male_rb, 5);
        sViewsWithIds.put(R.id.dramevex_user_female_rb, 6);
        sViewsWithIds.put(R.id.dramevex_user_ok_btn, 7);
    }

    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public LoginBirthdayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LoginBirthdayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so slot 6 is passed ahead of
        // slot 5; reordering them would swap the two radio button fields.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (EditText) bindings[2]
                , (TextView) bindings[3]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[5]
                , (Button) bindings[7]
                , (RadioGroup) bindings[4]);
        // Slot 0 is the root, the one view found by tag rather than through the id map, so only
        // its tag is cleared.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, stores nothing and returns true in all cases.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
}
