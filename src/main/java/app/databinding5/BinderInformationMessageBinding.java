/*
 * Binds a SystemMessage to a row showing a logo image, title, description and date. setData stores
 * the message, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock, and either bit rereads all four message fields and
 * pushes them into the views. A null message sends null to every text view and to the image
 * loader, which still receives the default icon drawable.
 */
package app.databinding5;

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

import app.databinding3.BindingIds;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.lib_im.bean.SystemMessage;

public class BinderInformationMessageBinding extends InformationMessageBinding3  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no ID map, all five slots come from binding tags, so every view gets its tag
        // cleared.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvDesc;

    public long dirtyFlags = -1;

    public BinderInformationMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public BinderInformationMessageBinding(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Slot order differs from parameter order: ivLogo is slot 1, tvDate slot 4 and tvTitle
        // slot 2, while tvDesc, which this subclass holds itself, is slot 3.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );
        this.ivLogo.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDesc = (AppCompatTextView) bindings[3];
        this.tvDesc.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits, and 0x2 alone is enough because the rebind mask is
            // 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this returns false for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setData(@Nullable SystemMessage Data) {
        this.data = Data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.data);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // A local copy of the flags lets setData dirty the binding again while the rebind runs.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SystemMessage dataVariable = data;
        java.lang.String dataDesc = null;
        java.lang.String dataTitle = null;
        java.lang.String dataImage = null;
        java.lang.String dataCreatedAt = null;
        android.graphics.drawable.Drawable ivLogoAndroidxAppcompatAppCompatImageViewContextGetDrawableR2DrawableDramevexDefaultIcon = null;
        android.content.Context ivLogoAndroidxAppcompatAppCompatImageViewContext = null;
        long dataVariableJavaLangObjectNull = 0;

        // Example: setData(m) leaves 0x1, and 0x1 & 0x3 = 0x1, so getDesc, getTitle, getImage and
        // getCreatedAt are read from m and applied; with flags 0 nothing is touched.
        dataVariableJavaLangObjectNull = ((dirtyFlags) & (0x3L));

        if (dataVariableJavaLangObjectNull != 0) {


            // read data != null ? data.getDesc() : null
            dataDesc = ((dataVariable) != null) ? dataVariable.getDesc() : null;
            // read data != null ? data.getTitle() : null
            dataTitle = ((dataVariable) != null) ? dataVariable.getTitle() : null;
            // read data != null ? data.getImage() : null
            dataImage = ((dataVariable) != null) ? dataVariable.getImage() : null;
            // read data != null ? data.getCreatedAt() : null
            dataCreatedAt = ((dataVariable) != null) ? dataVariable.getCreatedAt() : null;

            // read ivLogo.getContext()
            ivLogoAndroidxAppcompatAppCompatImageViewContext = ivLogo.getContext();

            // read the default icon drawable for ivLogo
            ivLogoAndroidxAppcompatAppCompatImageViewContextGetDrawableR2DrawableDramevexDefaultIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivLogoAndroidxAppcompatAppCompatImageViewContext, R.drawable.dramevex_default_icon);
        }
        // batch finished
        if (dataVariableJavaLangObjectNull != 0) {

            // The placeholder drawable is resolved from ivLogo's own context on every rebind that
            // has these bits, and it is not cached.
            CommonBindingExt.loadImage(this.ivLogo, dataImage, ivLogoAndroidxAppcompatAppCompatImageViewContextGetDrawableR2DrawableDramevexDefaultIcon, (java.lang.Float) (float) (5.0));
            // Texts are set together with the image from the same message, so no field keeps a
            // value from the previous message.
            TextViewBindingAdapter.setText(this.tvDesc, dataDesc);
            TextViewBindingAdapter.setText(this.tvDate, dataCreatedAt);
            TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data id is accepted, and the cast throws for a value that is not a
        // SystemMessage.
        boolean variableSet = true;
        if (BindingIds.data == variableId) {
            setData((SystemMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
