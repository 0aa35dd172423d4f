/*
 * Binds a question record row from two variables, a UserQuestion and an Answer. Each setter stores
 * its value, sets its own bit in dirtyFlags (0x1 for data, 0x2 for answer) and requests a rebind;
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the instance lock, then
 * recomputes and applies only the affected groups. Mask 0x5 drives the question, record and
 * visibility views, and mask 0x6 drives the answer views. The record type chooses between a
 * single-person block and a paired male and female block.
 */
package app.databinding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.Answer;
import oms.mmc.lib_im.bean.RecordInfo;
import oms.mmc.lib_im.bean.UserQuestion;

@SuppressWarnings("unchecked")
public class QuestionRecordBinding extends UserQuestionItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Three views carry ids but no bound values; they get fixed slots 14 to 16, after the
        // tagged slots 0 to 13 in the array built by mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line, 14);
        viewsWithIds.put(R.id.ivIndicator, 15);
        viewsWithIds.put(R.id.barrierRecord, 16);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatTextView maleView;
    @NonNull
    public final AppCompatTextView femaleView;

    public QuestionRecordBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: one slot for each tagged view plus the three extra ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }
    public QuestionRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; for example, slot 16 is the
        // Barrier and slot 14 is the plain View found by R.id.line.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Each tagged view has its tag cleared once it has been placed in the array.
        this.blockAnswer.setTag(null);
        this.blockMerge.setTag(null);
        this.blockSingle.setTag(null);
        this.btnAudio.setTag(null);
        this.ivAvatar.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // These three views are kept as fields of this class and taken from slots 4, 6 and 7,
        // rather than being passed to the superclass constructor.
        this.nameView = (AppCompatTextView) bindings[4];
        this.nameView.setTag(null);
        this.maleView = (AppCompatTextView) bindings[6];
        this.maleView.setTag(null);
        this.femaleView = (AppCompatTextView) bindings[7];
        this.femaleView.setTag(null);
        this.tvAnswerDate.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvLabel.setTag(null);
        this.tvQuestionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone, which matches both 0x5 and 0x6, so the next
                // pass rewrites every bound view.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only data and answer are handled; any other id returns false.
        if (ViewKeys.data == variableId) {
            setData((oms.mmc.lib_im.bean.UserQuestion) variable);
        }
        else if (ViewKeys.answer == variableId) {
            setAnswer((oms.mmc.lib_im.bean.Answer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable oms.mmc.lib_im.bean.UserQuestion Data) {
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }
    @Override
    public void setAnswer(@Nullable oms.mmc.lib_im.bean.Answer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            // Answer uses bit 0x2, separate from the 0x1 bit for data. For example, setAnswer
            // alone leaves the flags at 0x2: 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so only
            // the answer views are rewritten.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.answer);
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
            // Snapshotting and resetting under the lock means a setter that runs meanwhile sets
            // its bit again and causes another pass, rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserQuestion data = this.mData;
        Answer answer = this.mAnswer;
        // Locals start as null or false, so a null data or answer still binds, with null text and
        // false flags, instead of skipping the views.
        java.lang.String dataQuestion = null;
        java.lang.String dataQuestionDesc = null;
        java.lang.String dataTimeDesc = null;
        java.lang.String dataCateName = null;
        boolean dataRecordTypeEquals2 = false;
        boolean dataQuestionDescNotEmpty = false;
        java.lang.String nameText = null;
        java.lang.String maleText = null;
        java.lang.String femaleText = null;
        Drawable nameIcon = null;
        Drawable maleIcon = null;
        Drawable femaleIcon = null;
        java.lang.String answerVideoLengthS = null;
        java.lang.String answerAvatar = null;
        boolean answerIsAudio = false;
        java.lang.String answerTimeDesc = null;

        if ((dirtyFlags & 0x5L) != 0) {
                java.lang.String dataRecordType = null;
                RecordInfo dataRecordInfo = null;

                if (data != null) {
                    dataQuestion = data.getQuestion();
                    dataQuestionDesc = data.getQuestion_desc();
                    dataRecordType = data.getRecord_type();
                    dataRecordInfo = data.getRecord_info();
                    dataTimeDesc = data.getTime_desc();
                    dataCateName = data.getCate_name();
                }

                // A null description counts as length 0, so tvContent is hidden both for null and
                // for an empty string.
                int dataQuestionDescLength = dataQuestionDesc != null ? dataQuestionDesc.length() : 0;

                // record type "2" shows the paired (male / female) block instead of the single one
                if (dataRecordType != null) {
                    // A null record type leaves the flag false, which selects the single block.
                    dataRecordTypeEquals2 = dataRecordType.equals("2");
                }

                java.lang.String recordFemaleName = null;
                java.lang.String recordGender = null;
                java.lang.String recordFemaleBirthday = null;
                java.lang.String recordMaleName = null;
                java.lang.String recordBirthday = null;
                java.lang.String recordMaleGender = null;
                java.lang.String recordName = null;
                java.lang.String recordMaleBirthday = null;
                java.lang.String recordFemaleGender = null;

                // Without record info, all nine fields stay null and still flow into the text and
                // icon steps below.
                if (dataRecordInfo != null) {
                    recordFemaleName = dataRecordInfo.getFemale_name();
                    recordGender = dataRecordInfo.getGender();
                    recordFemaleBirthday = dataRecordInfo.getFemale_birthday();
                    recordMaleName = dataRecordInfo.getMale_name();
                    recordBirthday = dataRecordInfo.getBirthday();
                    recordMaleGender = dataRecordInfo.getMale_gender();
                    recordName = dataRecordInfo.getName();
                    recordMaleBirthday = dataRecordInfo.getMale_birthday();
                    recordFemaleGender = dataRecordInfo.getFemale_gender();
                }

                dataQuestionDescNotEmpty = dataQuestionDescLength > 0;

                // Each of the three gender strings, possibly null, is passed to getSexIcon on the
                // shared LJUserManage instance to get the start drawable for its line.
                LJUserManage manage = LJUserManage.INSTANCE;
                nameIcon = manage.getSexIcon(recordGender);
                maleIcon = manage.getSexIcon(recordMaleGender);
                femaleIcon = manage.getSexIcon(recordFemaleGender);

                // Each line joins a name and a birthday with one space; e.g. name "A" and birthday
                // "B" give "A B".
                femaleText = recordFemaleName + " " + recordFemaleBirthday;
                maleText = recordMaleName + " " + recordMaleBirthday;
                nameText = recordName + " " + recordBirthday;
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Java string concatenation appends the "s" whether or not answer was set.
                java.lang.String answerVideoLength = null;

                if (answer != null) {
                    // read answer.isAudio
                    answerIsAudio = answer.isAudio();
                    // read answer.video_length
                    answerVideoLength = answer.getVideo_length();
                    // read answer.time_desc
                    answerTimeDesc = answer.getTime_desc();
                    // read answer.avatar
                    answerAvatar = answer.getAvatar();
                }

                    // read answer.video_length + "s"
                    answerVideoLengthS = answerVideoLength + "s";
        }
        // The answer group: blockAnswer's visibility follows isAudio, and btnAudio, ivAvatar and
        // tvAnswerDate take the values read above.
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingExt.visible(blockAnswer, answerIsAudio);
            TextViewBindingAdapter.setText(this.btnAudio, answerVideoLengthS);
            // The lj_base_default_image_circle drawable is resolved from ivAvatar's own context on
            // every pass that matches mask 0x6.
            CommonBindingExt.loadCircleImage(this.ivAvatar, answerAvatar, AppCompatResources.getDrawable(ivAvatar.getContext(), R.drawable.lj_base_default_image_circle));
            TextViewBindingAdapter.setText(this.tvAnswerDate, answerTimeDesc);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // blockMerge and blockSingle receive opposite flags, so record type "2" selects the
            // merged block, and any other value, including null, selects the single one.
            CommonBindingExt.visible(blockMerge, dataRecordTypeEquals2);
            CommonBindingExt.visible(blockSingle, !dataRecordTypeEquals2);
            TextViewBindingAdapter.setText(this.nameView, nameText);
            TextViewBindingAdapter.setDrawableStart(this.nameView, nameIcon);
            TextViewBindingAdapter.setText(this.maleView, maleText);
            TextViewBindingAdapter.setDrawableStart(this.maleView, maleIcon);
            TextViewBindingAdapter.setText(this.femaleView, femaleText);
            TextViewBindingAdapter.setDrawableStart(this.femaleView, femaleIcon);
            // tvContent's visibility follows the non-empty check on question_desc, while its text
            // is set even when empty.
            CommonBindingExt.visible(tvContent, dataQuestionDescNotEmpty);
            TextViewBindingAdapter.setText(this.tvContent, dataQuestionDesc);
            TextViewBindingAdapter.setText(this.tvDate, dataTimeDesc);
            TextViewBindingAdapter.setText(this.tvLabel, dataCateName);
            TextViewBindingAdapter.setText(this.tvQuestionTitle, dataQuestion);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

}
