/*
 * Pushes two variables, an Integer tag type and a RecordModel, into the views held by its parent
 * binding. Each setter stores its value, sets one dirty bit under the object's lock, notifies
 * listeners and requests a rebind. executeBindings later takes and clears those bits, then
 * refreshes only the view groups whose bits are set. Bit 0x1 drives the visibility of vTvBuy and
 * vTvSimple, and bit 0x2 drives the avatar, the sex icon, the birthday text and the name. Bit 0x4,
 * set by invalidateAll, refreshes both groups at once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import dramevex.plug.variables.ViewIds;
import oms.mmc.dramevex.plug.R;

public class RecordBirthdayBinding extends PersonManageBirthdayBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // vTvBirthdayDes is found by its view id and lands in slot 7 of the eight-slot bindings
        // array. The views in slots 0 to 6 are found through their binding tags, which is why
        // vTvBirthdayDes is missing from the setTag(null) calls below.
        sViewsWithIds.put(R.id.vTvBirthdayDes, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RecordBirthdayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns an array of 8 views, which the
        // next constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public RecordBirthdayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange can just
        // return false. The slot order here must match the parent constructor's parameter order.
        // If it does not, a cast throws ClassCastException or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.vIvMale.setTag(null);
        this.vIvSex.setTag(null);
        this.vTvBirthday.setTag(null);
        this.vTvBuy.setTag(null);
        this.vTvMale.setTag(null);
        this.vTvSimple.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first executeBindings fills every view even before
        // any variable is set. With no record yet, both drawables take the woman variants and both
        // texts get null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough, because both masks tested in
                // executeBindings, 0x5 and 0x6, contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the tagType and record ids. Any other id leaves the state
        // untouched and returns false. A value of the wrong class fails the cast with
        // ClassCastException.
        if (ViewIds.tagType == variableId) {
            setTagType((java.lang.Integer) variable);
        }
        else if (ViewIds.record == variableId) {
            setRecord((com.talvavan.pay.model.RecordModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(com.talvavan.pay.model.RecordModel Record) {
        this.record = Record;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass redraws the record views. It skips the
            // tag-type visibility work, since 0x2 & 0x5 is zero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewIds.record);
        super.requestRebind();
    }

    @Override
    public void setTagType(java.lang.Integer TagType) {
        this.tagType = TagType;
        synchronized(this) {
            // Bit 0x1 only reaches the 0x5 group. Because 0x1 & 0x6 is zero, a new tag type never
            // reloads the record drawables or texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.tagType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that runs during this pass then
        // sets fresh bits and gets its own rebind, instead of its change being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer tagType = this.tagType;
        boolean vTvSimpleTypeIsSimle = false;
        boolean vTvBuyTypeIsBuy = false;
        com.talvavan.pay.model.RecordModel record = this.record;
        java.lang.String recordBirthday = null;
        boolean recordDefaultHour = false;
        java.lang.String vTvBirthdayUtilDateHoursRecordBir = null;
        java.lang.String recordGender = null;
        boolean genderIsMale = false;
        android.graphics.drawable.Drawable vIvMaleAndroidappCompatResourcesGetDrawablevIvMaleGetContextR = null;
        android.graphics.drawable.Drawable vIvSexAndroidappCompatResourcesGetDrawablevIvSexGetContextRdr = null;
        java.lang.String recordName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null tagType leaves both flags false, so vTvBuy and vTvSimple both receive
                // false. A value of 2 makes only vTvBuy true, 1 makes only vTvSimple true, and any
                // other value makes neither true.
                if (tagType != null) {
                    // read tagType == 2
                    vTvBuyTypeIsBuy = (androidx.databinding.ViewDataBinding.safeUnbox(tagType)) == (2);
                    // read tagType == 1
                    vTvSimpleTypeIsSimle = (androidx.databinding.ViewDataBinding.safeUnbox(tagType)) == (1);
                }
        }
        // This runs for setRecord (0x2) or invalidateAll (0x4). Gender counts as male only for the
        // exact, case-sensitive string "male". Null, "Male" and "female" all pick the woman avatar
        // and the woman sex icon.
        if ((dirtyFlags & 0x6L) != 0) {



                // When record is null the four reads are skipped and keep their null or false
                // defaults. The code below still runs, so DateUtil.getDateHours receives (null,
                // false).
                if (record != null) {
                    // read record.birthday
                    recordBirthday = record.getBirthday();
                    // read record.defaultHour()
                    recordDefaultHour = record.defaultHour();
                    // read record.gender
                    recordGender = record.getGender();
                    // read record.name
                    recordName = record.getName();
                }


                // read DateUtil.getDateHours(record.birthday, record.defaultHour())
                vTvBirthdayUtilDateHoursRecordBir = oms.mmc.fortunetelling.baselibrary.util.DateUtil.getDateHours(recordBirthday, recordDefaultHour);


                // read "male".equals(record.gender)
                genderIsMale = ("male".equals(recordGender));
            if((dirtyFlags & 0x6L) != 0) {
                if(genderIsMale) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read the round avatar drawable for the gender
                vIvMaleAndroidappCompatResourcesGetDrawablevIvMaleGetContextR = androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvMale.getContext(), genderIsMale ? R.drawable.lj_default_circle_man : R.drawable.lj_default_circle_woman);

                // read the gender icon drawable
                vIvSexAndroidappCompatResourcesGetDrawablevIvSexGetContextRdr = androidx.appcompat.content.res.AppCompatResources.getDrawable(vIvSex.getContext(), genderIsMale ? R.drawable.lj_sex_man : R.drawable.lj_sex_woman);
        }
        // The views are written only after every value has been computed. This block uses the same
        // mask as the read block, so the drawables and texts always change together.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vIvMale, vIvMaleAndroidappCompatResourcesGetDrawablevIvMaleGetContextR);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.vIvSex, vIvSexAndroidappCompatResourcesGetDrawablevIvSexGetContextRdr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvBirthday, vTvBirthdayUtilDateHoursRecordBir);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvMale, recordName);
        }
        // Visibility goes through CommonBindingExt.visible. It is applied whenever a tagType
        // change or a full invalidation is pending.
        if ((dirtyFlags & 0x5L) != 0) {

            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvBuy, vTvBuyTypeIsBuy);
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.vTvSimple, vTvSimpleTypeIsSimle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tagType
        flag 1 (0x2L): record
        flag 2 (0x4L): null
    flag mapping end*/
}
