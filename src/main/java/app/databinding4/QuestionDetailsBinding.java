/*
 * Shows a question's details from a view model's LiveData on the question details views, and sends
 * their clicks back to that view model. Setters for the view model, item decoration and adapter,
 * and LiveData change callbacks, OR bits into dirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates just the view groups whose bits are
 * set. On each data pass it registers the view model's LiveData again as local field 0, so value
 * changes come back through onFieldChange. Six ItemClickListener instances carry numeric ids, and
 * _internalCallbackOnClick maps those ids to view-model calls.
 */
package app.databinding4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback7.ItemClickListener;
import app.multitype.ItemAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import oms.mmc.centerservice.ext.DataBindingExt;
import oms.mmc.centerservice.manage.LJUserManage;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.Answer;
import oms.mmc.lib_im.bean.QuestionDetailsData;
import oms.mmc.lib_im.bean.RecordInfo;
import oms.mmc.lib_im.vm.QuestionDetailsVm;

// Binding for the question details screen: binds answers, tags and the extension list.
public class QuestionDetailsBinding extends TeacherQuestionDetailsBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Pending-change bits: 0x1 question LiveData changed, 0x2 view model set, 0x4 item decoration
     * set, 0x8 adapter set, 0x10 full invalidation. executeBindings adds 0x20/0x40 (answered
     * false/true) and 0x80/0x100 (answering false/true) to its local copy only. The -1 start value
     * is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout layoutRoot;
    public final ConstraintLayout layoutContent;
    public final AppCompatTextView tvRefund;
    public final AppCompatTextView tvStatus;

    public final FlexboxLayout flexTags;
    public final AppCompatTextView tvLabelSingle;
    public final AppCompatTextView tvLabelMulti;
    public final AppCompatTextView tvLabelExtra;
    public final AppCompatTextView tvLabelOther;

    public final ConstraintLayout layoutAnswer;
    public final AppCompatTextView tvAnswerText;
    public final AppCompatTextView tvAnswerTitle;

    /**
     * Holds the extend answers; its visibility, decoration and adapter are each bound in separate
     * steps of executeBindings.
     */
    public final RecyclerView rvExtend;
    public final AppCompatTextView tvGrab;

    // Preallocated click listeners for the layout buttons.
    public final View.OnClickListener clickElrevan;
    public final View.OnClickListener clickGrab;
    public final View.OnClickListener clickChat;
    public final View.OnClickListener clickXingzuo;
    public final View.OnClickListener clickBazi;
    public final View.OnClickListener clickMarriage;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, keyed to their slot in the bindings array;
     * slots 34 to 38 are passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vBaseTopView, 34);
        sViewsWithIds.put(R.id.divider_user_avatar, 35);
        sViewsWithIds.put(R.id.divider_question, 36);
        sViewsWithIds.put(R.id.divider, 37);
        sViewsWithIds.put(R.id.flAnswering, 38);
    }

    public QuestionDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 39 is the size of the bindings array, so mapBindings fills slots 0 to 38 before the main
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    public QuestionDetailsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Local field count 1 gives one observable slot, slot 0, which executeBindings fills with
        // the question LiveData.
        super(
                bindingComponent,
                root,
                1,
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[32],
                (View) bindings[37],
                (View) bindings[36],
                (View) bindings[35],
                (FrameLayout) bindings[38],
                (ImageView) bindings[26],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[9],
                (TextView) bindings[27],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[4],
                (BaseTopView) bindings[34]
        );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.blockMerge.setTag(null);
        this.blockSingle.setTag(null);
        this.btnAnswer.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivFemaleAvatar.setTag(null);
        this.ivMaleAvatar.setTag(null);
        this.ivMaleName.setTag(null);
        this.ivUserAvatar.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (ConstraintLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.tvRefund = (AppCompatTextView) bindings[13];
        this.tvRefund.setTag(null);
        this.tvStatus = (AppCompatTextView) bindings[19];
        this.tvStatus.setTag(null);
        this.flexTags = (FlexboxLayout) bindings[20];
        this.flexTags.setTag(null);
        this.tvLabelSingle = (AppCompatTextView) bindings[21];
        this.tvLabelSingle.setTag(null);
        this.tvLabelMulti = (AppCompatTextView) bindings[22];
        this.tvLabelMulti.setTag(null);
        this.tvLabelExtra = (AppCompatTextView) bindings[23];
        this.tvLabelExtra.setTag(null);
        this.tvLabelOther = (AppCompatTextView) bindings[24];
        this.tvLabelOther.setTag(null);
        this.layoutAnswer = (ConstraintLayout) bindings[25];
        this.layoutAnswer.setTag(null);
        this.tvAnswerText = (AppCompatTextView) bindings[29];
        this.tvAnswerText.setTag(null);
        this.tvAnswerTitle = (AppCompatTextView) bindings[30];
        this.tvAnswerTitle.setTag(null);
        this.rvExtend = (RecyclerView) bindings[31];
        this.rvExtend.setTag(null);
        this.tvGrab = (AppCompatTextView) bindings[33];
        this.tvGrab.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvDate.setTag(null);
        this.tvFemaleBirthday.setTag(null);
        this.tvFemaleName.setTag(null);
        this.tvLabel.setTag(null);
        this.tvMaleBirthday.setTag(null);
        this.tvName.setTag(null);
        this.tvQuestion.setTag(null);
        this.tvQuestionTitle.setTag(null);
        this.tvTeacherLabels.setTag(null);
        this.tvTips.setTag(null);
        this.tvUserName.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        clickElrevan = new ItemClickListener(this, 2);
        // Each id given to ItemClickListener comes back as sourceId in _internalCallbackOnClick: 1
        // bazi, 2 elrevan, 3 xingzuo, 4 marriage, 5 grabQuestion, 6 onGoToChat.
        clickGrab = new ItemClickListener(this, 5);
        clickChat = new ItemClickListener(this, 6);
        clickXingzuo = new ItemClickListener(this, 3);
        clickBazi = new ItemClickListener(this, 1);
        clickMarriage = new ItemClickListener(this, 4);
        // Sets 0x10 so the first executeBindings binds data, attaches ripples and click handlers,
        // and applies the decoration.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: 0x10 falls inside every mask executeBindings tests
            // (0x1b, 0x13, 0x14, 0x10), so any other pending bits add nothing.
            dirtyFlags = 0x10L;
        }
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is waiting for executeBindings to consume it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by ViewKeys id. An id this layout does not use changes nothing and returns
        // false; a value of the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (ViewKeys.vm == variableId) {
            setVm((QuestionDetailsVm) variable);
        } else if (ViewKeys.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (ViewKeys.adapter == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable QuestionDetailsVm vm) {
        // The view model is stored before 0x2 is set, so the next executeBindings reads the new
        // instance and swaps the LiveData registered in slot 0.
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ViewKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        synchronized (this) {
            // 0x4 lies only in mask 0x14, so only the decoration step runs again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(ViewKeys.itemDecoration);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable ItemAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            // 0x8 lies in mask 0x1b but not in 0x13. executeBindings therefore reads the LiveData
            // again and rebinds the list adapter without touching the other views.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(ViewKeys.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the question LiveData registered in executeBindings; other slots report no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeVm((androidx.lifecycle.MutableLiveData<QuestionDetailsData>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeVm(androidx.lifecycle.MutableLiveData<QuestionDetailsData> vmQuestionData, int fieldId) {
        // Only the catch-all field id sets 0x1; any other id is ignored and returns false.
        if (fieldId == ViewKeys._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals, so one pass works on a consistent set even if a setter
        // runs meanwhile.
        QuestionDetailsVm vm = this.vm;
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        ItemAdapter adapter = this.adapter;
        // Starts true and is cleared at the answering check unless both answering and a helper are
        // present.
        boolean helperWhileAnswering = true;
        QuestionDetailsData value;
        boolean answered;
        boolean isMerge;
        String helperContent;
        Drawable maleAvatar;
        Drawable femaleAvatar;
        String question;
        String questionDesc;
        String introduction;
        String maleBirthday;
        String femaleBirthday;
        String femaleName;
        String name;
        String nickname;
        Drawable sexIcon;
        QuestionDetailsData.AIHelper algHelper;
        String maleName;
        String createdAt;
        boolean isSingle;
        String cateName;
        String birthday;
        String avatar;
        Drawable userAvatar;
        boolean hasQuestionDesc;
        boolean answerNone;
        boolean answering;
        boolean hasData;
        List<Answer> extend;
        boolean refund;
        String answerTips;
        boolean hasExtend;
        // Mask 0x1b covers a LiveData change, a new view model, a new adapter and full
        // invalidation. The adapter bit is included because the list binding at the end needs the
        // extend list from the same value.
        if ((dirtyFlags & 0x1bL) != 0L) {
            LiveData questionData;
            if (vm != null) {
                questionData = vm.getQuestionData();
            } else {
                questionData = null;
            }
            // Binds slot 0 to the current LiveData, or clears it when the view model or its
            // LiveData is null, so later value changes reach onFieldChange case 0.
            updateLiveDataRegistration(0, questionData);
            if (questionData != null) {
                value = (QuestionDetailsData) questionData.getValue();
            } else {
                value = null;
            }
            // Mask 0x13 leaves out the adapter bit, so a change to the adapter alone skips reading
            // the question fields.
            long dataFlags = dirtyFlags & 0x13L;
            if (dataFlags != 0L) {
                String recordType;
                RecordInfo recordInfo;
                // A null value yields nulls and false flags; hasData is then false, which hides
                // layoutContent, tvStatus and flexTags.
                if (value != null) {
                    cateName = value.getCate_name();
                    recordType = value.getRecord_type();
                    answerTips = value.getAnswerTips();
                    answering = value.isAnswering();
                    refund = value.isRefund();
                    answerNone = value.isAnswerNone();
                    question = value.getQuestion();
                    algHelper = value.getAlg_helper();
                    answered = value.isAnswered();
                    questionDesc = value.getQuestion_desc();
                    recordInfo = value.getRecord_info();
                    createdAt = value.getCreated_at();
                } else {
                    cateName = null;
                    recordType = null;
                    answerTips = null;
                    answering = false;
                    refund = false;
                    answerNone = false;
                    question = null;
                    algHelper = null;
                    answered = false;
                    questionDesc = null;
                    recordInfo = null;
                    createdAt = null;
                }
                // The answering and answered results are kept as extra bits on the local copy
                // only. 0x100 gates the helper panel and 0x40 gates the user-center-id check
                // below.
                if (dataFlags != 0L) {
                    if (answering) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    if (answered) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                hasData = value != null;
                // record type "2" is a merged (two-person) record
                if (recordType != null) {
                    // Example: "2" gives isMerge true and isSingle false; "1" or a null type gives
                    // isMerge false and isSingle true.
                    isMerge = recordType.equals("2");
                } else {
                    isMerge = false;
                }
                List<String> content;
                if (algHelper != null) {
                    nickname = algHelper.getNickname();
                    introduction = algHelper.getIntroduction();
                    content = algHelper.getContent();
                    avatar = algHelper.getAvatar();
                } else {
                    content = null;
                    nickname = null;
                    introduction = null;
                    avatar = null;
                }
                // A null description counts as length 0, so hasQuestionDesc is false for both null
                // and empty text.
                int questionDescLength = questionDesc != null ? questionDesc.length() : 0;
                String maleGender;
                String gender;
                String femaleGender;
                // With no record info, all names, birthdays and genders are null, and the avatar
                // lookups below receive null genders.
                if (recordInfo != null) {
                    birthday = recordInfo.getBirthday();
                    maleName = recordInfo.getMale_name();
                    maleGender = recordInfo.getMale_gender();
                    gender = recordInfo.getGender();
                    maleBirthday = recordInfo.getMale_birthday();
                    femaleGender = recordInfo.getFemale_gender();
                    femaleName = recordInfo.getFemale_name();
                    name = recordInfo.getName();
                    femaleBirthday = recordInfo.getFemale_birthday();
                } else {
                    femaleGender = null;
                    birthday = null;
                    maleGender = null;
                    gender = null;
                    maleName = null;
                    maleBirthday = null;
                    femaleBirthday = null;
                    femaleName = null;
                    name = null;
                }
                isSingle = !isMerge;
                // The helper's content lines are joined with newline separators so that one text
                // view can show them.
                helperContent = SpanTextUtils.listJoinToString(content, "\n");
                hasQuestionDesc = questionDescLength > 0;
                // Each avatar drawable and the sex icon are picked from the matching gender
                // string: male, female, or the single person's.
                LJUserManage manage = LJUserManage.INSTANCE;
                maleAvatar = manage.getRecordAvatar(maleGender);
                userAvatar = manage.getRecordAvatar(gender);
                sexIcon = manage.getSexIcon(gender);
                femaleAvatar = manage.getRecordAvatar(femaleGender);
            } else {
                // Reached when only the adapter changed. These values are never shown, because the
                // view updates guarded by 0x13 are skipped in that pass.
                helperContent = null;
                hasQuestionDesc = false;
                isMerge = false;
                femaleAvatar = null;
                cateName = null;
                nickname = null;
                birthday = null;
                maleAvatar = null;
                sexIcon = null;
                hasData = false;
                answerTips = null;
                answering = false;
                refund = false;
                answerNone = false;
                question = null;
                algHelper = null;
                answered = false;
                questionDesc = null;
                maleName = null;
                createdAt = null;
                introduction = null;
                avatar = null;
                userAvatar = null;
                maleBirthday = null;
                femaleBirthday = null;
                femaleName = null;
                name = null;
                isSingle = false;
            }
            // The extend list is read even on an adapter-only pass, because the adapter binding at
            // the end hands it to the new adapter.
            if (value != null) {
                extend = value.getExtend();
            } else {
                extend = null;
            }
            if ((dirtyFlags & 0x13L) != 0L) {
                // True only for a non-null, non-empty list; it controls both the answer title and
                // the list.
                hasExtend = extend != null && extend.size() > 0;
            } else {
                hasExtend = false;
            }
        } else {
            // No data bit is set, so this pass can concern only the decoration, and none of these
            // defaults reaches a view.
            value = null;
            helperContent = null;
            answerNone = false;
            answering = false;
            hasData = false;
            isMerge = false;
            femaleAvatar = null;
            avatar = null;
            maleName = null;
            refund = false;
            userAvatar = null;
            maleAvatar = null;
            isSingle = false;
            extend = null;
            answerTips = null;
            hasQuestionDesc = false;
            nickname = null;
            cateName = null;
            answered = false;
            algHelper = null;
            createdAt = null;
            birthday = null;
            sexIcon = null;
            question = null;
            questionDesc = null;
            introduction = null;
            maleBirthday = null;
            femaleBirthday = null;
            femaleName = null;
            name = null;
            hasExtend = false;
        }
        // Mask 0x14 applies the decoration again after setItemDecoration or a full invalidation.
        long decorationFlags = dirtyFlags & 0x14L;
        boolean hasUserCenterId;
        // 0x40 is set only when answered is true, so the user center id is checked just for
        // answered questions; null or empty counts as absent.
        if ((dirtyFlags & 0x40L) != 0L) {
            String userCenterId;
            if (value != null) {
                userCenterId = value.getUser_center_id();
            } else {
                userCenterId = null;
            }
            if (userCenterId != null && userCenterId.length() > 0) {
                hasUserCenterId = true;
            } else {
                hasUserCenterId = false;
            }
        } else {
            hasUserCenterId = false;
        }
        // Example: answering true with a helper sets 0x100 and keeps the flag true; answering
        // false, or a null helper, clears it.
        if ((dirtyFlags & 0x100L) == 0L || algHelper == null) {
            helperWhileAnswering = false;
        }
        long bindFlags = dirtyFlags & 0x13L;
        boolean showChat;
        boolean showAnsweringPanel;
        if (bindFlags != 0L) {
            // Chat shows only when the question is answered and a user center id exists; the panel
            // shows only while answering with a helper. Example: answered true with id "u1" gives
            // showChat true; answered false gives false whatever the id.
            showChat = !answered ? false : hasUserCenterId;
            showAnsweringPanel = answering ? helperWhileAnswering : false;
        } else {
            showAnsweringPanel = false;
            showChat = false;
        }
        if (bindFlags != 0L) {
            // On each data pass all data-driven views are rewritten together, including to nulls
            // and hidden states when the value is null.
            CommonBindingExt.visible(this.blockMerge, isMerge);
            CommonBindingExt.visible(this.blockSingle, isSingle);
            CommonBindingExt.visible(this.btnAnswer, answerNone);
            CommonBindingExt.loadCircleImage(this.ivAvatar, avatar, null);
            ImageViewBindingAdapter.setImageDrawable(this.ivFemaleAvatar, femaleAvatar);
            ImageViewBindingAdapter.setImageDrawable(this.ivMaleAvatar, maleAvatar);
            TextViewBindingAdapter.setText(this.ivMaleName, maleName);
            ImageViewBindingAdapter.setImageDrawable(this.ivUserAvatar, userAvatar);
            CommonBindingExt.visible(this.layoutContent, hasData);
            CommonBindingExt.visible(this.tvRefund, refund);
            CommonBindingExt.visible(this.tvStatus, hasData);
            CommonBindingExt.visible(this.flexTags, hasData);
            // The first three label views follow isSingle and the fourth follows isMerge, so
            // single and merged records show different label sets.
            CommonBindingExt.visible(this.tvLabelSingle, isSingle);
            CommonBindingExt.visible(this.tvLabelMulti, isSingle);
            CommonBindingExt.visible(this.tvLabelExtra, isSingle);
            CommonBindingExt.visible(this.tvLabelOther, isMerge);
            CommonBindingExt.visible(this.layoutAnswer, showAnsweringPanel);
            TextViewBindingAdapter.setText(this.tvAnswerText, helperContent);
            CommonBindingExt.visible(this.tvAnswerTitle, hasExtend);
            CommonBindingExt.visible(this.rvExtend, hasExtend);
            // tvGrab is shown through showChat, and its click goes to onGoToChat rather than
            // grabQuestion.
            CommonBindingExt.visible(this.tvGrab, showChat);
            TextViewBindingAdapter.setDrawableStart(this.tvBirthday, sexIcon);
            TextViewBindingAdapter.setText(this.tvBirthday, birthday);
            TextViewBindingAdapter.setText(this.tvDate, createdAt);
            TextViewBindingAdapter.setText(this.tvFemaleBirthday, femaleBirthday);
            TextViewBindingAdapter.setText(this.tvFemaleName, femaleName);
            TextViewBindingAdapter.setText(this.tvLabel, cateName);
            TextViewBindingAdapter.setText(this.tvMaleBirthday, maleBirthday);
            TextViewBindingAdapter.setText(this.tvName, nickname);
            // The question text view is hidden when the description is null or empty.
            CommonBindingExt.visible(this.tvQuestion, hasQuestionDesc);
            TextViewBindingAdapter.setText(this.tvQuestion, questionDesc);
            TextViewBindingAdapter.setText(this.tvQuestionTitle, question);
            TextViewBindingAdapter.setText(this.tvTeacherLabels, introduction);
            // The tip text shows only while answering.
            CommonBindingExt.visible(this.tvTips, answering);
            TextViewBindingAdapter.setText(this.tvTips, answerTips);
            TextViewBindingAdapter.setText(this.tvUserName, name);
        }
        // 0x10 comes only from invalidateAll, so ripples and debounced click handlers are attached
        // on the first pass and again only after another full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            View answerButton = this.btnAnswer;
            Context context = answerButton.getContext();
            int rippleRes = R.drawable.service_ripple_round;
            DataBindingExt.setRippleDrawable(answerButton, AppCompatResources.getDrawable(context, rippleRes));
            // btnAnswer is wired to clickGrab, which calls grabQuestion. The four label views call
            // openPaiPanUi, each with its own key.
            CommonBindingExt.onClickWithDebouncing(this.btnAnswer, this.clickGrab);
            CommonBindingExt.onClickWithDebouncing(this.tvLabelSingle, this.clickBazi);
            CommonBindingExt.onClickWithDebouncing(this.tvLabelMulti, this.clickElrevan);
            CommonBindingExt.onClickWithDebouncing(this.tvLabelExtra, this.clickXingzuo);
            CommonBindingExt.onClickWithDebouncing(this.tvLabelOther, this.clickMarriage);
            View grabView = this.tvGrab;
            // tvGrab gets the same ripple resource, inflated separately from its own context.
            DataBindingExt.setRippleDrawable(grabView, AppCompatResources.getDrawable(grabView.getContext(), rippleRes));
            CommonBindingExt.onClickWithDebouncing(this.tvGrab, this.clickChat);
        }
        if (decorationFlags != 0L) {
            // Runs on a decoration change or a full invalidation; the list contents are bound in
            // the next step.
            DataBindingExt.setDecoration(this.rvExtend, itemDecoration);
        }
        if ((dirtyFlags & 0x1bL) != 0L) {
            // Passes the adapter and the current extend list together, so a new adapter and new
            // data each refresh rvExtend.
            DataBindingExt.setAdapter(this.rvExtend, adapter, extend, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to each ItemClickListener in the constructor. Every case does
        // nothing while no view model is set, and unknown ids fall to default.
        switch (sourceId) {
            case 1: {
                QuestionDetailsVm vm = this.vm;
                if (vm != null) {
                    vm.openPaiPanUi(view, "bazi");
                }
                break;
            }
            case 2: {
                QuestionDetailsVm vm = this.vm;
                if (vm != null) {
                    vm.openPaiPanUi(view, "elrevan");
                }
                break;
            }
            case 3: {
                QuestionDetailsVm vm = this.vm;
                if (vm != null) {
                    vm.openPaiPanUi(view, "xingzuo");
                }
                break;
            }
            case 4: {
                QuestionDetailsVm vm = this.vm;
                if (vm != null) {
                    vm.openPaiPanUi(view, "marriage");
                }
                break;
            }
            case 5: {
                QuestionDetailsVm vm = this.vm;
                if (vm != null) {
                    vm.grabQuestion();
                }
                break;
            }
            case 6: {
                QuestionDetailsVm vm = this.vm;
                if (vm != null) {
                    vm.onGoToChat(view);
                }
                break;
            }
            default:
                break;
        }
    }
}
