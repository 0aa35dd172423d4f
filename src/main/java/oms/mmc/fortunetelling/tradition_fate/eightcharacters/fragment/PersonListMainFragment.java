/*
 * Lets the user enter a person's name, gender and birth hour, and lists that user's saved person
 * records page by page, with the shared example record pinned first. onViewCreated runs initViews
 * to bind the views, then setupViews, which builds the date picker, the save handler and the
 * adapter listeners before refreshList loads page 1. The fields page and totalPages are shared by
 * loadRecords and the load-more listener, which bumps page before each request. Tapping a row
 * makes it the default and closes the activity. A long press asks to delete the row, and saving
 * posts a record through SaveRecordCallback. Every request carries the tag
 * "PersonListMainFragment", which onDestroy cancels.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.umeng.analytics.MobclickAgent;

import com.talvavan.pay.PayCallback;
import com.talvavan.pay.PayManager2;
import com.talvavan.pay.http.PayRequest;
import com.lzy.okgo.OkGo;
import app.login.MsgHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.baselibrary.manage.LJUserManage;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.widget.ProgressWaitView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.LunarDateTimeView;

import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.centerservice.util.CalendarUtil;
import app.endpoints2.UmengEventIds;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import oms.mmc.util.CommonUtils;
import oms.mmc.widget.PickerPopup;

/**
 * 八字用户管理页面.
 */
public class PersonListMainFragment extends BaseDrameVexMMCFragment {

    /**
     * Bound in initViews, so setupViews and the save path must not run before it.
     */
    public EditText nameEdit;
    public TextView birthdayText;
    public Button saveButton;
    public RadioGroup sexGroup;
    public RecyclerView recordList;

    public PickerPopup datePicker;
    /**
     * Set by the picker to the negation of its isAmPm flag and copied into each new record. The
     * adapter passes the record's value back to the date formatter.
     */
    public boolean defaultHour;
    /**
     * Starts as the current moment. The picker overwrites year, month, day and hour, and both the
     * picker and saveNewPerson zero the minute, second and millisecond.
     */
    public Calendar birthday = Calendar.getInstance();
    /**
     * Changed only by the radio group listener. saveNewPerson maps 1 to setMale(true).
     */
    public int sex = 1;// 1男 0女
    public PersonAdapter adapter;
    /**
     * 1-based number of the page last requested. The load-more listener increments it before
     * loading, and a failed load decrements it, so the next attempt asks for the same page.
     * totalPages comes from the server's page meta.
     */
    public int page = 1;
    public int totalPages = 1;

    /**
     * Reset to false in onDestroy; this class never sets it to true.
     */
    public static boolean IS_GO_SHIYE = false;

    public View footerView;
    public View emptyView;

    /**
     * Adapter index of the row last long-pressed. deleteRecord's success callback removes the row
     * at this index.
     */
    public int position;

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the layout's root element are not
        // applied.
        return inflater.inflate(R.layout.eightcharacters_bazi_person_manager, null);
    }

    @Override
    public String getFragmentName() {
        return "bazi_person_list";
    }

    @Override
    public void setupLeftButton(Button backButton) {
        // The back button logs an event and finishes the host activity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventTagUtils.onEvent("八字排盘用户管理_返回：1024bzpp_back");
                getActivity().finish();
            }
        });
    }

    @Override
    public void setupTitle(TextView titleText) {
        titleText.setText(BasePowerExtKt.getStringForResExt(R.string.eightcharacters_yonghu_guanli));
    }

    // 供保存回调使用
    public static int getSex(PersonListMainFragment fragment) {
        return fragment.sex;
    }

    public static Calendar getBirthday(PersonListMainFragment fragment) {
        return fragment.birthday;
    }

    /**
     * Delegates to finishActivity, which finishes the host activity.
     */
    public static void finishWithRecord(PersonListMainFragment fragment, RecordModel record) {
        fragment.finishActivity(record);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order matters: initViews must bind the views before setupViews attaches listeners to
        // them and starts the first load.
        requestTopView(false);
        initViews(view);
        setupViews();
    }

    public final void initViews(View view) {
        nameEdit = view.findViewById(R.id.add_person_name_tv);
        // This listener only forwards the click to the tracking agent; the field's behaviour is
        // unchanged.
        nameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        birthdayText = view.findViewById(R.id.add_person_birthday_tv);
        saveButton = view.findViewById(R.id.add_person_save);
        recordList = view.findViewById(R.id.person_manage_listview);
        sexGroup = view.findViewById(R.id.dramevex_userinfo_sex_rg);
        // The footer is inflated against the list's parent to get layout params but is not
        // attached to it. A click on the footer restarts loading from page 1.
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.dramevex_loading_status_layout,
                (ViewGroup) recordList.getParent(), false);
        TextView statusText = footerView.findViewById(R.id.dramevex_loading_status_tv);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                refreshList();
            }
        });
        // Set as the adapter's empty view in refreshList, so a progress indicator shows while no
        // rows are loaded.
        emptyView = new ProgressWaitView(getActivity());
    }

    /**
     * Requests one page of 15 records. A load-more result (isLoadMore true) is appended to the
     * adapter. A refresh result replaces the adapter data, with the example record at index 0. In
     * both modes, failures and empty results are mapped to adapter load-more states or to
     * showExample.
     */
    public final void loadRecords(final boolean isLoadMore) {
        // Once every page has been fetched, the footer is ended without a request. For example,
        // with totalPages 3, the load-more after page 3 sets page to 4, and 4 > 3 stops here.
        if (page > totalPages) {
            // 已经全部加载完成
            adapter.loadMoreEnd();
            return;
        }

        String id = CommonUtils.getUUID(getActivity());
        // The arguments are the device UUID, the current user id (empty when no one is signed in),
        // the record type "contact", the page, a page size of 15, and the tag that onDestroy
        // cancels.
        PayRequest.reqRecords(getActivity(), "PersonListMainFragment", id, getUserId(), "", "contact", page, 15,
                new PayCallback<ResultModel<RecordModel>>() {
                    @Override
                    public void onCallBack(ResultModel<RecordModel> recordModelResultModel) {
                        if (isLoadMore) {
                            // 加载更多
                            if (recordModelResultModel == null || recordModelResultModel.getList() == null) {
                                // 重置分页信息，加载失败
                                page--;
                                adapter.loadMoreFail();
                                return;
                            }
                            if (recordModelResultModel.getList().isEmpty()) {
                                // 加载完成 or 没有用户
                                adapter.loadMoreEnd();
                            } else {
                                try {
                                    // 更新分页信息
                                    page = recordModelResultModel.getMeta().getPage().getCurrent();
                                    totalPages = recordModelResultModel.getMeta().getPage().getTotalPage();
                                    // 更新列表显示
                                    adapter.addData(recordModelResultModel.getList());
                                    // 加载完成
                                    adapter.loadMoreComplete();
                                } catch (Exception e) {
                                    // 重置分页信息 加载失败
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            }
                        } else {
                            // 刷新
                            if (recordModelResultModel == null || recordModelResultModel.getList() == null) {
                                // A failed refresh still shows one row, the example record.
                                showExample(true);
                                return;
                            }
                            if (recordModelResultModel.getList().isEmpty()) {
                                // 展示默认数据
                                showExample(false);
                            } else {
                                try {
                                    page = recordModelResultModel.getMeta().getPage().getCurrent();
                                    totalPages = recordModelResultModel.getMeta().getPage().getTotalPage();
                                    // 展示数据
                                    recordModelResultModel.getList().add(0,getExample());
                                    adapter.setNewData(recordModelResultModel.getList());
                                    adapter.loadMoreComplete();
                                } catch (Exception e) {
                                    showExample(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Replaces all adapter data with a single example row. Both the empty and the failed refresh
     * cases end here.
     */
    public final void showExample(boolean initFail) {
        List<RecordModel> records = new ArrayList<>();
        records.add(getExample());
        adapter.setNewData(records);
    }

    /**
     * Resets paging to page 1 of at least one page before loading, so a load after an earlier
     * loadMoreEnd starts again from the top.
     */
    public final void refreshList() {
        adapter.setEmptyView(emptyView);
        totalPages = 1;
        page = 1;
        loadRecords(false);
    }

    public final void deleteRecord(final RecordModel record) {
        // The non-cancelable dialog blocks the screen until the server answers, and the callback
        // dismisses it before anything else.
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.setCancelable(false);
        dialog.show();
        String id = CommonUtils.getUUID(getActivity());
        PayRequest.delRecord(getActivity(), "PersonListMainFragment", record.getId(), id, getUserId(),
                new PayCallback<Integer>() {
                    @Override
                    public void onCallBack(Integer integer) {
                        dialog.dismiss();
                        // Success means the server returned a positive count. A null or
                        // non-positive result only shows the network error toast and keeps the
                        // row.
                        if (integer != null && integer > 0) {
                            Toast toast = Toast.makeText(BaseLingJiApplication.getContext(), "删除成功", Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            adapter.remove(position);
                            // Tells the user manager that the record list changed after the local
                            // row is removed.
                            LJUserManage.INSTANCE.notifyRecordModelListChange(getActivity(), true);
                        } else {
                            Toast toast = Toast.makeText(BaseLingJiApplication.getContext(), R.string.pay_net_error, Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }
                });
    }

    /**
     * Makes the record the default through the user manager, then closes the page. The caller
     * passes any tapped row here, including the example record.
     */
    public final void setDefaultRecord(RecordModel record) {
        LJUserManage.INSTANCE.changeDefaultRecord(getActivity(), record, true, false);
        finishActivity(record);
    }

    public final void finishActivity(RecordModel record) {
        getActivity().finish();
    }

    public void saveNewPerson() {
        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_BAZI_NEWUSER, UmengEventIds.GROUP_BAZI_NEWUSER_SAVE);
        final RecordModel record = new RecordModel();
        // Trimmed, so the name is saved without surrounding spaces. The save button has already
        // rejected blank names.
        final String name = nameEdit.getText().toString().trim();
        record.setName(name);
        // New records are always stored as solar dates and use the device's timezone offset.
        record.setSolar(true);// 默认公历
        record.setMale(sex == 1);
        record.setDefaultHour(defaultHour);
        record.setTimezone(PayManager2.getTimezoneOffset());
        // Only hour precision is sent. For example, 14:37:12.500 becomes 14:00:00.000.
        birthday.set(Calendar.MINUTE, 0);
        birthday.set(Calendar.SECOND, 0);
        birthday.set(Calendar.MILLISECOND, 0);
        record.setBirthday(PayManager2.getNeedTime(birthday.getTimeInMillis()));
        String deviceId = CommonUtils.getUUID(getActivity());
        final LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.setCancelable(false);
        dialog.show();
        // SaveRecordCallback holds the fragment, the dialog, the record and the name, and it
        // dismisses the dialog when the server answers.
        PayRequest.addRecord(getActivity(), "PersonListMainFragment", deviceId, getUserId(),
                "contact", record, new SaveRecordCallback(this, dialog, record, name));
    }

    public final void setupViews() {
        datePicker = new PickerPopup(getActivity(), 1985, new LunarDateTimeView.DateSetWithStatusListener() {
            @Override
            public void onDateSet(LunarDateTimeView view, int isLunarCalendar, int year, int month,
                                  int day, int hour, String format, boolean isAmPm) {
                // A future date returns early, so the birthday and its text keep their previous
                // values.
                if (isInvalidDate(year, month, day)) {
                    return;
                }
                birthday.set(Calendar.YEAR, year);
                // The picker's month is 1-based and Calendar.MONTH is 0-based, so picked month 3
                // (March) is stored as 2.
                birthday.set(Calendar.MONTH, month - 1);
                birthday.set(Calendar.DAY_OF_MONTH, day);
                birthday.set(Calendar.HOUR_OF_DAY, hour);
                birthday.set(Calendar.MINUTE, 0);
                birthday.set(Calendar.SECOND, 0);
                birthday.set(Calendar.MILLISECOND, 0);
                birthdayText.setText(format);
                defaultHour = !isAmPm;
            }
        });
        datePicker.setAccurateHour(false);
        birthdayText.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The keyboard is hidden first so it does not cover the popup shown at the bottom
                // of the window.
                InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(birthdayText.getWindowToken(), 0);
                datePicker.showAtLocation(getActivity().getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                EventTagUtils.onEvent("八字排盘用户管理_保存信息：1024bzpp_yh_save");
                // Because both fields are trimmed, whitespace-only text counts as empty and blocks
                // the save.
                if (TextUtils.isEmpty(nameEdit.getText().toString().trim()) || TextUtils.isEmpty(birthdayText.getText().toString().trim())) {
                    Toast toast = Toast.makeText(BaseLingJiApplication.getContext(), R.string.eightcharacters_tishi_input_message, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    saveNewPerson();
                }
            }
        });
        recordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PersonAdapter();
        recordList.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        // Each load-more event advances page before loading. loadRecords and its failure branches
        // undo or overwrite this value.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadRecords(true);
            }
        },recordList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventTagUtils.onEvent("八字排盘用户管理_点击行：1024bzpp_yh_cell");
                // Any row, including the example, becomes the default and closes the page.
                RecordModel recordModel = (RecordModel) adapter.getItem(position);
                setDefaultRecord(recordModel);
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final RecordModel recordModel = (RecordModel) adapter.getItem(position);
                // The example record has id "example" and cannot be deleted. Returning true
                // consumes the long press so the row click does not also fire.
                if (recordModel.getId().equals("example")) {
                    Toast toast = Toast.makeText(BaseLingJiApplication.getContext(),
                            getContext().getResources().getString(R.string.dramevex_shili_alert), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    return true;
                } else {
                    // The index is stored before confirmDelete because deleteRecord's callback
                    // removes the row by this stored index, not by the record.
                    PersonListMainFragment.this.position = position;
                    confirmDelete(recordModel);
                    return true;
                }

            }
        });
        // Runs only after the adapter exists, because refreshList and loadRecords use it.
        refreshList();
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // Only the two known button ids change sex. Any other id leaves the previous
                // value.
                if (checkedId == R.id.dramevex_userinfo_dialog_rb1) {
                    sex = 1;
                } else if (checkedId == R.id.dramevex_userinfo_dialog_rb2) {
                    sex = 0;
                }
            }
        });
    }

    /**
     * The current default record cannot be deleted and gets a toast instead. Any other record gets
     * a confirm dialog, and only its positive button calls deleteRecord.
     */
    public void confirmDelete(final RecordModel record) {
        if (LJUserManage.INSTANCE.isDefaultRecord(record.getId())) {
            Toast toast = Toast.makeText(BaseLingJiApplication.getContext(), "当前选中的用户不能删除", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.eightcharacters_delete_dialog_title);
        builder.setMessage(R.string.eightcharacters_delete_dialog_message);
        builder.setPositiveButton(R.string.eightcharacters_delete_dialog_confirm, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                deleteRecord(record);
            }
        });
        builder.setNegativeButton(R.string.eightcharacters_delete_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IS_GO_SHIYE = false;
        // Cancels every request made with this tag, so their callbacks do not reach a destroyed
        // fragment.
        OkGo.getInstance().cancelTag("PersonListMainFragment");
    }

    /**
     * 检查选择的日期是否有效
     */
    public final boolean isInvalidDate(int year, int month, int date) {
        // Compares the picked date with today's date, field by field, with a 1-based month. In
        // month 6 on day 10 of the current year, picking day 11 of month 6 or day 1 of month 7 is
        // rejected, while today or any earlier date passes. The hour is not checked.
        Calendar nowTime = Calendar.getInstance();
        // 先获取当前时刻的年月日，和选择的日期作比较
        int sinceY = nowTime.get(Calendar.YEAR);
        int sinceMon = nowTime.get(Calendar.MONTH) + 1;
        int sinceD = nowTime.get(Calendar.DAY_OF_MONTH);
        if (year > sinceY
                || (month > sinceMon && year == sinceY)
                || (date > sinceD && month == sinceMon && year == sinceY)) {
            Toast errorToast = Toast.makeText(getActivity(), R.string.elrevan_plug_analysis_tips_time, Toast.LENGTH_SHORT);
            errorToast.show();
            VdsAgent.showToast(errorToast);
            return true;
        } else {
            return false;
        }
    }

    public RecordModel getExample() {
        return LJUserManage.INSTANCE.getExampleRecord();
    }

    public String getUserId() {
        // The user id is the empty string when no user info is held.
        return MsgHandler.getMsgHandler().getUserInFo() != null ? MsgHandler.getMsgHandler().getUserId() : "";
    }

    /**
     * Binds one record per row: name, formatted birthday, gender icons, a check mark for the
     * default record, and a purchased or sample badge.
     */
    public static class PersonAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

        public PersonAdapter() {
            super(R.layout.lj_plug_adpater_new_person);
        }

        @Override
        public void convert(BaseViewHolder helper, RecordModel item) {
            helper.setText(R.id.vTvMale, item.getName());
            // The record's defaultHour flag is passed to the formatter as its AM/PM argument.
            boolean isAmPm = item.defaultHour();
            helper.setText(R.id.vTvBirthday,
                    CalendarUtil.getGongliStr(helper.itemView.getContext(), item.getBirthday(),
                            isAmPm));
            if (item.isMale()) {
                helper.setImageResource(R.id.vIvSex, R.drawable.lj_sex_man);
                helper.setImageResource(R.id.vIvMale, R.drawable.lj_default_circle_man);
            } else {
                helper.setImageResource(R.id.vIvSex, R.drawable.lj_sex_woman);
                helper.setImageResource(R.id.vIvMale, R.drawable.lj_default_circle_woman);
            }
            // Both badges are hidden first because rows are recycled. Without this reset, a reused
            // row could keep a badge from an earlier record.
            helper.setGone(R.id.vTvBuy, false);
            helper.setGone(R.id.vTvSimple, false);
            if (LJUserManage.INSTANCE.isDefaultRecord(item.getId())) {
                helper.setImageResource(R.id.vIvCheck, R.drawable.dramevex_userinfo_checkbox_true);
            } else {
                helper.setImageResource(R.id.vIvCheck, R.drawable.dramevex_userinfo_checkbox_false);
            }
            // For a real record, the purchased badge shows once any service name matches the
            // listed set, and the loop stops at the first match. The example row shows the sample
            // badge instead.
            if (!item.getId().equals("example")) {
                boolean isBuy = false;
                for (int i = 0; i < item.getServices().getList().size(); i++) {
                    String id = item.getServices().getList().get(i).getName();
                    if ("bazi_month".equals(id) || "bazi_year".equals(id) || "ten_year_luck".equals(id)
                            || "ten_god_explain".equals(id) || "constellation_explain".equals(id)
                            || "marriage_opportunity".equals(id) || "love_opportunity".equals(id)
                            || "emotion_development".equals(id) || "emotion_analysis".equals(id)
                            || "keep_health".equals(id) || "career_analysis".equals(id)
                            || "investment_financing".equals(id) || "fortune_analysis".equals(id)) {
                        isBuy = true;
                        break;
                    }
                }
                if (isBuy)
                    helper.setGone(R.id.vTvBuy, true);
            } else {
                helper.setGone(R.id.vTvSimple, true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTagUtils.onEvent("八字排盘用户管理_进入页面：1024bzpp_enter");
    }

    /**
     * Handles the add-record result: a non-empty string is the new record's id, and null or empty
     * is treated as a network failure.
     */
    public static class SaveRecordCallback implements PayCallback<String> {
        public final PersonListMainFragment fragment;

        public final RecordModel record;

        public final LoadingDialog dialog;

        public final String name;

        public SaveRecordCallback(PersonListMainFragment fragment,
                              LoadingDialog dialog,
                              RecordModel record,
                              String name) {
            this.fragment = fragment;
            this.dialog = dialog;
            this.record = record;
            this.name = name;
        }

        @Override
        public void onCallBack(String s) {
            dialog.dismiss();
            if (!TextUtils.isEmpty(s)) {
                LJUserManage ljuserManager = LJUserManage.INSTANCE;
                // The manager's copy of that id is used when it has one. Otherwise the local
                // record gets the returned id.
                RecordModel modelTemp = ljuserManager.getUserRecord(s);
                if (modelTemp == null) {
                    record.setId(s);
                    modelTemp = record;
                }
                // The record becomes the default before the login prompt, so it is already
                // selected whichever way the prompt ends.
                ljuserManager.addDefaultRecord(fragment.getActivity(), modelTemp, true);
                // The login prompt receives the name, the gender and the birthday in seconds,
                // which is the millisecond value divided by 1000.
                LoginManage.INSTANCE.showLoginDialog(fragment.getContext(), BasePowerExtKt.getStringForResExt(R.string.lj_login_peroson_tip),
                        name, PersonListMainFragment.getSex(fragment) == 1, PersonListMainFragment.getBirthday(fragment).getTimeInMillis() / 1000,
                        new LoginResultCallback(this));
            } else {
                Toast toast = Toast.makeText(BaseLingJiApplication.getContext(), R.string.pay_net_error, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }

        /**
         * Closes the page whichever way the login prompt ends. After a login it also passes the
         * content flag to the profile check.
         */
        public static class LoginResultCallback implements Function2<Boolean, Boolean, Unit> {
            public final SaveRecordCallback callback;

            public LoginResultCallback(SaveRecordCallback callback) {
                this.callback = callback;
            }

            @Override
            public Unit invoke(Boolean isLogin, Boolean content) {
                // isLogin is unboxed here, so the caller must pass a non-null value.
                if (isLogin) {
                    PersonListMainFragment.finishWithRecord(callback.fragment, callback.record);
                    LoginManage.INSTANCE.checkIsGoToProfile(callback.fragment.getContext(), content);
                } else {
                    PersonListMainFragment.finishWithRecord(callback.fragment, callback.record);
                }
                return null;
            }
        }
    }
}
