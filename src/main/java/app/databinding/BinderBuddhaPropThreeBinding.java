/*
 * Binds up to three BuddhaPropNormalBean items and a BuddhaPropThreeAdapter to three tappable
 * rows, each with an image, a second image and title texts. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and refreshes only the views whose masks match. Titles and detail texts come from the
 * adapter, while images and row visibility come from each bean and its propData. Taps come back
 * through _internalCallbackOnClick, which passes the matching bean to adapter.clickView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData;
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean;
import oms.mmc.dramevex.plug.R;

public class BinderBuddhaPropThreeBinding extends BuddhaPropThreeBinding implements app.callback2.ClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view with this id gets slot 16 of the 17-slot bindings array, and the constructor
        // hands it to the superclass instead of keeping it here.
        sViewsWithIds.put(R.id.vACIVDesk, 16);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout llPropFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDetailFirst;
    @NonNull
    public final android.widget.LinearLayout llPropSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPropFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSuperFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleDetailFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPropSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSuperSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleDetailSecond;
    @NonNull
    public final android.widget.LinearLayout llPropThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPropThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSuperThird;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitleThird;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener callbackFirst;

    /**
     * Built with source id 3 and attached to llPropSecond, so a tap on that row reaches case 3 and
     * passes propBean3.
     */
    @Nullable
    public final android.view.View.OnClickListener callbackSecond;

    /**
     * Built with source id 2 and attached to llPropThird, so a tap on that row reaches case 2 and
     * passes propBean2.
     */
    @Nullable
    public final android.view.View.OnClickListener callbackThird;

    // dirty flag: 0x1 propBean3, 0x2 propBean1, 0x4 propBean2, 0x8 adapter, 0x10 everything
    public long mDirtyFlags = -1L;

    /**
     * sourceId picks which bean is passed on. The bean and the adapter are first read into locals,
     * so one tap always uses a single pair even if a setter runs at the same moment. With no
     * adapter set, the tap is dropped; a null bean is still passed to clickView. Any sourceId
     * other than 1, 2 or 3 does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, @NonNull android.view.View view) {
        switch (sourceId) {
            // Source id 1 comes from callbackFirst, which is attached to llPropFirst.
            case 1: {
                // localize variables for thread safety
                oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean propBean1 = this.mPropBean1;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter adapter = this.mAdapter;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickView(propBean1);
                }
                break;
            }
            // Source id 2 comes from callbackThird, which is attached to llPropThird.
            case 2: {
                // localize variables for thread safety
                oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean propBean2 = this.mPropBean2;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter adapter = this.mAdapter;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickView(propBean2);
                }
                break;
            }
            // Source id 3 comes from callbackSecond, which is attached to llPropSecond.
            case 3: {
                // localize variables for thread safety
                oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean propBean3 = this.mPropBean3;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter adapter = this.mAdapter;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickView(propBean3);
                }
                break;
            }
        }
    }

    /**
     * Any set bit counts as pending, including the 0x10 left by invalidateAll. The lock pairs with
     * the writes in the setters and in executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for unknown ids, so the
     * caller can tell the value was not taken. A value of the wrong type fails its cast with
     * ClassCastException; it is not ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (dramevex.plug.variables.ViewIds.propBean3 == variableId) {
            setPropBean3((oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean) variable);
        } else if (dramevex.plug.variables.ViewIds.propBean1 == variableId) {
            setPropBean1((oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean) variable);
        } else if (dramevex.plug.variables.ViewIds.propBean2 == variableId) {
            setPropBean2((oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean) variable);
        } else if (dramevex.plug.variables.ViewIds.adapter == variableId) {
            setAdapter((oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces the flags with 0x10 rather than ORing it in. Every mask in executeBindings contains
     * 0x10, so the next pass re-reads all beans and attaches the click listeners again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Always false: the superclass was given zero local observable fields, so no field change can
     * reach this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings walks root and fills 17 slots: tagged views by their tag index, and the view
     * listed in sViewsWithIds at slot 16.
     */
    public BinderBuddhaPropThreeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers follow the layout tags, not the row order; for example, slot 2 is ivPropSecond
     * and slot 12 is ivPropFirst. Each bound view has its tag cleared after it is taken.
     */
    public BinderBuddhaPropThreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.llPropFirst = (android.widget.LinearLayout) bindings[1];
        this.llPropFirst.setTag(null);
        this.tvDetailFirst = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvDetailFirst.setTag(null);
        this.llPropSecond = (android.widget.LinearLayout) bindings[11];
        this.llPropSecond.setTag(null);
        this.ivPropFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.ivPropFirst.setTag(null);
        this.ivSuperFirst = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.ivSuperFirst.setTag(null);
        this.tvTitleFirst = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.tvTitleFirst.setTag(null);
        this.tvTitleDetailFirst = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.tvTitleDetailFirst.setTag(null);
        this.ivPropSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivPropSecond.setTag(null);
        this.ivSuperSecond = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivSuperSecond.setTag(null);
        this.tvTitleSecond = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvTitleSecond.setTag(null);
        this.tvTitleDetailSecond = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvTitleDetailSecond.setTag(null);
        this.llPropThird = (android.widget.LinearLayout) bindings[6];
        this.llPropThird.setTag(null);
        this.ivPropThird = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.ivPropThird.setTag(null);
        this.ivSuperThird = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.ivSuperThird.setTag(null);
        this.tvTitleThird = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvTitleThird.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll so that they exist when the first full
        // pass attaches them.
        this.callbackFirst = new app.callback2.ClickListener(this, 1);
        this.callbackSecond = new app.callback2.ClickListener(this, 3);
        this.callbackThird = new app.callback2.ClickListener(this, 2);
        // Sets the flags to 0x10, so the first executeBindings fills every view and wires the
        // clicks.
        invalidateAll();
    }

    /**
     * The flags are copied and cleared under the lock, so a setter that runs during the pass sets
     * a new bit and requests another rebind; its change is not lost. For example, after only
     * setPropBean1 the flags are 0x2. Only the 0x1a and 0x12 blocks then run, updating
     * llPropFirst, ivPropSecond, ivSuperSecond, tvTitleSecond and tvTitleDetailSecond.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuddhaPropData propThreeBuddhaPropDataPropData = null;
        java.lang.String propThreeBuddhaPropDataSuperTwoUrl = null;
        java.lang.String propThreeBuddhaPropDataUrl = null;
        BuddhaPropData propOneBuddhaPropDataPropData = null;
        java.lang.String propOneBuddhaPropDataSuperTwoUrl = null;
        java.lang.String propOneBuddhaPropDataUrl = null;
        BuddhaPropData propTwoBuddhaPropDataPropData = null;
        java.lang.String propTwoBuddhaPropDataSuperTwoUrl = null;
        java.lang.String propTwoBuddhaPropDataPropDataUrl = null;
        java.lang.String adapterGetTitlePropBean3 = null;
        java.lang.String adapterGetTitleDetailPropBean3 = null;
        java.lang.String adapterGetTitlePropBean1 = null;
        java.lang.String adapterGetTitleDetailPropBean1 = null;
        java.lang.String adapterGetTitlePropBean2 = null;
        java.lang.String adapterGetTitleDetailPropBean2 = null;
        BuddhaPropNormalBean propBean3 = this.mPropBean3;
        BuddhaPropNormalBean propBean1 = this.mPropBean1;
        BuddhaPropNormalBean propBean2 = this.mPropBean2;
        BuddhaPropThreeAdapter adapter = this.mAdapter;

        // The outer 0x19 mask is propBean3, the adapter or everything. The inner 0x11 mask leaves
        // out the adapter bit because the URLs depend only on the bean. A null bean or null
        // propData leaves both URLs null.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (propBean3 != null) {
                    // read propBean3.propData
                    propThreeBuddhaPropDataPropData = propBean3.getPropData();
                }


                if (propThreeBuddhaPropDataPropData != null) {
                    // read propBean3.propData.superTwoUrl
                    propThreeBuddhaPropDataSuperTwoUrl = propThreeBuddhaPropDataPropData.getSuperTwoUrl();
                    // read propBean3.propData.url
                    propThreeBuddhaPropDataUrl = propThreeBuddhaPropDataPropData.getUrl();
                }
            }
        }
        // Same pattern for propBean1, with 0x1a outside and 0x12 inside.
        if ((dirtyFlags & 0x1aL) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (propBean1 != null) {
                    // read propBean1.propData
                    propOneBuddhaPropDataPropData = propBean1.getPropData();
                }


                if (propOneBuddhaPropDataPropData != null) {
                    // read propBean1.propData.superTwoUrl
                    propOneBuddhaPropDataSuperTwoUrl = propOneBuddhaPropDataPropData.getSuperTwoUrl();
                    // read propBean1.propData.url
                    propOneBuddhaPropDataUrl = propOneBuddhaPropDataPropData.getUrl();
                }
            }
        }
        // Same pattern for propBean2, with 0x1c outside and 0x14 inside.
        if ((dirtyFlags & 0x1cL) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (propBean2 != null) {
                    // read propBean2.propData
                    propTwoBuddhaPropDataPropData = propBean2.getPropData();
                }


                if (propTwoBuddhaPropDataPropData != null) {
                    // read propBean2.propData.url
                    propTwoBuddhaPropDataPropDataUrl = propTwoBuddhaPropDataPropData.getUrl();
                    // read propBean2.propData.superTwoUrl
                    propTwoBuddhaPropDataSuperTwoUrl = propTwoBuddhaPropDataPropData.getSuperTwoUrl();
                }
            }
        }

        // Titles depend on both the adapter and a bean, so each is recomputed when either changes.
        // Example: setAdapter alone gives 0x8, which passes 0x1c, 0x1a and 0x19 here, so all six
        // texts are refreshed. The 0x11, 0x12 and 0x14 blocks are skipped, so no image reloads.
        // With no adapter, every title stays null and is written as null.
        if ((dirtyFlags & 0x1fL) != 0) {



            if (((dirtyFlags & 0x1cL) != 0)) {
                if (adapter != null) {
                    // read adapter.getTitleDetail(propBean2)
                    adapterGetTitleDetailPropBean2 = adapter.getTitleDetail(propBean2);
                    // read adapter.getTitle(propBean2)
                    adapterGetTitlePropBean2 = adapter.getTitle(propBean2);
                }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {
                // read adapter.getTitleDetail(propBean1)
                adapterGetTitleDetailPropBean1 = ((adapter) != (null)) ? (adapter.getTitleDetail(propBean1)) : (null);
                // read adapter.getTitle(propBean1)
                adapterGetTitlePropBean1 = ((adapter) != (null)) ? (adapter.getTitle(propBean1)) : (null);
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                // read adapter.getTitle(propBean3)
                adapterGetTitlePropBean3 = ((adapter) != (null)) ? (adapter.getTitle(propBean3)) : (null);
                // read adapter.getTitleDetail(propBean3)
                adapterGetTitleDetailPropBean3 = ((adapter) != (null)) ? (adapter.getTitleDetail(propBean3)) : (null);
            }
        }
        // Runs when propBean1 changed or on a full pass. propBean1 decides llPropFirst's
        // visibility, while its URLs go to ivPropSecond and ivSuperSecond. The super image gets
        // both a visibility call and a load from the same URL.
        if ((dirtyFlags & 0x12L) != 0) {

            CommonBindingExt.visibleForAnyEmpty(this.llPropFirst, propBean1);
            CommonBindingExt.loadImage(this.ivPropSecond, propOneBuddhaPropDataUrl, (Integer) null, (Boolean) null);
            CommonBindingExt.visibleForTextEmpty(this.ivSuperSecond, propOneBuddhaPropDataSuperTwoUrl);
            CommonBindingExt.loadImage(this.ivSuperSecond, propOneBuddhaPropDataSuperTwoUrl, (Integer) null, (Boolean) null);
        }
        // Runs only on a full pass: the listener objects are final and never change, so bean
        // changes do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            CommonBindingExt.onClickWithDebouncing(this.llPropFirst, this.callbackFirst);
            CommonBindingExt.onClickWithDebouncing(this.llPropSecond, this.callbackSecond);
            CommonBindingExt.onClickWithDebouncing(this.llPropThird, this.callbackThird);
        }
        // propBean2's detail text goes to tvDetailFirst and its title to tvTitleThird.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailFirst, adapterGetTitleDetailPropBean2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleThird, adapterGetTitlePropBean2);
        }
        // propBean3 decides llPropSecond's visibility and supplies the ivPropFirst and
        // ivSuperFirst images.
        if ((dirtyFlags & 0x11L) != 0) {

            CommonBindingExt.visibleForAnyEmpty(this.llPropSecond, propBean3);
            CommonBindingExt.loadImage(this.ivPropFirst, propThreeBuddhaPropDataUrl, (Integer) null, (Boolean) null);
            CommonBindingExt.visibleForTextEmpty(this.ivSuperFirst, propThreeBuddhaPropDataSuperTwoUrl);
            CommonBindingExt.loadImage(this.ivSuperFirst, propThreeBuddhaPropDataSuperTwoUrl, (Integer) null, (Boolean) null);
        }
        // propBean3's title and detail fill tvTitleFirst and tvTitleDetailFirst.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFirst, adapterGetTitlePropBean3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDetailFirst, adapterGetTitleDetailPropBean3);
        }
        // propBean1's title and detail fill tvTitleSecond and tvTitleDetailSecond.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSecond, adapterGetTitlePropBean1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDetailSecond, adapterGetTitleDetailPropBean1);
        }
        // propBean2 decides llPropThird's visibility and supplies the ivPropThird and ivSuperThird
        // images.
        if ((dirtyFlags & 0x14L) != 0) {

            CommonBindingExt.visibleForAnyEmpty(this.llPropThird, propBean2);
            CommonBindingExt.loadImage(this.ivPropThird, propTwoBuddhaPropDataPropDataUrl, (Integer) null, (Boolean) null);
            CommonBindingExt.visibleForTextEmpty(this.ivSuperThird, propTwoBuddhaPropDataSuperTwoUrl);
            CommonBindingExt.loadImage(this.ivSuperThird, propTwoBuddhaPropDataSuperTwoUrl, (Integer) null, (Boolean) null);
        }
    }

    /**
     * Every setter keeps the same order: store the value, OR its bit under the lock, notify the
     * property id, then request a rebind. Bits from several calls add up until the next
     * executeBindings clears them. The adapter's bit is 0x8.
     */
    @Override
    public void setAdapter(@Nullable oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropThreeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.adapter);
        super.requestRebind();
    }

    /**
     * Sets 0x2, which refreshes llPropFirst, ivPropSecond, ivSuperSecond and the second row's
     * texts.
     */
    @Override
    public void setPropBean1(@Nullable oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean PropBean1) {
        this.mPropBean1 = PropBean1;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.propBean1);
        super.requestRebind();
    }

    /**
     * Sets 0x4, which refreshes llPropThird, ivPropThird, ivSuperThird, tvDetailFirst and
     * tvTitleThird.
     */
    @Override
    public void setPropBean2(@Nullable oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean PropBean2) {
        this.mPropBean2 = PropBean2;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.propBean2);
        super.requestRebind();
    }

    /**
     * Sets 0x1, which refreshes llPropSecond, ivPropFirst, ivSuperFirst, tvTitleFirst and
     * tvTitleDetailFirst.
     */
    @Override
    public void setPropBean3(@Nullable oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean PropBean3) {
        this.mPropBean3 = PropBean3;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.propBean3);
        super.requestRebind();
    }

}
