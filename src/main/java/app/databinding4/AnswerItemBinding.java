/*
 * Binds one Answer record to a list-item layout: the avatar image, nickname, answer date and
 * teacher intro, plus either an audio button showing the clip length or a text content view.
 * setData stores the record and sets dirty bit 0x1, invalidateAll sets bit 0x2, and both ask the
 * framework for a rebind. executeBindings later copies and clears the flags under the object lock,
 * reads each getter of the record once, and pushes all values to the views when bit 0x1 or 0x2 is
 * set. The views come from the array that mapBindings fills, and the divider is located through
 * its id.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.Answer;

public class AnswerItemBinding extends AnswerBinding2  {

    /**
     * This layout includes no other binding layouts, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views that mapBindings must find by id
     * rather than by binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider lands in slot 7, the last of the 8 slots requested in the two-argument
        // constructor.
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Slot 5; it shows the text answer and is flagged visible only when the record is not audio.
     */
    public final AppCompatTextView contentView;

    public AnswerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the bindings array size, so slots 0 to 7 are valid, and the divider entry in
        // sViewsWithIds must stay inside that range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public AnswerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no fields. The slot order here must
        // match the superclass constructor's parameter order, or the casts attach the wrong views.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[6]
            , (View) bindings[7]
            , (ImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[3]
        );
        // Clears the tag that mapBindings used to locate each bound view, so the layout's marker
        // strings are not left on the views.
        this.btnAudio.setTag(null);
        this.ivAvatar.setTag(null);
        this.rootLayout  = (ConstraintLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.contentView = (AppCompatTextView) bindings[5];
        this.contentView.setTag(null);
        this.tvAnswerDate.setTag(null);
        this.tvName.setTag(null);
        this.tvTeacherLabels.setTag(null);
        // Links the root view to this binding so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // Schedules the first pass with bit 0x2, so the views receive the empty-record defaults
        // even before setData is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing. Any earlier 0x1 bit is replaced, but 0x2 alone still
            // makes executeBindings refresh every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still due; the lock keeps this read consistent with
        // writers on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ViewKeys.data is accepted. Any other id returns false so the caller knows the
        // variable was ignored, and a value of the wrong type fails in the cast to Answer.
        boolean variableSet = true;
        if (ViewKeys.data == variableId) {
            setData((Answer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(Answer data) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x1 also sees
        // the new record.
        this.data = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property before scheduling the rebind of this binding's
        // own views.
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setData that arrives during this pass
            // sets a fresh bit and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Answer data = this.data;
        java.lang.String dataGetVideoLengthS = null;
        java.lang.String dataGetVideoLength = null;
        java.lang.String dataGetContent = null;
        java.lang.String dataGetAvatar = null;
        int tvNameTextColor = 0;
        boolean dataIsAudio = false;
        boolean notDataIsAudio = false;
        java.lang.String dataGetCreatedAt = null;
        java.lang.String dataGetNickname = null;
        java.lang.String dataGetTeacherIntro = null;
        int tvTeacherLabelsTextColor = 0;

        // Mask 0x3 covers both setData (0x1) and invalidateAll (0x2), so either one recomputes
        // every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every string stays null and dataIsAudio stays false, so the
                // item renders as a non-audio answer with empty texts.
                if (data != null) {
                    // read data.getContent()
                    dataGetContent = data.getContent();
                    // read data.getVideo_length()
                    dataGetVideoLength = data.getVideo_length();
                    // read data.getAvatar()
                    dataGetAvatar = data.getAvatar();
                    // read data.isAudio()
                    dataIsAudio = data.isAudio();
                    // read data.getCreated_at()
                    dataGetCreatedAt = data.getCreated_at();
                    // read data.getNickname()
                    dataGetNickname = data.getNickname();
                    // read data.getTeacher_intro()
                    dataGetTeacherIntro = data.getTeacher_intro();
                }
            // After this check the video length gets an "s" appended, and the name and
            // teacher-label colors are chosen: lj_service_color_333333 when isAudio is true,
            // otherwise lj_service_color_fc9830. For example, a length of "15" shows as "15s", and
            // a null length, as with no record, becomes the string "nulls".
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsAudio) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (data.getVideo_length()) + ("s")
                dataGetVideoLengthS = (dataGetVideoLength) + ("s");
                // read data.isAudio() ? color 333333 : color fc9830, for tvTeacherLabels
                tvTeacherLabelsTextColor = dataIsAudio ? ViewDataBinding.getColorFromResource(tvTeacherLabels, R.color.lj_service_color_333333) : ViewDataBinding.getColorFromResource(tvTeacherLabels, R.color.lj_service_color_fc9830);
                // read data.isAudio() ? color 333333 : color fc9830, for tvName
                tvNameTextColor = dataIsAudio ? ViewDataBinding.getColorFromResource(tvName, R.color.lj_service_color_333333) : ViewDataBinding.getColorFromResource(tvName, R.color.lj_service_color_fc9830);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsAudio) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read !data.isAudio()
                notDataIsAudio = !dataIsAudio;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // btnAudio is passed dataIsAudio and contentView its negation, so the two views always
            // receive opposite visibility flags.
            CommonBindingExt.visible(this.btnAudio, dataIsAudio);
            TextViewBindingAdapter.setText(this.btnAudio, dataGetVideoLengthS);
            // The avatar string goes to CommonBindingExt, which loads it into ivAvatar as a
            // circular image.
            CommonBindingExt.loadCircleImage(this.ivAvatar, dataGetAvatar, null);
            CommonBindingExt.visible(this.contentView, notDataIsAudio);
            TextViewBindingAdapter.setText(this.contentView, dataGetContent);
            TextViewBindingAdapter.setText(this.tvAnswerDate, dataGetCreatedAt);
            TextViewBindingAdapter.setText(this.tvName, dataGetNickname);
            // The color was resolved from resources through the view itself, so it follows that
            // view's context.
            this.tvName.setTextColor(tvNameTextColor);
            TextViewBindingAdapter.setText(this.tvTeacherLabels, dataGetTeacherIntro);
            this.tvTeacherLabels.setTextColor(tvTeacherLabelsTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
