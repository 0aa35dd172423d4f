/*
 * Binds one screen's views to fifteen variables: a bean, a holder that turns the bean into strings
 * by numeric position, a no-pay flag, and several list and adapter pairs. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object's lock, and asks for a rebind.
 * executeBindings later takes and clears those bits in one step, then updates only the views whose
 * mask overlaps them. Bit 0x8000 marks a full refresh: invalidateAll sets it, the constructor
 * calls invalidateAll, and every mask contains it, so the first pass writes every view. mCallback
 * is attached to layoutPayButton, and _internalCallbackOnClick forwards a click to the holder's
 * clickPay.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZLoveFlowerAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.LovePlugBean;
import oms.mmc.liba_bzpp.bean.LovePlugGanQing;
import oms.mmc.liba_bzpp.bean.LovePlugPeach;
import oms.mmc.liba_bzpp.holder.LovePeachBinder;

/**
 * Implements ItemClickCallback so that the PositionClickListener built in the constructor can be
 * handed this object as its callback target.
 */
public class LovePlugBinding2 extends LovePeachBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because this layout declares no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that the binding does not bind itself to fixed slots 35 to 39 of the bindings
     * array, so the constructor can fetch those views by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Slot 0 of the bindings array, which is the layout's root view.
     */
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView2;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final RecyclerView goodFlowerRecycler;
    public final RecyclerView textRecycler1;
    public final RecyclerView textRecycler2;
    public final ImageView ivFlowerIcon;
    public final LinearLayout layoutPayButton;
    public final TextView textView31;
    public final RecyclerView recyclerView32;
    public final TextView textView33;
    public final RecyclerView recyclerView34;
    public final TextView textView4;
    public final ImageView imageView5;
    public final TextView textView6;
    public final ImageView imageView7;
    public final TextView textView8;
    public final ImageView imageView9;
    /**
     * Created once in the constructor and never replaced, which is why executeBindings attaches it
     * only on a full refresh.
     */
    public final View.OnClickListener mCallback;

    static {
        // The slot numbers here must match the indices the constructor reads; for example slot 35
        // is cast to FrameLayout, so the view with id vFlBzOne1 must be a FrameLayout or the cast
        // fails.
        sViewsWithIds.put(R.id.vFlBzOne1, 35);
        sViewsWithIds.put(R.id.vTvBzTwo1, 36);
        sViewsWithIds.put(R.id.vTvBzThree1, 37);
        sViewsWithIds.put(R.id.vTvGoodFlower, 38);
        sViewsWithIds.put(R.id.vTvBadFlower, 39);
    }

    /**
     * Collects the views under root into an array of 40 slots (indices 0 to 39) and delegates to
     * the array-based constructor.
     */
    public LovePlugBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Every cast below assumes the view in that slot has the stated type; a layout change that
     * moves or retypes a view surfaces as a ClassCastException here.
     */
    public LovePlugBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives six views from slots 35, 26, 39, 37, 36 and 38; the remaining
        // slots become this class's own fields.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[35]
                , (androidx.recyclerview.widget.RecyclerView) bindings[26]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[38]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tag
        // free for other use.
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.textView13 = (android.widget.TextView) bindings[13];
        this.textView13.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView16 = (android.widget.TextView) bindings[16];
        this.textView16.setTag(null);
        this.textView17 = (android.widget.TextView) bindings[17];
        this.textView17.setTag(null);
        this.textView18 = (android.widget.TextView) bindings[18];
        this.textView18.setTag(null);
        this.textView19 = (android.widget.TextView) bindings[19];
        this.textView19.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView20 = (android.widget.TextView) bindings[20];
        this.textView20.setTag(null);
        this.textView21 = (android.widget.TextView) bindings[21];
        this.textView21.setTag(null);
        this.textView22 = (android.widget.TextView) bindings[22];
        this.textView22.setTag(null);
        this.textView23 = (android.widget.TextView) bindings[23];
        this.textView23.setTag(null);
        this.textView24 = (android.widget.TextView) bindings[24];
        this.textView24.setTag(null);
        this.textView25 = (android.widget.TextView) bindings[25];
        this.textView25.setTag(null);
        this.goodFlowerRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[27];
        this.goodFlowerRecycler.setTag(null);
        this.textRecycler1 = (androidx.recyclerview.widget.RecyclerView) bindings[28];
        this.textRecycler1.setTag(null);
        this.textRecycler2 = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.textRecycler2.setTag(null);
        this.ivFlowerIcon = (android.widget.ImageView) bindings[3];
        this.ivFlowerIcon.setTag(null);
        this.layoutPayButton = (android.widget.LinearLayout) bindings[30];
        this.layoutPayButton.setTag(null);
        this.textView31 = (android.widget.TextView) bindings[31];
        this.textView31.setTag(null);
        this.recyclerView32 = (androidx.recyclerview.widget.RecyclerView) bindings[32];
        this.recyclerView32.setTag(null);
        this.textView33 = (android.widget.TextView) bindings[33];
        this.textView33.setTag(null);
        this.recyclerView34 = (androidx.recyclerview.widget.RecyclerView) bindings[34];
        this.recyclerView34.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.imageView5 = (android.widget.ImageView) bindings[5];
        this.imageView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.imageView7 = (android.widget.ImageView) bindings[7];
        this.imageView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.imageView9 = (android.widget.ImageView) bindings[9];
        this.imageView9.setTag(null);
        // vRvFour1 is inherited rather than declared here; executeBindings later binds
        // textAdapter1 and textList1 to it.
        this.vRvFour1.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Runs after all fields are assigned, so the rebind it requests never sees a null view
        // field.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with the full-refresh bit only; executeBindings treats
     * that bit as a match for every mask, so all views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock the setters and executeBindings use, so a concurrent
            // setter cannot lose its bit.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the full-refresh bit left by
     * invalidateAll.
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
     * Dispatches a variable id to its typed setter; an unknown id returns false and changes
     * nothing, while a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.badList == variableId) {
            setBadList((List) variable);
        } else if (BR.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        } else if (BR.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BR.badAdapter == variableId) {
            setBadAdapter((BZLoveFlowerAdapter) variable);
        } else if (BR.goodList == variableId) {
            setGoodList((List) variable);
        } else if (BR.goodAdapter == variableId) {
            setGoodAdapter((BZLoveFlowerAdapter) variable);
        } else if (BR.cHolder == variableId) {
            setCHolder((LovePeachBinder) variable);
        } else if (BR.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BR.isTypeNoPay == variableId) {
            setIsTypeNoPay((Boolean) variable);
        } else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        } else if (BR.textList4 == variableId) {
            setTextList4((List) variable);
        } else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        } else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        } else if (BR.bean == variableId) {
            setBean((LovePlugBean) variable);
        } else if (BR.textList1 == variableId) {
            setTextList1((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own bit under the lock, notify
     * listeners of the property, then ask for a rebind. Setting the bit before requestRebind
     * ensures the bit is already there when the pass runs.
     */
    @Override
    public void setBadAdapter(@Nullable BZLoveFlowerAdapter badAdapter) {
        this.mBadAdapter = badAdapter;
        synchronized (this) {
            // Bit 3; it shares mask 0x8009 with badList, so changing either re-binds
            // recyclerView34.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.badAdapter);
        super.requestRebind();
    }

    @Override
    public void setBadList(@Nullable List badList) {
        this.mBadList = badList;
        synchronized (this) {
            // Bit 0; paired with badAdapter in mask 0x8009.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.badList);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable LovePlugBean bean) {
        this.mBean = bean;
        synchronized (this) {
            // Bit 13; it appears in 0xa040 for the holder-derived texts and in 0xa000 for the
            // title, so a new bean refreshes both.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setCHolder(@Nullable LovePeachBinder cHolder) {
        this.mCHolder = cHolder;
        synchronized (this) {
            // Bit 6; it is in 0xa040 but not 0xa000, so swapping only the holder refreshes the
            // holder-derived texts and leaves titleText as it is.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    @Override
    public void setGoodAdapter(@Nullable BZLoveFlowerAdapter goodAdapter) {
        this.mGoodAdapter = goodAdapter;
        synchronized (this) {
            // Bit 5; shares mask 0x8030 with goodList for recyclerView32.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.goodAdapter);
        super.requestRebind();
    }

    @Override
    public void setGoodList(@Nullable List goodList) {
        this.mGoodList = goodList;
        synchronized (this) {
            // Bit 4; paired with goodAdapter in mask 0x8030.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.goodList);
        super.requestRebind();
    }

    @Override
    public void setIsTypeNoPay(@Nullable Boolean isTypeNoPay) {
        this.mIsTypeNoPay = isTypeNoPay;
        synchronized (this) {
            // Bit 8; mask 0x8100 drives the unboxing step and all five visibility updates.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isTypeNoPay);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter1(@Nullable TextAdapter textAdapter1) {
        this.mTextAdapter1 = textAdapter1;
        synchronized (this) {
            // Bit 1; shares mask 0xc002 with textList1 for vRvFour1.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.textAdapter1);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter2(@Nullable TextAdapter textAdapter2) {
        this.mTextAdapter2 = textAdapter2;
        synchronized (this) {
            // Bit 11; shares mask 0x8804 with textList2, and that pair is bound to
            // goodFlowerRecycler.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.textAdapter2);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter3(@Nullable TextAdapter textAdapter3) {
        this.mTextAdapter3 = textAdapter3;
        synchronized (this) {
            // Bit 9; shares mask 0x8280 with textList3 for textRecycler1.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.textAdapter3);
        super.requestRebind();
    }

    @Override
    public void setTextAdapter4(@Nullable TextAdapter textAdapter4) {
        this.mTextAdapter4 = textAdapter4;
        synchronized (this) {
            // Bit 12; shares mask 0x9400 with textList4 for textRecycler2.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.textAdapter4);
        super.requestRebind();
    }

    @Override
    public void setTextList1(@Nullable List textList1) {
        this.mTextList1 = textList1;
        synchronized (this) {
            // Bit 14; paired with textAdapter1 in mask 0xc002.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.textList1);
        super.requestRebind();
    }

    @Override
    public void setTextList2(@Nullable List textList2) {
        this.mTextList2 = textList2;
        synchronized (this) {
            // Bit 2; paired with textAdapter2 in mask 0x8804.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textList2);
        super.requestRebind();
    }

    @Override
    public void setTextList3(@Nullable List textList3) {
        this.mTextList3 = textList3;
        synchronized (this) {
            // Bit 7; paired with textAdapter3 in mask 0x8280.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textList3);
        super.requestRebind();
    }

    @Override
    public void setTextList4(@Nullable List textList4) {
        this.mTextList4 = textList4;
        synchronized (this) {
            // Bit 10; paired with textAdapter4 in mask 0x8400 plus the full-refresh bit, that is
            // 0x9400.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.textList4);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so changes made inside the bean or lists do not trigger a
     * rebind; only calling a setter does.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Each block below runs only if the snapshot shares a bit with its mask. For example, after
     * setGoodList alone the snapshot is 0x10, which matches only 0x8030, so only recyclerView32 is
     * re-bound.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every view in this pass sees the same values even
        // if a setter runs meanwhile.
        List badList = mBadList;
        TextAdapter textAdapter1 = mTextAdapter1;
        List textList2 = mTextList2;
        BZLoveFlowerAdapter badAdapter = mBadAdapter;
        List goodList = mGoodList;
        BZLoveFlowerAdapter goodAdapter = mGoodAdapter;
        LovePeachBinder cHolder = mCHolder;
        List textList3 = mTextList3;
        Boolean isTypeNoPay = mIsTypeNoPay;
        TextAdapter textAdapter3 = mTextAdapter3;
        List textList4 = mTextList4;
        TextAdapter textAdapter2 = mTextAdapter2;
        TextAdapter textAdapter4 = mTextAdapter4;
        LovePlugBean bean = mBean;
        List textList1 = mTextList1;
        String goodFlowerTitle = null;
        String textView2Format = null;
        String textView2Sufix = null;
        String ivFlowerIconString = null;
        String textView4Format = null;
        String textView4Sufix = null;
        String imageView5String = null;
        String textView6Format = null;
        String textView6Sufix = null;
        String imageView7String = null;
        String textView8Format = null;
        String textView8Sufix = null;
        String imageView9String = null;
        String textView10Format = null;
        String textView10Sufix = null;
        String textView11String = null;
        String textView12Format = null;
        String textView12Sufix = null;
        String textView13String = null;
        String textView14Format = null;
        String textView14Sufix = null;
        String textView15String = null;
        String textView16Format = null;
        String textView16Sufix = null;
        String textView17String = null;
        String textView18Format = null;
        String textView18Sufix = null;
        String textView19String = null;
        String textView20Format = null;
        String textView20Sufix = null;
        String textView21String = null;
        String textView22Format = null;
        String textView22Sufix = null;
        String textView23String = null;
        String textView24Format = null;
        String textView24Sufix = null;
        String textView25String = null;
        // Stays false unless its block runs; it is only read inside the block with the same 0x8100
        // mask.
        boolean isTypeNoPayBoxingSafeUnbox = false;
        boolean notIsTypeNoPayBoxingSafeUnbox = false;

        // 0xa040 is the full-refresh bit, bean (0x2000) and cHolder (0x40), the three inputs the
        // holder-derived strings depend on.
        if ((dirtyFlags & 0xa040L) != 0) {
            // With a null holder every string stays null, and the views below are still written,
            // this time with null.
            if (cHolder != null) {
                // Each call passes a fixed position and the current bean; the position chosen
                // decides which view the returned string feeds, so renumbering a position moves
                // text between views.
                textView15String = cHolder.getDataForPosition(28, bean);
                textView23String = cHolder.getDataForPosition(48, bean);
                textView6Sufix = cHolder.getDataForPosition(15, bean);
                textView13String = cHolder.getDataForPosition(25, bean);
                textView8Sufix = cHolder.getDataForPosition(18, bean);
                textView21String = cHolder.getDataForPosition(45, bean);
                textView4Sufix = cHolder.getDataForPosition(12, bean);
                textView2Format = cHolder.getDataForPosition(8, bean);
                textView11String = cHolder.getDataForPosition(22, bean);
                textView19String = cHolder.getDataForPosition(42, bean);
                textView6Format = cHolder.getDataForPosition(14, bean);
                textView16Format = cHolder.getDataForPosition(29, bean);
                textView22Sufix = cHolder.getDataForPosition(47, bean);
                imageView9String = cHolder.getDataForPosition(19, bean);
                textView12Sufix = cHolder.getDataForPosition(24, bean);
                textView20Sufix = cHolder.getDataForPosition(44, bean);
                textView14Sufix = cHolder.getDataForPosition(27, bean);
                imageView7String = cHolder.getDataForPosition(16, bean);
                textView8Format = cHolder.getDataForPosition(17, bean);
                textView14Format = cHolder.getDataForPosition(26, bean);
                textView22Format = cHolder.getDataForPosition(46, bean);
                textView24Sufix = cHolder.getDataForPosition(50, bean);
                textView16Sufix = cHolder.getDataForPosition(30, bean);
                textView18Format = cHolder.getDataForPosition(40, bean);
                textView12Format = cHolder.getDataForPosition(23, bean);
                imageView5String = cHolder.getDataForPosition(13, bean);
                textView20Format = cHolder.getDataForPosition(43, bean);
                textView24Format = cHolder.getDataForPosition(49, bean);
                textView25String = cHolder.getDataForPosition(51, bean);
                textView17String = cHolder.getDataForPosition(31, bean);
                textView2Sufix = cHolder.getDataForPosition(9, bean);
                textView10Sufix = cHolder.getDataForPosition(21, bean);
                textView18Sufix = cHolder.getDataForPosition(41, bean);
                textView4Format = cHolder.getDataForPosition(11, bean);
                textView10Format = cHolder.getDataForPosition(20, bean);
                ivFlowerIconString = cHolder.getDataForPosition(10, bean);
            }
            // Nested under 0xa040 but narrowed to the full-refresh bit and bean, because the title
            // is read from the bean alone.
            if ((dirtyFlags & 0xa000L) != 0) {
                // read bean.ganQing.peach.title
                LovePlugGanQing ganQing = bean != null ? bean.getGanQing() : null;
                LovePlugPeach peach = ganQing != null ? ganQing.getPeach() : null;
                goodFlowerTitle = peach != null ? peach.getTitle() : null;
            }
        }
        // Mask 0x8100 is the full-refresh bit plus isTypeNoPay.
        if ((dirtyFlags & 0x8100L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as false:
            // layoutPayButton then gets false and the four views below it get true.
            isTypeNoPayBoxingSafeUnbox = ViewDataBinding.safeUnbox(isTypeNoPay);
            // The second flag is always the inverse of the first, so layoutPayButton and the four
            // views 31 to 34 are switched on opposite values.
            notIsTypeNoPayBoxingSafeUnbox = ViewDataBinding.safeUnbox(!isTypeNoPayBoxingSafeUnbox);
        }

        // Uses the same mask as the computation at 484, so the title is written only when
        // goodFlowerTitle was actually computed this pass.
        if ((dirtyFlags & 0xa000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, goodFlowerTitle);
        }
        // Same mask as the holder block, so these views are written only in passes where their
        // strings were fetched.
        if ((dirtyFlags & 0xa040L) != 0) {
            // The format and suffix fetched for a view are passed together, so both halves always
            // come from the same holder and bean.
            CommonBindingExt.setParseText(this.textView10, textView10Format, textView10Sufix);
            // Visibility is set from the same string that is then written as the text, so each of
            // these views is shown or hidden according to its own content.
            CommonBindingExt.visibleForTextEmpty(this.textView11, textView11String);
            TextViewBindingAdapter.setText(this.textView11, textView11String);
            CommonBindingExt.setParseText(this.textView12, textView12Format, textView12Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView13, textView13String);
            TextViewBindingAdapter.setText(this.textView13, textView13String);
            CommonBindingExt.setParseText(this.textView14, textView14Format, textView14Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView15, textView15String);
            TextViewBindingAdapter.setText(this.textView15, textView15String);
            CommonBindingExt.setParseText(this.textView16, textView16Format, textView16Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView17, textView17String);
            TextViewBindingAdapter.setText(this.textView17, textView17String);
            CommonBindingExt.setParseText(this.textView18, textView18Format, textView18Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView19, textView19String);
            TextViewBindingAdapter.setText(this.textView19, textView19String);
            CommonBindingExt.setParseText(this.textView2, textView2Format, textView2Sufix);
            CommonBindingExt.setParseText(this.textView20, textView20Format, textView20Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView21, textView21String);
            TextViewBindingAdapter.setText(this.textView21, textView21String);
            CommonBindingExt.setParseText(this.textView22, textView22Format, textView22Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView23, textView23String);
            TextViewBindingAdapter.setText(this.textView23, textView23String);
            CommonBindingExt.setParseText(this.textView24, textView24Format, textView24Sufix);
            CommonBindingExt.visibleForTextEmpty(this.textView25, textView25String);
            TextViewBindingAdapter.setText(this.textView25, textView25String);
            // The image views take only a visibility update from their string; no image content is
            // set here.
            CommonBindingExt.visibleForTextEmpty(this.ivFlowerIcon, ivFlowerIconString);
            CommonBindingExt.setParseText(this.textView4, textView4Format, textView4Sufix);
            CommonBindingExt.visibleForTextEmpty(this.imageView5, imageView5String);
            CommonBindingExt.setParseText(this.textView6, textView6Format, textView6Sufix);
            CommonBindingExt.visibleForTextEmpty(this.imageView7, imageView7String);
            CommonBindingExt.setParseText(this.textView8, textView8Format, textView8Sufix);
            CommonBindingExt.visibleForTextEmpty(this.imageView9, imageView9String);
        }
        // Mask 0x8804 is the full-refresh bit plus textAdapter2 and textList2; goodFlowerRecycler
        // is bound to that pair.
        if ((dirtyFlags & 0x8804L) != 0) {
            RecyclerViewExtKt.setAdapter(this.goodFlowerRecycler, textAdapter2, textList2, null);
        }
        // Mask 0x8280 covers textAdapter3 and textList3 for textRecycler1.
        if ((dirtyFlags & 0x8280L) != 0) {
            RecyclerViewExtKt.setAdapter(this.textRecycler1, textAdapter3, textList3, null);
        }
        // Mask 0x9400 covers textAdapter4 and textList4 for textRecycler2.
        if ((dirtyFlags & 0x9400L) != 0) {
            RecyclerViewExtKt.setAdapter(this.textRecycler2, textAdapter4, textList4, null);
        }
        // Only the full-refresh bit triggers this, since mCallback never changes after
        // construction.
        if ((dirtyFlags & 0x8000L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.layoutPayButton, mCallback);
        }
        // Same mask as the unboxing step at 491, so the two unboxed flags are always fresh when
        // read here.
        if ((dirtyFlags & 0x8100L) != 0) {
            CommonBindingExt.visible(this.layoutPayButton, isTypeNoPayBoxingSafeUnbox);
            CommonBindingExt.visible(this.textView31, notIsTypeNoPayBoxingSafeUnbox);
            CommonBindingExt.visible(this.recyclerView32, notIsTypeNoPayBoxingSafeUnbox);
            CommonBindingExt.visible(this.textView33, notIsTypeNoPayBoxingSafeUnbox);
            CommonBindingExt.visible(this.recyclerView34, notIsTypeNoPayBoxingSafeUnbox);
        }
        // Mask 0x8030 covers goodList and goodAdapter.
        if ((dirtyFlags & 0x8030L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView32, goodAdapter, goodList, null);
        }
        // Mask 0x8009 covers badList and badAdapter.
        if ((dirtyFlags & 0x8009L) != 0) {
            RecyclerViewExtKt.setAdapter(this.recyclerView34, badAdapter, badList, null);
        }
        // Mask 0xc002 covers textList1 and textAdapter1.
        if ((dirtyFlags & 0xc002L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvFour1, textAdapter1, textList1, null);
        }
    }

    /**
     * sourceId and the clicked view are not read, so every click routed here has the same effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LovePeachBinder cHolder = mCHolder;
        boolean cHolderJavaLangObjectNull = false;

        // The field is read once into a local, so the null check and the call below act on the
        // same holder even if setCHolder runs in between.
        cHolderJavaLangObjectNull = (cHolder) != (null);
        if (cHolderJavaLangObjectNull) {

            // With no holder set, the click does nothing.
            cHolder.clickPay();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badList
        flag 1 (0x2L): textAdapter1
        flag 2 (0x4L): textList2
        flag 3 (0x8L): badAdapter
        flag 4 (0x10L): goodList
        flag 5 (0x20L): goodAdapter
        flag 6 (0x40L): cHolder
        flag 7 (0x80L): textList3
        flag 8 (0x100L): isTypeNoPay
        flag 9 (0x200L): textAdapter3
        flag 10 (0x400L): textList4
        flag 11 (0x800L): textAdapter2
        flag 12 (0x1000L): textAdapter4
        flag 13 (0x2000L): bean
        flag 14 (0x4000L): textList1
        flag 15 (0x8000L): null
    flag mapping end*/
}
