/*
 * Binds one HistorySingleRecord to a rounded list-item card. Gender, name, creation time, birthday
 * and default hour are read from the record, and LJUserManage.INSTANCE turns the gender into an
 * avatar drawable and a sex icon and formats the birthday together with the default hour. Dirty
 * bits follow the same scheme as the answer item: setData sets 0x1, invalidateAll sets 0x2, and
 * executeBindings copies and clears them under the lock. The record-derived views are refreshed
 * when either bit is set, while the 10f corner rounding of the root layout is applied only on a
 * pass that has bit 0x2.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.HistorySingleRecord;

public class HistoryRecordItemBinding extends HistorySingleRecordBinding3  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tvSendKey is found by its id and stored in slot 5; it is handed to the superclass, and
        // no value is bound to it here.
        sViewsWithIds.put(R.id.tvSendKey, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Slot 1; shows the record's creation time.
     */
    public final AppCompatTextView createdAtView;
    /**
     * Slot 3; shows the name with the gender's sex icon drawn at its end.
     */
    public final AppCompatTextView nameView;
    /**
     * Slot 4; shows the birthday string built by LJUserManage from the birthday and the default
     * hour.
     */
    public final AppCompatTextView birthdayView;

    public HistoryRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5, matching the highest index read in the three-argument constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public HistoryRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes ivAvatar in the superclass and slot 5 the send-key view; the order must
        // follow the superclass parameters.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.ivAvatar.setTag(null);
        this.rootLayout  = (ConstraintLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.createdAtView = (AppCompatTextView) bindings[1];
        this.createdAtView.setTag(null);
        this.nameView = (AppCompatTextView) bindings[3];
        this.nameView.setTag(null);
        this.birthdayView = (AppCompatTextView) bindings[4];
        this.birthdayView.setTag(null);
        setRootTag(root);
        // The first pass carries bit 0x2, which is what applies the card's rounded corners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2 so the next pass rebinds everything, including
            // the corner rounding.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only ViewKeys.data and casts it to HistorySingleRecord; other ids return false
        // and leave the binding unchanged.
        if (ViewKeys.data == variableId) {
            setData((HistorySingleRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(HistorySingleRecord data) {
        // Sets only bit 0x1, so a later pass refreshes the record views but does not reapply the
        // corner rounding.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change in one never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset atomically, so a setData racing with this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistorySingleRecord data = this.data;
        java.lang.String dataGetGender = null;
        java.lang.String dataGetDefaultHour = null;
        java.lang.String dataGetBirthday = null;
        java.lang.String dataGetCreatedAt = null;
        java.lang.String dataGetName = null;
        java.lang.String formatBirthdayDataGetBirthdayDataGetDefaultHour = null;
        android.graphics.drawable.Drawable getRecordAvatarDataGetGender = null;
        android.graphics.drawable.Drawable getSexIconDataGetGender = null;

        // True for both setData and invalidateAll, so each record-derived value is recomputed from
        // the current record.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves all five strings null, and the LJUserManage calls below
                // then receive null arguments.
                if (data != null) {
                    // read data.getGender()
                    dataGetGender = data.getGender();
                    // read data.getDefaultHour()
                    dataGetDefaultHour = data.getDefaultHour();
                    // read data.getBirthday()
                    dataGetBirthday = data.getBirthday();
                    // read data.getCreatedAt()
                    dataGetCreatedAt = data.getCreatedAt();
                    // read data.getName()
                    dataGetName = data.getName();
                }

                // evaluated for a null record as well
                // read LJUserManage.INSTANCE.formatBirthday(data.getBirthday(), data.getDefaultHour())
                formatBirthdayDataGetBirthdayDataGetDefaultHour = LJUserManage.INSTANCE.formatBirthday(dataGetBirthday, dataGetDefaultHour);
                // read LJUserManage.INSTANCE.getRecordAvatar(data.getGender())
                getRecordAvatarDataGetGender = LJUserManage.INSTANCE.getRecordAvatar(dataGetGender);
                // read LJUserManage.INSTANCE.getSexIcon(data.getGender())
                getSexIconDataGetGender = LJUserManage.INSTANCE.getSexIcon(dataGetGender);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar depends only on the gender, so two records with the same gender get the
            // same kind of avatar.
            ImageViewBindingAdapter.setImageDrawable(this.ivAvatar, getRecordAvatarDataGetGender);
            TextViewBindingAdapter.setText(this.createdAtView, dataGetCreatedAt);
            // The sex icon is set as the end drawable of nameView, so it appears after the name
            // text.
            TextViewBindingAdapter.setDrawableEnd(this.nameView, getSexIconDataGetGender);
            TextViewBindingAdapter.setText(this.nameView, dataGetName);
            TextViewBindingAdapter.setText(this.birthdayView, formatBirthdayDataGetBirthdayDataGetDefaultHour);
        }
        // Only invalidateAll sets 0x2. For example, setData after the first pass gives dirtyFlags
        // 0x1, which refreshes the texts and drawables above but skips this rounding step.
        if ((dirtyFlags & 0x2L) != 0) {

            CommonBindingExt.setRound(this.rootLayout, 10f);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
