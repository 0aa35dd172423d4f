/*
 * Shows one HistoryMarriageRecord: a creation time and, for each partner, a name, an avatar, a sex
 * icon and a formatted birthday, inside a root layout given CommonBindingExt.setRound. setData
 * stores the record, sets dirty bit 1 and requests a rebind, while invalidateAll resets the flags
 * to bit 2. executeBindings uses bit 2 for the fixed images, radius and icons, and bit 1 or 2 for
 * the five texts, so a new record on an already bound item updates only the texts.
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
import oms.mmc.lib_im.bean.HistoryMarriageRecord;

public class MarriageRecordItemBinding extends TeacherItemHistoryRecordMarriageBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a new record and bit 2 a full refresh. The initial -1 holds every bit until the
     * constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView createdAtText;
    public final AppCompatTextView femaleNameText;
    public final AppCompatTextView femaleBirthdayText;
    public final AppCompatTextView maleNameText;
    public final AppCompatTextView maleBirthdayText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the view with id tvSendKey is found by id, in slot 8; slots 0 to 7 of the nine-slot
        // array are located by binding tags.
        sparseIntArray.put(R.id.tvSendKey, 8);
    }

    public MarriageRecordItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public MarriageRecordItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observable fields: the record is a plain object, so later changes inside it reach the
        // views only through another setData call.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[8]);
        this.ivFemaleAvatar.setTag(null);
        this.ivMaleAvatar.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        AppCompatTextView createdAtView = (AppCompatTextView) bindings[1];
        this.createdAtText = createdAtView;
        createdAtView.setTag(null);
        AppCompatTextView femaleNameView = (AppCompatTextView) bindings[3];
        this.femaleNameText = femaleNameView;
        femaleNameView.setTag(null);
        AppCompatTextView femaleBirthdayView = (AppCompatTextView) bindings[4];
        this.femaleBirthdayText = femaleBirthdayView;
        femaleBirthdayView.setTag(null);
        AppCompatTextView maleNameView = (AppCompatTextView) bindings[6];
        this.maleNameText = maleNameView;
        maleNameView.setTag(null);
        AppCompatTextView maleBirthdayView = (AppCompatTextView) bindings[7];
        this.maleBirthdayText = maleBirthdayView;
        maleBirthdayView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String createdAt;
        String maleName;
        String femaleName;
        String maleBirthday;
        String femaleBirthday;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HistoryMarriageRecord historyMarriageRecord = this.mData;
        if ((3 & dirtyFlags) != 0) {
            String rawMaleBirthday;
            String maleDefaultHour;
            String femaleDefaultHour;
            // With a null record every value stays null, and the null birthdays and default hours
            // are still passed to formatBirthday.
            if (historyMarriageRecord != null) {
                rawMaleBirthday = historyMarriageRecord.getMaleBirthday();
                femaleName = historyMarriageRecord.getFemaleName();
                maleDefaultHour = historyMarriageRecord.getMaleDefaultHour();
                createdAt = historyMarriageRecord.getCreatedAt();
                // femaleBirthday first holds the raw birthday and is overwritten with the
                // formatted value below. maleBirthday is built from rawMaleBirthday the same way.
                femaleBirthday = historyMarriageRecord.getFemaleBirthday();
                maleName = historyMarriageRecord.getMaleName();
                femaleDefaultHour = historyMarriageRecord.getFemaleDefaultHour();
            } else {
                rawMaleBirthday = null;
                femaleDefaultHour = null;
                femaleName = null;
                maleDefaultHour = null;
                createdAt = null;
                femaleBirthday = null;
                maleName = null;
            }
            LJUserManage lJUserManage = LJUserManage.INSTANCE;
            // Each birthday is combined with that person's default hour by LJUserManage, and the
            // formatted result, not the raw string, is what the text views show.
            maleBirthday = lJUserManage.formatBirthday(rawMaleBirthday, maleDefaultHour);
            femaleBirthday = lJUserManage.formatBirthday(femaleBirthday, femaleDefaultHour);
        } else {
            createdAt = null;
            maleName = null;
            femaleName = null;
            maleBirthday = null;
            femaleBirthday = null;
        }
        // Bit 2 alone: the avatars, the 10.0f round value and the sex icons depend on fixed keys,
        // not on the record, so they are set once per full refresh. A setData after the first pass
        // leaves the flags at 1 and skips this block.
        if ((dirtyFlags & 2) != 0) {
            AppCompatImageView appCompatImageView = this.ivFemaleAvatar;
            LJUserManage userManage = LJUserManage.INSTANCE;
            ImageViewBindingAdapter.setImageDrawable(appCompatImageView, userManage.getRecordAvatar("female"));
            ImageViewBindingAdapter.setImageDrawable(this.ivMaleAvatar, userManage.getRecordAvatar("male"));
            CommonBindingExt.setRound(this.rootLayout, 10.0f);
            TextViewBindingAdapter.setDrawableEnd(this.femaleNameText, userManage.getSexIcon("female"));
            TextViewBindingAdapter.setDrawableEnd(this.maleNameText, userManage.getSexIcon("male"));
        }
        // Mask 3 means either a new record or a full refresh rewrites all five texts.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.createdAtText, createdAt);
            TextViewBindingAdapter.setText(this.femaleNameText, femaleName);
            TextViewBindingAdapter.setText(this.femaleBirthdayText, femaleBirthday);
            TextViewBindingAdapter.setText(this.maleNameText, maleName);
            TextViewBindingAdapter.setText(this.maleBirthdayText, maleBirthday);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Any key other than ViewKeys.data is declined by returning false.
        if (ViewKeys.data != i) {
            return false;
        }
        setData((HistoryMarriageRecord) obj);
        return true;
    }

    @Override // app.databinding4.TeacherItemHistoryRecordMarriageBinding
    public void setData(HistoryMarriageRecord historyMarriageRecord) {
        this.mData = historyMarriageRecord;
        synchronized (this) {
            // Setting bit 1 after storing mData lets the next executeBindings pick up the new
            // record for the texts.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }
}
