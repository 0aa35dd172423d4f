/*
 * Fills a chart screen from a CharacterBean, a CharacterChartReadBinder and several adapter and
 * list pairs, as a ViewDataBinding subclass of CharacterChartBinding. Each observed setter stores
 * its value, ORs one bit into mDirtyFlags and asks for a rebind, and setVariable routes a variable
 * to its setter by BR id. executeBindings takes and clears the flags under the lock, then updates
 * only the views whose input bits are set; bit 0x200000 updates every view. Text comes from nested
 * bean getters and from cHolder.getDataForPosition lookups, and each list goes to its RecyclerView
 * through RecyclerViewExtKt.setAdapter. A click on mboundView2 comes back through
 * _internalCallbackOnClick to the holder's unlock callback.
 */
package app.landaren.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.click.PositionClickListener;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RArcView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BR;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter;
import oms.mmc.liba_bzpp.adapter.TextAdapter;
import oms.mmc.liba_bzpp.bean.CharacterBean;
import oms.mmc.liba_bzpp.bean.CharacterBuQuanFangAn;
import oms.mmc.liba_bzpp.bean.CharacterDec;
import oms.mmc.liba_bzpp.bean.CharacterGanZhiGuanXi;
import oms.mmc.liba_bzpp.bean.CharacterMingPanJieDu;
import oms.mmc.liba_bzpp.bean.CharacterXiYongShenPart;
import oms.mmc.liba_bzpp.holder.CharacterChartReadBinder;

/**
 * Implements ItemClickCallback so that mCallback413 can hand clicks back to this binding. The
 * holder is read at click time, so the click uses whichever holder is current.
 */
public class CharacterFragmentBinding extends CharacterChartBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 68 to 74 of the bindings array. mapBindings places these views by
     * their id. The second constructor then reads those slots and passes the views to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // The slot numbers here must match the indexes the second constructor reads. For example,
        // R.id.vRArcView goes to slot 71, which is cast to RArcView and passed to the superclass.
        // If a number changes without the matching cast, the cast fails at construction.
        sViewsWithIds.put(R.id.vFlWXOne1, 68);
        sViewsWithIds.put(R.id.vTvWXTwo1, 69);
        sViewsWithIds.put(R.id.vTvWXThree1, 70);
        sViewsWithIds.put(R.id.vRArcView, 71);
        sViewsWithIds.put(R.id.vFlGZOne1, 72);
        sViewsWithIds.put(R.id.vTvGZTwo1, 73);
        sViewsWithIds.put(R.id.vTvGZThree1, 74);
    }

    // pending change bits; 0x200000 requests a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    /**
     * cell1 to cell6 show the same position pairs as mboundView52, 54, 56, 58, 60 and 62.
     * executeBindings writes each pair to both views in the same pass, so they stay in step.
     */
    public final TextView cell1;
    public final TextView cell2;
    public final TextView cell3;
    public final TextView cell4;
    public final TextView cell5;
    public final TextView cell6;
    /**
     * Three of the five RecyclerViews this class fills. mboundView17, 18 and 19 show the second,
     * third and fourth wx list. The first wx list goes to the inherited vRvWXFour1, and xysList
     * goes to mboundView38.
     */
    public final RecyclerView mboundView17;
    public final RecyclerView mboundView18;
    public final RecyclerView mboundView19;
    public final LinearLayout mboundView2;
    public final ImageView mboundView20;
    public final TextView mboundView21;
    public final ImageView mboundView22;
    public final TextView mboundView23;
    public final ImageView mboundView24;
    public final TextView mboundView25;
    public final ImageView mboundView26;
    public final TextView mboundView27;
    public final ImageView mboundView28;
    public final TextView mboundView29;
    public final LinearLayout mboundView3;
    public final TextView mboundView30;
    public final TextView mboundView31;
    public final TextView mboundView32;
    public final TextView mboundView33;
    public final TextView mboundView34;
    public final TextView mboundView35;
    public final TextView mboundView36;
    public final TextView mboundView37;
    public final RecyclerView mboundView38;
    public final TextView mboundView39;
    public final TextView mboundView4;
    public final View mboundView40;
    public final View mboundView41;
    public final View mboundView42;
    public final View mboundView43;
    public final TextView mboundView44;
    public final TextView mboundView45;
    public final TextView mboundView46;
    public final TextView mboundView47;
    public final TextView mboundView48;
    public final TextView mboundView49;
    public final TextView mboundView5;
    public final TextView mboundView50;
    public final TextView mboundView51;
    public final TextView mboundView52;
    public final TextView mboundView53;
    public final TextView mboundView54;
    public final TextView mboundView55;
    public final TextView mboundView56;
    public final TextView mboundView57;
    public final TextView mboundView58;
    public final TextView mboundView59;
    public final TextView mboundView6;
    public final TextView mboundView60;
    public final TextView mboundView61;
    public final TextView mboundView62;
    public final TextView mboundView63;
    public final TextView mboundView64;
    public final TextView mboundView65;
    public final TextView mboundView66;
    public final TextView mboundView67;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    // OnClickListener
    public final View.OnClickListener mCallback413;

    /**
     * Lets mapBindings scan root into a 75-slot array, indexes 0 to 74. The views found by id land
     * at the indexes given in sViewsWithIds.
     */
    public CharacterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 75,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to its view type, in a fixed order. The superclass receives slots 72,
     * 68, 71, 16, 74, 73, 70 and 69. This class keeps slots 0 to 67 except 16. A slot holding a
     * view of another type throws ClassCastException here.
     */
    public CharacterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[72]
                , (FrameLayout) bindings[68]
                , (RArcView) bindings[71]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[74]
                , (TextView) bindings[73]
                , (TextView) bindings[70]
                , (TextView) bindings[69]
        );
        // Each view's tag is cleared after it is captured. The layout tags are used only to find
        // the views during mapBindings.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.cell1 = (TextView) bindings[10];
        this.cell1.setTag(null);
        this.cell2 = (TextView) bindings[11];
        this.cell2.setTag(null);
        this.cell3 = (TextView) bindings[12];
        this.cell3.setTag(null);
        this.cell4 = (TextView) bindings[13];
        this.cell4.setTag(null);
        this.cell5 = (TextView) bindings[14];
        this.cell5.setTag(null);
        this.cell6 = (TextView) bindings[15];
        this.cell6.setTag(null);
        this.mboundView17 = (RecyclerView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (RecyclerView) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (View) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (View) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (View) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (View) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (TextView) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView47 = (TextView) bindings[47];
        this.mboundView47.setTag(null);
        this.mboundView48 = (TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView50 = (TextView) bindings[50];
        this.mboundView50.setTag(null);
        this.mboundView51 = (TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView52 = (TextView) bindings[52];
        this.mboundView52.setTag(null);
        this.mboundView53 = (TextView) bindings[53];
        this.mboundView53.setTag(null);
        this.mboundView54 = (TextView) bindings[54];
        this.mboundView54.setTag(null);
        this.mboundView55 = (TextView) bindings[55];
        this.mboundView55.setTag(null);
        this.mboundView56 = (TextView) bindings[56];
        this.mboundView56.setTag(null);
        this.mboundView57 = (TextView) bindings[57];
        this.mboundView57.setTag(null);
        this.mboundView58 = (TextView) bindings[58];
        this.mboundView58.setTag(null);
        this.mboundView59 = (TextView) bindings[59];
        this.mboundView59.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView60 = (TextView) bindings[60];
        this.mboundView60.setTag(null);
        this.mboundView61 = (TextView) bindings[61];
        this.mboundView61.setTag(null);
        this.mboundView62 = (TextView) bindings[62];
        this.mboundView62.setTag(null);
        this.mboundView63 = (TextView) bindings[63];
        this.mboundView63.setTag(null);
        this.mboundView64 = (TextView) bindings[64];
        this.mboundView64.setTag(null);
        this.mboundView65 = (TextView) bindings[65];
        this.mboundView65.setTag(null);
        this.mboundView66 = (TextView) bindings[66];
        this.mboundView66.setTag(null);
        this.mboundView67 = (TextView) bindings[67];
        this.mboundView67.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // vRvWXFour1 is a superclass field, so only its tag is cleared here and it is not
        // assigned.
        this.vRvWXFour1.setTag(null);
        // Attaches this binding to root, so the binding can later be found from its root view.
        setRootTag(root);
        // listeners
        mCallback413 = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass writes every view, including
        // the one-time click listener on mboundView2.
        invalidateAll();
    }

    /**
     * Reads cHolder at click time, not at bind time, so a holder set after binding is still used;
     * a null holder or a null callback makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // cHolder != null
        boolean cHolderJavaLangObjectNull = false;
        // cHolder
        CharacterChartReadBinder cHolder = this.cHolder;


        // The field is copied to the local cHolder first, so a holder swapped concurrently cannot
        // turn non-null between this check and the getter call.
        cHolderJavaLangObjectNull = (cHolder) != (null);
        if (cHolderJavaLangObjectNull) {

            // The callback is fetched on every click instead of being cached. A holder whose
            // unlock callback changes later is therefore honoured.
            Function1<View, Unit> cHolderGetOnUnLockClick = cHolder.getOnUnLockClick();
            if (cHolderGetOnUnLockClick != null) {
                // The Unit result is discarded; the click only needs the callback's side effect.
                Unit res = cHolderGetOnUnLockClick.invoke(callbackArg);
            }
        }
    }

    /**
     * Reads mDirtyFlags under the same lock the setters use. The result is true from the moment a
     * setter ORs its bit until executeBindings zeroes the flags.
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
     * Replaces the pending bits with the single full bit 0x200000 instead of ORing it in. No
     * detail is lost, because every mask in executeBindings includes 0x200000.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2097152L;
        }
        // The rebind is requested outside the lock, so a scheduled pass that locks this object
        // cannot block on this call.
        requestRebind();
    }

    /**
     * Every id returns false, because this binding registers no observable fields.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Bit 0x1000 drives the nested bean text, masks 0x201000 and 0x205000, and the position
     * lookups, mask 0x205000. A new bean therefore refreshes both the titles and every
     * position-based view.
     */
    @Override
    public void setBean(CharacterBean Bean) {

        // The field is written before the bit is set. By the time executeBindings sees the bit and
        // reads this.bean, it gets the new value.
        this.bean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Notifies property listeners before the rebind runs, so they see the new value while the
        // views still show the old one.
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    /**
     * Bit 0x4000 appears only in mask 0x205000. A new holder re-runs the position lookups and
     * marker checks, but not the nested bean title reads.
     */
    @Override
    public void setCHolder(CharacterChartReadBinder CHolder) {

        this.cHolder = CHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.cHolder);
        super.requestRebind();
    }

    /**
     * Bit 8 appears only in mask 0x200008. isLock changes affect only the visibility of
     * mboundView2 and mboundView3.
     */
    @Override
    public void setIsLock(Boolean IsLock) {

        this.isLock = IsLock;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.isLock);
        super.requestRebind();
    }

    /**
     * Bit 0x8000 and the xysList bit 0x2000 share mask 0x20a000. Replacing either the adapter or
     * the list re-runs setAdapter on mboundView38 with both current values.
     */
    @Override
    public void setXysAdapter(DecoratedItemAdapter XysAdapter) {

        this.xysAdapter = XysAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.xysAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x2000 pairs with xysAdapter's 0x8000 in mask 0x20a000.
     */
    @Override
    public void setXysList(List XysList) {

        this.xysList = XysList;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.xysList);
        super.requestRebind();
    }

    /**
     * Bit 0x80000 pairs with wxAdapter1's 0x400 in mask 0x280400, which feeds vRvWXFour1.
     */
    @Override
    public void setWxList1(List WxList1) {

        this.wxList1 = WxList1;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.wxList1);
        super.requestRebind();
    }

    /**
     * Bit 0x20000 pairs with wxAdapter2's 0x800 in mask 0x220800, which feeds mboundView17.
     */
    @Override
    public void setWxList2(List WxList2) {

        this.wxList2 = WxList2;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.wxList2);
        super.requestRebind();
    }

    /**
     * Bit 0x10000 pairs with wxAdapter3's 0x200 in mask 0x210200, which feeds mboundView18.
     */
    @Override
    public void setWxList3(List WxList3) {

        this.wxList3 = WxList3;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.wxList3);
        super.requestRebind();
    }

    /**
     * Bit 0x40 pairs with wxAdapter4's 0x100 in mask 0x200140, which feeds mboundView19.
     */
    @Override
    public void setWxList4(List WxList4) {

        this.wxList4 = WxList4;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.wxList4);
        super.requestRebind();
    }

    /**
     * Bit 0x400 is the adapter half of mask 0x280400.
     */
    @Override
    public void setWxAdapter1(TextAdapter WxAdapter1) {

        this.wxAdapter1 = WxAdapter1;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.wxAdapter1);
        super.requestRebind();
    }

    /**
     * Bit 0x800 is the adapter half of mask 0x220800.
     */
    @Override
    public void setWxAdapter2(TextAdapter WxAdapter2) {

        this.wxAdapter2 = WxAdapter2;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.wxAdapter2);
        super.requestRebind();
    }

    /**
     * Bit 0x200 is the adapter half of mask 0x210200.
     */
    @Override
    public void setWxAdapter3(TextAdapter WxAdapter3) {

        this.wxAdapter3 = WxAdapter3;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.wxAdapter3);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is the adapter half of mask 0x200140.
     */
    @Override
    public void setWxAdapter4(TextAdapter WxAdapter4) {

        this.wxAdapter4 = WxAdapter4;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.wxAdapter4);
        super.requestRebind();
    }

    /**
     * Stores the field without setting a dirty bit, notifying or requesting a rebind. Setting it
     * changes no view in executeBindings.
     */
    @Override
    public void setTextAdapter1(TextAdapter TextAdapter1) {

        this.textAdapter1 = TextAdapter1;
    }

    /**
     * Same as setTextAdapter1: the field is stored and no rebind is requested.
     */
    @Override
    public void setTextAdapter2(TextAdapter TextAdapter2) {

        this.textAdapter2 = TextAdapter2;
    }

    /**
     * Same as setTextAdapter1: the field is stored and no rebind is requested.
     */
    @Override
    public void setTextAdapter3(TextAdapter TextAdapter3) {

        this.textAdapter3 = TextAdapter3;
    }

    /**
     * Same as setTextAdapter1: the field is stored and no rebind is requested.
     */
    @Override
    public void setTextAdapter4(TextAdapter TextAdapter4) {

        this.textAdapter4 = TextAdapter4;
    }

    /**
     * Stores the list only. No dirty bit is set, so executeBindings does not read it.
     */
    @Override
    public void setTextList1(List TextList1) {

        this.textList1 = TextList1;
    }

    /**
     * Same as setTextList1: the list is stored and no view changes.
     */
    @Override
    public void setTextList2(List TextList2) {

        this.textList2 = TextList2;
    }

    /**
     * Same as setTextList1: the list is stored and no view changes.
     */
    @Override
    public void setTextList3(List TextList3) {

        this.textList3 = TextList3;
    }

    /**
     * Same as setTextList1: the list is stored and no view changes.
     */
    @Override
    public void setTextList4(List TextList4) {

        this.textList4 = TextList4;
    }

    /**
     * Routes a BR id to its typed setter. A value of the wrong type throws ClassCastException from
     * the cast, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are tested in a fixed chain and the first match wins. Every branch calls exactly one
        // setter.
        if (BR.bean == variableId) {
            setBean((CharacterBean) variable);
        } else if (BR.cHolder == variableId) {
            setCHolder((CharacterChartReadBinder) variable);
        } else if (BR.isLock == variableId) {
            setIsLock((Boolean) variable);
        } else if (BR.xysAdapter == variableId) {
            setXysAdapter((DecoratedItemAdapter) variable);
        } else if (BR.xysList == variableId) {
            setXysList((List) variable);
        } else if (BR.wxList1 == variableId) {
            setWxList1((List) variable);
        } else if (BR.wxList2 == variableId) {
            setWxList2((List) variable);
        } else if (BR.wxList3 == variableId) {
            setWxList3((List) variable);
        } else if (BR.wxList4 == variableId) {
            setWxList4((List) variable);
        } else if (BR.wxAdapter1 == variableId) {
            setWxAdapter1((TextAdapter) variable);
        } else if (BR.wxAdapter2 == variableId) {
            setWxAdapter2((TextAdapter) variable);
        } else if (BR.wxAdapter3 == variableId) {
            setWxAdapter3((TextAdapter) variable);
        } else if (BR.wxAdapter4 == variableId) {
            setWxAdapter4((TextAdapter) variable);
        } else if (BR.textAdapter1 == variableId) {
            setTextAdapter1((TextAdapter) variable);
        } else if (BR.textAdapter2 == variableId) {
            setTextAdapter2((TextAdapter) variable);
        } else if (BR.textAdapter3 == variableId) {
            setTextAdapter3((TextAdapter) variable);
        } else if (BR.textAdapter4 == variableId) {
            setTextAdapter4((TextAdapter) variable);
        } else if (BR.textList1 == variableId) {
            setTextList1((List) variable);
        } else if (BR.textList2 == variableId) {
            setTextList2((List) variable);
        } else if (BR.textList3 == variableId) {
            setTextList3((List) variable);
        } else if (BR.textList4 == variableId) {
            setTextList4((List) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Runs one binding pass. It snapshots the flags, reads each field once into a local, then
     * writes only the view groups whose mask overlaps the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock. A setter that runs during this
        // pass sets a fresh bit and schedules the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals keeps each value fixed for the whole pass, even if a setter
        // replaces a field midway.
        Boolean isLock = this.isLock;
        List wxList4 = this.wxList4;
        TextAdapter wxAdapter4 = this.wxAdapter4;
        TextAdapter wxAdapter3 = this.wxAdapter3;
        TextAdapter wxAdapter1 = this.wxAdapter1;
        TextAdapter wxAdapter2 = this.wxAdapter2;
        CharacterBean bean = this.bean;
        List xysList = this.xysList;
        CharacterChartReadBinder cHolder = this.cHolder;
        DecoratedItemAdapter xysAdapter = this.xysAdapter;
        List wxList3 = this.wxList3;
        List wxList2 = this.wxList2;
        List wxList1 = this.wxList1;
        // Every value defaults to false or null. A group that is not recomputed this pass is also
        // not written, because each write block uses the same mask as its compute block.
        boolean isLockValue = false;
        boolean unlocked = false;
        boolean isRiYuan8 = false;
        boolean isRiYuan11 = false;
        boolean isRiYuan14 = false;
        boolean isRiYuan17 = false;
        String mingPanJieDuTitle = null;
        String xiYongShenTitle = null;
        String xiYonGShenDesc = null;
        String xiYongShenWuXing = null;
        String mingCiShiYiTitle = null;
        String buQuanFangAnTitle = null;
        String buQuanFangAnRemark = null;
        String ganZhiGuanXiTitle = null;
        String shiYiTitle = null;
        String dataForPosition0 = null;
        String dataForPosition1 = null;
        String dataForPosition2 = null;
        String dataForPosition3 = null;
        String dataForPosition4 = null;
        String dataForPosition5 = null;
        String dataForPosition6 = null;
        String dataForPosition7 = null;
        String dataForPosition8 = null;
        String dataForPosition9 = null;
        String dataForPosition11 = null;
        String dataForPosition12 = null;
        String dataForPosition14 = null;
        String dataForPosition15 = null;
        String dataForPosition17 = null;
        String dataForPosition18 = null;
        String dataForPosition20 = null;
        String dataForPosition21 = null;
        String dataForPosition22 = null;
        String dataForPosition23 = null;
        String dataForPosition24 = null;
        String dataForPosition25 = null;
        String dataForPosition26 = null;
        String dataForPosition27 = null;
        String dataForPosition28 = null;
        String dataForPosition29 = null;
        String dataForPosition30 = null;
        String dataForPosition31 = null;
        String dataForPosition40 = null;
        String dataForPosition41 = null;
        String dataForPosition42 = null;
        String dataForPosition43 = null;
        String dataForPosition44 = null;
        String dataForPosition45 = null;
        String dataForPosition46 = null;
        String dataForPosition47 = null;
        String dataForPosition48 = null;
        String dataForPosition49 = null;
        String dataForPosition50 = null;
        String dataForPosition51 = null;
        String dataForPosition55 = null;
        String dataForPosition56 = null;
        String dataForPosition57 = null;
        String dataForPosition58 = null;
        String dataForPosition59 = null;
        String dataForPosition60 = null;
        String dataForPosition65 = null;
        String dataForPosition66 = null;
        String dataForPosition67 = null;
        String dataForPosition68 = null;
        String dataForPosition69 = null;

        // Mask 0x200008 is isLock's bit plus the full bit.
        if ((dirtyFlags & 0x200008L) != 0) {
            // safeUnbox turns a null Boolean into false. With isLock null, isLockValue is false
            // and unlocked is true, so mboundView2 is hidden and mboundView3 is shown.
            isLockValue = ViewDataBinding.safeUnbox(isLock);
            unlocked = ViewDataBinding.safeUnbox(!isLockValue);
        }
        // Mask 0x205000 covers bean (0x1000), cHolder (0x4000) and the full bit. The position
        // lookups and marker checks depend on both the bean and the holder.
        if ((dirtyFlags & 0x205000L) != 0) {


            // The nested bean strings are read only for bean changes or a full rebind. The
            // matching write block at mask 0x201000 also skips them when only cHolder changed, so
            // the titles are not blanked with these null defaults.
            if ((dirtyFlags & 0x201000L) != 0) {
                CharacterMingPanJieDu mingPanJieDu = null;
                CharacterBuQuanFangAn buQuanFangAn = null;
                CharacterGanZhiGuanXi ganZhiGuanXi = null;
                CharacterXiYongShenPart xiYongShenPart = null;
                CharacterDec shiYi = null;
                CharacterDec mingCiShiYi = null;


                // Each level of the bean tree is null-checked before going deeper. A null at any
                // level, for example a bean without mingPanJieDu, leaves every string below it
                // null, and those nulls are what the text views receive.
                if (bean != null) {
                    // read bean.mingPanJieDu
                    mingPanJieDu = bean.getMingPanJieDu();
                }


                // All four children are read from mingPanJieDu in one place, so each has a single
                // null check.
                if (mingPanJieDu != null) {
                    // read bean.mingPanJieDu.buQuanFangAn
                    buQuanFangAn = mingPanJieDu.getBuQuanFangAn();
                    // read bean.mingPanJieDu.ganZhiGuanXi
                    ganZhiGuanXi = mingPanJieDu.getGanZhiGuanXi();
                    // read bean.mingPanJieDu.title
                    mingPanJieDuTitle = mingPanJieDu.getTitle();
                    // read bean.mingPanJieDu.xiYongShenPart
                    xiYongShenPart = mingPanJieDu.getXiYongShenPart();
                }


                // buQuanFangAn supplies two strings, the title for mboundView36 and the remark for
                // mboundView37.
                if (buQuanFangAn != null) {
                    // read bean.mingPanJieDu.buQuanFangAn.title
                    buQuanFangAnTitle = buQuanFangAn.getTitle();
                    // read bean.mingPanJieDu.buQuanFangAn.remark
                    buQuanFangAnRemark = buQuanFangAn.getRemark();
                }


                // ganZhiGuanXi supplies its own title for mboundView39 and the shiYi object, whose
                // title goes to mboundView65.
                if (ganZhiGuanXi != null) {
                    // read bean.mingPanJieDu.ganZhiGuanXi.title
                    ganZhiGuanXiTitle = ganZhiGuanXi.getTitle();
                    // read bean.mingPanJieDu.ganZhiGuanXi.shiYi
                    shiYi = ganZhiGuanXi.getShiYi();
                }


                // xiYongShenPart supplies the four strings for mboundView30 to 33, counting
                // mingCiShiYi's title.
                if (xiYongShenPart != null) {
                    // read bean.mingPanJieDu.xiYongShenPart.mingCiShiYi
                    mingCiShiYi = xiYongShenPart.getMingCiShiYi();
                    // read bean.mingPanJieDu.xiYongShenPart.title
                    xiYongShenTitle = xiYongShenPart.getTitle();
                    // read bean.mingPanJieDu.xiYongShenPart.wuXing
                    xiYongShenWuXing = xiYongShenPart.getWuXing();
                    // read bean.mingPanJieDu.xiYongShenPart.xiYonGShenDesc
                    xiYonGShenDesc = xiYongShenPart.getXiYonGShenDesc();
                }


                // read bean.mingPanJieDu.ganZhiGuanXi.shiYi.title
                shiYiTitle = shiYi != null ? shiYi.getTitle() : null;
                // read bean.mingPanJieDu.xiYongShenPart.mingCiShiYi.title
                mingCiShiYiTitle = mingCiShiYi != null ? mingCiShiYi.getTitle() : null;
            }

            // Without a holder, every dataForPosition value stays null. The position-based views
            // then receive null, and every isRiYuan check below comes out false.
            if (cHolder != null) {
                // The current bean is passed with each index, so the holder resolves each lookup
                // against the bean snapshot from this pass. The lookups run in no particular
                // order, and each index is requested only once even when two views use it.
                dataForPosition15 = cHolder.getDataForPosition(15, bean);
                dataForPosition25 = cHolder.getDataForPosition(25, bean);
                dataForPosition45 = cHolder.getDataForPosition(45, bean);
                dataForPosition8 = cHolder.getDataForPosition(8, bean);
                dataForPosition2 = cHolder.getDataForPosition(2, bean);
                dataForPosition14 = cHolder.getDataForPosition(14, bean);
                dataForPosition24 = cHolder.getDataForPosition(24, bean);
                dataForPosition44 = cHolder.getDataForPosition(44, bean);
                dataForPosition66 = cHolder.getDataForPosition(66, bean);
                dataForPosition56 = cHolder.getDataForPosition(56, bean);
                dataForPosition65 = cHolder.getDataForPosition(65, bean);
                dataForPosition55 = cHolder.getDataForPosition(55, bean);
                dataForPosition26 = cHolder.getDataForPosition(26, bean);
                dataForPosition46 = cHolder.getDataForPosition(46, bean);
                dataForPosition60 = cHolder.getDataForPosition(60, bean);
                dataForPosition40 = cHolder.getDataForPosition(40, bean);
                dataForPosition49 = cHolder.getDataForPosition(49, bean);
                dataForPosition69 = cHolder.getDataForPosition(69, bean);
                dataForPosition51 = cHolder.getDataForPosition(51, bean);
                dataForPosition31 = cHolder.getDataForPosition(31, bean);
                dataForPosition11 = cHolder.getDataForPosition(11, bean);
                dataForPosition4 = cHolder.getDataForPosition(4, bean);
                dataForPosition20 = cHolder.getDataForPosition(20, bean);
                dataForPosition6 = cHolder.getDataForPosition(6, bean);
                dataForPosition28 = cHolder.getDataForPosition(28, bean);
                dataForPosition48 = cHolder.getDataForPosition(48, bean);
                dataForPosition18 = cHolder.getDataForPosition(18, bean);
                dataForPosition58 = cHolder.getDataForPosition(58, bean);
                dataForPosition12 = cHolder.getDataForPosition(12, bean);
                dataForPosition68 = cHolder.getDataForPosition(68, bean);
                dataForPosition22 = cHolder.getDataForPosition(22, bean);
                dataForPosition42 = cHolder.getDataForPosition(42, bean);
                dataForPosition29 = cHolder.getDataForPosition(29, bean);
                dataForPosition57 = cHolder.getDataForPosition(57, bean);
                dataForPosition47 = cHolder.getDataForPosition(47, bean);
                dataForPosition67 = cHolder.getDataForPosition(67, bean);
                dataForPosition0 = cHolder.getDataForPosition(0, bean);
                dataForPosition27 = cHolder.getDataForPosition(27, bean);
                dataForPosition17 = cHolder.getDataForPosition(17, bean);
                dataForPosition50 = cHolder.getDataForPosition(50, bean);
                dataForPosition30 = cHolder.getDataForPosition(30, bean);
                dataForPosition23 = cHolder.getDataForPosition(23, bean);
                dataForPosition1 = cHolder.getDataForPosition(1, bean);
                dataForPosition43 = cHolder.getDataForPosition(43, bean);
                dataForPosition59 = cHolder.getDataForPosition(59, bean);
                dataForPosition9 = cHolder.getDataForPosition(9, bean);
                dataForPosition21 = cHolder.getDataForPosition(21, bean);
                dataForPosition41 = cHolder.getDataForPosition(41, bean);
                dataForPosition3 = cHolder.getDataForPosition(3, bean);
                dataForPosition7 = cHolder.getDataForPosition(7, bean);
                dataForPosition5 = cHolder.getDataForPosition(5, bean);
            }

            // the marker views show only where the value is the day master text
            Resources resources = this.mboundView40.getResources();
            // One string resource is compared against four positions, 8, 11, 14 and 17. Each
            // result drives one of the marker views mboundView40 to 43.
            int riYuanRes = R.string.lj_bzpp_riyuan;
            // The call is equals on the resource string with the position value as the argument,
            // so a null position gives false rather than throwing. With cHolder null, all four
            // markers are hidden.
            isRiYuan8 = resources.getString(riYuanRes).equals(dataForPosition8);
            isRiYuan14 = this.mboundView42.getResources().getString(riYuanRes).equals(dataForPosition14);
            isRiYuan11 = this.mboundView41.getResources().getString(riYuanRes).equals(dataForPosition11);
            isRiYuan17 = this.mboundView43.getResources().getString(riYuanRes).equals(dataForPosition17);
        }

        // Uses the same mask as the read block at 0x201000, so these views are written exactly
        // when their strings were recomputed.
        if ((dirtyFlags & 0x201000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mingPanJieDuTitle);
            TextViewBindingAdapter.setText(this.mboundView30, xiYongShenTitle);
            TextViewBindingAdapter.setText(this.mboundView31, xiYonGShenDesc);
            TextViewBindingAdapter.setText(this.mboundView32, xiYongShenWuXing);
            TextViewBindingAdapter.setText(this.mboundView33, mingCiShiYiTitle);
            TextViewBindingAdapter.setText(this.mboundView36, buQuanFangAnTitle);
            TextViewBindingAdapter.setText(this.mboundView37, buQuanFangAnRemark);
            TextViewBindingAdapter.setText(this.mboundView39, ganZhiGuanXiTitle);
            TextViewBindingAdapter.setText(this.mboundView65, shiYiTitle);
        }
        // Some positions feed two views. For example, mboundView4 gets the pair (4, 9) and
        // mboundView44 gets (8, 9), so position 9 must be valid for both pairs. Likewise 12 is
        // shared by mboundView5 and mboundView45, and 15 by mboundView6 and mboundView46.
        if ((dirtyFlags & 0x205000L) != 0) {
            // cell1 to cell6 receive the same pairs as mboundView52, 54, 56, 58, 60 and 62: (26,
            // 27), (29, 30), (40, 41), (43, 44), (46, 47) and (49, 50).
            CommonBindingExt.setParseText(this.cell1, dataForPosition26, dataForPosition27);
            CommonBindingExt.setParseText(this.cell2, dataForPosition29, dataForPosition30);
            CommonBindingExt.setParseText(this.cell3, dataForPosition40, dataForPosition41);
            CommonBindingExt.setParseText(this.cell4, dataForPosition43, dataForPosition44);
            CommonBindingExt.setParseText(this.cell5, dataForPosition46, dataForPosition47);
            CommonBindingExt.setParseText(this.cell6, dataForPosition49, dataForPosition50);
            // The five image views take positions 65, 68, 66, 69 and 67, and each is paired with
            // the text view after it, which takes 55, 58, 56, 59 and 57 respectively. Null is
            // passed for both optional loadImage arguments.
            CommonBindingExt.loadImage(this.mboundView20, dataForPosition65, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.mboundView21, dataForPosition55);
            CommonBindingExt.loadImage(this.mboundView22, dataForPosition68, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.mboundView23, dataForPosition58);
            CommonBindingExt.loadImage(this.mboundView24, dataForPosition66, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.mboundView25, dataForPosition56);
            CommonBindingExt.loadImage(this.mboundView26, dataForPosition69, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.mboundView27, dataForPosition59);
            CommonBindingExt.loadImage(this.mboundView28, dataForPosition67, (Integer) null, (Boolean) null);
            TextViewBindingAdapter.setText(this.mboundView29, dataForPosition57);
            TextViewBindingAdapter.setText(this.mboundView34, dataForPosition0);
            TextViewBindingAdapter.setText(this.mboundView35, dataForPosition1);
            // setParseText takes the view plus two position values, and the pairs need not be
            // adjacent positions: here 4 and 9.
            CommonBindingExt.setParseText(this.mboundView4, dataForPosition4, dataForPosition9);
            // The marker views follow the riYuan comparisons. Marker 40 follows position 8, 41
            // follows 11, 42 follows 14, and 43 follows 17.
            CommonBindingExt.visible(this.mboundView40, isRiYuan8);
            CommonBindingExt.visible(this.mboundView41, isRiYuan11);
            CommonBindingExt.visible(this.mboundView42, isRiYuan14);
            CommonBindingExt.visible(this.mboundView43, isRiYuan17);
            // Views 44 to 48 take the pairs (8, 9), (11, 12), (14, 15), (17, 18) and (20, 21). The
            // first member of each of the first four pairs is the value checked against the riYuan
            // resource above.
            CommonBindingExt.setParseText(this.mboundView44, dataForPosition8, dataForPosition9);
            CommonBindingExt.setParseText(this.mboundView45, dataForPosition11, dataForPosition12);
            CommonBindingExt.setParseText(this.mboundView46, dataForPosition14, dataForPosition15);
            CommonBindingExt.setParseText(this.mboundView47, dataForPosition17, dataForPosition18);
            CommonBindingExt.setParseText(this.mboundView48, dataForPosition20, dataForPosition21);
            // Visibility is set from the text before the text itself. The same value decides
            // whether mboundView49 shows and what it shows. The odd views 49 to 63 repeat this
            // pattern with positions 22, 25, 28, 31, 42, 45, 48 and 51.
            CommonBindingExt.visibleForTextEmpty(this.mboundView49, dataForPosition22);
            TextViewBindingAdapter.setText(this.mboundView49, dataForPosition22);
            CommonBindingExt.setParseText(this.mboundView5, dataForPosition5, dataForPosition12);
            CommonBindingExt.setParseText(this.mboundView50, dataForPosition23, dataForPosition24);
            CommonBindingExt.visibleForTextEmpty(this.mboundView51, dataForPosition25);
            TextViewBindingAdapter.setText(this.mboundView51, dataForPosition25);
            CommonBindingExt.setParseText(this.mboundView52, dataForPosition26, dataForPosition27);
            CommonBindingExt.visibleForTextEmpty(this.mboundView53, dataForPosition28);
            TextViewBindingAdapter.setText(this.mboundView53, dataForPosition28);
            CommonBindingExt.setParseText(this.mboundView54, dataForPosition29, dataForPosition30);
            CommonBindingExt.visibleForTextEmpty(this.mboundView55, dataForPosition31);
            TextViewBindingAdapter.setText(this.mboundView55, dataForPosition31);
            CommonBindingExt.setParseText(this.mboundView56, dataForPosition40, dataForPosition41);
            CommonBindingExt.visibleForTextEmpty(this.mboundView57, dataForPosition42);
            TextViewBindingAdapter.setText(this.mboundView57, dataForPosition42);
            CommonBindingExt.setParseText(this.mboundView58, dataForPosition43, dataForPosition44);
            CommonBindingExt.visibleForTextEmpty(this.mboundView59, dataForPosition45);
            TextViewBindingAdapter.setText(this.mboundView59, dataForPosition45);
            // mboundView6 pairs 6 with 15, and mboundView7 below pairs 7 with 18. The second
            // members are the same as in the mboundView46 and mboundView47 pairs.
            CommonBindingExt.setParseText(this.mboundView6, dataForPosition6, dataForPosition15);
            CommonBindingExt.setParseText(this.mboundView60, dataForPosition46, dataForPosition47);
            CommonBindingExt.visibleForTextEmpty(this.mboundView61, dataForPosition48);
            TextViewBindingAdapter.setText(this.mboundView61, dataForPosition48);
            CommonBindingExt.setParseText(this.mboundView62, dataForPosition49, dataForPosition50);
            CommonBindingExt.visibleForTextEmpty(this.mboundView63, dataForPosition51);
            TextViewBindingAdapter.setText(this.mboundView63, dataForPosition51);
            // Position 60 goes to mboundView64 as plain text, and positions 2 and 3 go to
            // mboundView66 and mboundView67.
            TextViewBindingAdapter.setText(this.mboundView64, dataForPosition60);
            TextViewBindingAdapter.setText(this.mboundView66, dataForPosition2);
            TextViewBindingAdapter.setText(this.mboundView67, dataForPosition3);
            CommonBindingExt.setParseText(this.mboundView7, dataForPosition7, dataForPosition18);
            // mboundView8 and mboundView9 repeat the pairs of mboundView48 (20, 21) and
            // mboundView50 (23, 24).
            CommonBindingExt.setParseText(this.mboundView8, dataForPosition20, dataForPosition21);
            CommonBindingExt.setParseText(this.mboundView9, dataForPosition23, dataForPosition24);
        }
        // Each RecyclerView rebinds when either its adapter bit or its list bit is set. Both
        // current values are passed together, so swapping only the list still reaches the existing
        // adapter.
        if ((dirtyFlags & 0x220800L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mboundView17, wxAdapter2, wxList2, null);
        }
        if ((dirtyFlags & 0x210200L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mboundView18, wxAdapter3, wxList3, null);
        }
        if ((dirtyFlags & 0x200140L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mboundView19, wxAdapter4, wxList4, null);
        }
        // The listener object is final and is built in the constructor, so it is attached only on
        // a full rebind and never replaced.
        if ((dirtyFlags & 0x200000L) != 0) {
            // Clicks on mboundView2 go through mCallback413 to _internalCallbackOnClick.
            // mboundView2 is visible only while isLock unboxes to true.
            CommonBindingExt.onClickWithDebouncing(this.mboundView2, mCallback413);
        }
        // mboundView2 and mboundView3 always take opposite visibility here, because unlocked is
        // computed as the negation of isLockValue.
        if ((dirtyFlags & 0x200008L) != 0) {
            CommonBindingExt.visible(this.mboundView2, isLockValue);
            CommonBindingExt.visible(this.mboundView3, unlocked);
        }
        // Mask 0x20a000 is xysAdapter's bit (0x8000), xysList's bit (0x2000) and the full bit.
        if ((dirtyFlags & 0x20a000L) != 0) {
            RecyclerViewExtKt.setAdapter(this.mboundView38, xysAdapter, xysList, null);
        }
        // Mask 0x280400 is wxList1's bit (0x80000), wxAdapter1's bit (0x400) and the full bit, and
        // it feeds the inherited vRvWXFour1.
        if ((dirtyFlags & 0x280400L) != 0) {
            RecyclerViewExtKt.setAdapter(this.vRvWXFour1, wxAdapter1, wxList1, null);
        }
    }
}
