/*
 * Binds a text chat message row: each of five setters stores its value and ORs one bit into
 * mDirtyFlags, and executeBindings later takes the bits and updates only the views whose mask they
 * touch. The V2TIMMessage supplies the sender side, send status and avatar URL. defaultIcon is the
 * avatar fallback, text fills both message views, isBigMode picks one of two text-size dimensions,
 * and timeStr fills the time label. Bit 0x20 marks a full rebind and is part of every mask, so the
 * pass after construction refreshes every bound view. mDirtyFlags is read and written only inside
 * synchronized(this) blocks.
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

import com.tencent.imsdk.v2.V2TIMMessage;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;

public class ChatTextMessageBinding extends ChatCallingMessageBinding {

  /**
   * No included layouts, so mapBindings builds no nested bindings for this row.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs that carry no binding tag to fixed slots in the bindings array; vLlContent goes
   * to slot 10.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vLlContent, 10);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20. Bit
   * meanings are listed in the mapping at the end of the class.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayoutCompat rootLayout;

  public final ConstraintLayout selfContainer;

  public final ConstraintLayout userContainer;

  public final ProgressBar progressBar;

  public final AppCompatImageView statusIcon;

  public ChatTextMessageBinding(DataBindingComponent bindingComponent, View root) {
    // Collects 11 views into an array indexed by slot, tagged views by their tag number and
    // vLlContent through sViewsWithIds, then delegates to the array constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public ChatTextMessageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent receives the views from slots 6, 3, 7, 4, 1 and 10 in its constructor order; the
    // 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , ((AppCompatImageView) bindings[6])
        , ((AppCompatImageView) bindings[3])
        , ((AppCompatTextView) bindings[7])
        , ((AppCompatTextView) bindings[4])
        , ((AppCompatTextView) bindings[1])
        , ((LinearLayoutCompat) bindings[10])
        );
    this.rootLayout = ((LinearLayoutCompat) bindings[0]);
    // Clears the binding tag that mapBindings used to locate this view.
    this.rootLayout.setTag(null);
    this.selfContainer = ((ConstraintLayout) bindings[2]);
    this.selfContainer.setTag(null);
    this.userContainer = ((ConstraintLayout) bindings[5]);
    this.userContainer.setTag(null);
    this.progressBar = ((ProgressBar) bindings[8]);
    this.progressBar.setTag(null);
    this.statusIcon = ((AppCompatImageView) bindings[9]);
    this.statusIcon.setTag(null);
    this.vAIvIconSelf.setTag(null);
    this.vAIvIconUser.setTag(null);
    this.vATvMessageSelf.setTag(null);
    this.vATvMessageUser.setTag(null);
    this.vATvTime.setTag(null);
    // Attaches this binding to the root view so it can be looked up from the view later.
    setRootTag(root);
    // Marks everything dirty so the first pass fills all views even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough because 0x20 is in every mask checked by
        // executeBindings.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any unconsumed bit, including the full-rebind bit, counts as pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Routes ViewKeys IDs to the typed setters; an unknown ID returns false so the caller knows it
    // was not consumed, and a value of the wrong type throws ClassCastException at the cast.
    boolean variableSet = true;
    if (oms.mmc.lib_im.ViewKeys.defaultIcon == variableId) {
        setDefaultIcon((Integer) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.text == variableId) {
        setText((String) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.message == variableId) {
        setMessage((V2TIMMessage) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.isBigMode == variableId) {
        setIsBigMode((Boolean) variable);
    }
    else if (oms.mmc.lib_im.ViewKeys.timeStr == variableId) {
        setTimeStr((String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDefaultIcon(Integer DefaultIcon) {
    // Every setter follows this order: store the value, set its own bit under the lock, notify
    // property observers, request a rebind. The value is read only in executeBindings, so several
    // setter calls before a pass collapse into one update.
    this.defaultIcon = DefaultIcon;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.defaultIcon);
    super.requestRebind();
  }
  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.text);
    super.requestRebind();
  }
  @Override
  public void setMessage(V2TIMMessage Message) {
    this.message = Message;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.message);
    super.requestRebind();
  }
  @Override
  public void setIsBigMode(Boolean IsBigMode) {
    this.isBigMode = IsBigMode;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(oms.mmc.lib_im.ViewKeys.isBigMode);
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the bits together, so a setter that runs during the pass sets a fresh bit
    // and causes another rebind instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Copies the fields into locals so the whole pass works from one consistent set of values.
    java.lang.Integer defaultIcon = this.defaultIcon;
    java.lang.String text = this.text;
    V2TIMMessage message = this.message;
    java.lang.Boolean isBigMode = this.isBigMode;
    java.lang.String timeStr = this.timeStr;

    boolean messageIsSelf = false;
    boolean notMessageIsSelf = false;
    boolean messageSending = false;
    boolean messageSendFail = false;
    java.lang.String messageFaceUrl = null;
    float selfTextSize = 0.0f;
    float userTextSize = 0.0f;

        // 0x25 is defaultIcon (0x1), message (0x4) and full rebind (0x20); the avatar needs the
        // face URL whenever either input changed. Example: only setDefaultIcon called gives 0x1,
        // the inner 0x24 test fails, but the face URL is still read.
        if ((dirtyFlags & 0x25L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                boolean isSelf = false;
                int status = 0;
                // A null message leaves isSelf false and status 0, so neither the sending nor the
                // failed indicator is set.
                if (message != null) {
                    isSelf = message.isSelf();
                    status = message.getStatus();
                }
                notMessageIsSelf = !isSelf;
                // status 1: still sending
                messageSending = status == 1;
                // status 3: sending failed
                messageSendFail = status == 3;
                messageIsSelf = isSelf;
            }
            // With a null message, messageFaceUrl stays null and loadAvatar gets only defaultIcon
            // to work with.
            if (message != null) {
                messageFaceUrl = message.getFaceUrl();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset isBigMode gives the sp15
            // size.
            boolean bigMode = ViewDataBinding.safeUnbox(isBigMode);
            if (bigMode) {
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
            }
            // getDimension returns pixels; both message views get sp18 in big mode and sp15
            // otherwise.
            selfTextSize = this.vATvMessageSelf.getResources().getDimension(bigMode ? R.dimen.sp18 : R.dimen.sp15);
            userTextSize = this.vATvMessageUser.getResources().getDimension(bigMode ? R.dimen.sp18 : R.dimen.sp15);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            CommonBindingExt.visible(this.selfContainer, notMessageIsSelf);
            CommonBindingExt.visible(this.userContainer, messageIsSelf);
            CommonBindingExt.visible(this.progressBar, messageSending);
            CommonBindingExt.visible(this.statusIcon, messageSendFail);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Both avatar views get the same URL and fallback, with the last argument fixed at
            // TRUE.
            CommonBindingExt.loadAvatar(this.vAIvIconSelf, messageFaceUrl, defaultIcon, Boolean.TRUE);
            CommonBindingExt.loadAvatar(this.vAIvIconUser, messageFaceUrl, defaultIcon, Boolean.TRUE);
        }
        // 0x22 is text plus full rebind.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.vATvMessageSelf, text);
            TextViewBindingAdapter.setText(this.vATvMessageUser, text);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // TextViewBindingAdapter.setTextSize applies the value in pixel units, matching the
            // pixel value from getDimension.
            TextViewBindingAdapter.setTextSize(this.vATvMessageSelf, selfTextSize);
            TextViewBindingAdapter.setTextSize(this.vATvMessageUser, userTextSize);
        }
        // 0x30 is timeStr plus full rebind; the time label's visibility is decided from the string
        // before its text is set.
        if ((dirtyFlags & 0x30L) != 0) {
            CommonBindingExt.visibleForTextEmpty(this.vATvTime, timeStr);
            TextViewBindingAdapter.setText(this.vATvTime, timeStr);
        }
  }
  /* flag mapping
      flag 0 (0x1L): defaultIcon
      flag 1 (0x2L): text
      flag 2 (0x4L): message
      flag 3 (0x8L): isBigMode
      flag 4 (0x10L): timeStr
      flag 5 (0x20L): all bindings
    flag mapping end*/
}
