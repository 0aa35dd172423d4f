/*
 * Binds a notification row: title, description and icon come from a WishNotifyBeanItem. A nullable
 * canClick flag decides the go button's enabled state and background color, and btnText supplies
 * its label. Each setter records a bit in pendingFlags (1 canClick, 2 bean, 4 btnText, 8 full
 * refresh) and requests a rebind. executeBindings snapshots and clears the bits under the
 * binding's lock and updates only the views tied to the bits that were set.
 */
package aldalor.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding7.DataBindingIds;
import oms.mmc.aldalor.R;
import oms.mmc.aldalor.bean.WishNotifyBeanItem;

public class WishNotifyItemBindingImpl extends WishNotifyItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView descText;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll sets it to 8.
     */
    public long pendingFlags = -1L;

    public WishNotifyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public WishNotifyItemBindingImpl (@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Indices are 0 root, 1 icon, 2 title, 3 description and 4 go button; mapBindings was
        // asked for exactly 5 views.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText = (android.widget.TextView) bindings[3];
        this.descText.setTag(null);
        this.vIvIcon.setTag(null);
        this.vTvGo.setTag(null);
        this.vTvTitle.setTag(null);
        // Associates the binding with its root view before the first full refresh is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough because each mask tested in executeBindings (9, 10, 8, 12)
            // includes it.
            pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type fails its cast.
        boolean variableSet = true;
        if (DataBindingIds.canClick == variableId) {
            setCanClick((Boolean) variable);
        }
        else if (DataBindingIds.bean == variableId) {
            setBean((WishNotifyBeanItem) variable);
        }
        else if (DataBindingIds.btnText == variableId) {
            setBtnText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCanClick(@Nullable Boolean canClick) {
        this.mCanClick = canClick;
        synchronized(this) {
            pendingFlags |= 1;
        }
        notifyPropertyChanged(DataBindingIds.canClick);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable WishNotifyBeanItem bean) {
        this.mBean = bean;
        synchronized(this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(DataBindingIds.bean);
        super.requestRebind();
    }
    @Override
    public void setBtnText(@Nullable String btnText) {
        this.mBtnText = btnText;
        synchronized(this) {
            pendingFlags |= 4;
        }
        notifyPropertyChanged(DataBindingIds.btnText);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so setters that run during this pass
            // schedule their own later pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean canClick = mCanClick;
        boolean canClickGetterCanClick_AndroidxDatabindingExpEvalDynamicBooleanAutoBoxJavaLangBoolean = false;
        int canClickVTvGoAndroidColorLjServiceColor999999VTvGoAndroidColorLjServiceColorEb3f3f = 0;
        int androidxDatabindingExpEvalDynamicCanClickVTvGoAndroidColorLjServiceColor999999VTvGoAndroidColorLjServiceColorEb3f3f = 0;
        WishNotifyBeanItem bean = mBean;
        java.lang.String iconUrlBean = null;

        java.lang.String titleBean = null;
        java.lang.String descBean = null;
        java.lang.String btnText = mBtnText;

        // Runs on a canClick change or a full refresh. False or null selects
        // lj_service_color_999999 and true selects lj_service_color_eb3f3f. getColorFromResource
        // then resolves the chosen id through vTvGo's context.
        if ((dirtyFlags & 9) != 0) {
                // safeUnbox turns a null canClick into false, so an unset flag gives the disabled
                // look.
                canClickGetterCanClick_AndroidxDatabindingExpEvalDynamicBooleanAutoBoxJavaLangBoolean = ViewDataBinding.safeUnbox(canClick);
            if((dirtyFlags & 9) != 0) {
                if(!canClickGetterCanClick_AndroidxDatabindingExpEvalDynamicBooleanAutoBoxJavaLangBoolean) {
                        dirtyFlags |= 32;
                }
                else {
                        dirtyFlags |= 16;
                }
            }


                // read !canClick
                boolean androidxDatabindingExpEvalDynamicCanClickCanClickNegation = !canClickGetterCanClick_AndroidxDatabindingExpEvalDynamicBooleanAutoBoxJavaLangBoolean;
                // read !canClick ? @color/lj_service_color_999999 : @color/lj_service_color_eb3f3f
                canClickVTvGoAndroidColorLjServiceColor999999VTvGoAndroidColorLjServiceColorEb3f3f = androidxDatabindingExpEvalDynamicCanClickCanClickNegation
                    ? R.color.lj_service_color_999999
                    : R.color.lj_service_color_eb3f3f;
            // read ViewDataBinding.getColorFromResource(!canClick ? @color/lj_service_color_999999 : @color/lj_service_color_eb3f3f)
            androidxDatabindingExpEvalDynamicCanClickVTvGoAndroidColorLjServiceColor999999VTvGoAndroidColorLjServiceColorEb3f3f = getColorFromResource(vTvGo, canClickVTvGoAndroidColorLjServiceColor999999VTvGoAndroidColorLjServiceColorEb3f3f);
        }
        // A null bean leaves title, description and icon URL null, so both texts are set to null
        // and loadImage receives null.
        if ((dirtyFlags & 10) != 0) {
            if(bean != null) {
                // read bean.getIcon_url()
                iconUrlBean = bean.getIcon_url();
                // read bean.getTitle()
                titleBean = bean.getTitle();
                // read bean.getDesc()
                descBean = bean.getDesc();
            }
        }

        if ((dirtyFlags & 10) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, descBean);
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.vIvIcon, iconUrlBean, (java.lang.Integer) null, (java.lang.Boolean) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvTitle, titleBean);
        }
        // Rounding depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 8) != 0) {

                oms.mmc.centerservice.util.CommonBindingExt.setRound(this.vTvGo, 12.0F);
        }
        // Background color and enabled state both come from the same unboxed canClick. For
        // example, canClick = true gives an enabled button on lj_service_color_eb3f3f.
        if ((dirtyFlags & 9) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.vTvGo, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingExpEvalDynamicCanClickVTvGoAndroidColorLjServiceColor999999VTvGoAndroidColorLjServiceColorEb3f3f));
            this.vTvGo.setEnabled(canClickGetterCanClick_AndroidxDatabindingExpEvalDynamicBooleanAutoBoxJavaLangBoolean);
        }
        // Runs when bit 4 or bit 8 is set; a null btnText sets the button label to null.
        if ((dirtyFlags & 12) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vTvGo, btnText);
        }
    }
}
