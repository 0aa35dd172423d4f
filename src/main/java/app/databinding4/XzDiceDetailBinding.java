/*
 * Shows a dice report screen: three dice results, each a title and an image, an item list, a
 * loading state and a send block that is visible only when a report value exists. The view model
 * exposes six LiveData values, and executeBindings reads those whose dirty bits are set, registers
 * each under a fixed local field index and pushes the values into the views. A LiveData change
 * comes back through onFieldChange, which maps the index to one dirty bit and triggers a rebind,
 * while setting the adapter or the view model marks its own bit. Bit 0x100 means a full refresh
 * and is the bit invalidateAll sets.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.multitype.ItemAdapter;

import loading.PullState;

import oms.mmc.centerservice.bean.IMChatReportBean;
import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.DiceBean;
import oms.mmc.lib_im.vm.XzDiceDetailVM;

public class XzDiceDetailBinding extends TeacherActivityXzDiceReportBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vBaseTopView, 10);
    // Puts the top view in slot 10 and the send button in slot 11, matching the casts in the
    // constructor.
    sViewsWithIds.put(R.id.btnSend, 11);
  }

  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat root;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView constellationTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView gongTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView planetTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemRecycler;

  public XzDiceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots cover indices 0 to 11, which the constructor casts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public XzDiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of LiveData fields observed, one for each local field id 0 to 5 handled in
    // onFieldChange.
    super(bindingComponent, root, 6
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
        , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[10]
        );
    // Each view that executeBindings writes to gets its tag cleared here; views only looked up by
    // id, such as the top view, keep theirs.
    this.blockSend.setTag(null);
    this.root = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.root.setTag(null);
    this.constellationTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.constellationTitle.setTag(null);
    this.gongTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.gongTitle.setTag(null);
    this.planetTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
    this.planetTitle.setTag(null);
    this.itemRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[8];
    this.itemRecycler.setTag(null);
    this.vAIv1.setTag(null);
    this.vAIv2.setTag(null);
    this.vAIv3.setTag(null);
    this.vBaseLoadView.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x100, so the first executeBindings reads all six LiveData values and sets
    // every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough because 0x100 is part of every mask that
        // executeBindings tests.
        mDirtyFlags = 0x100L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case matches the index passed to updateLiveDataRegistration in executeBindings.
    // Returning true tells the base class to schedule a rebind; unknown ids return false.
    switch (localFieldId) {
        case 0 :
            return onGongChanged((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.DiceBean>) object, fieldId);
        case 1 :
            return onItemListChanged((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
        case 2 :
            return onPlanetChanged((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.DiceBean>) object, fieldId);
        case 3 :
            return onPullStateChanged((androidx.lifecycle.MutableLiveData<loading.PullState>) object, fieldId);
        case 4 :
            return onReportChanged((androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean>) object, fieldId);
        case 5 :
            return onConstellationChanged((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.DiceBean>) object, fieldId);
    }
    return false;
  }

  private boolean onGongChanged(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.DiceBean> object, int fieldId) {
    // Only a whole-value notification (ViewKeys._all) counts; any other field id is ignored and no
    // rebind follows.
    if (fieldId == ViewKeys._all) {
        synchronized(this) {
                // Bit 0x1 reaches the gong block, whose mask 0x181 also contains the vm bit and
                // the full-refresh bit.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onItemListChanged(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> object, int fieldId) {
    if (fieldId == ViewKeys._all) {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onPlanetChanged(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.DiceBean> object, int fieldId) {
    if (fieldId == ViewKeys._all) {
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<loading.PullState> object, int fieldId) {
    if (fieldId == ViewKeys._all) {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onReportChanged(androidx.lifecycle.MutableLiveData<oms.mmc.centerservice.bean.IMChatReportBean> object, int fieldId) {
    if (fieldId == ViewKeys._all) {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onConstellationChanged(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.DiceBean> object, int fieldId) {
    if (fieldId == ViewKeys._all) {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids other than the two handled return false, so the caller can tell the variable was not
      // accepted.
      if (ViewKeys.mAdapter == variableId) {
        setMAdapter((ItemAdapter) variable);
      } else if (ViewKeys.vm == variableId) {
        setVm((XzDiceDetailVM) variable);
      } else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMAdapter(@Nullable ItemAdapter mAdapter) {
    this.mAdapter = mAdapter;
    synchronized(this) {
      // 0x40 is only in the item list mask 0x1c2, so a new adapter rebinds just the RecyclerView.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(ViewKeys.mAdapter);
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable XzDiceDetailVM vm) {
    this.mVm = vm;
    synchronized(this) {
      // 0x80 is in every read mask, because a new view model means all six LiveData values must be
      // fetched and registered again.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(ViewKeys.vm);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so bits set while the rest of this method runs
    // stay in mDirtyFlags for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // bits 0x1-0x20: observed live data, 0x40: adapter, 0x80: vm, 0x100: all
    ItemAdapter adapter = this.mAdapter;
    // Reading both fields into locals once means one pass uses a single adapter and vm even if a
    // setter runs meanwhile.
    XzDiceDetailVM vm = this.mVm;
    // The item list rebinds on its own LiveData (0x2), the adapter (0x40), the vm (0x80) or a full
    // refresh (0x100). Example: after only setMAdapter the flags are 0x40, so 0x40 & 0x1c2 = 0x40
    // runs this block, while 0x40 & 0x181 = 0 skips the gong block.
    long itemListFlags = dirtyFlags & 0x1c2L;
    // These defaults remain when the vm, a LiveData or its value is null: titles null, images 0,
    // item list and pull state null, hasReport false.
    String gongTitleText = null;
    int gongImg = 0;
    List<Object> itemList = null;
    String planetTitleText = null;
    int planetImg = 0;
    PullState pullState = null;
    boolean hasReport = false;
    String constellationTitleText = null;
    int constellationImg = 0;

    // 0x1ff covers all nine bits, so with nothing dirty no LiveData is read.
    if ((dirtyFlags & 0x1ffL) != 0) {
        if ((dirtyFlags & 0x181L) != 0) {
            LiveData<DiceBean> gongData = vm != null ? vm.getGongData() : null;
            // Registering at index 0 replaces any earlier LiveData there, so switching the vm
            // moves observation to the new one; a null vm registers null and stops observing.
            updateLiveDataRegistration(0, gongData);
            DiceBean gong = gongData != null ? gongData.getValue() : null;
            if (gong != null) {
                gongTitleText = gong.getTitle();
                gongImg = gong.getImg();
            }
        }
        if (itemListFlags != 0) {
            LiveData<List<Object>> itemListData = vm != null ? vm.getItemListData() : null;
            updateLiveDataRegistration(1, itemListData);
            // The list is taken as is, with no copy; a null list is passed on to the adapter call
            // below.
            itemList = itemListData != null ? itemListData.getValue() : null;
        }
        if ((dirtyFlags & 0x184L) != 0) {
            LiveData<DiceBean> planetData = vm != null ? vm.getPlanetData() : null;
            updateLiveDataRegistration(2, planetData);
            DiceBean planet = planetData != null ? planetData.getValue() : null;
            if (planet != null) {
                planetTitleText = planet.getTitle();
                planetImg = planet.getImg();
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {
            LiveData<PullState> pullStateData = vm != null ? vm.getPullState() : null;
            updateLiveDataRegistration(3, pullStateData);
            pullState = pullStateData != null ? pullStateData.getValue() : null;
        }
        if ((dirtyFlags & 0x190L) != 0) {
            LiveData<IMChatReportBean> reportData = vm != null ? vm.getReportData() : null;
            updateLiveDataRegistration(4, reportData);
            // Only whether the report value is non-null matters; its contents are not read.
            hasReport = (reportData != null ? reportData.getValue() : null) != null;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            LiveData<DiceBean> constellationData = vm != null ? vm.getConstellationData() : null;
            updateLiveDataRegistration(5, constellationData);
            DiceBean constellation = constellationData != null ? constellationData.getValue() : null;
            if (constellation != null) {
                constellationTitleText = constellation.getTitle();
                constellationImg = constellation.getImg();
            }
        }
    }

    // The write blocks reuse the read masks, so a view is set only when its values were just
    // recomputed.
    if ((dirtyFlags & 0x190L) != 0) {
        // blockSend is made visible exactly when hasReport is true, and hidden otherwise.
        CommonBindingExt.visible(this.blockSend, hasReport);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        TextViewBindingAdapter.setText(this.constellationTitle, constellationTitleText);
        // The constellation image goes to vAIv1, the gong image to vAIv2 and the planet image to
        // vAIv3; an image of 0 is passed through as is.
        CommonBindingExt.setImageRes(this.vAIv1, constellationImg);
    }
    if ((dirtyFlags & 0x181L) != 0) {
        TextViewBindingAdapter.setText(this.gongTitle, gongTitleText);
        CommonBindingExt.setImageRes(this.vAIv2, gongImg);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        TextViewBindingAdapter.setText(this.planetTitle, planetTitleText);
        CommonBindingExt.setImageRes(this.vAIv3, planetImg);
    }
    if (itemListFlags != 0) {
        // Passes the current adapter together with the item list, and either may be null.
        RecyclerViewExtKt.setMultiAdapter(this.itemRecycler, adapter, itemList, null, null, null);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        // Receives a null pull state when the vm, the LiveData or its value is missing.
        DataBindingExt.setLoadingState(this.vBaseLoadView, pullState, false, null, null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
