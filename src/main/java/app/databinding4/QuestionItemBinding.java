/*
 * Implements the question item binding on top of TeacherAllQuestionBinding3, pushing a
 * TeacherAllQuestionBean and an isSingle flag into the row's views. Each setter stores its value,
 * sets a bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose inputs changed. Bit 1 marks
 * questionData, bit 2 marks isSingle and bit 4 marks a full refresh, so masks 5 and 6 select the
 * text group and the visibility group. The constructor maps 18 view slots from the root and ends
 * with invalidateAll, so the first pass writes every view.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.TeacherAllQuestionBean;

public class QuestionItemBinding extends TeacherAllQuestionBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the four views that have an id but no binding expression, fixing their slots at 14 to
     * 17 in the array that mapBindings fills; the bound views take slots 0 to 13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivMaleAvatar, 14);
        sViewsWithIds.put(R.id.ivFemaleAvatar, 15);
        sViewsWithIds.put(R.id.divider_user_avatar, 16);
        sViewsWithIds.put(R.id.divider_question, 17);
    }

    /**
     * Pending work bits are 1 for questionData, 2 for isSingle and 4 for a full refresh; zero
     * means the views already match the stored values. Every read or write of this field happens
     * inside synchronized (this).
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public QuestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, covering indices 0 to 17, which matches the highest index
        // the three-argument constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are tracked, which is
        // why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // This sets every bit first, but invalidateAll below then replaces it with exactly 4, and
        // that value still makes the first executeBindings run both groups.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        // setRootTag at the end then links the root view back to this binding.
        this.blockMerge.setTag(null);
        this.blockSingle.setTag(null);
        this.ivMaleName.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvDate.setTag(null);
        this.tvFemaleBirthday.setTag(null);
        this.tvFemaleName.setTag(null);
        this.tvLabel.setTag(null);
        this.tvMaleBirthday.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvQuestionTitle.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two known variable ids; any other id returns false without
        // touching the flags. A value of the wrong type throws ClassCastException at the cast.
        if (ViewKeys.questionData == variableId) {
            setQuestionData((TeacherAllQuestionBean) variable);
        } else if (ViewKeys.isSingle == variableId) {
            setIsSingle((Boolean) variable);
        } else return false;
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int id) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionDataQuestion = null;
        java.lang.String questionDataCreatedAt = null;
        java.lang.String questionDataQuestionDesc = null;
        java.lang.String questionDataRecordInfoMaleName = null;
        android.graphics.drawable.Drawable androidxDatabindingViewKeysBooleanIsSingleLJUserManageINSTANCEGetSexIconQuestionDataRecordInfoGender = null;
        java.lang.String questionDataRecordInfoGender = null;
        // The field is read once up front, so the whole pass uses one snapshot even if a setter
        // replaces it partway through.
        oms.mmc.lib_im.bean.TeacherAllQuestionBean questionData = mQuestionData;
        boolean androidxDatabindingViewKeysBooleanIsSingle = false;
        java.lang.String questionDataRecordInfoFemaleName = null;
        java.lang.String questionDataRecordInfoName = null;
        java.lang.String questionDataMaleBirthdayStr = null;
        java.lang.String questionDataCateName = null;
        boolean AndroidXDatabindingViewBindingAdapterNotIsVisibleBlockSingleAndroidxDatabindingViewKeysBooleanIsSingle = false;
        android.graphics.drawable.Drawable androidxDatabindingViewKeysBooleanIsSingleLJUserManageINSTANCEGetRecordAvatarQuestionDataRecordInfoGender = null;
        Boolean isSingle = mIsSingle;
        java.lang.String questionDataFemaleBirthdayStr = null;
        oms.mmc.lib_im.bean.TeacherAllQuestionRecordInfo questionDataRecordInfo = null;
        java.lang.String QuestionDataToBirthdayStr = null;

        // questionData changed (1) or everything invalidated (4)
        if ((dirtyFlags & 5) != 0) {


            // When questionData is null every string stays null, so the text views below receive
            // null instead of keeping the previous row's values.
            if (questionData != null) {
                // read questionData.question
                questionDataQuestion = questionData.getQuestion();
                // read questionData.created_at
                questionDataCreatedAt = questionData.getCreated_at();
                // read questionData.record_info
                questionDataRecordInfo = questionData.getRecord_info();
                // read questionData.question_desc
                questionDataQuestionDesc = questionData.getQuestion_desc();
                // read questionData.maleBirthdayStr
                questionDataMaleBirthdayStr = questionData.toMaleBirthdayStr();
                // read questionData.cate_name
                questionDataCateName = questionData.getCate_name();
                // read questionData.femaleBirthdayStr
                questionDataFemaleBirthdayStr = questionData.toFemaleBirthdayStr();
                // read questionData.toBirthdayStr
                QuestionDataToBirthdayStr = questionData.toBirthdayStr();
            }
            // A null record_info leaves the names and gender null, but the two LJUserManage
            // lookups below still run with a null gender.
            if (questionDataRecordInfo != null) {
                // read questionData.record_info.male_name
                questionDataRecordInfoMaleName = questionDataRecordInfo.getMale_name();
                // read questionData.record_info.gender
                questionDataRecordInfoGender = questionDataRecordInfo.getGender();
                // read questionData.record_info.female_name
                questionDataRecordInfoFemaleName = questionDataRecordInfo.getFemale_name();
                // read questionData.record_info.name
                questionDataRecordInfoName = questionDataRecordInfo.getName();
            }
            // read LJUserManage.INSTANCE.getSexIcon(questionData.record_info.gender)
            androidxDatabindingViewKeysBooleanIsSingleLJUserManageINSTANCEGetSexIconQuestionDataRecordInfoGender = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.getSexIcon(questionDataRecordInfoGender);
            // read LJUserManage.INSTANCE.getRecordAvatar(questionData.record_info.gender)
            androidxDatabindingViewKeysBooleanIsSingleLJUserManageINSTANCEGetRecordAvatarQuestionDataRecordInfoGender = oms.mmc.centerservice.manage.LJUserManage.INSTANCE.getRecordAvatar(questionDataRecordInfoGender);
        }
        // isSingle changed (2) or everything invalidated (4)
        if ((dirtyFlags & 6) != 0) {


            // read safeUnbox(isSingle)
            androidxDatabindingViewKeysBooleanIsSingle = androidx.databinding.ViewDataBinding.safeUnbox(isSingle);
            // read !isSingle
            AndroidXDatabindingViewBindingAdapterNotIsVisibleBlockSingleAndroidxDatabindingViewKeysBooleanIsSingle = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewKeysBooleanIsSingle);
        }

        // safeUnbox turns a null isSingle into false, and the second safeUnbox only unboxes the
        // negation, so blockSingle and blockMerge always receive opposite flags. For example,
        // setIsSingle(true) sets bit 2: mask 6 matches and mask 5 does not, so only the two blocks
        // change and the texts stay as they were.
        if ((dirtyFlags & 6) != 0) {
            oms.mmc.centerservice.util.CommonBindingExt.visible(blockMerge, AndroidXDatabindingViewBindingAdapterNotIsVisibleBlockSingleAndroidxDatabindingViewKeysBooleanIsSingle);
            oms.mmc.centerservice.util.CommonBindingExt.visible(blockSingle, androidxDatabindingViewKeysBooleanIsSingle);
        }
        // This group runs for bit 1 or bit 4. tvQuestion's visibility is set from the description
        // before its text is set. tvBirthday gets both a start drawable chosen by gender and the
        // toBirthdayStr text.
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivMaleName, questionDataRecordInfoMaleName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivUserAvatar, androidxDatabindingViewKeysBooleanIsSingleLJUserManageINSTANCEGetRecordAvatarQuestionDataRecordInfoGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvBirthday, androidxDatabindingViewKeysBooleanIsSingleLJUserManageINSTANCEGetSexIconQuestionDataRecordInfoGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, QuestionDataToBirthdayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, questionDataCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFemaleBirthday, questionDataFemaleBirthdayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFemaleName, questionDataRecordInfoFemaleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, questionDataCateName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaleBirthday, questionDataMaleBirthdayStr);
            oms.mmc.centerservice.util.CommonBindingExt.visibleForTextEmpty(tvQuestion, questionDataQuestionDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestion, questionDataQuestionDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionTitle, questionDataQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, questionDataRecordInfoName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 4 alone already selects both groups in
            // executeBindings.
            mDirtyFlags = 4;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls before the next frame share one pass.
        requestRebind();
    }

    @Override
    public void setQuestionData(@Nullable oms.mmc.lib_im.bean.TeacherAllQuestionBean QuestionData) {
        // The field is assigned before the flag is set and the rebind is requested, so the
        // scheduled pass reads the new bean.
        this.mQuestionData = QuestionData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(ViewKeys.questionData);
        super.requestRebind();
    }

    @Override
    public void setIsSingle(@Nullable Boolean IsSingle) {
        // This follows the same steps as setQuestionData but uses bit 2; a null value is allowed
        // and reads as false after safeUnbox.
        this.mIsSingle = IsSingle;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(ViewKeys.isSingle);
        super.requestRebind();
    }
}
