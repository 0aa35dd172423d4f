/*
 * Binds a MoneyAnalyseBinder2.Item and several lists and adapters onto a money card layout,
 * tracking changed inputs as bits in dirtyFlags. Each setter stores its value, sets its bit under
 * the object lock and requests a rebind. executeBindings then snapshots and clears the bits,
 * unpacks the bean's nested sections with null checks, and updates only the text, visibility and
 * RecyclerView adapter targets whose inputs changed. invalidateAll sets 0x100, which every mask in
 * executeBindings includes, so a full pass refreshes everything. The view references come from one
 * mapBindings array that is split between this class and MoneyAnalyseBinding2.
 */
package app.landaren.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.centerservice.widget.RLinearGraphView;
import oms.mmc.centerservice.widget.RPyramidView;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.liba_bzpp.BzppViewKeys;
import oms.mmc.liba_bzpp.R;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter;
import oms.mmc.liba_bzpp.adapter.BZNormaMarkCardAdapter2;
import oms.mmc.liba_bzpp.adapter.SelectableTitleAdapter;
import oms.mmc.liba_bzpp.bean.MoneyPlugBuJianYiFangShi;
import oms.mmc.liba_bzpp.bean.MoneyPlugCaiFuRiQi;
import oms.mmc.liba_bzpp.bean.MoneyPlugGeJu;
import oms.mmc.liba_bzpp.bean.MoneyPlugLiCaiFangShi;
import oms.mmc.liba_bzpp.bean.MoneyPlugRenShenCaiFu;
import oms.mmc.liba_bzpp.bean.MoneyPlugXianTianCaiFu;
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder2;

public class MoneyCardBinding extends MoneyAnalyseBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes=null;

    /**
     * Maps view ids that have no bound expression to their slots 19 to 27 in the bindings array,
     * so mapBindings can place them by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.good_score_view,19);
        sViewsWithIds.put(R.id.vProgressBar1,20);
        sViewsWithIds.put(R.id.bad_score_view,21);
        sViewsWithIds.put(R.id.vProgressBar2,22);
        sViewsWithIds.put(R.id.vTvMoneyGood,23);
        sViewsWithIds.put(R.id.vTvMoneyBad,24);
        sViewsWithIds.put(R.id.vRLinearGraphViewGood,25);
        sViewsWithIds.put(R.id.vRLinearGraphViewBad,26);
        sViewsWithIds.put(R.id.pyramid_view,27);
    }

    public final LinearLayoutCompat rootLayout;

    public final TextView title1View;

    public final TextView title2View;

    public final TextView ageRangeView;

    public final TextView titleView;

    public final TextView ageRange1View;

    public final LinearLayoutCompat geJuContainer;

    public final RecyclerView geJuRecycler;

    public final TextView analysisView;

    public final RecyclerView markRecycler;

    public final TextView cardTitleView;

    public final LinearLayoutCompat xianTianContainer;

    public final LinearLayoutCompat rightPayContainer;

    public final TextView shiHeView;

    public final TextView buJianYiView;

    public final LinearLayoutCompat renShenContainer;

    // dirty bits: 0x1 badList, 0x2 badAdapter, 0x4 geJuAdapter, 0x8 goodList, 0x10 goodAdapter,
    // 0x20 geJuList, 0x40 bean, 0x80 markAdapter, 0x100 invalidateAll
    public long dirtyFlags;

    public MoneyCardBinding(androidx.databinding.DataBindingComponent bindingComponent,View root){
        // The count of 28 covers every slot index that the second constructor reads, 0 through 27.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,28,sIncludes,sViewsWithIds));
    }

    public MoneyCardBinding(androidx.databinding.DataBindingComponent bindingComponent,View root,Object[] bindings){
        // Slots 6, 8, 14 and 19 to 27 become the superclass's typed views. The local field count
        // of 0 matches an onFieldChange that never reacts. The remaining 16 slots are assigned
        // below.
        super(bindingComponent,root,0,(TextView)bindings[21],(TextView)bindings[19],(RPyramidView)bindings[27],(ProgressBar)bindings[20],(ProgressBar)bindings[22],(RLinearGraphView)bindings[26],(RLinearGraphView)bindings[25],(RecyclerView)bindings[8],(RecyclerView)bindings[6],(TextView)bindings[14],(TextView)bindings[24],(TextView)bindings[23]);
        // This -1 does not last: invalidateAll at the end of the constructor replaces it with
        // exactly 0x100.
        this.dirtyFlags=-1L;
        this.rootLayout=(LinearLayoutCompat)bindings[0];
        // Each view taken from the array has its tag cleared once mapped, including the three
        // inherited views handled further down.
        this.rootLayout.setTag(null);
        this.title1View=(TextView)bindings[1];
        this.title1View.setTag(null);
        this.title2View=(TextView)bindings[10];
        this.title2View.setTag(null);
        this.ageRangeView=(TextView)bindings[11];
        this.ageRangeView.setTag(null);
        this.titleView=(TextView)bindings[12];
        this.titleView.setTag(null);
        this.ageRange1View=(TextView)bindings[13];
        this.ageRange1View.setTag(null);
        this.geJuContainer=(LinearLayoutCompat)bindings[15];
        this.geJuContainer.setTag(null);
        this.geJuRecycler=(RecyclerView)bindings[16];
        this.geJuRecycler.setTag(null);
        this.analysisView=(TextView)bindings[17];
        this.analysisView.setTag(null);
        this.markRecycler=(RecyclerView)bindings[18];
        this.markRecycler.setTag(null);
        this.cardTitleView=(TextView)bindings[2];
        this.cardTitleView.setTag(null);
        this.xianTianContainer=(LinearLayoutCompat)bindings[3];
        this.xianTianContainer.setTag(null);
        this.rightPayContainer=(LinearLayoutCompat)bindings[4];
        this.rightPayContainer.setTag(null);
        this.shiHeView=(TextView)bindings[5];
        this.shiHeView.setTag(null);
        this.buJianYiView=(TextView)bindings[7];
        this.buJianYiView.setTag(null);
        this.renShenContainer=(LinearLayoutCompat)bindings[9];
        this.renShenContainer.setTag(null);
        this.vRvBad.setTag(null);
        this.vRvGood.setTag(null);
        this.vTvMean.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings(){
        // Any nonzero bit means a setter or invalidateAll ran after the last executeBindings
        // cleared the flags.
        synchronized(this){
            if(this.dirtyFlags!=0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this){
            // Assigns rather than ORs: 0x100 alone is enough, because every mask in
            // executeBindings contains it, so every block runs on the next pass.
            this.dirtyFlags=256L;
        }
        requestRebind();
    }

    /**
     * Routes a BzppViewKeys id to its typed setter and returns true on a match or false for an
     * unknown id. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId,Object variable){
        if(BzppViewKeys.badList==variableId){
            setBadList((List)variable);
        }else if(BzppViewKeys.badAdapter==variableId){
            setBadAdapter((BZNormaMarkCardAdapter2)variable);
        }else if(BzppViewKeys.geJuAdapter==variableId){
            setGeJuAdapter((SelectableTitleAdapter)variable);
        }else if(BzppViewKeys.goodList==variableId){
            setGoodList((List)variable);
        }else if(BzppViewKeys.goodAdapter==variableId){
            setGoodAdapter((BZNormaMarkCardAdapter2)variable);
        }else if(BzppViewKeys.geJuList==variableId){
            setGeJuList((List)variable);
        }else if(BzppViewKeys.bean==variableId){
            setBean((MoneyAnalyseBinder2.Item)variable);
        }else{
            if(BzppViewKeys.markAdapter!=variableId){
                return false;
            }
            setMarkAdapter((BZNormaMarkCardAdapter)variable);
        }
        return true;
    }

    /**
     * Every setter follows the same order: store the field, OR its bit inside the lock so it
     * cannot interleave with executeBindings reading and clearing the flags, notify property
     * observers, then request a rebind. Bit 0x2 here feeds only the vRvBad adapter block.
     */
    @Override
    public void setBadAdapter(BZNormaMarkCardAdapter2 BadAdapter){
        this.badAdapter=BadAdapter;
        synchronized(this){
            this.dirtyFlags|=2L;
        }
        notifyPropertyChanged(BzppViewKeys.badAdapter);
        super.requestRebind();
    }

    /**
     * Bit 0x1 shares mask 0x103 with badAdapter, so either change re-applies adapter and list
     * together on vRvBad.
     */
    @Override
    public void setBadList(List BadList){
        this.badList=BadList;
        synchronized(this){
            this.dirtyFlags|=1L;
        }
        notifyPropertyChanged(BzppViewKeys.badList);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is the only setter bit inside mask 0x140. A new bean therefore re-derives every
     * text and visibility value and, through mask 0x1c0, also refreshes the markRecycler list.
     */
    @Override
    public void setBean(MoneyAnalyseBinder2.Item Bean){
        this.bean=Bean;
        synchronized(this){
            this.dirtyFlags|=64L;
        }
        notifyPropertyChanged(BzppViewKeys.bean);
        super.requestRebind();
    }

    /**
     * Bit 0x4 shares mask 0x124 with geJuList's 0x20, so either change re-applies both on
     * geJuRecycler.
     */
    @Override
    public void setGeJuAdapter(SelectableTitleAdapter GeJuAdapter){
        this.geJuAdapter=GeJuAdapter;
        synchronized(this){
            this.dirtyFlags|=4L;
        }
        notifyPropertyChanged(BzppViewKeys.geJuAdapter);
        super.requestRebind();
    }

    @Override
    public void setGeJuList(List GeJuList){
        this.geJuList=GeJuList;
        synchronized(this){
            this.dirtyFlags|=32L;
        }
        notifyPropertyChanged(BzppViewKeys.geJuList);
        super.requestRebind();
    }

    /**
     * Bit 0x10 pairs with goodList's 0x8 in mask 0x118, which drives the vRvGood update.
     */
    @Override
    public void setGoodAdapter(BZNormaMarkCardAdapter2 GoodAdapter){
        this.goodAdapter=GoodAdapter;
        synchronized(this){
            this.dirtyFlags|=16L;
        }
        notifyPropertyChanged(BzppViewKeys.goodAdapter);
        super.requestRebind();
    }

    @Override
    public void setGoodList(List GoodList){
        this.goodList=GoodList;
        synchronized(this){
            this.dirtyFlags|=8L;
        }
        notifyPropertyChanged(BzppViewKeys.goodList);
        super.requestRebind();
    }

    /**
     * Bit 0x80 appears only in mask 0x1c0, so the markRecycler adapter is re-applied with the
     * current bean's list while text views stay untouched.
     */
    @Override
    public void setMarkAdapter(BZNormaMarkCardAdapter MarkAdapter){
        this.markAdapter=MarkAdapter;
        synchronized(this){
            this.dirtyFlags|=128L;
        }
        notifyPropertyChanged(BzppViewKeys.markAdapter);
        super.requestRebind();
    }

    /**
     * Always returns false; no local fields were registered with the superclass, so there is
     * nothing observed to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId,Object object,int fieldId){
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during this pass keeps its bit
        // for the next pass instead of losing it.
        synchronized(this){
            dirtyFlags=this.dirtyFlags;
            this.dirtyFlags=0L;
        }
        // The fields are read into locals once, so the rest of the pass works on a single snapshot
        // even if a setter replaces a field meanwhile.
        List badItems=this.badList;
        BZNormaMarkCardAdapter2 badItemsAdapter=this.badAdapter;
        SelectableTitleAdapter geJuItemsAdapter=this.geJuAdapter;
        List goodItems=this.goodList;
        BZNormaMarkCardAdapter2 goodItemsAdapter=this.goodAdapter;
        List geJuItems=this.geJuList;
        MoneyAnalyseBinder2.Item bean=this.bean;
        BZNormaMarkCardAdapter markItemsAdapter=this.markAdapter;
        // Each mask joins one view group's input bits with 0x100: 0x103 covers the bad list and
        // adapter, 0x124 covers geJu, 0x118 covers good, and 0x1c0 covers bean and markAdapter.
        long dataVar1=0x103L&dirtyFlags;
        long dataVar2=0x124L&dirtyFlags;
        long dataVar3=0x118L&dirtyFlags;
        long dataVar4=0x1c0L&dirtyFlags;
        MoneyPlugXianTianCaiFu xianTianBean;
        MoneyPlugGeJu geJuBean;
        List<BZNormaMarkCardAdapter.Item> markList;
        String cardTitle;
        MoneyPlugLiCaiFangShi rightPayBean;
        String caiFuAgeRange;
        MoneyPlugRenShenCaiFu renShenBean;
        String poCaiTitle;
        String buJianYiTitle;
        String mainTitle;
        String poCaiAgeRange;
        String desc;
        String caiFuTitle;
        String shiHeTitle;
        String analysis;
        // This block is entered when the bean or markAdapter changed. The nested sections are
        // unpacked only when the bean itself changed or a full pass is due (0x140).
        if(dataVar4!=0L){
            if((dirtyFlags&0x140L)!=0L){
                // A null bean makes every section, title and age range null, and those nulls are
                // what the view updates below receive.
                if(bean!=null){
                    xianTianBean=bean.getXianTianBean();
                    geJuBean=bean.getGeJuBean();
                    cardTitle=bean.getCardTitle();
                    mainTitle=bean.getTitle();
                    rightPayBean=bean.getRightPayBean();
                    renShenBean=bean.getRenShenBean();
                }else{
                    xianTianBean=null;
                    geJuBean=null;
                    cardTitle=null;
                    mainTitle=null;
                    rightPayBean=null;
                    renShenBean=null;
                }
                analysis=geJuBean!=null?geJuBean.getAnalysis():null;
                MoneyPlugBuJianYiFangShi shiHeFangShi;
                MoneyPlugBuJianYiFangShi buJianYiFangShi;
                if(rightPayBean!=null){
                    shiHeFangShi=rightPayBean.getShiHeFangShi();
                    buJianYiFangShi=rightPayBean.getBuJianYiFangShi();
                }else{
                    shiHeFangShi=null;
                    buJianYiFangShi=null;
                }
                MoneyPlugCaiFuRiQi poCaiRiQi;
                MoneyPlugCaiFuRiQi caiFuRiQi;
                if(renShenBean!=null){
                    desc=renShenBean.getDesc();
                    poCaiRiQi=renShenBean.getPoCaiRiQi();
                    caiFuRiQi=renShenBean.getCaiFuRiQi();
                }else{
                    desc=null;
                    poCaiRiQi=null;
                    caiFuRiQi=null;
                }
                shiHeTitle=shiHeFangShi!=null?shiHeFangShi.getTitle():null;
                buJianYiTitle=buJianYiFangShi!=null?buJianYiFangShi.getTitle():null;
                if(poCaiRiQi!=null){
                    poCaiTitle=poCaiRiQi.getTitle();
                    poCaiAgeRange=poCaiRiQi.getAgeRange();
                }else{
                    poCaiAgeRange=null;
                    poCaiTitle=null;
                }
                if(caiFuRiQi!=null){
                    caiFuTitle=caiFuRiQi.getTitle();
                    caiFuAgeRange=caiFuRiQi.getAgeRange();
                }else{
                    caiFuAgeRange=null;
                    caiFuTitle=null;
                }
            }else{
                // Only markAdapter changed here. These values stay null but are never written,
                // because the text block below also requires 0x140.
                xianTianBean=null;
                geJuBean=null;
                cardTitle=null;
                mainTitle=null;
                rightPayBean=null;
                renShenBean=null;
                analysis=null;
                shiHeTitle=null;
                buJianYiTitle=null;
                desc=null;
                poCaiAgeRange=null;
                caiFuAgeRange=null;
                poCaiTitle=null;
                caiFuTitle=null;
            }
            // markList is read on every entry to this block, because the markRecycler adapter call
            // needs the current list even when only the adapter changed.
            if(bean!=null){
                markList=bean.getMarkList();
            }else{
                markList=null;
            }
        }else{
            rightPayBean=null;
            caiFuAgeRange=null;
            poCaiTitle=null;
            cardTitle=null;
            mainTitle=null;
            poCaiAgeRange=null;
            markList=null;
            caiFuTitle=null;
            xianTianBean=null;
            geJuBean=null;
            analysis=null;
            desc=null;
            renShenBean=null;
            buJianYiTitle=null;
            shiHeTitle=null;
        }
        // Example: calling setMarkAdapter alone leaves dirtyFlags at 0x80. Since 0x80 & 0x140 is
        // 0, this block is skipped, but 0x80 & 0x1c0 is nonzero, so the markRecycler update
        // further down still runs.
        if((dirtyFlags&0x140L)!=0L){
            // title1View and cardTitleView take both visibility and text from the same string.
            // Each container takes its visibility from the section object that fills it.
            CommonBindingExt.visibleForTextEmpty(this.title1View,mainTitle);
            TextViewBindingAdapter.setText(this.title1View,mainTitle);
            TextViewBindingAdapter.setText(this.title2View,caiFuTitle);
            TextViewBindingAdapter.setText(this.ageRangeView,caiFuAgeRange);
            TextViewBindingAdapter.setText(this.titleView,poCaiTitle);
            TextViewBindingAdapter.setText(this.ageRange1View,poCaiAgeRange);
            CommonBindingExt.visibleForAnyEmpty(this.geJuContainer,geJuBean);
            TextViewBindingAdapter.setText(this.analysisView,analysis);
            CommonBindingExt.visibleForAnyEmpty(this.markRecycler,markList);
            CommonBindingExt.visibleForTextEmpty(this.cardTitleView,cardTitle);
            TextViewBindingAdapter.setText(this.cardTitleView,cardTitle);
            CommonBindingExt.visibleForAnyEmpty(this.xianTianContainer,xianTianBean);
            CommonBindingExt.visibleForAnyEmpty(this.rightPayContainer,rightPayBean);
            TextViewBindingAdapter.setText(this.shiHeView,shiHeTitle);
            TextViewBindingAdapter.setText(this.buJianYiView,buJianYiTitle);
            CommonBindingExt.visibleForAnyEmpty(this.renShenContainer,renShenBean);
            // vTvMean is inherited from the superclass and shows the renShen section's
            // description.
            TextViewBindingAdapter.setText(this.vTvMean,desc);
        }
        if(dataVar2!=0L){
            RecyclerViewExtKt.setAdapter(this.geJuRecycler,geJuItemsAdapter,geJuItems,null);
        }
        if(dataVar4!=0L){
            RecyclerViewExtKt.setAdapter(this.markRecycler,markItemsAdapter,markList,null);
        }
        // This runs only on a full invalidation, from the constructor or invalidateAll, and never
        // from an individual setter, so bean or adapter changes do not repeat this decoration
        // call.
        if((dirtyFlags&0x100L)!=0L){
            RecyclerViewExtKt.setAdapterLinearDecoration(this.markRecycler,null,null,null,null,10.0F,null,null,null,null,null,null);
        }
        if(dataVar1!=0L){
            // vRvBad and vRvGood are superclass views, each fed from its inherited list and
            // adapter fields.
            RecyclerViewExtKt.setAdapter(this.vRvBad,badItemsAdapter,badItems,null);
        }
        if(dataVar3!=0L){
            RecyclerViewExtKt.setAdapter(this.vRvGood,goodItemsAdapter,goodItems,null);
        }
    }
}
