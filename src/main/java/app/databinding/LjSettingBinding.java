/*
 * Keeps a settings screen in step with an LjSettingModel. Nine LiveData values from the model turn
 * into five on/off icons, three texts and one visibility switch. Nineteen clickable views each
 * send a fixed code to vm.goUI. Every change only sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData whose bits are set,
 * re-registers it, and writes the matching views. Bits for LiveData changes come back through
 * onFieldChange, which uses the same local ids that executeBindings passes to
 * updateLiveDataRegistration.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.content.res.AppCompatResources;
import dramevex.plug.variables.ViewIds;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback2.ClickListener;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.setting.LjSettingModel;

/**
 * mDirtyFlags uses bits 0x1 to 0x100 for the nine LiveData local ids 0 to 8 (bit 1<<id), 0x200 for
 * a new vm and 0x400 for a full rebind. Each read block in executeBindings tests 0x600 plus its
 * own bit, so a new vm or a full rebind refreshes every value.
 */
public class LjSettingBinding extends SettingActivityBinding implements ClickListener.ClickCallback {

  /**
   * Null because the layout pulls in no included sub-bindings.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives the five views found by resource id the slots 27 to 31 of the locals array; slots 0 to
    // 26 hold the views that the mapping finds by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vEtDebugUrl, 27);
    sViewsWithIds.put(R.id.vTvDebugUrl, 28);
    sViewsWithIds.put(R.id.vEtDebugModel, 29);
    sViewsWithIds.put(R.id.vEtDebugData, 30);
    sViewsWithIds.put(R.id.vTvDebugModel, 31);
  }
  // views
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final LinearLayout mboundView1;
  @NonNull
  public final TextView mboundView10;
  @NonNull
  public final TextView mboundView11;
  @NonNull
  public final TextView mboundView12;
  @NonNull
  public final TextView mboundView13;
  @NonNull
  public final TextView mboundView14;
  @NonNull
  public final TextView mboundView15;
  @NonNull
  public final TextView mboundView16;
  @NonNull
  public final TextView mboundView17;
  @NonNull
  public final LinearLayout mboundView18;
  @NonNull
  public final EditText mboundView19;
  @NonNull
  public final ImageView mboundView2;
  @NonNull
  public final LinearLayout mboundView20;
  @NonNull
  public final ImageView mboundView21;
  @NonNull
  public final LinearLayout mboundView22;
  @NonNull
  public final ImageView mboundView23;
  @NonNull
  public final LinearLayout mboundView24;
  @NonNull
  public final ImageView mboundView25;
  @NonNull
  public final LinearLayout mboundView26;
  @NonNull
  public final ConstraintLayout mboundView3;
  @NonNull
  public final ImageView mboundView4;
  @NonNull
  public final TextView mboundView5;
  @NonNull
  public final TextView mboundView6;
  @NonNull
  public final TextView mboundView7;
  @NonNull
  public final TextView mboundView8;
  @NonNull
  public final TextView mboundView9;
  // variables
    @Nullable
  public final View.OnClickListener mCallback15;
    @Nullable
  public final View.OnClickListener mCallback11;
    @Nullable
  public final View.OnClickListener mCallback19;
    @Nullable
  public final View.OnClickListener mCallback6;
    @Nullable
  public final View.OnClickListener mCallback2;
    @Nullable
  public final View.OnClickListener mCallback16;
    @Nullable
  public final View.OnClickListener mCallback12;
    @Nullable
  public final View.OnClickListener mCallback9;
    @Nullable
  public final View.OnClickListener mCallback5;
    @Nullable
  public final View.OnClickListener mCallback1;
    @Nullable
  public final View.OnClickListener mCallback17;
    @Nullable
  public final View.OnClickListener mCallback13;
    @Nullable
  public final View.OnClickListener mCallback8;
    @Nullable
  public final View.OnClickListener mCallback4;
    @Nullable
  public final View.OnClickListener mCallback14;
    @Nullable
  public final View.OnClickListener mCallback10;
    @Nullable
  public final View.OnClickListener mCallback18;
    @Nullable
  public final View.OnClickListener mCallback7;
    @Nullable
  public final View.OnClickListener mCallback3;

  // dirty flags; -1 until the first invalidateAll()
  public long mDirtyFlags = -1L;

    public LjSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once into a 32-slot array (27 tagged views plus 5 id views), which
        // the other constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
    public LjSettingBinding(DataBindingComponent bindingComponent, View root, Object[] locals) {
    // The 9 is the number of LiveData local fields, matching ids 0 to 8 used in onFieldChange and
    // executeBindings. The five id views are passed in the order the superclass constructor
    // expects (slots 30, 29, 27, 31, 28), so changing that order hands the wrong view to a field.
    super(bindingComponent, root, 9
        , (android.widget.EditText) locals[30]
        , (android.widget.EditText) locals[29]
        , (android.widget.EditText) locals[27]
        , (android.widget.TextView) locals[31]
        , (android.widget.TextView) locals[28]
        );
        // Each slot is cast to the view type the layout puts at that index, and its tag is cleared
        // once the lookup no longer needs it; a cast fails at once if the layout and these indices
        // drift apart.
        this.mboundView0 = (LinearLayout) locals[0];
    this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) locals[1];
    this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) locals[10];
    this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) locals[11];
    this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) locals[12];
    this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) locals[13];
    this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) locals[14];
    this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) locals[15];
    this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) locals[16];
    this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) locals[17];
    this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) locals[18];
    this.mboundView18.setTag(null);
        this.mboundView19 = (EditText) locals[19];
    this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) locals[2];
    this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) locals[20];
    this.mboundView20.setTag(null);
        this.mboundView21 = (ImageView) locals[21];
    this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) locals[22];
    this.mboundView22.setTag(null);
        this.mboundView23 = (ImageView) locals[23];
    this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) locals[24];
    this.mboundView24.setTag(null);
        this.mboundView25 = (ImageView) locals[25];
    this.mboundView25.setTag(null);
        this.mboundView26 = (LinearLayout) locals[26];
    this.mboundView26.setTag(null);
        this.mboundView3 = (ConstraintLayout) locals[3];
    this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) locals[4];
    this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) locals[5];
    this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) locals[6];
    this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) locals[7];
    this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) locals[8];
    this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) locals[9];
    this.mboundView9.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new ClickListener(this, 15);
    // Each listener carries a source number from 1 to 19, which is the sourceId that
    // _internalCallbackOnClick switches on. They are built once here and attached only when
    // executeBindings sees the 0x400 bit.
    mCallback11 = new ClickListener(this, 11);
    mCallback19 = new ClickListener(this, 19);
    mCallback6 = new ClickListener(this, 6);
    mCallback2 = new ClickListener(this, 2);
    mCallback16 = new ClickListener(this, 16);
    mCallback12 = new ClickListener(this, 12);
    mCallback9 = new ClickListener(this, 9);
    mCallback5 = new ClickListener(this, 5);
    mCallback1 = new ClickListener(this, 1);
    mCallback17 = new ClickListener(this, 17);
    mCallback13 = new ClickListener(this, 13);
    mCallback8 = new ClickListener(this, 8);
    mCallback4 = new ClickListener(this, 4);
    mCallback14 = new ClickListener(this, 14);
    mCallback10 = new ClickListener(this, 10);
    mCallback18 = new ClickListener(this, 18);
    mCallback7 = new ClickListener(this, 7);
    mCallback3 = new ClickListener(this, 3);
    // binding
    invalidateAll();
  }

  /**
   * Assigns rather than ORs, so any earlier bits are replaced by 0x400. Every read mask and the
   * listener block include that bit, so the next pass rebuilds everything. The lock guards the
   * flags because change callbacks also write them.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1024L;
    }
    // Only schedules work; the views change when executeBindings runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including the starting -1 before the constructor's invalidateAll.
    // Since sIncludes is null there are no child bindings to ask as well.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only ViewIds.vm is accepted; any other id returns false so the caller knows this binding has
    // no such variable. A value that is not an LjSettingModel fails the cast.
    boolean variableSet = true;
        if (ViewIds.vm == variableId) {
            setVm((LjSettingModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
    public void setVm(@Nullable LjSettingModel vm) {
    // The model is stored before its bit is set, so a pass that sees 0x200 reads the new model.
    // 0x200 is in all nine read masks, so every LiveData is re-read and re-registered from the new
    // model. It is not in the listener mask, but listeners are not re-attached because clicks read
    // vm when they happen.
    this.vm = vm;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
        // Tells observers of the binding itself that the vm variable changed, separate from the
        // view rebind requested next.
        notifyPropertyChanged(ViewIds.vm);
        super.requestRebind();
  }

  @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id that executeBindings gave to updateLiveDataRegistration: 0
    // isOpenPersonRecommend, 1 debugMessage, 2 versionName, 3 isTestOpenLogView, 4 isQFUser, 5
    // isOpenRemind, 6 cacheName, 7 isDebug, 8 isTestOpenOne. An unknown id returns false and marks
    // nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeOpenPersonRecommend((MutableLiveData<Boolean>) object, fieldId);
        case 1 :
            return onChangeDebugMessage((MutableLiveData<String>) object, fieldId);
        case 2 :
            return onChangeVersionName((MutableLiveData<String>) object, fieldId);
        case 3 :
            return onChangeTestOpenLogView((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeQfUser((MutableLiveData<Boolean>) object, fieldId);
        case 5 :
            return onChangeOpenRemind((MutableLiveData<Boolean>) object, fieldId);
        case 6 :
            return onChangeCacheName((MutableLiveData<String>) object, fieldId);
        case 7 :
            return onChangeDebugFlag((MutableLiveData<Boolean>) object, fieldId);
        case 8 :
            return onChangeTestOpenOne((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
    /**
     * Reacts only to a whole-value change (ViewIds._all), setting bit 0x1. Returning true tells
     * the caller the binding is now dirty; any other fieldId leaves the flags alone and returns
     * false.
     */
    public final boolean onChangeOpenPersonRecommend(MutableLiveData<Boolean> vmIsOpenPersonRecommend, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
    /**
     * Bit 0x2 leads executeBindings to re-read the debug message and rewrite the text of
     * mboundView19.
     */
    public final boolean onChangeDebugMessage(MutableLiveData<String> vmDebugMessage, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
    /**
     * Bit 0x4 brings the version name back into mboundView17.
     */
    public final boolean onChangeVersionName(MutableLiveData<String> vmVersionName, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
    public final boolean onChangeTestOpenLogView(MutableLiveData<Boolean> vmTestOpenLogView, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
    /**
     * For example, a new value in the isQFUser LiveData (local 4) sets 0x10. The next pass matches
     * mask 0x610, so only that value is re-read and only mboundView25 gets a new icon.
     */
    public final boolean onChangeQfUser(MutableLiveData<Boolean> vmIsQfUser, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
    public final boolean onChangeOpenRemind(MutableLiveData<Boolean> vmIsOpenRemind, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
    public final boolean onChangeCacheName(MutableLiveData<String> vmCacheName, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
    /**
     * Local 7 is registered from vm.isDebug(). Its bit 0x80 re-reads that value and passes it to
     * CommonBindingExt.visible for mboundView18.
     */
    public final boolean onChangeDebugFlag(MutableLiveData<Boolean> vmIsDebugFlag, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
    /**
     * Bit 0x100 is the top LiveData bit, and mask 0x700 (0x100|0x200|0x400) guards its read and
     * its icon on mboundView21.
     */
    public final boolean onChangeTestOpenOne(MutableLiveData<Boolean> vmTestOpenOne, int fieldId) {
        if (fieldId == ViewIds._all) {
      synchronized(this) {
                mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      LjSettingModel vmGoUI;
        switch(sourceId) {
        case 15: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(10);
            }
            break;
        }
        case 11: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(7);
            }
            break;
        }
        case 19: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(405);
            }
            break;
        }
        case 6: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(4);
            }
            break;
        }
        case 2: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(11);
            }
            break;
        }
        case 16: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(404);
            }
            break;
        }
        case 12: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(8);
            }
            break;
        }
        case 9: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(12);
            }
            break;
        }
        case 5: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(3);
            }
            break;
        }
        case 1: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(0);
            }
            break;
        }
        case 17: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(407);
            }
            break;
        }
        case 13: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(9);
            }
            break;
        }
        case 8: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(6);
            }
            break;
        }
        case 4: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(2);
            }
            break;
        }
        case 14: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(14);
            }
            break;
        }
        case 10: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(13);
            }
            break;
        }
        case 18: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(406);
            }
            break;
        }
        case 7: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(5);
            }
            break;
        }
        case 3: {
            vmGoUI = vm;
            if (vmGoUI != null) {
                vmGoUI.goUI(1);
            }
            break;
        }
    }
  }

  @Override
    public void executeBindings() {
    // The bits are copied and cleared in one locked step. A change that arrives during this pass
    // sets new bits and brings another pass, instead of being wiped out by a later clear.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

        // One local copy so the whole pass reads from the same model even if setVm runs meanwhile.
        LjSettingModel vm = this.vm;
        String viewModelDebugMessage = null;
        String viewModelVersionName = null;
        String viewModelCacheName = null;
        boolean viewModelIsDebugGetValue = false;
        Drawable viewModelIsOpenPersonRecommendDrawable = null;
        Drawable viewModelIsTestOpenLogViewDrawable = null;
        Drawable viewModelIsQFUserDrawable = null;
        Drawable viewModelIsOpenRemindDrawable = null;
        Drawable viewModelIsTestOpenOneDrawable = null;

        // 0x7ff covers bits 0x1 through 0x400, that is, every bit that leads to a LiveData read.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 is this value's own bit 0x1 plus the vm bit 0x200 and the full-rebind bit
            // 0x400; the other blocks follow the same 0x600-plus-own-bit pattern.
            if ((dirtyFlags & 0x601L) != 0) {
                // read vm.isOpenPersonRecommend()
                LiveData viewModelIsOpenPersonRecommend = null;
                if (vm != null) {
                    viewModelIsOpenPersonRecommend = vm.isOpenPersonRecommend();
                }
                // Registers whatever LiveData the model gives under local id 0, even null, so
                // later changes to it come back through onFieldChange as case 0.
                updateLiveDataRegistration(0, viewModelIsOpenPersonRecommend);
                // safeUnbox turns a null Boolean into false, so a missing model, missing LiveData
                // or unset value all show the false icon.
                boolean viewModelIsOpenPersonRecommendGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsOpenPersonRecommend != null ? (Boolean) viewModelIsOpenPersonRecommend.getValue() : null);
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelIsOpenPersonRecommendGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The drawable is resolved with mboundView4's context. A true value picks
                // dramevex_setting_remind_true and anything else picks
                // dramevex_setting_remind_false; the four other switches use the same pair.
                viewModelIsOpenPersonRecommendDrawable = AppCompatResources.getDrawable(mboundView4.getContext(),
                        viewModelIsOpenPersonRecommendGetValue ? R.drawable.dramevex_setting_remind_true : R.drawable.dramevex_setting_remind_false);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                // read vm.debugMessage
                LiveData viewModelDebugMessageData = null;
                if (vm != null) {
                    viewModelDebugMessageData = vm.getDebugMessage();
                }
                updateLiveDataRegistration(1, viewModelDebugMessageData);
                // The text stays null when there is no LiveData, and that null is still written to
                // mboundView19 below.
                if (viewModelDebugMessageData != null) {
                    viewModelDebugMessage = (String) viewModelDebugMessageData.getValue();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                // read vm.versionName
                LiveData viewModelVersionNameData = null;
                if (vm != null) {
                    viewModelVersionNameData = vm.getVersionName();
                }
                updateLiveDataRegistration(2, viewModelVersionNameData);
                if (viewModelVersionNameData != null) {
                    viewModelVersionName = (String) viewModelVersionNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                // read vm.isTestOpenLogView()
                LiveData viewModelIsTestOpenLogView = null;
                if (vm != null) {
                    viewModelIsTestOpenLogView = vm.isTestOpenLogView();
                }
                updateLiveDataRegistration(3, viewModelIsTestOpenLogView);
                boolean viewModelIsTestOpenLogViewGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsTestOpenLogView != null ? (Boolean) viewModelIsTestOpenLogView.getValue() : null);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelIsTestOpenLogViewGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                viewModelIsTestOpenLogViewDrawable = AppCompatResources.getDrawable(mboundView23.getContext(),
                        viewModelIsTestOpenLogViewGetValue ? R.drawable.dramevex_setting_remind_true : R.drawable.dramevex_setting_remind_false);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                // read vm.isQFUser()
                LiveData viewModelIsQFUser = null;
                if (vm != null) {
                    viewModelIsQFUser = vm.isQFUser();
                }
                updateLiveDataRegistration(4, viewModelIsQFUser);
                boolean viewModelIsQFUserGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsQFUser != null ? (Boolean) viewModelIsQFUser.getValue() : null);
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelIsQFUserGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                viewModelIsQFUserDrawable = AppCompatResources.getDrawable(mboundView25.getContext(),
                        viewModelIsQFUserGetValue ? R.drawable.dramevex_setting_remind_true : R.drawable.dramevex_setting_remind_false);
            }
            if ((dirtyFlags & 0x620L) != 0) {
                // read vm.isOpenRemind()
                LiveData viewModelIsOpenRemind = null;
                if (vm != null) {
                    viewModelIsOpenRemind = vm.isOpenRemind();
                }
                updateLiveDataRegistration(5, viewModelIsOpenRemind);
                boolean viewModelIsOpenRemindGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsOpenRemind != null ? (Boolean) viewModelIsOpenRemind.getValue() : null);
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelIsOpenRemindGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // This icon goes to mboundView2, the view listed before the other switches in the
                // layout's slot order.
                viewModelIsOpenRemindDrawable = AppCompatResources.getDrawable(mboundView2.getContext(),
                        viewModelIsOpenRemindGetValue ? R.drawable.dramevex_setting_remind_true : R.drawable.dramevex_setting_remind_false);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                // read vm.cacheName
                LiveData viewModelCacheNameData = null;
                if (vm != null) {
                    viewModelCacheNameData = vm.getCacheName();
                }
                updateLiveDataRegistration(6, viewModelCacheNameData);
                if (viewModelCacheNameData != null) {
                    viewModelCacheName = (String) viewModelCacheNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                // read vm.isDebug()
                LiveData viewModelIsDebug = null;
                if (vm != null) {
                    viewModelIsDebug = vm.isDebug();
                }
                updateLiveDataRegistration(7, viewModelIsDebug);
                // Unlike the five switches, this value stays a plain boolean, used later for the
                // visibility of mboundView18.
                viewModelIsDebugGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsDebug != null ? (Boolean) viewModelIsDebug.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                // read vm.isTestOpenOne()
                LiveData viewModelIsTestOpenOne = null;
                if (vm != null) {
                    viewModelIsTestOpenOne = vm.isTestOpenOne();
                }
                updateLiveDataRegistration(8, viewModelIsTestOpenOne);
                boolean viewModelIsTestOpenOneGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsTestOpenOne != null ? (Boolean) viewModelIsTestOpenOne.getValue() : null);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelIsTestOpenOneGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                viewModelIsTestOpenOneDrawable = AppCompatResources.getDrawable(mboundView21.getContext(),
                        viewModelIsTestOpenOneGetValue ? R.drawable.dramevex_setting_remind_true : R.drawable.dramevex_setting_remind_false);
            }
        }
        // Runs only when 0x400 is set, which comes from invalidateAll in the constructor. Each
        // clickable view gets one listener, and its source number picks the goUI code; for
        // example, mboundView9 gets mCallback7, which sends 5.
        if ((dirtyFlags & 0x400L) != 0) {
            CommonBindingExt.onClickWithDebouncing(this.mboundView1, mCallback1);
            CommonBindingExt.onClickWithDebouncing(this.mboundView10, mCallback8);
            CommonBindingExt.onClickWithDebouncing(this.mboundView11, mCallback9);
            CommonBindingExt.onClickWithDebouncing(this.mboundView12, mCallback10);
            CommonBindingExt.onClickWithDebouncing(this.mboundView13, mCallback11);
            CommonBindingExt.onClickWithDebouncing(this.mboundView14, mCallback12);
            CommonBindingExt.onClickWithDebouncing(this.mboundView15, mCallback13);
            CommonBindingExt.onClickWithDebouncing(this.mboundView16, mCallback14);
            CommonBindingExt.onClickWithDebouncing(this.mboundView17, mCallback15);
            CommonBindingExt.onClickWithDebouncing(this.mboundView20, mCallback16);
            CommonBindingExt.onClickWithDebouncing(this.mboundView22, mCallback17);
            CommonBindingExt.onClickWithDebouncing(this.mboundView24, mCallback18);
            CommonBindingExt.onClickWithDebouncing(this.mboundView26, mCallback19);
            CommonBindingExt.onClickWithDebouncing(this.mboundView3, mCallback2);
            CommonBindingExt.onClickWithDebouncing(this.mboundView5, mCallback3);
            CommonBindingExt.onClickWithDebouncing(this.mboundView6, mCallback4);
            CommonBindingExt.onClickWithDebouncing(this.mboundView7, mCallback5);
            CommonBindingExt.onClickWithDebouncing(this.mboundView8, mCallback6);
            CommonBindingExt.onClickWithDebouncing(this.mboundView9, mCallback7);
        }
        // Each write below uses the same mask as its read block above, so it only sets views from
        // values read in this pass. mboundView17 shows the version name and also carries click
        // listener 15.
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, viewModelVersionName);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // mboundView18 holds the debug controls, and the isDebug value is handed to
            // CommonBindingExt.visible for it.
            CommonBindingExt.visible(this.mboundView18, viewModelIsDebugGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The debug message is written into the EditText mboundView19 whenever the message or
            // the model changes, replacing whatever text the field held.
            TextViewBindingAdapter.setText(this.mboundView19, viewModelDebugMessage);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Only the icons whose values were read in this pass are replaced: mboundView2 for
            // isOpenRemind, 21 for isTestOpenOne, 23 for isTestOpenLogView, 25 for isQFUser and 4
            // for isOpenPersonRecommend.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIsOpenRemindDrawable);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView21, viewModelIsTestOpenOneDrawable);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView23, viewModelIsTestOpenLogViewDrawable);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView25, viewModelIsQFUserDrawable);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIsOpenPersonRecommendDrawable);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // The cache name goes into mboundView9, which is also clickable and sends code 5
            // through mCallback7.
            TextViewBindingAdapter.setText(this.mboundView9, viewModelCacheName);
        }
    }
}
