/*
 * Binds one time string onto the time text view of a chat layout, reusing the view fields declared
 * by ChatRecommendServiceBinding. The constructor maps the inflated views into a 15-slot array,
 * hands them to the superclass and schedules a full rebind. setTimeStr stores the string, sets bit
 * 0x4 and requests a rebind. executeBindings later takes and clears the dirty bits under the
 * object lock, and it updates the time view when bit 0x4 or the full-refresh bit 0x8 is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.imsdk.v2.V2TIMMessage;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;

public class ChatTimeBinding2 extends ChatRecommendServiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table pairs each resource id with its slot in the bindings array. Slots 0 and 1 are
        // not listed, so mapBindings fills them from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
                sViewsWithIds.put(R.id.user_layout, 2);
                sViewsWithIds.put(R.id.title_user_view, 3);
                sViewsWithIds.put(R.id.tag_icon_user_view, 4);
                sViewsWithIds.put(R.id.pay_user_view, 5);
                sViewsWithIds.put(R.id.sub_title_user_view, 6);
                sViewsWithIds.put(R.id.desc_user_view, 7);
                sViewsWithIds.put(R.id.teacher_layout, 8);
                sViewsWithIds.put(R.id.title_teacher_view, 9);
                sViewsWithIds.put(R.id.tag_icon_teacher_view, 10);
                sViewsWithIds.put(R.id.go_icon_teacher_view, 11);
                sViewsWithIds.put(R.id.sub_title_teacher_view, 12);
                sViewsWithIds.put(R.id.desc_teacher_view, 13);
                sViewsWithIds.put(R.id.tvInvolved, 14);
            }
            // views
            @NonNull
            public final LinearLayoutCompat rootLayout;

            public ChatTimeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
                // An array size of 15 covers slots 0 through 14, and 14 is the highest index used
                // in sViewsWithIds.
                this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
            }
            public ChatTimeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // A local field count of 0 means the binding observes no observable fields. The
                // view arguments follow the superclass constructor's parameter order, not slot
                // order, and each cast throws ClassCastException if the layout holds a different
                // view type.
                super(bindingComponent, root, 0
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                    , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                    , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                    , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                    , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                    );
                this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
                // This clears the tags used to locate these two views during mapping. setRootTag
                // then stores the binding on the root view.
                this.rootLayout.setTag(null);
                this.vATvTime.setTag(null);
                setRootTag(root);
                // This must run after every view field is assigned, because the rebind it
                // schedules writes to vATvTime.
                invalidateAll();
            }

            @Override
            public void invalidateAll() {
                synchronized(this) {
                        // This replaces the dirty set with bit 0x8 rather than OR-ing into it.
                        // Because executeBindings tests 0xc, this bit alone refreshes the time
                        // view.
                        mDirtyFlags = 8;
                }
                requestRebind();
            }

            @Override
            public boolean hasPendingBindings() {
                synchronized(this) {
                    // Any set bit counts as pending, including the all-ones starting value.
                    if (mDirtyFlags != 0) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean setVariable(int variableId, @Nullable Object variable) {
                boolean variableSet = true;
                    // The variable id selects the setter. An id this layout does not declare
                    // returns false, so the caller can tell the value was not applied.
                    if (oms.mmc.lib_im.ViewKeys.defaultIcon == variableId) {
                        // A value of the wrong type throws ClassCastException at this cast.
                        setDefaultIcon((Integer)variable);
                    }
                    else if (oms.mmc.lib_im.ViewKeys.message == variableId) {
                        setMessage((com.tencent.imsdk.v2.V2TIMMessage)variable);
                    }
                    else if (oms.mmc.lib_im.ViewKeys.timeStr == variableId) {
                        setTimeStr((java.lang.String) variable);
                    }
                    else {
                        variableSet = false;
                    }
                    return variableSet;
            }

            @Override
            public void setDefaultIcon(@Nullable Integer DefaultIcon) {
                this.mDefaultIcon = DefaultIcon;
            }
            @Override
            public void setMessage(@Nullable V2TIMMessage Message) {
                this.mMessage = Message;
            }
            @Override
            public void setTimeStr(@Nullable java.lang.String TimeStr) {
                // This sets bit 0x4, which the 0xc test in executeBindings picks up. For example,
                // a dirty set of 0x4 gives 0x4 & 0xc = 0x4, so the text is rewritten.
                this.mTimeStr = TimeStr;
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.timeStr);
                super.requestRebind();
            }
            @Override
            public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
                // No observed fields exist, so no field change can mark this binding dirty.
                return false;
            }

        @Override
        public void executeBindings() {
            long dirtyFlags = 0;
            // Reading and resetting the bits under the same lock the setters use means a setter
            // running during this pass keeps its bit for the next pass.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
                 // read timeStr
                java.lang.String timeStr = this.mTimeStr;

            // The 0xc mask joins bit 2 (timeStr) and bit 3 (full refresh). A null timeStr is
            // passed as-is to both calls.
            if ((dirtyFlags & 0xcL) != 0) {
                CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
                TextViewBindingAdapter.setText(this.vATvTime, timeStr);
            }
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 2 (0x4L): timeStr
            flag 3 (0x8L): null
        flag mapping end*/
    }
