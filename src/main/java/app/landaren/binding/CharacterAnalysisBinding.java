/*
 * Binds a character-analysis card of thirty view slots to fourteen bindable variables for Android
 * data binding. Each setter stores its value, ORs its own bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * masks intersect them. Bit 0x4000, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view. The bean variable feeds most text views and container
 * visibilities through a chain of null-guarded getters, while each wuXing string or icon URL
 * drives exactly one view.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter;
import oms.mmc.liba_bzpp.holder.PersonAnalyseBinder;

/**
 * The variable fields written here (xysList, bean, the wuXing strings and URLs, the adapters) are
 * not declared in this class, so they come from PersonAnalyseBinding.
 */
public class CharacterAnalysisBinding extends PersonAnalyseBinding {

    
    /**
     * Null because the layout has no included sub-layouts to bind.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here are found by resource id rather than by binding tag, and land in the given
     * slots of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 27 to 29 are the three entries above, which the second constructor passes on to
        // the superclass.
        sViewsWithIds.put(R.id.vTvNiceContent, 27);
        sViewsWithIds.put(R.id.vTvBadContent, 28);
        sViewsWithIds.put(R.id.vRArcView, 29);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootView;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ConstraintLayout cardLayout;
    @androidx.annotation.NonNull
    public final ImageView wuXingIconView1;
    @androidx.annotation.NonNull
    public final TextView wuXingText1;
    @androidx.annotation.NonNull
    public final ImageView wuXingIconView4;
    @androidx.annotation.NonNull
    public final TextView wuXingText4;
    @androidx.annotation.NonNull
    public final ImageView wuXingIconView2;
    @androidx.annotation.NonNull
    public final TextView wuXingText2;
    @androidx.annotation.NonNull
    public final ImageView wuXingIconView5;
    @androidx.annotation.NonNull
    public final TextView wuXingText5;
    @androidx.annotation.NonNull
    public final ImageView wuXingIconView3;
    @androidx.annotation.NonNull
    public final TextView cardTitleText;
    @androidx.annotation.NonNull
    public final TextView wuXingText3;
    @androidx.annotation.NonNull
    public final TextView xiYongShenTitleText;
    @androidx.annotation.NonNull
    public final TextView xiYongShenWuXingText;
    @androidx.annotation.NonNull
    public final TextView buQuanTitleText;
    @androidx.annotation.NonNull
    public final TextView buQuanRemarkText;
    @androidx.annotation.NonNull
    public final RecyclerView xysRecyclerView;
    @androidx.annotation.NonNull
    public final RecyclerView markRecyclerView;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat geJuLayout;
    @androidx.annotation.NonNull
    public final TextView geJuTitleText;
    @androidx.annotation.NonNull
    public final TextView geJuDecText;
    @androidx.annotation.NonNull
    public final TextView xingGeTitleText;
    @androidx.annotation.NonNull
    public final TextView xingGeYouDianText;
    @androidx.annotation.NonNull
    public final TextView xingGeQueDianText;
    @androidx.annotation.NonNull
    public final LinearLayoutCompat jieDuLayout;
    // dirty flag
    public  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 30-element array: slots 27 to 29 come from
     * sViewsWithIds, the rest from the views' binding tags.
     */
    public CharacterAnalysisBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public CharacterAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, consistent with onFieldChange always
        // returning false. The id-mapped views are handed over in slot order 29, 28, 27.
        super(bindingComponent, root, 0
            , (oms.mmc.centerservice.widget.RArcView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            );
        // Slot 0 is the root itself; clearing each view's tag removes the binding tag that
        // mapBindings matched on.
        this.rootView = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.cardLayout.setTag(null);
        this.wuXingIconView1 = (android.widget.ImageView) bindings[11];
        this.wuXingIconView1.setTag(null);
        this.wuXingText1 = (android.widget.TextView) bindings[12];
        this.wuXingText1.setTag(null);
        this.wuXingIconView4 = (android.widget.ImageView) bindings[13];
        this.wuXingIconView4.setTag(null);
        this.wuXingText4 = (android.widget.TextView) bindings[14];
        this.wuXingText4.setTag(null);
        this.wuXingIconView2 = (android.widget.ImageView) bindings[15];
        this.wuXingIconView2.setTag(null);
        this.wuXingText2 = (android.widget.TextView) bindings[16];
        this.wuXingText2.setTag(null);
        this.wuXingIconView5 = (android.widget.ImageView) bindings[17];
        this.wuXingIconView5.setTag(null);
        this.wuXingText5 = (android.widget.TextView) bindings[18];
        this.wuXingText5.setTag(null);
        this.wuXingIconView3 = (android.widget.ImageView) bindings[19];
        this.wuXingIconView3.setTag(null);
        // Slot numbers do not follow field order: cardTitleText is slot 2 while the wuXing views
        // run from 11 to 20.
        this.cardTitleText = (android.widget.TextView) bindings[2];
        this.cardTitleText.setTag(null);
        this.wuXingText3 = (android.widget.TextView) bindings[20];
        this.wuXingText3.setTag(null);
        this.xiYongShenTitleText = (android.widget.TextView) bindings[21];
        this.xiYongShenTitleText.setTag(null);
        this.xiYongShenWuXingText = (android.widget.TextView) bindings[22];
        this.xiYongShenWuXingText.setTag(null);
        this.buQuanTitleText = (android.widget.TextView) bindings[23];
        this.buQuanTitleText.setTag(null);
        this.buQuanRemarkText = (android.widget.TextView) bindings[24];
        this.buQuanRemarkText.setTag(null);
        this.xysRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[25];
        this.xysRecyclerView.setTag(null);
        this.markRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[26];
        this.markRecyclerView.setTag(null);
        this.geJuLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.geJuLayout.setTag(null);
        this.geJuTitleText = (android.widget.TextView) bindings[4];
        this.geJuTitleText.setTag(null);
        this.geJuDecText = (android.widget.TextView) bindings[5];
        this.geJuDecText.setTag(null);
        this.xingGeTitleText = (android.widget.TextView) bindings[6];
        this.xingGeTitleText.setTag(null);
        this.xingGeYouDianText = (android.widget.TextView) bindings[7];
        this.xingGeYouDianText.setTag(null);
        this.xingGeQueDianText = (android.widget.TextView) bindings[8];
        this.xingGeQueDianText.setTag(null);
        this.jieDuLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.jieDuLayout.setTag(null);
        // Every view field must be assigned before invalidateAll, because the rebind it schedules
        // touches all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any pending single bits; nothing is lost because 0x4000 is
     * in every mask. Example: pending 0x400 becomes 0x4000, and 0x4000 & 0x6400 is still non-zero,
     * so the bean branch runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings resets the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * know. A value of the wrong type throws ClassCastException at the cast, while null passes
     * through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BzppViewKeys.xysList == variableId) {
            setXysList((List) variable);
        }
        else if (BzppViewKeys.wuXingIconUrl1 == variableId) {
            setWuXingIconUrl1((String) variable);
        }
        else if (BzppViewKeys.wuXingIconUrl2 == variableId) {
            setWuXingIconUrl2((String) variable);
        }
        else if (BzppViewKeys.wuXingIconUrl4 == variableId) {
            setWuXingIconUrl4((String) variable);
        }
        else if (BzppViewKeys.wuXingStr5 == variableId) {
            setWuXingStr5((String) variable);
        }
        else if (BzppViewKeys.wuXingStr1 == variableId) {
            setWuXingStr1((String) variable);
        }
        else if (BzppViewKeys.wuXingStr3 == variableId) {
            setWuXingStr3((String) variable);
        }
        else if (BzppViewKeys.wuXingIconUrl3 == variableId) {
            setWuXingIconUrl3((String) variable);
        }
        else if (BzppViewKeys.wuXingIconUrl5 == variableId) {
            setWuXingIconUrl5((String) variable);
        }
        else if (BzppViewKeys.xysAdapter == variableId) {
            setXysAdapter((DecoratedItemAdapter) variable);
        }
        else if (BzppViewKeys.bean == variableId) {
            setBean((oms.mmc.liba_bzpp.holder.PersonAnalyseBinder.PersonItem) variable);
        }
        else if (BzppViewKeys.wuXingStr2 == variableId) {
            setWuXingStr2((String) variable);
        }
        else if (BzppViewKeys.wuXingStr4 == variableId) {
            setWuXingStr4((String) variable);
        }
        else if (BzppViewKeys.markAdapter == variableId) {
            setMarkAdapter((oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, so a pass that sees the bit also sees the new list.
     * Bit 0x1 shares mask 0x4201 with xysAdapter.
     */
    @Override
    public void setXysList(@Nullable List XysList) {
        this.xysList = XysList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BzppViewKeys.xysList);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x4002, so this reloads wuXingIconView1 and nothing else; the
     * other wuXing setters follow the same one-bit, one-view pattern.
     */
    @Override
    public void setWuXingIconUrl1(@Nullable String WuXingIconUrl1) {
        this.wuXingIconUrl1 = WuXingIconUrl1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingIconUrl1);
        super.requestRebind();
    }
    @Override
    public void setWuXingIconUrl2(@Nullable String WuXingIconUrl2) {
        this.wuXingIconUrl2 = WuXingIconUrl2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingIconUrl2);
        super.requestRebind();
    }
    @Override
    public void setWuXingIconUrl4(@Nullable String WuXingIconUrl4) {
        this.wuXingIconUrl4 = WuXingIconUrl4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingIconUrl4);
        super.requestRebind();
    }
    @Override
    public void setWuXingStr5(@Nullable String WuXingStr5) {
        this.wuXingStr5 = WuXingStr5;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingStr5);
        super.requestRebind();
    }
    @Override
    public void setWuXingStr1(@Nullable String WuXingStr1) {
        this.wuXingStr1 = WuXingStr1;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingStr1);
        super.requestRebind();
    }
    @Override
    public void setWuXingStr3(@Nullable String WuXingStr3) {
        this.wuXingStr3 = WuXingStr3;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingStr3);
        super.requestRebind();
    }
    @Override
    public void setWuXingIconUrl3(@Nullable String WuXingIconUrl3) {
        this.wuXingIconUrl3 = WuXingIconUrl3;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingIconUrl3);
        super.requestRebind();
    }
    @Override
    public void setWuXingIconUrl5(@Nullable String WuXingIconUrl5) {
        this.wuXingIconUrl5 = WuXingIconUrl5;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingIconUrl5);
        super.requestRebind();
    }
    /**
     * Bit 0x200 sits in mask 0x4201 with xysList, so changing either one re-runs setAdapter on
     * xysRecyclerView with both current values.
     */
    @Override
    public void setXysAdapter(@Nullable DecoratedItemAdapter XysAdapter) {
        this.xysAdapter = XysAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BzppViewKeys.xysAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in both 0x4400 and 0x6400, so a new bean refreshes every bean-derived text, the
     * visibilities and the mark list.
     */
    @Override
    public void setBean(@Nullable PersonAnalyseBinder.PersonItem Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }
    @Override
    public void setWuXingStr2(@Nullable String WuXingStr2) {
        this.wuXingStr2 = WuXingStr2;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingStr2);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested through mask 0x5000 and only updates wuXingText4.
     */
    @Override
    public void setWuXingStr4(@Nullable String WuXingStr4) {
        this.wuXingStr4 = WuXingStr4;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BzppViewKeys.wuXingStr4);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 is only in mask 0x6400: markList is re-read and the mark adapter is reset, but
     * the bean texts and visibilities are left as they are.
     */
    @Override
    public void setMarkAdapter(@Nullable BZNormaMarkCardAdapter MarkAdapter) {
        this.markAdapter = MarkAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BzppViewKeys.markAdapter);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so changes made inside the bean objects go unnoticed until a
     * setter is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock means a setter running during this pass sets
        // its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 拿到当前变量
        java.util.List xysList = this.xysList;
        // Each variable is read once into a local, so every view in this pass uses the same value
        // of it.
        java.lang.String wuXingIconUrl1 = this.wuXingIconUrl1;
        java.lang.String wuXingIconUrl2 = this.wuXingIconUrl2;
        java.lang.String wuXingIconUrl4 = this.wuXingIconUrl4;
        java.lang.String wuXingStr5 = this.wuXingStr5;
        java.lang.String wuXingStr1 = this.wuXingStr1;
        java.lang.String wuXingStr3 = this.wuXingStr3;
        java.lang.String wuXingIconUrl3 = this.wuXingIconUrl3;
        java.lang.String wuXingIconUrl5 = this.wuXingIconUrl5;
        oms.mmc.liba_bzpp.adapter.DecoratedItemAdapter xysAdapter = this.xysAdapter;
        oms.mmc.liba_bzpp.holder.PersonAnalyseBinder.PersonItem bean = this.bean;
        java.lang.String wuXingStr2 = this.wuXingStr2;
        java.lang.String wuXingStr4 = this.wuXingStr4;
        oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter markAdapter = this.markAdapter;
        // 拿到变量内部的东西
        // bean类相关
        oms.mmc.liba_bzpp.bean.CharacterXianTianGeJu geJuBean = null;
        // These stay null when their branch is skipped; each is only used under the same condition
        // that computes it.
        oms.mmc.liba_bzpp.bean.CharacterColorBaZiPan data = null;
        java.lang.String cardTitle = null;
        oms.mmc.liba_bzpp.bean.CharacterMingPanJieDu jieDuBean = null;
        java.lang.String title = null;
        java.lang.String jieDuTitle = null;
        oms.mmc.liba_bzpp.bean.CharacterDecStr geJuAnalysis = null;
        oms.mmc.liba_bzpp.bean.CharacterXianTianXingGe xianTianXingGe = null;
        oms.mmc.liba_bzpp.bean.CharacterBuQuanFangAn buQuanFangAn = null;
        oms.mmc.liba_bzpp.bean.CharacterXiYongShenPart xiYongShenPart = null;
        java.lang.String geJuTitle = null;
        java.lang.String geJuDec = null;
        java.lang.String xingGeTitle = null;
        java.lang.String buQuanTitle = null;
        java.lang.String buQuanRemark = null;
        java.lang.String xiYongShen = null;
        java.lang.String xingGeYouDian = null;
        java.lang.String xingGeQueDian = null;
        oms.mmc.liba_bzpp.bean.CharacterDec xingGeYouDianBean = null;
        java.lang.String xingGeYouDianTitle = null;
        oms.mmc.liba_bzpp.bean.CharacterDec xingGeQueDianBean = null;
        java.lang.String xingGeQueDianTitle = null;
        java.util.List<oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter.Item> markList = null;

   // !部分表达式实际值
        // 对应,bool条件 , app.landaren.binding.CharacterAnalysisBinding.mDirtyFlags & 0x4201L
        boolean xysListBoolean = (dirtyFlags & 0x4201L) != 0;
        // Each mask is the variable's own bit plus 0x4000, so that view updates when its variable
        // is set or everything is invalidated.
        boolean wuXingIconUrl1Boolean = (dirtyFlags & 0x4002L) != 0;
        boolean wuXingIconUrl2Boolean = (dirtyFlags & 0x4004L) != 0;
        boolean wuXingIconUrl4Boolean = (dirtyFlags & 0x4008L) != 0;
        boolean wuXingStr5Boolean = (dirtyFlags & 0x4010L) != 0;
        boolean wuXingStr1Boolean = (dirtyFlags & 0x4020L) != 0;
        boolean wuXingStr3Boolean = (dirtyFlags & 0x4040L) != 0;
        boolean wuXingIconUrl3Boolean = (dirtyFlags & 0x4080L) != 0;
        boolean wuXingIconUrl5Boolean = (dirtyFlags & 0x4100L) != 0;
   // 对应,bool条件 , app.landaren.binding.CharacterAnalysisBinding.mDirtyFlags & 0x6400L
        boolean beanBoolean = (dirtyFlags & 0x6400L) != 0;
        // only the bean itself changed
        boolean beanChangedBoolean = (dirtyFlags & 0x4400L) != 0;
        // beanBoolean fires for bean (0x400), markAdapter (0x2000) or invalidation;
        // beanChangedBoolean excludes the markAdapter bit.
        boolean wuXingStr2Boolean = (dirtyFlags & 0x4800L) != 0;
   // 对应,bool条件 , app.landaren.binding.CharacterAnalysisBinding.mDirtyFlags & 0x5000L
        boolean wuXingStr4Boolean = (dirtyFlags & 0x5000L) != 0;

        // The outer test covers a markAdapter-only change, which still needs markList; the inner
        // test limits the full bean read to bean changes and invalidation.
        if (beanBoolean) {
            if (beanChangedBoolean) {



                // A null bean leaves every derived string and object null, so all bean texts are
                // set to null and every visibility helper receives null.
                if (bean != null) {
                    // read bean.getGeJuBean()
                    geJuBean = bean.getGeJuBean();
                    // read bean.cardTitle
                    cardTitle = bean.getCardTitle();
                    // read bean.jieDuBean
                    jieDuBean = bean.getJieDuBean();
                    // read bean.title
                    title = bean.getTitle();
                    // read bean.colorBean
                    data = bean.getColorBean();
                }


                // Each level is read only if its parent is non-null; a null anywhere leaves
                // everything below it null.
                if (geJuBean != null) {
                    // read geJuBean.getGeJuAnalysis()
                    geJuAnalysis = geJuBean.getGeJuAnalysis();
                    // read geJuBean.getXianTianXingGe()
                    xianTianXingGe = geJuBean.getXianTianXingGe();
                }


                if (jieDuBean != null) {
                    // read jieDuBean.getBuQuanFangAn()
                    buQuanFangAn = jieDuBean.getBuQuanFangAn();
                    // read jieDuBean.getXiYongShenPart()
                    xiYongShenPart = jieDuBean.getXiYongShenPart();
                }


                if (geJuAnalysis != null) {
                    // read geJuAnalysis.getDec()
                    geJuDec = geJuAnalysis.getDec();
                    // read geJuAnalysis.getTitle()
                    geJuTitle = geJuAnalysis.getTitle();
                }


                if (xianTianXingGe != null) {
                    // read xianTianXingGe.getXingGeQueDian()
                    xingGeQueDianBean = xianTianXingGe.getXingGeQueDian();
                    // read xianTianXingGe.getTitle()
                    xingGeTitle = xianTianXingGe.getTitle();
                    // read xianTianXingGe.getXingGeYouDian()
                    xingGeYouDianBean = xianTianXingGe.getXingGeYouDian();
                }


                if (buQuanFangAn != null) {
                    // read buQuanFangAn.getTitle()
                    buQuanTitle = buQuanFangAn.getTitle();
                    // read buQuanFangAn.getRemark()
                    buQuanRemark = buQuanFangAn.getRemark();
                }


                // The title here feeds xiYongShenTitleText, and getWuXing feeds
                // xiYongShenWuXingText.
                if (xiYongShenPart != null) {
                    // read xiYongShenPart.getTitle()
                    jieDuTitle = xiYongShenPart.getTitle();
                    // read xiYongShenPart.getWuXing()
                    xiYongShen = xiYongShenPart.getWuXing();
                }


                // Both the merit and the flaw text shown are the title of the respective
                // CharacterDec, not any other part of it.
                if (xingGeQueDianBean != null) {
                    // read xingGeQueDianBean.getTitle()
                    xingGeQueDian = xingGeQueDianBean.getTitle();
                }


                if (xingGeYouDianBean != null) {
                    // read xingGeYouDianBean.getTitle()
                    xingGeYouDian = xingGeYouDianBean.getTitle();
                }
            }

            // Read outside the inner check, so a markAdapter-only change still pairs the new
            // adapter with the bean's current list.
            if (bean != null) {
                // read bean.getMarkList()
                markList = bean.getMarkList();
            }
        }

        if (beanChangedBoolean) {

            // cardTitle is passed to the visibility helper and also set as text; titleText below
            // gets the same pair.
            CommonBindingExt.visibleForTextEmpty(this.cardTitleText, cardTitle);
            TextViewBindingAdapter.setText(this.cardTitleText, cardTitle);
            TextViewBindingAdapter.setText(this.geJuDecText, geJuDec);
            TextViewBindingAdapter.setText(this.geJuTitleText, geJuTitle);
            TextViewBindingAdapter.setText(this.titleText, title);
            CommonBindingExt.visibleForTextEmpty(this.titleText, title);
            TextViewBindingAdapter.setText(this.xingGeQueDianText, xingGeQueDian);
            TextViewBindingAdapter.setText(this.xingGeTitleText, xingGeTitle);
            TextViewBindingAdapter.setText(this.xingGeYouDianText, xingGeYouDian);
            TextViewBindingAdapter.setText(this.xiYongShenTitleText, jieDuTitle);
            TextViewBindingAdapter.setText(this.xiYongShenWuXingText, xiYongShen);
            TextViewBindingAdapter.setText(this.buQuanTitleText, buQuanTitle);
            TextViewBindingAdapter.setText(this.buQuanRemarkText, buQuanRemark);

            // cardLayout's visibility goes by colorBean (data) alone; its wuXing views are filled
            // separately from the wuXing variables.
            CommonBindingExt.visibleForAnyEmpty(this.cardLayout, data);

            CommonBindingExt.visibleForAnyEmpty(this.geJuLayout, geJuBean);
            CommonBindingExt.visibleForAnyEmpty(this.jieDuLayout, jieDuBean);
            // The mark list's visibility is refreshed only on bean changes, while its adapter at
            // the end also responds to markAdapter.
            CommonBindingExt.visibleForAnyEmpty(this.markRecyclerView, markList);
        }
        // Each wuXing text and icon is written only when its own bit or 0x4000 is set.
        if (wuXingStr2Boolean) {

            TextViewBindingAdapter.setText(this.wuXingText2, wuXingStr2);
        }
        if (wuXingStr4Boolean) {

            TextViewBindingAdapter.setText(this.wuXingText4, wuXingStr4);
        }
        if (wuXingIconUrl1Boolean) {

            // The two trailing arguments are passed as boxed nulls.
            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.wuXingIconView1, wuXingIconUrl1, (Integer) null, (Boolean) null);
        }
        if (wuXingStr1Boolean) {

            TextViewBindingAdapter.setText(this.wuXingText1, wuXingStr1);
        }
        if (wuXingIconUrl4Boolean) {

            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.wuXingIconView4, wuXingIconUrl4, (Integer) null, (Boolean) null);
        }
        if (wuXingIconUrl2Boolean) {

            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.wuXingIconView2, wuXingIconUrl2, (Integer) null, (Boolean) null);
        }
        if (wuXingIconUrl5Boolean) {

            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.wuXingIconView5, wuXingIconUrl5, (Integer) null, (Boolean) null);
        }
        if (wuXingStr5Boolean) {

            TextViewBindingAdapter.setText(this.wuXingText5, wuXingStr5);
        }
        if (wuXingIconUrl3Boolean) {

            oms.mmc.centerservice.util.CommonBindingExt.loadImage(this.wuXingIconView3, wuXingIconUrl3, (Integer) null, (Boolean) null);
        }
        if (wuXingStr3Boolean) {

            TextViewBindingAdapter.setText(this.wuXingText3, wuXingStr3);
        }
        if (xysListBoolean) {

            // Passes the current adapter and list together, so setting only one of them still
            // rebinds with the other's latest value.
            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.xysRecyclerView, xysAdapter, xysList, null);
        }
        if (beanBoolean) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapter(this.markRecyclerView, markAdapter, markList, null);
        }
        // Only 0x4000 enables this, so the linear decoration with value 10f is applied at
        // construction and on invalidateAll, not on each bean or adapter change.
        if ((dirtyFlags & 0x4000) != 0) {

            oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt.setAdapterLinearDecoration(this.markRecyclerView, null, null, null, null, 10f, null, null, null, null, null, null);
        }
    }
}
