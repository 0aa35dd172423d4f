/*
 * Binds one BuddhaItem of BuddhaAdapter to its view tree. It finds the views of the inflated
 * layout and shows or hides parts of it from the image strings and gift flag of the bound item. It
 * also sends taps on nineteen views back to the adapter as numbered clickUI calls. The constructor
 * maps views into a 72-slot array, hands most of them to BuddhaAdapterBinding, creates the click
 * listeners and asks for a first full bind. setItem and setAdapter set a dirty bit and ask for a
 * rebind, and executeBindings then takes and clears those bits under the object's lock. mItem and
 * mAdapter are shared between the binding pass and the click dispatcher, which reads them only
 * when a tap arrives.
 */
package app.databinding;

import android.view.View;

public class BuddhaBinding extends BuddhaAdapterBinding implements listener2.ClickCallback.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots of the bindings array that mapBindings fills. The values run
     * from 25 to 71, above slots 0 to 24, which are exactly the slots whose tags the constructor
     * clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value must stay unique and below 72, the size passed to mapBindings, because the
        // constructor reads each view back from its slot and casts it to a fixed type.
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaLightHead1, 25);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaLightHead2, 26);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaLightHead3, 27);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaLightHead4, 28);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaLightHead5, 29);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaStool, 30);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddha, 31);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLeftBuddhaLight, 32);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vFlLeftBuddhaStar, 33);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvLeftBuddhaStar1, 34);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvLeftBuddhaStar2, 35);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddhaLightHead1, 36);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddhaLightHead2, 37);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddhaLightHead3, 38);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddhaLightHead4, 39);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddhaLightHead5, 40);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddhaStool, 41);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVRightBuddha, 42);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vFlRightBuddhaStar, 43);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvRightBuddhaStar1, 44);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvRightBuddhaStar2, 45);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddhaLightHead1, 46);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddhaLightHead2, 47);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddhaLightHead3, 48);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddhaLightHead4, 49);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddhaLightHead5, 50);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddhaStool, 51);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCenterBuddha, 52);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vFlCenterBuddhaStar, 53);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvCenterBuddhaStar1, 54);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvCenterBuddhaStar2, 55);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvCenterBuddhaStar3, 56);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vYanAnimView, 57);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vYanAnimView1, 58);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vYanAnimView2, 59);
        // The constructor casts slot 60 to SVGAFixImageView and slot 71 (vSIVScreen) to
        // SVGAImageView, so these ids must name views of those types in the layout.
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vSVGAIncense, 60);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vIvIncense, 61);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVCbg, 62);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vSuperShapeFlowViewCbg, 63);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVLamp, 64);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vSuperShapeFlowViewLamp, 65);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvRightRes, 66);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vAIvLeftRes, 67);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVGiftAnim1, 68);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVGiftAnim2, 69);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vACIVGiftAnim3, 70);
        sViewsWithIds.put(oms.mmc.dramevex.plug.R.id.vSIVScreen, 71);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    /**
     * These layout fields are held here rather than in BuddhaAdapterBinding. executeBindings
     * attaches click handlers to layoutLeftBuddha, layoutRightBuddha and layoutBuddhaImage, and
     * toggles the visibility of layoutBuddhaImage and layoutGift.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLeftBuddha;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRightBuddha;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBuddhaImage;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutGift;
    // listeners
    public final android.view.View.OnClickListener centerBuddhaClickListener;
    /**
     * Each listener is a ClickCallback built with a number from 1 to 19, and that number matches
     * one case in _internalCallbackOnClick. The field order here does not follow that numbering.
     */
    public final android.view.View.OnClickListener cakeClickListener;
    public final android.view.View.OnClickListener flowerRightClickListener;
    public final android.view.View.OnClickListener flowerLeftClickListener;
    public final android.view.View.OnClickListener wishClickListener;
    public final android.view.View.OnClickListener screenClickListener;
    public final android.view.View.OnClickListener fruitClickListener;
    public final android.view.View.OnClickListener viewIncenseClickListener;
    public final android.view.View.OnClickListener leftBuddhaClickListener;
    public final android.view.View.OnClickListener cupClickListener;
    public final android.view.View.OnClickListener buddhaImageClickListener;
    public final android.view.View.OnClickListener incenseClickListener;
    public final android.view.View.OnClickListener rightBuddhaLayoutClickListener;
    public final android.view.View.OnClickListener candleLeftClickListener;
    public final android.view.View.OnClickListener rightBuddhaClickListener;
    public final android.view.View.OnClickListener foodClickListener;
    public final android.view.View.OnClickListener resTopLeftClickListener;
    public final android.view.View.OnClickListener candleRightClickListener;
    public final android.view.View.OnClickListener resTopRightClickListener;

    /**
     * Builds the bindings array from root and hands it on. 72 is the slot count, so valid indices
     * run from 0 to 71, and 71 is the highest slot in sViewsWithIds.
     */
    public BuddhaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Takes an already filled bindings array. Every slot read below must therefore hold a view of
     * the type it is cast to, at the position the layout and sViewsWithIds give it.
     */
    public BuddhaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments bind by position to BuddhaAdapterBinding's constructor, so reordering these
        // casts would put views in the wrong fields. Each cast throws ClassCastException if the
        // layout has another view type in that slot. The 0 is the count of observable local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[62]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[68]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[69]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[70]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[67]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (oms.mmc.fortunetelling.jibai.widget.FireAnimView) bindings[6]
            , (oms.mmc.fortunetelling.jibai.widget.FireAnimView) bindings[8]
            , (android.widget.FrameLayout) bindings[53]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[61]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[71]
            , (oms.mmc.fortunetelling.baselibrary.widget.SVGAFixImageView) bindings[60]
            , (oms.mmc.centerservice.widget.SuperShapeFlowView) bindings[63]
            , (oms.mmc.centerservice.widget.SuperShapeFlowView) bindings[65]
            , (android.view.View) bindings[11]
            , (oms.mmc.centerservice.widget.SuperIncenseView) bindings[57]
            , (oms.mmc.centerservice.widget.SuperIncenseView) bindings[58]
            , (oms.mmc.centerservice.widget.SuperIncenseView) bindings[59]
            );
        // Slot 0 is the root view of the layout.
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared on each of the 25 views in slots 0 to 24: the five layouts held here
        // and the twenty views inherited from BuddhaAdapterBinding below.
        this.layoutRoot.setTag(null);
        this.layoutLeftBuddha = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.layoutLeftBuddha.setTag(null);
        this.layoutRightBuddha = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.layoutRightBuddha.setTag(null);
        this.layoutBuddhaImage = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.layoutBuddhaImage.setTag(null);
        this.layoutGift = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.layoutGift.setTag(null);
        // These fields belong to BuddhaAdapterBinding and were filled by the super call, so these
        // calls must come after it.
        this.vACIVCake.setTag(null);
        this.vACIVCandleLeft.setTag(null);
        this.vACIVCandleRight.setTag(null);
        this.vACIVCup.setTag(null);
        this.vACIVFlowerLeft.setTag(null);
        this.vACIVFlowerRight.setTag(null);
        this.vACIVFood.setTag(null);
        this.vACIVFruit.setTag(null);
        this.vACIVLampCandle.setTag(null);
        this.vACIVLampLight.setTag(null);
        this.vACIVScreen.setTag(null);
        this.vACIVWish.setTag(null);
        this.vCLCenterBuddha.setTag(null);
        this.vCLResTopLeft.setTag(null);
        this.vCLResTopRight.setTag(null);
        this.vCLRightBuddha.setTag(null);
        this.vFireAnimViewCandleLeft.setTag(null);
        this.vFireAnimViewCandleRight.setTag(null);
        this.vFlIncense.setTag(null);
        this.vViewIncense.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        centerBuddhaClickListener = new listener2.ClickCallback(this, 4);
        cakeClickListener = new listener2.ClickCallback(this, 12);
        flowerRightClickListener = new listener2.ClickCallback(this, 8);
        flowerLeftClickListener = new listener2.ClickCallback(this, 7);
        wishClickListener = new listener2.ClickCallback(this, 15);
        // Numbers 1 to 19 are each used once. A new listener needs an unused number and a matching
        // case in _internalCallbackOnClick, or its taps reach no case.
        screenClickListener = new listener2.ClickCallback(this, 1);
        fruitClickListener = new listener2.ClickCallback(this, 13);
        viewIncenseClickListener = new listener2.ClickCallback(this, 9);
        leftBuddhaClickListener = new listener2.ClickCallback(this, 16);
        cupClickListener = new listener2.ClickCallback(this, 14);
        buddhaImageClickListener = new listener2.ClickCallback(this, 2);
        incenseClickListener = new listener2.ClickCallback(this, 10);
        rightBuddhaLayoutClickListener = new listener2.ClickCallback(this, 17);
        candleLeftClickListener = new listener2.ClickCallback(this, 5);
        rightBuddhaClickListener = new listener2.ClickCallback(this, 3);
        foodClickListener = new listener2.ClickCallback(this, 11);
        resTopLeftClickListener = new listener2.ClickCallback(this, 19);
        candleRightClickListener = new listener2.ClickCallback(this, 6);
        resTopRightClickListener = new listener2.ClickCallback(this, 18);
        // Sets the flags to 0x4 and schedules the first bind. That one pass attaches all click
        // handlers and applies the item's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that setItem, setAdapter and executeBindings use
                // when they touch the flags.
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
        if (dramevex.plug.variables.ViewIds.item == variableId) {
            setItem((oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem) variable);
        }
        else if (dramevex.plug.variables.ViewIds.adapter == variableId) {
            setAdapter((oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding that item changed, then schedules
        // executeBindings.
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.item);
        super.requestRebind();
    }

    @Override
    public void setAdapter(oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(dramevex.plug.variables.ViewIds.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null strings, false gift flag) are what the visibility helpers receive
        // when the item is null or the item bits are clear.
        java.lang.String itemRightCandleImg = null;
        java.lang.String itemLampImg = null;
        java.lang.String itemLeftCandleImg = null;
        boolean itemIsShowGiftAnim = false;
        oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
        java.lang.String itemLeftBuddhaImg = null;

        // Mask 0x5 is the item bit plus the full-rebind bit. Example: flags 0x2 (adapter only)
        // give 0x2 & 0x5 = 0, so nothing is read, while flags 0x4 give 0x4 and the item is read.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item skips all reads, so the helpers below get null for every image
                // string and false for the gift flag.
                if (item != null) {
                    // read item.rightCandleImg
                    itemRightCandleImg = item.getRightCandleImg();
                    // read item.lampImg
                    itemLampImg = item.getLampImg();
                    // read item.leftCandleImg
                    itemLeftCandleImg = item.getLeftCandleImg();
                    // read item.showGiftAnim
                    itemIsShowGiftAnim = item.isShowGiftAnim();
                    // read item.leftBuddhaImg
                    itemLeftBuddhaImg = item.getLeftBuddhaImg();
                }
        }
        // Only a full rebind attaches the debounced click handlers. A later change to item or
        // adapter leaves the handlers in place, because each listener reads this.mItem and
        // this.mAdapter at the moment of the click.
        if ((dirtyFlags & 0x4L) != 0) {
            // Each of the nineteen listeners goes to exactly one view.
            // rightBuddhaLayoutClickListener on layoutRightBuddha and rightBuddhaClickListener on
            // vCLRightBuddha are separate listeners on separate views.
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.layoutLeftBuddha, this.leftBuddhaClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.layoutRightBuddha, this.rightBuddhaLayoutClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.layoutBuddhaImage, this.buddhaImageClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVCake, this.cakeClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVCandleLeft, this.candleLeftClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVCandleRight, this.candleRightClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVCup, this.cupClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVFlowerLeft, this.flowerLeftClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVFlowerRight, this.flowerRightClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVFood, this.foodClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVFruit, this.fruitClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVScreen, this.screenClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vACIVWish, this.wishClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vCLCenterBuddha, this.centerBuddhaClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vCLResTopLeft, this.resTopLeftClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vCLResTopRight, this.resTopRightClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vCLRightBuddha, this.rightBuddhaClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vFlIncense, this.incenseClickListener);
            oms.mmc.centerservice.util.CommonBindingExt.onClickWithDebouncing(this.vViewIncense, this.viewIncenseClickListener);
        }
        // Same mask as the read above, so views are only updated in a pass that also read the
        // item.
        if ((dirtyFlags & 0x5L) != 0) {

            // The left Buddha image string drives both layoutBuddhaImage and vCLRightBuddha, and
            // the lamp image string drives both lamp views. Each candle string drives only its own
            // fire view.
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.layoutBuddhaImage, itemLeftBuddhaImg);
            // Gift layout visibility follows the boolean alone; a null item gives false.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.layoutGift, itemIsShowGiftAnim);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vACIVLampCandle, itemLampImg);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vACIVLampLight, itemLampImg);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vCLRightBuddha, itemLeftBuddhaImg);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vFireAnimViewCandleLeft, itemLeftCandleImg);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(this.vFireAnimViewCandleRight, itemRightCandleImg);
        }
    }
    // dispatches a click from the listener with the given source id to the adapter
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mItem and mAdapter at the moment of the tap, so it uses the latest
        // values even if no rebind has run. With a null adapter the tap does nothing; a null item
        // is passed on unchanged.
        switch(sourceId) {
            // Listener 1 (screenClickListener, on vACIVScreen) sends code 7.
            case 1: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                // Only the adapter is null-checked, in this case and in each case below.
                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(7,item);
                }
                break;
            }
            // Listener 2 (buddhaImageClickListener, on layoutBuddhaImage) sends 101.
            case 2: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(101,item);
                }
                break;
            }
            // Listener 3 (rightBuddhaClickListener, on vCLRightBuddha) sends 102.
            case 3: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(102,item);
                }
                break;
            }
            // Listener 4 (centerBuddhaClickListener, on vCLCenterBuddha) sends 100.
            case 4: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(100,item);
                }
                break;
            }
            // Cases 5 and 6 (left and right candle) both send 9, so clickUI cannot tell them apart
            // from its arguments.
            case 5: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(9,item);
                }
                break;
            }
            case 6: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(9,item);
                }
                break;
            }
            // Cases 7 and 8 (left and right flower) both send 1 with the same item.
            case 7: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(1,item);
                }
                break;
            }
            case 8: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(1,item);
                }
                break;
            }
            // Cases 9 and 10 (vViewIncense and vFlIncense) both send 3.
            case 9: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(3,item);
                }
                break;
            }
            case 10: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(3,item);
                }
                break;
            }
            // Listener 11 (foodClickListener, on vACIVFood) sends 10.
            case 11: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(10,item);
                }
                break;
            }
            // Listener 12 (cakeClickListener, on vACIVCake) sends 11.
            case 12: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(11,item);
                }
                break;
            }
            // Listener 13 (fruitClickListener, on vACIVFruit) sends 2.
            case 13: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(2,item);
                }
                break;
            }
            // Listener 14 (cupClickListener, on vACIVCup) sends 5.
            case 14: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(5,item);
                }
                break;
            }
            // Listener 15 (wishClickListener, on vACIVWish) sends 103.
            case 15: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(103,item);
                }
                break;
            }
            // Listener 16 (leftBuddhaClickListener, on layoutLeftBuddha) sends 104.
            case 16: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(104,item);
                }
                break;
            }
            // Listener 17 (rightBuddhaLayoutClickListener, on layoutRightBuddha) sends 105, which
            // differs from the 102 that case 3 sends for vCLRightBuddha.
            case 17: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(105,item);
                }
                break;
            }
            // Listener 18 (resTopRightClickListener, on vCLResTopRight) sends 106.
            case 18: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(106,item);
                }
                break;
            }
            // Listener 19 (resTopLeftClickListener, on vCLResTopLeft) sends 107. A source id
            // outside 1 to 19 matches no case and is ignored.
            case 19: {
                // item
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter.BuddhaItem item = this.mItem;
                // adapter
                oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaAdapter adapter = this.mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapter.clickUI(107,item);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): adapter
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
