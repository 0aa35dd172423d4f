/*
 * Declares the binding for the category-edit dialog layout. It holds the dialog's title block,
 * message field, title text, and cancel and confirm buttons, plus a ConversationCategoryVm. The
 * bind and inflate overloads that take no component fetch DataBindingUtil's default component and
 * forward to the overloads that take one. Those call ViewDataBinding's bind or inflateInternal
 * with the teacher_dialog_conversation_category_edit layout and cast the result. A concrete
 * subclass supplies setVm and the binding work.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.ConversationCategoryVm;

public abstract class DialogConversationCategoryEditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout blockTitle;

    
    @NonNull
    public final AppCompatEditText etMessage;

    
    @NonNull
    public final TextView tvTitle;

    
    @NonNull
    public final AppCompatTextView vATvCancel;

    
    @NonNull
    public final AppCompatTextView vATvConfirm;

    /**
     * Public and returned unchanged by getVm. Nothing in this class assigns it, so it stays null
     * until a subclass or caller sets it.
     */
    public ConversationCategoryVm vm;

    /**
     * Stores each view as given. The two AppCompatTextView buttons share a type, so swapping those
     * arguments compiles but swaps cancel and confirm.
     */
    public DialogConversationCategoryEditBinding(Object _bindingComponent, View _root,
                                                    int _localFieldCount, FrameLayout blockTitle, AppCompatEditText etMessage,
                                                    TextView tvTitle, AppCompatTextView vATvCancel, AppCompatTextView vATvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockTitle = blockTitle;
        this.etMessage = etMessage;
        this.tvTitle = tvTitle;
        this.vATvCancel = vATvCancel;
        this.vATvConfirm = vATvConfirm;
    }

    
    public static DialogConversationCategoryEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static DialogConversationCategoryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogConversationCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static DialogConversationCategoryEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this class, so the view must have been inflated from this dialog
        // layout, or the cast fails.
        return (DialogConversationCategoryEditBinding) bind(component, view, R.layout.teacher_dialog_conversation_category_edit);
    }

    @Deprecated
    @NonNull
    public static DialogConversationCategoryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogConversationCategoryEditBinding) inflateInternal(inflater, R.layout.teacher_dialog_conversation_category_edit, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogConversationCategoryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated dialog root comes back detached,
        // and the caller has to place it.
        return (DialogConversationCategoryEditBinding) inflateInternal(inflater, R.layout.teacher_dialog_conversation_category_edit,
                null, false, component);
    }


    public abstract void setVm(@Nullable ConversationCategoryVm vm);

    @Nullable
    public ConversationCategoryVm getVm() {
        return vm;
    }

}
