/*
 * Binds one row's views to three inputs: a MoneyStartDayBinder holder that returns strings by
 * numeric position, a MoneyPlugBean whose xianTianCaiFu tree supplies titles and descriptions, and
 * an isTypeNoPay flag that switches which sections show. Each setter stores its value, sets one
 * bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock and refreshes only the view groups whose mask intersects them. The constructor
 * resolves 45 view slots, clears their tags, builds a PositionClickListener with this object as
 * callback, and calls invalidateAll so the first pass writes everything. A click reaching
 * _internalCallbackOnClick asks the current holder to run clickPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.bean.MoneyPlugBean;
import oms.mmc.liba_bzpp.bean.MoneyPlugCaiYunZhiShu;
import oms.mmc.liba_bzpp.bean.MoneyPlugDecList;
import oms.mmc.liba_bzpp.bean.MoneyPlugXianTianCaiFu;
import oms.mmc.liba_bzpp.holder.MoneyStartDayBinder;

/**
 * The superclass MoneyStartDayBinding supplies the fields mCHolder, mIsTypeNoPay, mBean,
 * vTvMoneyBad and vTvMoneyGood that this class reads and writes. Implementing ItemClickCallback
 * lets the instance serve as the callback of its own click listener.
 */
public class MoneyPlugItemBinding2 extends MoneyStartDayBinding implements PositionClickListener.ItemClickCallback {

    /**
     * There are no included layouts, so mapBindings works from the layout and the id table below
     * alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id land in fixed slots 39 to 44 of the 45-slot bindings array.
        // mapBindings fills the remaining slots from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vFlBzOne1, 39);
        sViewsWithIds.put(R.id.vTvBzTwo1, 40);
        sViewsWithIds.put(R.id.vTvBzThree1, 41);
        sViewsWithIds.put(R.id.vTvMean, 42);
        sViewsWithIds.put(R.id.vProgressBar1, 43);
        sViewsWithIds.put(R.id.vProgressBar2, 44);
    }
    /**
     * Each view field is final and taken once from a fixed slot of the bindings array. The slot
     * numbers do not follow declaration order; for example, sixthLabel comes from slot 2 and
     * firstLabel from slot 10.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView xianTianTitle;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView firstValue;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView secondValue;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final TextView thirdValue;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final TextView fourthValue;
    @NonNull
    public final TextView fifthLabel;
    @NonNull
    public final TextView fifthValue;
    @NonNull
    public final TextView sixthLabel;
    @NonNull
    public final TextView seventhLabel;
    @NonNull
    public final TextView seventhValue;
    @NonNull
    public final TextView eighthLabel;
    @NonNull
    public final TextView eighthValue;
    @NonNull
    public final TextView ninthLabel;
    @NonNull
    public final TextView ninthValue;
    @NonNull
    public final TextView xianTianDesc;
    @NonNull
    public final TextView shiYiTitle;
    @NonNull
    public final TextView caiYunTitle;
    @NonNull
    public final TextView caiYunDesc;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout clickableLayout;
    @NonNull
    public final ConstraintLayout groupOneLayout;
    @NonNull
    public final TextView tvExtra;
    @NonNull
    public final ConstraintLayout groupTwoLayout;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView poCaiTitle;
    @NonNull
    public final TextView poCaiDesc;
    @NonNull
    public final TextView tvSixthTitle;
    @NonNull
    public final ImageView ivIconTwo;
    @NonNull
    public final TextView tvLastTitle;
    @NonNull
    public final ImageView ivIconThree;
    @NonNull
    public final TextView tvLast;
    @NonNull
    public final ImageView ivIconFour;
    // Listeners
    public final View.OnClickListener onClickListener;
    /**
     * Pending-change bits follow the flag mapping at the end: 0x1 holder, 0x2 isTypeNoPay, 0x4
     * bean, 0x8 full refresh. The field starts with every bit set (-1), and the constructor's
     * invalidateAll replaces that with 0x8. Apart from this initializer, every access in this
     * class happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    /**
     * Resolves the inflated views into 45 slots (indices 0 to 44) using sViewsWithIds, then hands
     * the array to the other constructor.
     */
    public MoneyPlugItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Expects an array produced by mapBindings for the matching layout; a slot holding another
     * view type makes its cast throw ClassCastException. A local field count of 0 means no
     * observable fields are tracked.
     */
    public MoneyPlugItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 39, 43, 44, 41, 40, 42, 36 and 35 go to the superclass constructor instead of
        // fields declared here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ProgressBar) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag once the view is captured frees the tag for other use; every bound view
        // below gets the same treatment.
        this.rootLayout.setTag(null);
        this.xianTianTitle = (android.widget.TextView) bindings[1];
        this.xianTianTitle.setTag(null);
        this.firstLabel = (android.widget.TextView) bindings[10];
        this.firstLabel.setTag(null);
        this.firstValue = (android.widget.TextView) bindings[11];
        this.firstValue.setTag(null);
        this.secondLabel = (android.widget.TextView) bindings[12];
        this.secondLabel.setTag(null);
        this.secondValue = (android.widget.TextView) bindings[13];
        this.secondValue.setTag(null);
        this.thirdLabel = (android.widget.TextView) bindings[14];
        this.thirdLabel.setTag(null);
        this.thirdValue = (android.widget.TextView) bindings[15];
        this.thirdValue.setTag(null);
        this.fourthLabel = (android.widget.TextView) bindings[16];
        this.fourthLabel.setTag(null);
        this.fourthValue = (android.widget.TextView) bindings[17];
        this.fourthValue.setTag(null);
        this.fifthLabel = (android.widget.TextView) bindings[18];
        this.fifthLabel.setTag(null);
        this.fifthValue = (android.widget.TextView) bindings[19];
        this.fifthValue.setTag(null);
        this.sixthLabel = (android.widget.TextView) bindings[2];
        this.sixthLabel.setTag(null);
        this.seventhLabel = (android.widget.TextView) bindings[20];
        this.seventhLabel.setTag(null);
        this.seventhValue = (android.widget.TextView) bindings[21];
        this.seventhValue.setTag(null);
        this.eighthLabel = (android.widget.TextView) bindings[22];
        this.eighthLabel.setTag(null);
        this.eighthValue = (android.widget.TextView) bindings[23];
        this.eighthValue.setTag(null);
        this.ninthLabel = (android.widget.TextView) bindings[24];
        this.ninthLabel.setTag(null);
        this.ninthValue = (android.widget.TextView) bindings[25];
        this.ninthValue.setTag(null);
        this.xianTianDesc = (android.widget.TextView) bindings[26];
        this.xianTianDesc.setTag(null);
        this.shiYiTitle = (android.widget.TextView) bindings[27];
        this.shiYiTitle.setTag(null);
        this.caiYunTitle = (android.widget.TextView) bindings[28];
        this.caiYunTitle.setTag(null);
        this.caiYunDesc = (android.widget.TextView) bindings[29];
        this.caiYunDesc.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[3];
        this.ivIcon.setTag(null);
        this.clickableLayout = (android.widget.LinearLayout) bindings[30];
        this.clickableLayout.setTag(null);
        this.groupOneLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[31];
        this.groupOneLayout.setTag(null);
        this.tvExtra = (android.widget.TextView) bindings[32];
        this.tvExtra.setTag(null);
        this.groupTwoLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[33];
        this.groupTwoLayout.setTag(null);
        this.tvNote = (android.widget.TextView) bindings[34];
        this.tvNote.setTag(null);
        this.poCaiTitle = (android.widget.TextView) bindings[37];
        this.poCaiTitle.setTag(null);
        this.poCaiDesc = (android.widget.TextView) bindings[38];
        this.poCaiDesc.setTag(null);
        this.tvSixthTitle = (android.widget.TextView) bindings[4];
        this.tvSixthTitle.setTag(null);
        this.ivIconTwo = (android.widget.ImageView) bindings[5];
        this.ivIconTwo.setTag(null);
        this.tvLastTitle = (android.widget.TextView) bindings[6];
        this.tvLastTitle.setTag(null);
        this.ivIconThree = (android.widget.ImageView) bindings[7];
        this.ivIconThree.setTag(null);
        this.tvLast = (android.widget.TextView) bindings[8];
        this.tvLast.setTag(null);
        this.ivIconFour = (android.widget.ImageView) bindings[9];
        this.ivIconFour.setTag(null);
        // These two views are inherited fields, so they are untagged here along with the locally
        // declared ones.
        this.vTvMoneyBad.setTag(null);
        this.vTvMoneyGood.setTag(null);
        // Marks the root so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        onClickListener = new PositionClickListener(this, 1);
        // Comes after every field and the click listener are assigned, so the first pass it
        // schedules finds them all set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, when invalidateAll leaves 0x8, until an
            // executeBindings pass clears the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x8 alone is enough because every mask tested in
            // executeBindings (0xd, 0xc, 0xa and 0x8) contains it, so all view groups refresh.
            dirtyFlags = 8L;
        }
        // Schedules a binding pass rather than updating views in this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BzppViewKeys id to its typed setter and returns false for any other id. A value
        // of the wrong type makes the cast throw ClassCastException, while null passes through to
        // the setter.
        if (BzppViewKeys.cHolder == variableId) {
            setCHolder((MoneyStartDayBinder) variable);
        }
        else if (BzppViewKeys.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        }
        else if (BzppViewKeys.bean == variableId) {
            setBean((MoneyPlugBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCHolder(@Nullable MoneyStartDayBinder cHolder) {
        // The field is written outside the lock, and only this setter's bit is set under it.
        // Storing the same value again still marks the bit and requests another pass.
        this.mCHolder = cHolder;
        synchronized(this) {
            // 0x1 matches only mask 0xd, so a new holder refreshes the position-driven labels,
            // values and icons. It leaves the bean texts and the visibility untouched.
            dirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding react to the new holder before the scheduled
        // pass runs.
        notifyPropertyChanged(BzppViewKeys.cHolder);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(@Nullable Boolean isTypeNoPay) {
        this.mIsTypeNoPay = isTypeNoPay;
        synchronized(this) {
            // 0x2 matches only mask 0xa, so the next pass recomputes the two visibility flags and
            // writes no text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable MoneyPlugBean bean) {
        this.mBean = bean;
        synchronized(this) {
            // 0x4 matches both 0xd and 0xc. A new bean therefore rereads the holder strings, which
            // take bean as an argument, as well as the xianTianCaiFu texts.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered (local field count 0) and
        // nothing can report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the bits in one locked step. A setter called while this pass runs
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once, so the whole pass works from the same three values even if a
        // setter replaces a field meanwhile.
        MoneyStartDayBinder cHolder = this.mCHolder;
        Boolean isTypeNoPay = this.mIsTypeNoPay;
        MoneyPlugBean bean = this.mBean;

        // These defaults remain null or false when an input is missing, so views are handed null
        // text or false visibility instead of keeping stale values.
        java.lang.String cHolderGetDataForPosition1 = null;
        java.lang.String cHolderGetDataForPosition2 = null;
        java.lang.String cHolderGetDataForPosition8 = null;
        java.lang.String cHolderGetDataForPosition9 = null;
        java.lang.String cHolderGetDataForPosition10 = null;
        java.lang.String cHolderGetDataForPosition11 = null;
        java.lang.String cHolderGetDataForPosition12 = null;
        java.lang.String cHolderGetDataForPosition13 = null;
        java.lang.String cHolderGetDataForPosition14 = null;
        java.lang.String cHolderGetDataForPosition15 = null;
        java.lang.String cHolderGetDataForPosition16 = null;
        java.lang.String cHolderGetDataForPosition17 = null;
        java.lang.String cHolderGetDataForPosition18 = null;
        java.lang.String cHolderGetDataForPosition19 = null;
        java.lang.String cHolderGetDataForPosition20 = null;
        java.lang.String cHolderGetDataForPosition21 = null;
        java.lang.String cHolderGetDataForPosition22 = null;
        java.lang.String cHolderGetDataForPosition23 = null;
        java.lang.String cHolderGetDataForPosition24 = null;
        java.lang.String cHolderGetDataForPosition25 = null;
        java.lang.String cHolderGetDataForPosition26 = null;
        java.lang.String cHolderGetDataForPosition27 = null;
        java.lang.String cHolderGetDataForPosition28 = null;
        java.lang.String cHolderGetDataForPosition29 = null;
        java.lang.String cHolderGetDataForPosition30 = null;
        java.lang.String cHolderGetDataForPosition31 = null;
        java.lang.String cHolderGetDataForPosition40 = null;
        java.lang.String cHolderGetDataForPosition41 = null;
        java.lang.String cHolderGetDataForPosition42 = null;
        java.lang.String cHolderGetDataForPosition43 = null;
        java.lang.String cHolderGetDataForPosition44 = null;
        java.lang.String cHolderGetDataForPosition45 = null;
        java.lang.String cHolderGetDataForPosition46 = null;
        java.lang.String cHolderGetDataForPosition47 = null;
        java.lang.String cHolderGetDataForPosition48 = null;
        java.lang.String cHolderGetDataForPosition49 = null;
        java.lang.String cHolderGetDataForPosition50 = null;
        java.lang.String cHolderGetDataForPosition51 = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugXianTianCaiFu beanGetXianTianCaiFu = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugCaiYunZhiShu beanGetXianTianCaiFuCaiYunZhiShu = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugDecList beanGetXianTianCaiFuShiYi = null;
        oms.mmc.liba_bzpp.bean.MoneyPlugCaiYunZhiShu beanGetXianTianCaiFuGetPoCaiZhiShu = null;
        boolean androidxDatabindingViewVisibleIsTypeNoPay = false;
        boolean androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie = false;
        java.lang.String beanGetXianTianCaiFuGetDesc = null;
        java.lang.String beanGetXianTianCaiFuTitle = null;
        java.lang.String beanGetXianTianCaiFuShiYiGetTitle = null;
        java.lang.String beanGetXianTianCaiFuCaiYunZhiShuGetDesc = null;
        java.lang.String beanGetXianTianCaiFuCaiYunZhiShuGetTitle = null;
        java.lang.String beanGetXianTianCaiFuGetPoCaiZhiShuGetDesc = null;
        java.lang.String beanGetXianTianCaiFuGetPoCaiZhiShuGetTitle = null;

        // Mask 0xd is holder (0x1) plus bean (0x4) plus full (0x8). After only setBean, dirtyFlags
        // is 0x4 and 0x4 & 0xd = 0x4, so this block runs. After only setIsTypeNoPay, 0x2 & 0xd =
        // 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                // Without a holder every position string stays null, and the apply block further
                // down still runs and passes those nulls to the views.
                if (cHolder != null) {
                    // read cHolder.getDataForPosition(position, bean)
                    cHolderGetDataForPosition28 = cHolder.getDataForPosition(28, bean);
                    cHolderGetDataForPosition48 = cHolder.getDataForPosition(48, bean);
                    cHolderGetDataForPosition15 = cHolder.getDataForPosition(15, bean);
                    cHolderGetDataForPosition25 = cHolder.getDataForPosition(25, bean);
                    cHolderGetDataForPosition18 = cHolder.getDataForPosition(18, bean);
                    cHolderGetDataForPosition45 = cHolder.getDataForPosition(45, bean);
                    cHolderGetDataForPosition12 = cHolder.getDataForPosition(12, bean);
                    cHolderGetDataForPosition8 = cHolder.getDataForPosition(8, bean);
                    cHolderGetDataForPosition22 = cHolder.getDataForPosition(22, bean);
                    cHolderGetDataForPosition2 = cHolder.getDataForPosition(2, bean);
                    cHolderGetDataForPosition42 = cHolder.getDataForPosition(42, bean);
                    cHolderGetDataForPosition14 = cHolder.getDataForPosition(14, bean);
                    cHolderGetDataForPosition29 = cHolder.getDataForPosition(29, bean);
                    cHolderGetDataForPosition47 = cHolder.getDataForPosition(47, bean);
                    cHolderGetDataForPosition19 = cHolder.getDataForPosition(19, bean);
                    cHolderGetDataForPosition24 = cHolder.getDataForPosition(24, bean);
                    cHolderGetDataForPosition44 = cHolder.getDataForPosition(44, bean);
                    cHolderGetDataForPosition27 = cHolder.getDataForPosition(27, bean);
                    cHolderGetDataForPosition16 = cHolder.getDataForPosition(16, bean);
                    cHolderGetDataForPosition17 = cHolder.getDataForPosition(17, bean);
                    cHolderGetDataForPosition26 = cHolder.getDataForPosition(26, bean);
                    cHolderGetDataForPosition46 = cHolder.getDataForPosition(46, bean);
                    cHolderGetDataForPosition50 = cHolder.getDataForPosition(50, bean);
                    cHolderGetDataForPosition30 = cHolder.getDataForPosition(30, bean);
                    cHolderGetDataForPosition40 = cHolder.getDataForPosition(40, bean);
                    cHolderGetDataForPosition23 = cHolder.getDataForPosition(23, bean);
                    cHolderGetDataForPosition13 = cHolder.getDataForPosition(13, bean);
                    cHolderGetDataForPosition1 = cHolder.getDataForPosition(1, bean);
                    cHolderGetDataForPosition43 = cHolder.getDataForPosition(43, bean);
                    cHolderGetDataForPosition49 = cHolder.getDataForPosition(49, bean);
                    cHolderGetDataForPosition51 = cHolder.getDataForPosition(51, bean);
                    cHolderGetDataForPosition31 = cHolder.getDataForPosition(31, bean);
                    cHolderGetDataForPosition9 = cHolder.getDataForPosition(9, bean);
                    cHolderGetDataForPosition21 = cHolder.getDataForPosition(21, bean);
                    cHolderGetDataForPosition41 = cHolder.getDataForPosition(41, bean);
                    cHolderGetDataForPosition11 = cHolder.getDataForPosition(11, bean);
                    cHolderGetDataForPosition20 = cHolder.getDataForPosition(20, bean);
                    cHolderGetDataForPosition10 = cHolder.getDataForPosition(10, bean);
                }
        }

        // Mask 0xc is bean (0x4) plus full (0x8), because these texts depend on bean alone. Each
        // level of the chain is null-checked, so a missing bean, xianTianCaiFu, caiYunZhiShu,
        // shiYi or poCaiZhiShu leaves every text beneath it null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (bean != null) {
                    // read bean.xianTianCaiFu
                    beanGetXianTianCaiFu = bean.getXianTianCaiFu();
                }

                // This check is reached even when bean is null; in that case beanGetXianTianCaiFu
                // stays null and the chain stops here.
                if (beanGetXianTianCaiFu != null) {
                    // read bean.xianTianCaiFu.caiYunZhiShu
                    beanGetXianTianCaiFuCaiYunZhiShu = beanGetXianTianCaiFu.getCaiYunZhiShu();
                    // read bean.xianTianCaiFu.shiYi
                    beanGetXianTianCaiFuShiYi = beanGetXianTianCaiFu.getShiYi();
                    // read bean.xianTianCaiFu.desc
                    beanGetXianTianCaiFuGetDesc = beanGetXianTianCaiFu.getDesc();
                    // read bean.xianTianCaiFu.title
                    beanGetXianTianCaiFuTitle = beanGetXianTianCaiFu.getTitle();
                    // read bean.xianTianCaiFu.poCaiZhiShu
                    beanGetXianTianCaiFuGetPoCaiZhiShu = beanGetXianTianCaiFu.getPoCaiZhiShu();
                }

                if (beanGetXianTianCaiFuCaiYunZhiShu != null) {
                    // read bean.xianTianCaiFu.caiYunZhiShu.desc
                    beanGetXianTianCaiFuCaiYunZhiShuGetDesc = beanGetXianTianCaiFuCaiYunZhiShu.getDesc();
                    // read bean.xianTianCaiFu.caiYunZhiShu.title
                    beanGetXianTianCaiFuCaiYunZhiShuGetTitle = beanGetXianTianCaiFuCaiYunZhiShu.getTitle();
                }

                // Only a title is read from shiYi, and it goes to shiYiTitle.
                if (beanGetXianTianCaiFuShiYi != null) {
                    // read bean.xianTianCaiFu.shiYi.title
                    beanGetXianTianCaiFuShiYiGetTitle = beanGetXianTianCaiFuShiYi.getTitle();
                }

                if (beanGetXianTianCaiFuGetPoCaiZhiShu != null) {
                    // read bean.xianTianCaiFu.poCaiZhiShu.title
                    beanGetXianTianCaiFuGetPoCaiZhiShuGetTitle = beanGetXianTianCaiFuGetPoCaiZhiShu.getTitle();
                    // read bean.xianTianCaiFu.poCaiZhiShu.desc
                    beanGetXianTianCaiFuGetPoCaiZhiShuGetDesc = beanGetXianTianCaiFuGetPoCaiZhiShu.getDesc();
                }
        }

        // Mask 0xa is isTypeNoPay (0x2) plus full (0x8). safeUnbox turns a null Boolean into
        // false, so null acts like false: the first flag is false and its negation true. For
        // example, isTypeNoPay = TRUE gives true and false, so clickableLayout is passed true and
        // the seven views in the last block are passed false.
        if ((dirtyFlags & 0xaL) != 0) {
                // read safeUnbox(isTypeNoPay)
                androidxDatabindingViewVisibleIsTypeNoPay = ViewDataBinding.safeUnbox(isTypeNoPay);
                // read safeUnbox(!isTypeNoPay)
                androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie = ViewDataBinding.safeUnbox(!androidxDatabindingViewVisibleIsTypeNoPay);
        }

        // Uses the same 0xc mask as the reads, so these texts are written exactly when they were
        // recomputed.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.xianTianTitle, beanGetXianTianCaiFuTitle);
            TextViewBindingAdapter.setText(this.xianTianDesc, beanGetXianTianCaiFuGetDesc);
            TextViewBindingAdapter.setText(this.shiYiTitle, beanGetXianTianCaiFuShiYiGetTitle);
            TextViewBindingAdapter.setText(this.caiYunTitle, beanGetXianTianCaiFuCaiYunZhiShuGetTitle);
            TextViewBindingAdapter.setText(this.caiYunDesc, beanGetXianTianCaiFuCaiYunZhiShuGetDesc);
            TextViewBindingAdapter.setText(this.poCaiTitle, beanGetXianTianCaiFuGetPoCaiZhiShuGetTitle);
            TextViewBindingAdapter.setText(this.poCaiDesc, beanGetXianTianCaiFuGetPoCaiZhiShuGetDesc);
        }

        // The holder rows follow one pattern. A label takes two consecutive positions through
        // setParseText, and the value view after it takes the next position for both
        // visibleForTextEmpty and setText. For example, firstLabel uses 20 and 21 and firstValue
        // uses 22. The other rows use 23 to 25, 26 to 28, 29 to 31, 40 to 42, 43 to 45, 46 to 48
        // and 49 to 51.
        if ((dirtyFlags & 0xdL) != 0) {
                CommonBindingExt.setParseText(this.firstLabel, cHolderGetDataForPosition20, cHolderGetDataForPosition21);
                CommonBindingExt.visibleForTextEmpty(this.firstValue, cHolderGetDataForPosition22);
                TextViewBindingAdapter.setText(this.firstValue, cHolderGetDataForPosition22);
                CommonBindingExt.setParseText(this.secondLabel, cHolderGetDataForPosition23, cHolderGetDataForPosition24);
                CommonBindingExt.visibleForTextEmpty(this.secondValue, cHolderGetDataForPosition25);
                TextViewBindingAdapter.setText(this.secondValue, cHolderGetDataForPosition25);
                CommonBindingExt.setParseText(this.thirdLabel, cHolderGetDataForPosition26, cHolderGetDataForPosition27);
                CommonBindingExt.visibleForTextEmpty(this.thirdValue, cHolderGetDataForPosition28);
                TextViewBindingAdapter.setText(this.thirdValue, cHolderGetDataForPosition28);
                CommonBindingExt.setParseText(this.fourthLabel, cHolderGetDataForPosition29, cHolderGetDataForPosition30);
                CommonBindingExt.visibleForTextEmpty(this.fourthValue, cHolderGetDataForPosition31);
                TextViewBindingAdapter.setText(this.fourthValue, cHolderGetDataForPosition31);
                CommonBindingExt.setParseText(this.fifthLabel, cHolderGetDataForPosition40, cHolderGetDataForPosition41);
                CommonBindingExt.visibleForTextEmpty(this.fifthValue, cHolderGetDataForPosition42);
                TextViewBindingAdapter.setText(this.fifthValue, cHolderGetDataForPosition42);
                // sixthLabel reads positions 8 and 9 and has no value text of its own; position 10
                // goes to ivIcon further down.
                CommonBindingExt.setParseText(this.sixthLabel, cHolderGetDataForPosition8, cHolderGetDataForPosition9);
                CommonBindingExt.setParseText(this.seventhLabel, cHolderGetDataForPosition43, cHolderGetDataForPosition44);
                CommonBindingExt.visibleForTextEmpty(this.seventhValue, cHolderGetDataForPosition45);
                TextViewBindingAdapter.setText(this.seventhValue, cHolderGetDataForPosition45);
                CommonBindingExt.setParseText(this.eighthLabel, cHolderGetDataForPosition46, cHolderGetDataForPosition47);
                CommonBindingExt.visibleForTextEmpty(this.eighthValue, cHolderGetDataForPosition48);
                TextViewBindingAdapter.setText(this.eighthValue, cHolderGetDataForPosition48);
                CommonBindingExt.setParseText(this.ninthLabel, cHolderGetDataForPosition49, cHolderGetDataForPosition50);
                CommonBindingExt.visibleForTextEmpty(this.ninthValue, cHolderGetDataForPosition51);
                TextViewBindingAdapter.setText(this.ninthValue, cHolderGetDataForPosition51);
                // Each image view takes the position right after a label pair: sixthLabel 8 and 9
                // then ivIcon 10, tvSixthTitle 11 and 12 then ivIconTwo 13, tvLastTitle 14 and 15
                // then ivIconThree 16, and tvLast 17 and 18 then ivIconFour 19. That string is
                // passed only to visibleForTextEmpty.
                CommonBindingExt.visibleForTextEmpty(this.ivIcon, cHolderGetDataForPosition10);
                // tvExtra and tvNote take plain text from positions 1 and 2, with no visibility
                // call.
                TextViewBindingAdapter.setText(this.tvExtra, cHolderGetDataForPosition1);
                TextViewBindingAdapter.setText(this.tvNote, cHolderGetDataForPosition2);
                CommonBindingExt.setParseText(this.tvSixthTitle, cHolderGetDataForPosition11, cHolderGetDataForPosition12);
                CommonBindingExt.visibleForTextEmpty(this.ivIconTwo, cHolderGetDataForPosition13);
                CommonBindingExt.setParseText(this.tvLastTitle, cHolderGetDataForPosition14, cHolderGetDataForPosition15);
                CommonBindingExt.visibleForTextEmpty(this.ivIconThree, cHolderGetDataForPosition16);
                CommonBindingExt.setParseText(this.tvLast, cHolderGetDataForPosition17, cHolderGetDataForPosition18);
                CommonBindingExt.visibleForTextEmpty(this.ivIconFour, cHolderGetDataForPosition19);
        }
        // Only a full refresh (0x8) attaches the listener. onClickListener is final and built once
        // in the constructor, so the first pass attaches it and later single-variable passes skip
        // this step.
        if ((dirtyFlags & 0x8L) != 0) {
                CommonBindingExt.onClickWithDebouncing(this.clickableLayout, onClickListener);
        }

        // Both flags come from one value and its negation. Exactly one side is true:
        // clickableLayout, or the other seven views (both group layouts, the two poCai texts and
        // the two inherited TextViews).
        if ((dirtyFlags & 0xaL) != 0) {
                CommonBindingExt.visible(this.clickableLayout, androidxDatabindingViewVisibleIsTypeNoPay);
                CommonBindingExt.visible(this.groupOneLayout, androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie);
                CommonBindingExt.visible(this.groupTwoLayout, androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie);
                CommonBindingExt.visible(this.poCaiTitle, androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie);
                CommonBindingExt.visible(this.poCaiDesc, androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie);
                CommonBindingExt.visible(this.vTvMoneyBad, androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie);
                CommonBindingExt.visible(this.vTvMoneyGood, androidxDatabindingViewVisibleIsTypeNoPayAndroidxDatabindingVie);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Serves as the callback of the listener built in the constructor with id 1; sourceId and
        // the clicked view are not read. The holder is read at click time, so a replaced holder
        // takes effect at once, and a click with no holder does nothing.
        boolean holderJavaLangObjectNull = false;
        MoneyStartDayBinder holder = mCHolder;

        holderJavaLangObjectNull = (holder) != (null);
        if (holderJavaLangObjectNull) {
            holder.clickPay();
        }
    }
    /* flag mapping
        flag 0 (0x1L): cHolder
        flag 1 (0x2L): isTypeNoPay
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
