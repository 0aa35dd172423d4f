/*
 * Binds one MatchBloodItem to a layout with five views: the root constraint layout, a content
 * text, and score, man and woman texts held by the parent binding. Setting the bean marks a dirty
 * bit and requests a rebind. executeBindings later takes and clears the dirty bits under a lock,
 * reads the bean's strings and pushes them into the text views. invalidateAll, called from the
 * constructor, forces the first full pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.liba_power.BR;
import oms.mmc.liba_power.tool.adapter.MatchBloodTitleBinder;

public class BloodResultBinding extends ToolBinderMatchBloodTitleBinding  {
    
    
    /**
     * With no included layouts and no id-only views, mapBindings fills only the tagged views,
     * slots 0 to 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x2, and
     * executeBindings resets it to zero after each pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;

    
    @NonNull
    public final AppCompatTextView mContentView;

    
    public BloodResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree into a 5-slot array. Slots 1 to 3 go to the parent's
    // text views, and slots 0 and 4 go to this class's fields.
    this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }public BloodResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange has nothing to handle.
        super( bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view has the binding tag that mapBindings used to find it cleared.
        this.mRootLayout.setTag(null);
        this.mContentView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mContentView.setTag(null);
        this.vATvMan.setTag(null);
        this.vATvScore.setTag(null);
        this.vATvWoman.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the full-invalidate bit, and the 0x3 mask
                // in executeBindings matches it, so every text view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether bean or full-invalidate, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is accepted. Any other id returns false so the caller knows it
        // was not set here.
        if (BR.bean == variableId) {
            setBean((MatchBloodTitleBinder.MatchBloodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable MatchBloodTitleBinder.MatchBloodItem Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 records a bean change. The OR keeps a pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside the lock means a setter running during this pass
        // sets fresh bits for the next one instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchBloodTitleBinder.MatchBloodItem Bean = mBean;
        java.lang.String contentStrGetContentBeanStr = null;
        java.lang.String scoreStrGetContentBeanScoreStr = null;
        java.lang.String manBloodGetContentBeanGirlBlood = null;
        java.lang.String womenBloodGetContentBeanBoyBlood = null;

        // Both bits share mask 0x3, so a bean change and a full invalidate do the same work. With
        // a null bean all four strings stay null and each view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Bean != null) {
                    // read bean.contentStr
                    contentStrGetContentBeanStr = Bean.getContentStr();
                    // read bean.scoreStr
                    scoreStrGetContentBeanScoreStr = Bean.getScoreStr();
                    // read bean.girlBlood
                    manBloodGetContentBeanGirlBlood = Bean.getGirlBlood();
                    // read bean.boyBlood
                    womenBloodGetContentBeanBoyBlood = Bean.getBoyBlood();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mContentView, contentStrGetContentBeanStr);
            // The man view receives boyBlood and the woman view receives girlBlood, following the
            // reads above.
            TextViewBindingAdapter.setText(this.vATvMan, womenBloodGetContentBeanBoyBlood);
            TextViewBindingAdapter.setText(this.vATvScore, scoreStrGetContentBeanScoreStr);
            TextViewBindingAdapter.setText(this.vATvWoman, manBloodGetContentBeanGirlBlood);
        }
    }
/* flag mapping
    flag 0 (0x1L): bean
    flag 1 (0x2L): null
    flag mapping end*/
}
