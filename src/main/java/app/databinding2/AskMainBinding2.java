/*
 * Binds the ask-question screen's views to an AskMainVM and an AiQuestionAdapter, observing nine
 * LiveData values from the view model in slots 0 to 8. Setters, LiveData change callbacks and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the current LiveData values, derives text and visibility
 * flags, and writes only to views whose inputs changed. A debounced click on one layout is routed
 * through a PositionClickListener back into this class, which asks the view model to change the
 * record.
 */
package app.databinding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;

import androidx.databinding.adapters.TextViewBindingAdapter;
import ui.callbacks.PositionClickListener;
import oms.mmc.centerservice.bean.AskQuestionTypeData;
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean;
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.liba_power.ExtraKeys;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.ask.adapter.AiQuestionAdapter;
import oms.mmc.liba_power.ask.vm.AskMainVM;
import oms.mmc.liba_power.bean.AskMainBean;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Subclass of AskMainBinding that holds the binding logic. It also serves as the click callback
 * for its own PositionClickListener.
 */
public class AskMainBinding2 extends AskMainBinding implements PositionClickListener.ClickCallback {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are only looked up by id. It is
     * filled in the static block at the end.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit layout: 1, 2, 4 … 256 mark LiveData slots 0 to 8 in the order of onFieldChange, 512
     * marks a new view model, 1024 a new adapter, and 2048 a full rebind. Higher bits, from 4096
     * up, are only set on a local copy inside executeBindings to record derived true/false
     * results.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView11;
    @NonNull
    public final ConstraintLayout mboundView12;
    @NonNull
    public final AppCompatTextView mboundView14;
    @NonNull
    public final ConstraintLayout mboundView15;
    @NonNull
    public final RecyclerView mboundView17;
    @NonNull
    public final AppCompatTextView mboundView19;
    @NonNull
    public final AppCompatTextView mboundView20;
    @NonNull
    public final View mboundView6;
    @NonNull
    public final LinearLayoutCompat mboundView9;
    /**
     * Click handler for the layout in bindings[9]. It is attached in executeBindings only when the
     * full-rebind bit is set.
     */
    public final View.OnClickListener mCallback11;

    public AskMainBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 30 slots, indexes 0 to 29, from the root view, using
        // tagged views plus the id table sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    public AskMainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable slots, matching the localFieldId values 0 to 8
        // handled in onFieldChange. The views after it fill the superclass fields in its parameter
        // order.
        super(bindingComponent, root, 9
                , (AppCompatTextView) bindings[21]
                , (AppCompatImageView) bindings[29]
                , (ConstraintLayout) bindings[18]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[25]
                , (AppCompatImageView) bindings[27]
                , (SVGAImageView) bindings[26]
                , (FrameLayout) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (AppCompatEditText) bindings[7]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (AppCompatImageView) bindings[22]
                , (AppCompatTextView) bindings[2]
                , (BaseTopView) bindings[23]
        );
        // Starts with every bit set. invalidateAll at the end of the constructor then overwrites
        // this with the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to find each bound view, so the tag is no
        // longer set on those views.
        this.bottomSubmitBtn.setTag((Object) null);
        this.bottomView.setTag((Object) null);
        this.changeQuestionListView.setTag((Object) null);
        this.changeQuestionView.setTag((Object) null);
        this.doubleRecordManTextView.setTag((Object) null);
        this.guideView.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // The field name does not follow the slot number: this view comes from index 10, while
        // index 1 is the FrameLayout passed to the superclass.
        this.mboundView1 = (AppCompatTextView) bindings[10];
        this.mboundView1.setTag((Object) null);
        this.mboundView11 = (AppCompatTextView) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (ConstraintLayout) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.mboundView15 = (ConstraintLayout) bindings[15];
        this.mboundView15.setTag((Object) null);
        this.mboundView17 = (RecyclerView) bindings[17];
        this.mboundView17.setTag((Object) null);
        this.mboundView19 = (AppCompatTextView) bindings[19];
        this.mboundView19.setTag((Object) null);
        this.mboundView20 = (AppCompatTextView) bindings[20];
        this.mboundView20.setTag((Object) null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView9 = (LinearLayoutCompat) bindings[9];
        this.mboundView9.setTag((Object) null);
        this.questionDescNumView.setTag((Object) null);
        this.questionDescView.setTag((Object) null);
        this.questionTypeView.setTag((Object) null);
        this.questionView.setTag((Object) null);
        this.topSubmitBtn.setTag((Object) null);
        // Links the root view to this binding.
        this.setRootTag(root);
        // The listener is given this binding and the id 1. _internalCallbackOnClick does not
        // branch on the id.
        this.mCallback11 = new PositionClickListener(this, 1);
        // Schedules the first bind, so the views are filled before any variable is set.
        this.invalidateAll();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        // Locked because setters and LiveData callbacks write mDirtyFlags under the same monitor.
        synchronized (this) {
            return !(this.mDirtyFlags == 0L);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR. Bit 2048 is part of every mask in executeBindings, so this
            // alone makes every view block run, including the click setup.
            this.mDirtyFlags = 2048L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two variable ids this layout declares, vm and questionAdapter.
        // Any other id leaves the binding unchanged and returns false.
        boolean variableSet = true;
        if (ExtraKeys.vm == variableId) {
            this.setVm((AskMainVM) variable);
        } else {
            if (ExtraKeys.questionAdapter != variableId) {
                variableSet = false;
            } else {
                this.setQuestionAdapter((AiQuestionAdapter) variable);
            }
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AskMainVM Vm) {
        this.vm = Vm;
        synchronized (this) {
            // Bit 512 is in every view mask except the click one. Swapping the view model
            // therefore re-reads and re-registers all nine LiveData slots.
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(ExtraKeys.vm);
        super.requestRebind();
    }

    @Override
    public void setQuestionAdapter(@Nullable AiQuestionAdapter questionAdapter) {
        this.questionAdapter = questionAdapter;
        synchronized (this) {
            // Bit 1024 appears only in mask 3712, so a new adapter reruns just the RecyclerView
            // binding.
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(ExtraKeys.questionAdapter);
        super.requestRebind();
    }

    /**
     * Called with the slot number that executeBindings passed to updateLiveDataRegistration.
     * Returning true tells the base class a rebind is needed. Unknown slots return false and
     * change nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeCheckQuestionDescStr((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeRecordData((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeCheckCateData((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeIsShowChangeQuestion((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeMainData((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeCheckQuestionStr((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeIsShowGuide((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeRecommendList((MutableLiveData) object, fieldId);
            case 8:
                return this.onChangeDoubleRecordData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0. Any change to the question description sets bit 1. Only the _all field id counts, so
     * other ids are reported as not handled.
     */
    public final boolean onChangeCheckQuestionDescStr(MutableLiveData<String> checkQuestionDescStr, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1. Bit 2 drives the single-record text, its icon, and, through recordEmpty, the
     * no-record view.
     */
    public final boolean onChangeRecordData(MutableLiveData<RecordDetailBean> recordData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2. Bit 4 drives the category name and whether a category is chosen, which gates both
     * submit views.
     */
    public final boolean onChangeCheckCateData(MutableLiveData<AskQuestionTypeData> checkCateData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3. Bit 8 toggles the change-question view and whether the question field is enabled.
     */
    public final boolean onChangeIsShowChangeQuestion(MutableLiveData<Boolean> isShowChangeQuestion, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4. Bit 16 refreshes the title, footer text, button labels and bottom view visibility.
     */
    public final boolean onChangeMainData(MutableLiveData<AskMainBean> mainData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5. Bit 32 is part of the description, category and recommendation masks, because the
     * question text feeds all three.
     */
    public final boolean onChangeCheckQuestionStr(MutableLiveData<String> checkQuestionStr, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6. Bit 64 affects only the guide view.
     */
    public final boolean onChangeIsShowGuide(MutableLiveData<Boolean> isShowGuide, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7. Bit 128 feeds the RecyclerView data, the six-item threshold and the recommendation
     * layout.
     */
    public final boolean onChangeRecommendList(MutableLiveData<ArrayList<AskQuestionTypeDetailData>> recommendList, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 8. Bit 256 feeds both partner texts and their container's visibility.
     */
    public final boolean onChangeDoubleRecordData(MutableLiveData<MarriageRecordDetailBean> doubleRecordData, int fieldId) {
        if (fieldId == ExtraKeys._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the field once so a null view model makes the click a no-op instead of throwing.
        // sourceId is ignored.
        AskMainVM vm = this.vm;
        if (vm != null) {
            vm.changeRecord();
        }

    }

    @Override
    public void executeBindings() {
        // Does all work on a local copy. Derived bits are ORed into this copy only and are never
        // written back to mDirtyFlags.
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags atomically. Changes that arrive while binding set fresh
            // bits and cause another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AskMainVM viewModel = this.vm;
        AiQuestionAdapter adapter = this.questionAdapter;
        boolean checkQuestionStrEmpty;
        int checkQuestionStrLength;
        boolean checkQuestionStrNotEmpty;
        LiveData<String> liveCheckQuestionStr;
        String checkQuestionStrValue;
        LiveData<ArrayList<AskQuestionTypeDetailData>> liveRecommendList;
        LiveData<MarriageRecordDetailBean> liveDoubleRecordData;
        int recommendListSize;
        boolean detailNotEmpty;
        String womanRecordText;
        String manRecordText;
        String strLiveCheckCateDataCateName;
        boolean isShowChangeQuestion;
        String footDesc;
        boolean hasCateData;
        AskMainBean mainDataValue;
        String recordText;
        boolean recordEmpty;
        String mainDataTitle;
        boolean questionEnabled;
        Drawable recordSexDrawable;
        String mainDataClick;
        String textLiveCheckQuestionDescStr;
        boolean showChangeQuestionList;
        boolean isShowGuide;
        RecordDetailBean recordDataValue;
        MarriageRecordDetailBean doubleRecordValue;
        ArrayList<AskQuestionTypeDetailData> recommendListValue;
        // Tests the twelve bits 1 to 2048. With none set, the else branch at the bottom gives
        // every value a neutral default.
        if ((dirtyFlags & 4095L) != 0L) {
            // Mask 2593 is bits 1, 32, 512 and 2048. Question-text changes are included because
            // detailNotEmpty is combined with the question text in showQuestionDesc.
            if ((dirtyFlags & 2593L) != 0L) {
                LiveData<String> liveCheckQuestionDescStr = viewModel != null ? viewModel.getLiveCheckQuestionDescStr() : null;
                // Registers (or re-registers) slot 0 so later description changes reach
                // onFieldChange.
                this.updateLiveDataRegistration(0, liveCheckQuestionDescStr);
                String descValue = liveCheckQuestionDescStr != null ? liveCheckQuestionDescStr.getValue() : null;
                int textLength = 0;
                if (descValue != null) {
                    textLength = descValue.length();
                }

                // Counter text for the description. For example, a 37-character description gives
                // "37/500", and a null value gives "0/500".
                textLiveCheckQuestionDescStr = (dirtyFlags & 2561L) != 0L ? textLength + "/500" : null;
                detailNotEmpty = textLength > 0;

                // Records the result as bit 8388608 (non-empty) or bit 4194304 (empty). Bit
                // 4194304 later forces the question text to be read, since the description view
                // then depends on it.
                if ((dirtyFlags & 2593L) != 0L) {
                    if (detailNotEmpty) {
                        dirtyFlags |= 8388608L;
                    } else {
                        dirtyFlags |= 4194304L;
                    }
                }
            } else {
                detailNotEmpty = false;
                textLiveCheckQuestionDescStr = null;
            }

            // Mask 2818 includes the double-record bit 256 because recordEmpty decides whether the
            // double record must be read for the no-record view.
            if ((dirtyFlags & 2818L) != 0L) {
                LiveData<RecordDetailBean> liveRecordData = viewModel != null ? viewModel.getLiveRecordData() : null;
                this.updateLiveDataRegistration(1, liveRecordData);
                recordDataValue = liveRecordData != null ? liveRecordData.getValue() : null;

                if ((dirtyFlags & 2562L) != 0L) {
                    String recordBirthday;
                    String recordName;
                    boolean recordDefaultHour;
                    String recordGender;
                    // A null record leaves name, birthday and gender null and the default-hour
                    // flag false. formatRecordText still receives those values when a view model
                    // is present.
                    if (recordDataValue != null) {
                        recordBirthday = recordDataValue.getBirthday();
                        recordName = recordDataValue.getName();
                        recordDefaultHour = recordDataValue.getDefaultHour();
                        recordGender = recordDataValue.getGender();
                    } else {
                        recordBirthday = null;
                        recordName = null;
                        recordGender = null;
                        recordDefaultHour = false;
                    }

                    recordText = viewModel != null ? viewModel.formatRecordText(recordName, recordBirthday, recordDefaultHour) : null;
                    // The gender must exactly equal "male". Null or any other value selects the
                    // woman icon.
                    boolean isMale = "male".equals(recordGender);

                    if ((dirtyFlags & 2562L) != 0L) {
                        if (isMale) {
                            dirtyFlags |= 2097152L;
                        } else {
                            dirtyFlags |= 1048576L;
                        }
                    }

                    Context context;
                    int sexIcon;
                    if (isMale) {
                        context = this.mboundView11.getContext();
                        sexIcon = R.drawable.lj_sex_man;
                    } else {
                        context = this.mboundView11.getContext();
                        sexIcon = R.drawable.lj_sex_woman;
                    }
                    // Loads the icon through AppCompatResources using the context of the
                    // single-record text view.
                    recordSexDrawable = AppCompatResources.getDrawable(context, sexIcon);
                } else {
                    recordText = null;
                    recordSexDrawable = null;
                }

                // Bit 32768 marks a missing single record, and it later triggers a read of the
                // double record.
                recordEmpty = recordDataValue == null;

                if ((dirtyFlags & 2818L) != 0L) {
                    if (recordEmpty) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
            } else {
                recordText = null;
                recordDataValue = null;
                recordSexDrawable = null;
                recordEmpty = false;
            }

            // Mask 2596 includes the question-text bit 32 because both submit views need a
            // category and non-empty question text.
            if ((dirtyFlags & 2596L) != 0L) {
                LiveData<AskQuestionTypeData> liveCheckCateData = viewModel != null ? viewModel.getLiveCheckCateData() : null;
                this.updateLiveDataRegistration(2, liveCheckCateData);
                AskQuestionTypeData askQuestionTypeData = liveCheckCateData != null ? liveCheckCateData.getValue() : null;
                hasCateData = askQuestionTypeData != null;

                if ((dirtyFlags & 2596L) != 0L) {
                    if (hasCateData) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }

                // The category name is read only when the category or a full/view-model rebind is
                // dirty, not for question-text-only changes.
                if ((dirtyFlags & 2564L) != 0L && askQuestionTypeData != null) {
                    strLiveCheckCateDataCateName = askQuestionTypeData.getCate_name();
                } else {
                    strLiveCheckCateDataCateName = null;
                }
            } else {
                strLiveCheckCateDataCateName = null;
                hasCateData = false;
            }

            if ((dirtyFlags & 2568L) != 0L) {
                LiveData<Boolean> liveIsShowChangeQuestion = viewModel != null ? viewModel.getLiveIsShowChangeQuestion() : null;
                this.updateLiveDataRegistration(3, liveIsShowChangeQuestion);
                // safeUnbox turns a null Boolean into false, so an unset LiveData hides the
                // change-question view.
                isShowChangeQuestion = ViewDataBinding.safeUnbox(liveIsShowChangeQuestion != null ? liveIsShowChangeQuestion.getValue() : null);
                // The question field is enabled exactly when the change-question view is hidden.
                questionEnabled = ViewDataBinding.safeUnbox(!isShowChangeQuestion);
            } else {
                isShowChangeQuestion = false;
                questionEnabled = false;
            }

            if ((dirtyFlags & 2576L) != 0L) {
                LiveData<AskMainBean> viewModelLiveMainData = viewModel != null ? viewModel.getLiveMainData() : null;
                this.updateLiveDataRegistration(4, viewModelLiveMainData);
                mainDataValue = viewModelLiveMainData != null ? viewModelLiveMainData.getValue() : null;

                // A null main bean leaves title, button label and footer all null.
                if (mainDataValue != null) {
                    mainDataTitle = mainDataValue.getTitle();
                    mainDataClick = mainDataValue.getClick();
                    footDesc = mainDataValue.getFoot_desc();
                } else {
                    mainDataTitle = null;
                    mainDataClick = null;
                    footDesc = null;
                }
            } else {
                mainDataValue = null;
                mainDataTitle = null;
                mainDataClick = null;
                footDesc = null;
            }

            // Mask 2724 covers every consumer of the question text: the recommendation layout
            // through bit 128 and the submit views through bit 4.
            if ((dirtyFlags & 2724L) != 0L) {
                liveCheckQuestionStr = viewModel != null ? viewModel.getLiveCheckQuestionStr() : null;
                this.updateLiveDataRegistration(5, liveCheckQuestionStr);
                checkQuestionStrValue = liveCheckQuestionStr != null ? liveCheckQuestionStr.getValue() : null;

                if ((dirtyFlags & 2720L) != 0L) {
                    // A null string gives false here, not true. Only an actual empty string can
                    // lead to showing recommendations.
                    checkQuestionStrEmpty = checkQuestionStrValue != null ? checkQuestionStrValue.isEmpty() : false;

                    if ((dirtyFlags & 2720L) != 0L) {
                        if (checkQuestionStrEmpty) {
                            // Bit 524288 marks an empty question string and later triggers the
                            // recommendation-list read.
                            dirtyFlags |= 524288L;
                        } else {
                            dirtyFlags |= 262144L;
                        }
                    }
                } else {
                    checkQuestionStrEmpty = false;
                }

                if ((dirtyFlags & 2596L) != 0L) {
                    // Length is used rather than isEmpty, and null counts as length 0, so null and
                    // "" both make checkQuestionStrNotEmpty false.
                    checkQuestionStrLength = checkQuestionStrValue != null ? checkQuestionStrValue.length() : 0;
                    checkQuestionStrNotEmpty = checkQuestionStrLength > 0;

                    if ((dirtyFlags & 2596L) != 0L) {
                        if (checkQuestionStrNotEmpty) {
                            dirtyFlags |= 8192L;
                        } else {
                            dirtyFlags |= 4096L;
                        }
                    }
                } else {
                    checkQuestionStrLength = 0;
                    checkQuestionStrNotEmpty = false;
                }
            } else {
                liveCheckQuestionStr = null;
                checkQuestionStrValue = null;
                checkQuestionStrEmpty = false;
                checkQuestionStrLength = 0;
                checkQuestionStrNotEmpty = false;
            }

            if ((dirtyFlags & 2624L) != 0L) {
                LiveData<Boolean> vmLiveIsShowGuide = viewModel != null ? viewModel.getLiveIsShowGuide() : null;
                this.updateLiveDataRegistration(6, vmLiveIsShowGuide);
                isShowGuide = ViewDataBinding.safeUnbox(vmLiveIsShowGuide != null ? vmLiveIsShowGuide.getValue() : null);
            } else {
                isShowGuide = false;
            }

            // Mask 3712 adds the adapter bit 1024, because the RecyclerView is bound from adapter
            // and list together.
            if ((dirtyFlags & 3712L) != 0L) {
                liveRecommendList = viewModel != null ? viewModel.getLiveRecommendList() : null;
                this.updateLiveDataRegistration(7, liveRecommendList);
                recommendListValue = liveRecommendList != null ? liveRecommendList.getValue() : null;

                if ((dirtyFlags & 2688L) != 0L) {
                    recommendListSize = recommendListValue != null ? recommendListValue.size() : 0;
                    // The change-question list view appears only with six or more recommendations.
                    // For example, five items hide it, and a null list counts as 0.
                    showChangeQuestionList = recommendListSize >= 6;
                } else {
                    recommendListSize = 0;
                    showChangeQuestionList = false;
                }
            } else {
                recommendListSize = 0;
                showChangeQuestionList = false;
                recommendListValue = null;
                liveRecommendList = null;
            }

            if ((dirtyFlags & 2816L) != 0L) {
                liveDoubleRecordData = viewModel != null ? viewModel.getLiveDoubleRecordData() : null;
                this.updateLiveDataRegistration(8, liveDoubleRecordData);
                doubleRecordValue = liveDoubleRecordData != null ? liveDoubleRecordData.getValue() : null;

                boolean maleDefaultHour;
                String femaleName;
                String maleName;
                boolean femaleDefaultHour;
                String femaleBirthday;
                String maleBirthday;
                // A null double record gives null names and birthdays and false default-hour flags
                // for both partners.
                if (doubleRecordValue != null) {
                    maleBirthday = doubleRecordValue.getMaleBirthday();
                    femaleDefaultHour = doubleRecordValue.getFemaleDefaultHour();
                    femaleName = doubleRecordValue.getFemaleName();
                    femaleBirthday = doubleRecordValue.getFemaleBirthday();
                    maleName = doubleRecordValue.getMaleName();
                    maleDefaultHour = doubleRecordValue.getMaleDefaultHour();
                } else {
                    femaleName = null;
                    femaleBirthday = null;
                    maleName = null;
                    maleBirthday = null;
                    femaleDefaultHour = false;
                    maleDefaultHour = false;
                }

                // Both partner texts come from the same formatter as the single record. Without a
                // view model both stay null.
                if (viewModel != null) {
                    womanRecordText = viewModel.formatRecordText(femaleName, femaleBirthday, femaleDefaultHour);
                    manRecordText = viewModel.formatRecordText(maleName, maleBirthday, maleDefaultHour);
                } else {
                    womanRecordText = null;
                    manRecordText = null;
                }
            } else {
                womanRecordText = null;
                manRecordText = null;
                liveDoubleRecordData = null;
                doubleRecordValue = null;
            }
        } else {
            // Nothing was dirty, so each derived value is set to its neutral default and every
            // view block below is skipped.
            womanRecordText = null;
            manRecordText = null;
            mainDataValue = null;
            isShowChangeQuestion = false;
            showChangeQuestionList = false;
            questionEnabled = false;
            isShowGuide = false;
            mainDataTitle = null;
            mainDataClick = null;
            recordDataValue = null;
            footDesc = null;
            recordEmpty = false;
            hasCateData = false;
            textLiveCheckQuestionDescStr = null;
            recordText = null;
            recordSexDrawable = null;
            checkQuestionStrEmpty = false;
            checkQuestionStrLength = 0;
            checkQuestionStrNotEmpty = false;
            checkQuestionStrValue = null;
            recommendListValue = null;
            liveCheckQuestionStr = null;
            liveRecommendList = null;
            liveDoubleRecordData = null;
            doubleRecordValue = null;
            recommendListSize = 0;
            detailNotEmpty = false;
            strLiveCheckCateDataCateName = null;
        }

        // 4325376 is bit 4194304 (description empty) plus bit 131072 (category present). These are
        // the two cases where the question text decides a visibility but may not have been read
        // above.
        if ((dirtyFlags & 4325376L) != 0L) {
            // Falls back to the LiveData already held from the question-text block when there is
            // no view model. Re-registering the same slot keeps the observer in place.
            LiveData<String> vmGetLiveCheckQuestionStr = viewModel != null ? viewModel.getLiveCheckQuestionStr() : liveCheckQuestionStr;
            this.updateLiveDataRegistration(5, vmGetLiveCheckQuestionStr);
            if (vmGetLiveCheckQuestionStr != null) {
                checkQuestionStrValue = vmGetLiveCheckQuestionStr.getValue();
            }

            // If the value is still null, the length computed earlier is reused, which is 0 when
            // that block was skipped.
            checkQuestionStrNotEmpty = (checkQuestionStrValue != null ? checkQuestionStrValue.length() : checkQuestionStrLength) > 0;

            // Refreshes the derived non-empty bit so it agrees with the recomputed value.
            if ((dirtyFlags & 2596L) != 0L) {
                dirtyFlags |= !checkQuestionStrNotEmpty ? 4096L : 8192L;
            }
        }

        boolean hasRecommendList;
        // The list is only needed when the question text is an empty string, because only then can
        // the recommendation layout show.
        if ((dirtyFlags & 524288L) != 0L) {
            LiveData<ArrayList<AskQuestionTypeDetailData>> liveContain = viewModel != null ? viewModel.getLiveRecommendList() : liveRecommendList;
            this.updateLiveDataRegistration(7, liveContain);
            if (liveContain != null) {
                recommendListValue = liveContain.getValue();
            }

            // A null list falls back to the earlier size, which is 0 unless the list block ran. An
            // empty list gives false.
            hasRecommendList = (recommendListValue != null ? recommendListValue.size() : recommendListSize) > 0;
        } else {
            hasRecommendList = false;
        }

        boolean doubleRecordEmpty;
        // The double record is checked only when the single record is missing.
        if ((dirtyFlags & 32768L) != 0L) {
            LiveData<MarriageRecordDetailBean> liveDoubleRecordData1 = viewModel != null ? viewModel.getLiveDoubleRecordData() : liveDoubleRecordData;
            this.updateLiveDataRegistration(8, liveDoubleRecordData1);
            if (liveDoubleRecordData1 != null) {
                doubleRecordValue = liveDoubleRecordData1.getValue();
            }

            doubleRecordEmpty = doubleRecordValue == null;
        } else {
            doubleRecordEmpty = false;
        }

        long recordFlags = dirtyFlags & 2818L;
        // the "no record" view is shown only when neither a single nor a double record is set
        if (recordFlags == 0L || !recordEmpty) {
            doubleRecordEmpty = false;
        }

        long questionFlags = dirtyFlags & 2596L;
        // Same condition as the top button. For example, category set and question "abc" gives
        // true, while no category gives false whatever the text.
        boolean showSubmitLayout = questionFlags != 0L ? hasCateData ? checkQuestionStrNotEmpty : false : false;
        long recommendFlags = dirtyFlags & 2720L;
        boolean showRecommendLayout;
        if (recommendFlags != 0L) {
            // Shown only when the question text is an actual empty string and at least one
            // recommendation exists. A null text hides it even with items present.
            showRecommendLayout = !checkQuestionStrEmpty ? false : hasRecommendList;
        } else {
            showRecommendLayout = false;
        }
        long descFlags = dirtyFlags & 2593L;
        // Shown when the description has text, or when it is empty but the question text is not.
        // For example, an empty description with question "hi" gives true.
        boolean showQuestionDesc = descFlags != 0L ? detailNotEmpty ? true : checkQuestionStrNotEmpty : false;
        boolean showTopSubmitBtn = questionFlags != 0L ? !checkQuestionStrNotEmpty ? false : hasCateData : false;

        // All main-bean views share bit 16. Both submit buttons get the same label from the bean's
        // click text.
        if ((dirtyFlags & 2576L) != 0L) {
            TextViewBindingAdapter.setText(this.bottomSubmitBtn, mainDataClick);
            CommonBindingExt.visibleForAnyEmpty(this.bottomView, mainDataValue);
            AppCompatTextView titleView = this.mboundView19;
            // The title is passed with the "@" separator, a color resolved from the view's
            // resources, and a null final argument.
            CommonBindingExt.setSplitTextColor(titleView, mainDataTitle, "@",
                    ViewDataBinding.getColorFromResource(titleView, R.color.lj_service_color_ed3f3f), null);
            TextViewBindingAdapter.setText(this.mboundView20, footDesc);
            TextViewBindingAdapter.setText(this.topSubmitBtn, mainDataClick);
        }

        if ((dirtyFlags & 2688L) != 0L) {
            CommonBindingExt.visible(this.changeQuestionListView, showChangeQuestionList);
        }

        if ((dirtyFlags & 2568L) != 0L) {
            CommonBindingExt.visible(this.changeQuestionView, isShowChangeQuestion);
            // Disables the question input whenever the change-question view is visible.
            this.questionView.setEnabled(questionEnabled);
        }

        if ((dirtyFlags & 2816L) != 0L) {
            TextViewBindingAdapter.setText(this.doubleRecordManTextView, manRecordText);
            // Visibility of the partner container depends on the double-record bean, which is null
            // when absent.
            CommonBindingExt.visibleForAnyEmpty(this.mboundView12, doubleRecordValue);
            TextViewBindingAdapter.setText(this.mboundView14, womanRecordText);
        }

        if ((dirtyFlags & 2624L) != 0L) {
            CommonBindingExt.visible(this.guideView, isShowGuide);
        }

        if (recordFlags != 0L) {
            // Written only when single or double record inputs changed, so the visibility is never
            // set from a stale default.
            CommonBindingExt.visible(this.mboundView1, doubleRecordEmpty);
        }

        if ((dirtyFlags & 2562L) != 0L) {
            // Icon and text are set together with visibility, so a null record also clears the
            // icon and text.
            CommonBindingExt.visibleForAnyEmpty(this.mboundView11, recordDataValue);
            TextViewBindingAdapter.setDrawableStart(this.mboundView11, recordSexDrawable);
            TextViewBindingAdapter.setText(this.mboundView11, recordText);
        }

        if (recommendFlags != 0L) {
            CommonBindingExt.visible(this.mboundView15, showRecommendLayout);
        }

        if ((dirtyFlags & 3712L) != 0L) {
            // Passes the adapter and the current list. When only the adapter changed, the list is
            // re-read in the list block because mask 3712 covers both.
            RecyclerViewExtKt.setAdapter(this.mboundView17, adapter, recommendListValue, null);
        }

        if (descFlags != 0L) {
            // The description counter, the description field and the view in slot 6 always share
            // one visibility.
            CommonBindingExt.visible(this.mboundView6, showQuestionDesc);
            CommonBindingExt.visible(this.questionDescNumView, showQuestionDesc);
            CommonBindingExt.visible(this.questionDescView, showQuestionDesc);
        }

        if ((dirtyFlags & 2048L) != 0L) {
            // Attached only on a full rebind. Setting a new view model does not re-attach it; the
            // handler reads vm at click time instead.
            CommonBindingExt.onClickWithDebouncing(this.mboundView9, this.mCallback11);
        }

        if (questionFlags != 0L) {
            // The clickable layout and the top button use the same condition, since both values
            // are computed from hasCateData and checkQuestionStrNotEmpty.
            CommonBindingExt.visible(this.mboundView9, showSubmitLayout);
            CommonBindingExt.visible(this.topSubmitBtn, showTopSubmitBtn);
        }

        if ((dirtyFlags & 2561L) != 0L) {
            // Uses the mask without the question-text bit, so the counter is rewritten only when
            // the description itself, the view model or the full state changes.
            TextViewBindingAdapter.setText(this.questionDescNumView, textLiveCheckQuestionDescStr);
        }

        if ((dirtyFlags & 2564L) != 0L) {
            TextViewBindingAdapter.setText(this.questionTypeView, strLiveCheckCateDataCateName);
        }
    }

    static {
        // Slots 22 to 29 hold views found only by id. They are handed to the superclass but have
        // no expressions bound in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg_view, 22);
        sViewsWithIds.put(R.id.top_view, 23);
        sViewsWithIds.put(R.id.question_tip_view, 24);
        sViewsWithIds.put(R.id.guide_btn, 25);
        sViewsWithIds.put(R.id.guide_svga_view, 26);
        sViewsWithIds.put(R.id.guide_close_btn, 27);
        sViewsWithIds.put(R.id.question_title_view, 28);
        sViewsWithIds.put(R.id.bottom_teacher_icon_view, 29);
    }

}
