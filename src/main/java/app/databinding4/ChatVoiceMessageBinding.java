/*
 * Binds a voice chat message row in which the sender side, send state and avatar URL arrive as
 * separate variables instead of being read from a message object. Each of six setters ORs one bit
 * into mDirtyFlags and requests a rebind; executeBindings takes the bits under the lock and
 * updates only the views whose mask overlaps them. Bit 0x40 is the full-rebind bit, set by the
 * invalidateAll that the constructor calls, and it is in every mask. So the first pass touches
 * every bound view, including the fixed 8f rounding of the two photo views, which later
 * setter-only passes skip.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.widget.CircularProgressView;
import oms.mmc.lib_im.R;

public class ChatVoiceMessageBinding extends ChatVideoMessageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views without binding tags get fixed slots 10 to 21, for IDs such as ivPlayerUser,
   * progressSelf, tvDurationSelf and vATvRevoke.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vLlContent, 10);
    sViewsWithIds.put(R.id.ivPlayerUser, 11);
    sViewsWithIds.put(R.id.tvDurationUser, 12);
    sViewsWithIds.put(R.id.progressUser, 13);
    sViewsWithIds.put(R.id.tvProgressUser, 14);
    sViewsWithIds.put(R.id.ivPlayerSelf, 15);
    sViewsWithIds.put(R.id.progressSelf, 16);
    sViewsWithIds.put(R.id.tvProgressSelf, 17);
    sViewsWithIds.put(R.id.tvDurationSelf, 18);
    sViewsWithIds.put(R.id.vATvReadSelf, 19);
    sViewsWithIds.put(R.id.tvInvolved, 20);
    sViewsWithIds.put(R.id.vATvRevoke, 21);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat rootLayout;

  public final ConstraintLayout selfContainer;

  public final ConstraintLayout userContainer;

  public final ProgressBar progressBar;

  public ChatVoiceMessageBinding(DataBindingComponent bindingComponent, View root) {
    // 22 slots in all: tag-indexed slots 0 to 9 plus the 12 ID-mapped ones.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  public ChatVoiceMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent receives 18 views in its own constructor order; slots 0, 2, 5 and 8 (root, two
    // containers, progress bar) are kept as fields of this class instead.
    super(bindingComponent, root, 0
        , ((AppCompatImageView) bindings[9])
        , ((AppCompatImageView) bindings[15])
        , ((AppCompatImageView) bindings[11])
        , ((CircularProgressView) bindings[16])
        , ((CircularProgressView) bindings[13])
        , ((AppCompatTextView) bindings[18])
        , ((AppCompatTextView) bindings[12])
        , ((AppCompatTextView) bindings[20])
        , ((AppCompatTextView) bindings[17])
        , ((AppCompatTextView) bindings[14])
        , ((AppCompatImageView) bindings[6])
        , ((AppCompatImageView) bindings[3])
        , ((AppCompatImageView) bindings[7])
        , ((AppCompatImageView) bindings[4])
        , ((AppCompatTextView) bindings[19])
        , ((AppCompatTextView) bindings[21])
        , ((AppCompatTextView) bindings[1])
        , ((LinearLayoutCompat) bindings[10])
        );
    // Binding tags are cleared on the views that mapBindings found by tag.
    this.errorIconView.setTag(null);
    this.rootLayout = ((LinearLayoutCompat) bindings[0]);
    this.rootLayout.setTag(null);
    this.selfContainer = ((ConstraintLayout) bindings[2]);
    this.selfContainer.setTag(null);
    this.userContainer = ((ConstraintLayout) bindings[5]);
    this.userContainer.setTag(null);
    this.progressBar = ((ProgressBar) bindings[8]);
    this.progressBar.setTag(null);
    this.vAIvIconSelf.setTag(null);
    this.vAIvIconUser.setTag(null);
    this.vAIvPhotoSelf.setTag(null);
    this.vAIvPhotoUser.setTag(null);
    this.vATvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the full-rebind bit, present in every mask below.
        mDirtyFlags = 0x40L;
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
    // Routes six ViewKeys IDs to typed setters; unknown IDs return false, and a value of the wrong
    // type throws ClassCastException.
    boolean variableSet = true;
    if (oms.mmc.lib_im.ViewKeys.defaultIcon == variableId) {
        setDefaultIcon((Integer) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.isSendError == variableId) {
        setIsSendError((Boolean) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.isSending == variableId) {
        setIsSending((Boolean) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.faceUrl == variableId) {
        setFaceUrl((String) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.timeStr == variableId) {
        setTimeStr((String) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.isSelf == variableId) {
        setIsSelf((Boolean) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDefaultIcon(Integer DefaultIcon) {
    // Same order in every setter: store, set own bit under the lock, notify, request a rebind.
    // Bits: defaultIcon 0x1, isSendError 0x2, isSending 0x4, faceUrl 0x8, timeStr 0x10, isSelf
    // 0x20.
    this.defaultIcon = DefaultIcon;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.defaultIcon);
    super.requestRebind();
  }
  @Override
  public void setIsSendError(Boolean IsSendError) {
    this.isSendError = IsSendError;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.isSendError);
    super.requestRebind();
  }
  @Override
  public void setIsSending(Boolean IsSending) {
    this.isSending = IsSending;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.isSending);
    super.requestRebind();
  }
  @Override
  public void setFaceUrl(String FaceUrl) {
    this.faceUrl = FaceUrl;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.faceUrl);
    super.requestRebind();
  }
  @Override
  public void setTimeStr(String TimeStr) {
    this.timeStr = TimeStr;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.timeStr);
    super.requestRebind();
  }
  @Override
  public void setIsSelf(Boolean IsSelf) {
    this.isSelf = IsSelf;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.isSelf);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and clears the bits together so a setter that runs during the pass triggers
        // another rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer defaultIcon = this.defaultIcon;
    java.lang.Boolean isSendError = this.isSendError;
    java.lang.Boolean isSending = this.isSending;
    java.lang.String faceUrl = this.faceUrl;
    java.lang.String timeStr = this.timeStr;
    java.lang.Boolean isSelf = this.isSelf;

    boolean notIsSelfValue = false;
    // Unboxed only when its bit or the full-rebind bit is set; when neither is set the false
    // default goes unused because the 0x42 update below is skipped too. A null Boolean unboxes to
    // false.
    boolean isSendErrorValue = ((dirtyFlags & 0x42L) != 0) ? ViewDataBinding.safeUnbox(isSendError) : false;
    boolean isSendingValue = ((dirtyFlags & 0x44L) != 0) ? ViewDataBinding.safeUnbox(isSending) : false;
    boolean isSelfValue = false;

        // 0x60 is isSelf plus full rebind; a null isSelf counts as false.
        if ((dirtyFlags & 0x60L) != 0) {
            isSelfValue = ViewDataBinding.safeUnbox(isSelf);
            notIsSelfValue = ViewDataBinding.safeUnbox(!isSelfValue);
        }

        if ((dirtyFlags & 0x42L) != 0) {
            // errorIconView follows isSendError.
            CommonBindingExt.visible(this.errorIconView, isSendErrorValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            CommonBindingExt.visible(this.selfContainer, notIsSelfValue);
            CommonBindingExt.visible(this.userContainer, isSelfValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            CommonBindingExt.visible(this.progressBar, isSendingValue);
        }
        // 0x49 is defaultIcon, faceUrl and full rebind. Example: only setFaceUrl called gives 0x8,
        // and 0x8 & 0x49 is 0x8, so both avatars reload with the same URL and fallback.
        if ((dirtyFlags & 0x49L) != 0) {
            CommonBindingExt.loadAvatar(this.vAIvIconSelf, faceUrl, defaultIcon, Boolean.TRUE);
            CommonBindingExt.loadAvatar(this.vAIvIconUser, faceUrl, defaultIcon, Boolean.TRUE);
        }
        // Runs only on a full rebind: the 8f radius is constant, so it is applied once and not
        // repeated when setters run.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingExt.setRound(this.vAIvPhotoSelf, 8.0f);
            CommonBindingExt.setRound(this.vAIvPhotoUser, 8.0f);
        }
        // 0x50 is timeStr plus full rebind; visibility is decided from the string before its text
        // is set.
        if ((dirtyFlags & 0x50L) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
  }
  /* flag mapping
      flag 0 (0x1L): defaultIcon
      flag 1 (0x2L): isSendError
      flag 2 (0x4L): isSending
      flag 3 (0x8L): faceUrl
      flag 4 (0x10L): timeStr
      flag 5 (0x20L): isSelf
      flag 6 (0x40L): all bindings
    flag mapping end*/
}
