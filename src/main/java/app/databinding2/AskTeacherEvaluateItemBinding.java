/*
 * Data binding for an evaluation list item: it maps eleven views of the layout into slots and
 * hands most of them to the AskTeacherEvaluateBinding base. It fills the name, date and content
 * texts from an AskTeacherEvaluateData and sets the line view's visibility from a Boolean. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings later
 * snapshots and clears the bits under the object lock and updates only the views whose bits are
 * set. No observable fields are registered, so the views change only through the two setters or
 * invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RRatingBar;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.bean.AskTeacherEvaluateData;

public class AskTeacherEvaluateItemBinding extends AskTeacherEvaluateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 to 10 of the bindings array; slots 0 to 4 come from tagged views
     * during mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAIvIcon, 5);
        sViewsWithIds.put(R.id.vRatingBar, 6);
        sViewsWithIds.put(R.id.vClTeacherEvaluation, 7);
        sViewsWithIds.put(R.id.vATvTeacherTitle, 8);
        sViewsWithIds.put(R.id.vATvTeacherTime, 9);
        sViewsWithIds.put(R.id.vATvTeacherContent, 10);
    }

    // dirty bits: 0x1 item, 0x2 isShowLine, 0x4 full rebind
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View lineView;

    public AskTeacherEvaluateItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the size of the bindings array, covering slot 0 through slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AskTeacherEvaluateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5] /* AskTeacherEvaluateBinding.vAIvIcon */
                , (AppCompatTextView) bindings[3] /* AskTeacherEvaluateBinding.vATvContent */
                , (AppCompatTextView) bindings[2] /* AskTeacherEvaluateBinding.vATvDate */
                , (AppCompatTextView) bindings[1] /* AskTeacherEvaluateBinding.vATvName */
                , (AppCompatTextView) bindings[10] /* AskTeacherEvaluateBinding.vATvTeacherContent */
                , (AppCompatTextView) bindings[9] /* AskTeacherEvaluateBinding.vATvTeacherTime */
                , (AppCompatTextView) bindings[8] /* AskTeacherEvaluateBinding.vATvTeacherTitle */
                , (ConstraintLayout) bindings[7] /* AskTeacherEvaluateBinding.vClTeacherEvaluation */
                , (RRatingBar) bindings[6] /* AskTeacherEvaluateBinding.vRatingBar */
        );
        rootView = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once it has been mapped; setRootTag then ties the root
        // to this binding.
        rootView.setTag(null);
        lineView = (View) bindings[4];
        lineView.setTag(null);
        vATvContent.setTag(null);
        vATvDate.setTag(null);
        vATvName.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone stands for a full rebind; both masks in executeBindings include it, so
            // every view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id that matches neither variable changes nothing and returns false; a value of the
        // wrong type throws ClassCastException at the cast.
        if (ExtraKeys.item == variableId) {
            setItem((AskTeacherEvaluateData) variable);
        } else if (ExtraKeys.isShowLine == variableId) {
            setIsShowLine((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setIsShowLine(@Nullable Boolean isShowLine) {
        // The field is written before the bit is set, so the pass that sees 0x2 reads the new
        // value.
        this.mIsShowLine = isShowLine;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.isShowLine);
        // notify
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable AskTeacherEvaluateData item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange
        notifyPropertyChanged(ExtraKeys.item);
        // notify
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A setter that runs during the pass sets its
        // bit again and requests another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        AskTeacherEvaluateData item = this.mItem;
        // isShowLine
        Boolean isShowLine = this.mIsShowLine;
        boolean androidVISIBLEIsShowLine = false;
        // item.created_at
        String itemCreatedAt = null;
        // item.content
        String itemContent = null;
        // item.nickname
        String itemNickname = null;

        // 0x5 is item (0x1) or full rebind (0x4); with a null item the three strings stay null and
        // the texts are set to null.
        if ((dirtyFlags & 0x5) != 0) {

            if (item != null) {
                // read item.created_at
                itemCreatedAt = item.getCreated_at();
                // read item.content
                itemContent = item.getContent();
                // read item.nickname
                itemNickname = item.getNickname();
            }
        }
        if ((dirtyFlags & 0x6) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isShowLine passes false to
            // visible.
            androidVISIBLEIsShowLine = ViewDataBinding.safeUnbox(isShowLine);
        }
        // 0x6 is isShowLine (0x2) or full rebind (0x4); a call to setItem alone leaves the line
        // untouched.
        if ((dirtyFlags & 0x6) != 0) {
            CommonBindingExt.visible(this.lineView, androidVISIBLEIsShowLine);
        }
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.vATvContent, itemContent);
            TextViewBindingAdapter.setText(this.vATvDate, itemCreatedAt);
            TextViewBindingAdapter.setText(this.vATvName, itemNickname);
        }
    }

}
