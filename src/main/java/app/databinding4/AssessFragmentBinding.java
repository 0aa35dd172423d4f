/*
 * Connects a screen's views to an AssessVm by observing three LiveData values on it: a room order,
 * a show-comment flag and a pull state. Their values are copied into a content text, a rating bar,
 * the visibility of a content container and a loading view. setVm and the three onXChanged
 * handlers only record changes as bits in mDirtyFlags. executeBindings later consumes those bits,
 * reads only the values whose bits are set and writes only the views that depend on them. The
 * loading view's reload click goes through mCallback3, and _internalCallbackOnClick then asks the
 * view model to load its data again.
 */
package app.databinding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.status.StatusBindingAdapters;
import loading.PullState;
import oms.mmc.lib_im.BR;
import oms.mmc.lib_im.R;

public class AssessFragmentBinding extends app.databinding4.AssessBinding implements app.callback7.ItemClickListener.ItemClickCallback {
  /**
   * There are no included layouts, so mapBindings only resolves views belonging to this layout
   * itself.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  public static final android.util.SparseIntArray viewIdMap;
  static {
    includedLayouts = null;
    // Maps each id-only view to its slot in the bindings array. Slots 0 to 4 are absent because
    // those views are located through their binding tags, and 30 is the highest index, which is
    // why 31 slots are requested below.
    viewIdMap = new android.util.SparseIntArray();
    viewIdMap.put(R.id.navigationView, 5);
    viewIdMap.put(R.id.vScroll, 6);
    viewIdMap.put(R.id.ivAvatar, 7);
    viewIdMap.put(R.id.tvName, 8);
    viewIdMap.put(R.id.tvTeacherIntro, 9);
    viewIdMap.put(R.id.blockBubble, 10);
    viewIdMap.put(R.id.tvConnectTimeKey, 11);
    viewIdMap.put(R.id.tvConnectCostKey, 12);
    viewIdMap.put(R.id.tvConnectTotalKey, 13);
    viewIdMap.put(R.id.tvConnectTime, 14);
    viewIdMap.put(R.id.tvConnectCost, 15);
    viewIdMap.put(R.id.tvConnectTotal, 16);
    viewIdMap.put(R.id.vViewLine2, 17);
    viewIdMap.put(R.id.tvScore, 18);
    viewIdMap.put(R.id.vRgScore, 19);
    viewIdMap.put(R.id.vRbScore1, 20);
    viewIdMap.put(R.id.vRbScore2, 21);
    viewIdMap.put(R.id.vRbScore3, 22);
    viewIdMap.put(R.id.vRbScore4, 23);
    viewIdMap.put(R.id.vRbScore5, 24);
    viewIdMap.put(R.id.vTagFlowLayoutEvaluate, 25);
    viewIdMap.put(R.id.etEvaluate, 26);
    viewIdMap.put(R.id.btnSubmit, 27);
    viewIdMap.put(R.id.vClEvaluateDetail, 28);
    viewIdMap.put(R.id.vATvEvaluate, 29);
    viewIdMap.put(R.id.btnConnection, 30);
  }
  /**
   * Reload listener, created once in the constructor and attached to loadingView only during a
   * full binding pass.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout llContent;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvContent;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10, the bit
   * that makes every branch of executeBindings run.
   */
  public long mDirtyFlags = -1L;

  public AssessFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Requests 31 slots, indices 0 to 30, filled from the binding tags and from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, includedLayouts, viewIdMap));
  }

  public AssessFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 3 is the number of LiveData registrations, used as slots 0 to 2 by
    // updateLiveDataRegistration; each cast must match the view type in the layout or construction
    // throws ClassCastException.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[27]
        , (android.widget.EditText) bindings[26]
        , (android.widget.ImageView) bindings[7]
        , (oms.mmc.centerservice.widget.BaseLoadView) bindings[1]
        , (oms.mmc.fortunetelling.baselibrary.widget.BaseTopView) bindings[5]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (oms.mmc.lib_im.widget.RatingBar) bindings[3]
        , (android.widget.RadioButton) bindings[20]
        , (android.widget.RadioButton) bindings[21]
        , (android.widget.RadioButton) bindings[22]
        , (android.widget.RadioButton) bindings[23]
        , (android.widget.RadioButton) bindings[24]
        , (android.widget.RadioGroup) bindings[19]
        , (androidx.core.widget.NestedScrollView) bindings[6]
        , (com.velviria.core.action.view.TagFlowLayout) bindings[25]
        , (android.view.View) bindings[17]
        );
    // The tagged views have their binding tags cleared once they have been mapped, so their tags
    // start out empty.
    this.loadingView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.llContent = (android.widget.LinearLayout) bindings[2];
    this.llContent.setTag(null);
    this.tvContent = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.tvContent.setTag(null);
    this.vRatingBarEvaluate.setTag(null);
    // Stores this binding on the root view so the binding can later be looked up from that view.
    setRootTag(root);
    // Built with this binding and source id 1; _internalCallbackOnClick ignores the id, so the
    // result is the same for any source.
    mCallback3 = new app.callback7.ItemClickListener(this, 1);
    // Without this first invalidation the views would keep their XML values until some variable
    // changed.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, yet every mask used in executeBindings (0x19, 0x1a, 0x1c, 0x10, 0x1f)
        // contains that bit, so a full pass rereads every value.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any unconsumed bit counts as pending, including the full-refresh bit, until
        // executeBindings resets the field to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the vm variable is known here; any other id leaves the binding unchanged and returns
    // false, so the caller can tell the variable was not accepted.
    if (BR.vm == variableId) {
      setVm((oms.mmc.lib_im.vm.AssessVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable oms.mmc.lib_im.vm.AssessVm vm) {
    // Bit 0x8 is part of masks 0x19, 0x1a and 0x1c, so the next pass rereads all three LiveData
    // values from the new view model and moves the observers onto them.
    this.vm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.vm);
    // Schedules a pass rather than running one, so several changes made before it runs are handled
    // by a single executeBindings.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is the room order, 1 the
    // show-comment flag and 2 the pull state; any other slot reports no change.
    switch (localFieldId) {
      case 0 :
        return onRoomOrderChanged((androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.RoomOrder>) object, fieldId);
      case 1 :
        return onIsShowCommentChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onPullStateChanged((androidx.lifecycle.MutableLiveData<PullState>) object, fieldId);
    }
    return false;
  }

  public final boolean onRoomOrderChanged(androidx.lifecycle.MutableLiveData<oms.mmc.lib_im.bean.RoomOrder> VmRoomOrder, int fieldId) {
    // A LiveData change arrives as BR._all, and only then is bit 0x1 set and true returned, which
    // tells the base class that a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onIsShowCommentChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowComment, int fieldId) {
    // Bit 0x2 is picked up only by the 0x1a mask, so a change to this flag touches llContent
    // alone.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onPullStateChanged(androidx.lifecycle.MutableLiveData<PullState> VmPullState, int fieldId) {
    // Bit 0x4 is picked up only by the 0x1c mask, so a pull-state change rebinds the loading view
    // and nothing else.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags in one locked step means a change that arrives while the
      // views are being written sets a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmRoomOrderEvaluateContent = null;
    java.lang.Boolean androidDatabindingRuntimeFlagBindingLiveDataTildevmIsShowCommentGetValue = null;
    java.lang.Integer vmRoomOrderEvaluateScore = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowCommentValue = false;
    androidx.lifecycle.LiveData<PullState> vmPullState = null;
    androidx.lifecycle.LiveData<oms.mmc.lib_im.bean.RoomOrder> vmRoomOrder = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> vmIsShowComment = null;
    PullState androidDatabindingRuntimeFlagBindingLiveDataTildevmPullStateGetValue = null;
    oms.mmc.lib_im.bean.Evaluate vmRoomOrderEvaluate = null;
    oms.mmc.lib_im.vm.AssessVm vm = this.vm;
    oms.mmc.lib_im.bean.RoomOrder vmRoomOrderGetValue = null;

    // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0x1fL) != 0) {


        // Example: after setVm the flags are 0x8, and 0x8 & 0x19 is nonzero, so this branch runs;
        // after an isShowComment change alone (0x2) the result is 0, so the text and rating keep
        // their values.
        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                // read vm.roomOrder
                vmRoomOrder = vm.getRoomOrder();
            }
            // Registration runs even when vmRoomOrder is null, which drops any observer still
            // attached to a previous view model's LiveData.
            updateLiveDataRegistration(0, vmRoomOrder);


            // Each link of the chain is null-checked, and a null anywhere leaves content and score
            // null; those nulls are still written to the views below.
            if (vmRoomOrder != null) {
                // read vm.roomOrder.getValue()
                vmRoomOrderGetValue = vmRoomOrder.getValue();
            }


            if (vmRoomOrderGetValue != null) {
                // read vm.roomOrder.getValue().evaluate
                vmRoomOrderEvaluate = vmRoomOrderGetValue.getEvaluate();
            }


            if (vmRoomOrderEvaluate != null) {
                // read vm.roomOrder.getValue().evaluate.score
                vmRoomOrderEvaluateScore = vmRoomOrderEvaluate.getScore();
                // read vm.roomOrder.getValue().evaluate.content
                vmRoomOrderEvaluateContent = vmRoomOrderEvaluate.getContent();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.isShowComment
                    vmIsShowComment = vm.getLiveIsShowComment();
                }
                // Slot 1 must match case 1 in onFieldChange, otherwise changes to this LiveData
                // would set the wrong dirty bit.
                updateLiveDataRegistration(1, vmIsShowComment);


                // A null LiveData and a null value both become false after safeUnbox, so visible
                // receives true only when the value is explicitly true.
                if (vmIsShowComment != null) {
                    // read vm.isShowComment.getValue()
                    androidDatabindingRuntimeFlagBindingLiveDataTildevmIsShowCommentGetValue = vmIsShowComment.getValue();
                }


                // read VmIsShowCommentValue
                androidxDatabindingViewDataBindingSafeUnboxVmIsShowCommentValue = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingRuntimeFlagBindingLiveDataTildevmIsShowCommentGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.pullState
                    vmPullState = vm.getPullState();
                }
                // Slot 2 pairs with onPullStateChanged, and a null vmPullState clears that slot's
                // observer.
                updateLiveDataRegistration(2, vmPullState);


                if (vmPullState != null) {
                    // read vm.pullState.getValue()
                    androidDatabindingRuntimeFlagBindingLiveDataTildevmPullStateGetValue = vmPullState.getValue();
                }
        }
    }
    // Only the full-refresh bit attaches the reload listener, and setVm (0x8) does not reach this
    // block. The listener needs no refresh because it reads vm at click time.
    if ((dirtyFlags & 0x10L) != 0) {

            oms.mmc.centerservice.ext.DataBindingExt.onLoadingReloadClick(this.loadingView, this.mCallback3);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

            // Receives the pull state value, which may be null, together with the fixed arguments
            // false, null and null.
            oms.mmc.centerservice.ext.DataBindingExt.setLoadingState(this.loadingView, androidDatabindingRuntimeFlagBindingLiveDataTildevmPullStateGetValue, false, null, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for bit 0x2, 0x8 or 0x10, using the unboxed flag computed above.
            oms.mmc.centerservice.util.CommonBindingExt.visible(this.llContent, androidxDatabindingViewDataBindingSafeUnboxVmIsShowCommentValue);
    }
    if ((dirtyFlags & 0x19L) != 0) {

            // The text and the rating are written in the same block from the same room order read,
            // so they reflect one evaluation.
            TextViewBindingAdapter.setText(this.tvContent, vmRoomOrderEvaluateContent);
            StatusBindingAdapters.setRating(this.vRatingBarEvaluate, vmRoomOrderEvaluateScore);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // vm is copied once into a local, so the null check and the call act on the same object;
    // sourceId and the clicked view are not used.
    oms.mmc.lib_im.vm.AssessVm vm = this.vm;


    // vm != null
    boolean vmJavaLangObjectNull = false;



    vmJavaLangObjectNull = (vm) != (null);
    // With no view model set, the click does nothing.
    if (vmJavaLangObjectNull) {



        vm.loadData();
    }
  }
  /* flag mapping
      flag 0 (0x1L): vm.roomOrder
      flag 1 (0x2L): vm.isShowComment
      flag 2 (0x4L): vm.pullState
      flag 3 (0x8L): vm
      flag 4 (0x10L): null
    flag mapping end*/
}
