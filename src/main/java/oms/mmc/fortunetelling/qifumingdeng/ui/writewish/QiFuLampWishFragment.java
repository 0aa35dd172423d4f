/*
 * Drives the form where a user enters a name, birthday and wish text for a lamp, acting as the
 * WishView of a WishPresenter. The lamp arrives through the fragment arguments, and the
 * presenter's load runs during creation, so event text may arrive before the views exist and is
 * buffered until initViews. Focus changes validate the name and settle the birthday icon after a
 * date pick, while the OK button submits through the presenter, which calls back into the dialog,
 * loading and finish methods here. Exiting sets result 121 with the lamp and closes the host
 * activity.
 */
package oms.mmc.fortunetelling.qifumingdeng.ui.writewish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.fortunetelling.qifumingdeng.base.QiFuLamp;
import oms.mmc.fortunetelling.qifumingdeng.ui.writewish.base.QiFuLampBaseFragment;
import oms.mmc.fortunetelling.qifumingdeng.ui.writewish.contract.WishView;
import oms.mmc.fortunetelling.qifumingdeng.widget.LoadingDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.OptionDialog;
import oms.mmc.fortunetelling.qifumingdeng.widget.TipsDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.widget.DatePickerPopup;

public class QiFuLampWishFragment extends QiFuLampBaseFragment<WishPresenter> implements WishView, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {
    private EditText nameEdit;
    private EditText contentEdit;
    private Button okButton;
    private RadioGroup openGroup;
    TextView contentLengthView;
    private ImageView nameStatusIcon;
    TipsDialog tipsDialog;
    private DatePickerPopup datePicker;
    private LoadingDialog loadingDialog;

    QiFuLamp lamp;
    EditText birthdayEdit;
    /**
     * Event text that arrived before initViews bound eventText; it is applied once the view
     * exists.
     */
    private String pendingEventText;
    // 历法类型
    String calendarType = "0";
    /**
     * getBirthday returns this field, not the text of birthdayEdit, so the two are separate state.
     */
    String birthdayValue = "";
    // 自定义name输入框的过滤器
    private InputFilter nameFilter = new WishNameFilter(this);
    // 监听contentEdit内容变化
    private TextWatcher contentWatcher = new ContentWatcher(this);
    private ImageView birthdayStatusIcon;
    // 生日状态
    boolean birthdayPending;
    private TextView eventText;
    /**
     * 标示变量，判断是否已经执行离开填写页面操作
     */
    private boolean leaving;

    /**
     * Passes the lamp through the fragment arguments under "lamp", which initData reads back
     * during onCreate.
     */
    public static QiFuLampWishFragment newInstance(QiFuLamp lamp) {
        QiFuLampWishFragment fragment = new QiFuLampWishFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("lamp", lamp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected final void initData() {
        if (getArguments() != null) {
            lamp = getArguments().getParcelable("lamp");
        }

        // Runs from the base onCreate, before any view is inflated, so view callbacks such as
        // setEventText can land before the views exist.
        presenter.load(getContext());
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.qfmd_wish_content;
    }

    @Override
    protected final void initViews(View rootView) {
        nameEdit = (EditText) rootView.findViewById(R.id.qfmdWishName);
        birthdayEdit = (EditText) rootView.findViewById(R.id.qfmdWishBirthday);
        contentEdit = (EditText) rootView.findViewById(R.id.qfmdWishContent);
        // The custom name filter runs first, then the length cap of 8 characters.
        nameEdit.setFilters(new InputFilter[]{nameFilter, new InputFilter.LengthFilter(8)});
        okButton = (Button) rootView.findViewById(R.id.qfmdWishOk);
        openGroup = (RadioGroup) rootView.findViewById(R.id.qfmdWishOpenGroup);
        contentLengthView = (TextView) rootView.findViewById(R.id.qfmdWishContentLength);
        nameStatusIcon = (ImageView) rootView.findViewById(R.id.qfmdWishNameStatus);
        birthdayStatusIcon = (ImageView) rootView.findViewById(R.id.qfmdWishBirthdayStatus);
        // Focus listeners on all three fields drive the name check and the deferred birthday icon
        // in onFocusChange.
        nameEdit.setOnFocusChangeListener(this);
        birthdayEdit.setOnFocusChangeListener(this);
        contentEdit.setOnFocusChangeListener(this);
        okButton.setOnClickListener(this);
        // Touches on the birthday field open the date picker instead of the keyboard; see onTouch.
        birthdayEdit.setOnTouchListener(this);
        contentEdit.addTextChangedListener(contentWatcher);

        View leftView = rootView.findViewById(R.id.qfmdTitleLeftView);
        leftView.setOnClickListener(this);

        View rightView = rootView.findViewById(R.id.qfmdTitleRightView);
        rightView.setVisibility(View.GONE);

        TextView titleName = (TextView) rootView.findViewById(R.id.qfmdTitleNameView);
        // lamp must be non-null here; it comes from the arguments set by newInstance.
        titleName.setText(lamp.getLampName());

        eventText = (TextView) rootView.findViewById(R.id.qfmdWishEventText);
        // Applies text that setEventText buffered before this view was bound.
        if (pendingEventText != null && !pendingEventText.isEmpty()) {
            eventText.setText(pendingEventText);
        }
        RadioButton openWish = (RadioButton) rootView.findViewById(R.id.qfmdWishOpenWish);
        String openWishHint = getString(R.string.qfmd_wish_open);
        SpannableString ss = new SpannableString(openWishHint);
        // Colors characters from index 4 to the end of the hint; the first four keep the default
        // color.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#c26b45")), 4, openWishHint.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        openWish.setText(ss);
    }

    /**
     * 选择生日后显示生日框左侧的校验图标
     */
    private void showBirthdayStatus() {
        // birthdayPending is set only by onTouch when the picker opens, so the icon is judged once
        // per pick, the next time the name or content field gains focus; clearing the flag stops
        // later focus changes from re-judging it.
        if (birthdayPending) {
            birthdayStatusIcon.setVisibility(View.VISIBLE);
            // Any non-blank trimmed text shows the right icon; empty or blank text shows the wrong
            // one.
            if (birthdayEdit.getText().toString().trim().length() > 0) {
                birthdayStatusIcon.setBackgroundResource(R.drawable.qfmd_input_right);
            } else {
                birthdayStatusIcon.setBackgroundResource(R.drawable.qfmd_input_wrong);
            }
            birthdayPending = false;
        }
    }

    /**
     * 显示事件说明
     */
    @Override
    public final void setEventText(String eventDesc) {
        // Before initViews the view is null, so the text is held in pendingEventText and applied
        // there.
        if (eventText != null) {
            eventText.setText(eventDesc);
        } else {
            pendingEventText = eventDesc;
        }
    }

    @Override
    @NonNull
    protected final WishPresenter createPresenter() {
        return new WishPresenter(this);
    }

    /**
     * 显示选择弹框
     */
    @Override
    public final void showOptionDialog(QiFuLamp lamp) {
        OptionDialog dialog = new OptionDialog(getActivity());
        dialog.cancelListener = new ChooseCancelListener(this);
        dialog.confirmListener = new ChooseConfirmListener(this, lamp);
        dialog.show();
    }

    /**
     * 带着灯返回结果并关闭页面
     */
    @Override
    public final void finishWithLamp(QiFuLamp lamp) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("lamp", lamp);
        intent.putExtras(bundle);
        // Result code 121 carries the lamp under the same "lamp" key used for the activity's
        // launch intent.
        getActivity().setResult(121, intent);
        getActivity().finish();
    }

    @Override
    public final boolean isOpenWish() {
        // Also false while the views are not bound yet.
        return openGroup != null && openGroup.getCheckedRadioButtonId() == R.id.qfmdWishOpenWish;
    }

    @Override
    public final String getName() {
        // Trimmed, and an empty string before the view exists; both the submit check and the focus
        // check require a length above 1.
        return nameEdit != null ? nameEdit.getText().toString().trim() : "";
    }

    @Override
    public final String getBirthday() {
        return birthdayValue;
    }

    @Override
    public final String getCalendarType() {
        return calendarType;
    }

    @Override
    public final String getContent() {
        return contentEdit != null ? contentEdit.getText().toString().trim() : "";
    }

    /**
     * 保存失败提示
     */
    @Override
    public final void showSaveError() {
        Toast.makeText(getActivity(), R.string.qingdeng_wish_save_err, Toast.LENGTH_LONG).show();
    }

    /**
     * 前往下一步的提示
     */
    @Override
    public final void showNextTips() {
        // One TipsDialog is reused; a showing one is dismissed first so the same instance is shown
        // again with fresh text.
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(getContext());
        }
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        tipsDialog.setTitle(getContext().getString(R.string.qfmd_tips_sure_next));
        tipsDialog.setMessage(getContext().getString(R.string.qfmd_dialog_tips_msg));
        tipsDialog.show();
        // The listener is attached after show; showConfirmTips differs only by attaching
        // TipsRightListener at this step.
        tipsDialog.setActionListener(new TipsLeftListener(this));
    }

    @Override
    public final void showConfirmTips() {
        if (tipsDialog == null) {
            tipsDialog = new TipsDialog(getContext());
        }
        if (tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        tipsDialog.setTitle(getContext().getString(R.string.qfmd_tips_sure_next));
        tipsDialog.setMessage(getContext().getString(R.string.qfmd_dialog_tips_msg));
        tipsDialog.show();
        tipsDialog.setActionListener(new TipsRightListener(this));
    }

    /**
     * 显示Loading
     */
    @Override
    public final void showLoading() {
        // Created lazily; hideLoading drops the instance, so each show after a hide builds a new
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.qfmd_msg_loading));
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    /**
     * 隐藏Loading
     */
    @Override
    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 监听全局的onClick事件
     */
    @Override
    public void onClick(View v) {
        if (v == okButton) {
            // Gaining and then clearing focus makes onFocusChange take its focus-lost branch, so
            // the name icon and error toast appear even if the user never touched the name field.
            nameEdit.requestFocus(); // 防止最后姓名校验不触发
            // Submitting needs at least two trimmed characters; a one-character name is not
            // submitted, and the focus loss below shows the error toast.
            if (getName().length() > 1) {
                presenter.submit(getContext(), lamp);
            }
            nameEdit.clearFocus();
        } else if (v.getId() == R.id.qfmdTitleLeftView) {
            exitWishPage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base onDestroy has already detached the presenter; this drops the dialog reference.
        tipsDialog = null;
    }

    /**
     * 监听EditText的Focus状态
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.qfmdWishName) {
            // Losing focus validates the name; gaining focus on name or content instead settles a
            // pending birthday icon.
            if (!hasFocus) {
                nameStatusIcon.setVisibility(View.VISIBLE);
                if (getName().length() > 1) {
                    nameStatusIcon.setBackgroundResource(R.drawable.qfmd_input_right);
                } else {
                    // While leaving, the wrong icon and toast are skipped, though the icon is
                    // still made visible.
                    if (!leaving) {
                        nameStatusIcon.setBackgroundResource(R.drawable.qfmd_input_wrong);
                        Toast.makeText(getContext(), R.string.qfmd_wish_error1, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                showBirthdayStatus();
            }
        } else if (v.getId() == R.id.qfmdWishContent) {
            if (hasFocus) {
                showBirthdayStatus();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WishPresenter wishPresenter = presenter;
        Context context = getContext();
        QiFuLamp currentLamp = lamp;
        // 回到页面时只检查一次
        if (wishPresenter.checkOnResume) {
            wishPresenter.checkOnResume = false;
            if (WishPresenter.canProceed()) {
                wishPresenter.proceed(context, currentLamp);
            }
        }
    }

    /**
     * 退出填写页
     */
    public final void exitWishPage() {
        // Set before finishing so any later name focus loss skips the error feedback.
        leaving = true;
        finishWithLamp(lamp);
    }

    /**
     * 监听birthdayEdit的点击
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && birthdayEdit != null) {
            EditText birthdayEdit = this.birthdayEdit;
            // Input type 0 keeps the soft keyboard from editing the birthday field; the value
            // comes from the picker.
            birthdayEdit.setInputType(0);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(birthdayEdit.getWindowToken(), 0);
            }
            // Clearing name focus here also triggers the name check in onFocusChange.
            nameEdit.clearFocus();
            contentEdit.clearFocus();
            // Marks a pick in progress so showBirthdayStatus judges the field when another field
            // next gains focus.
            birthdayPending = true;
            // Built once and reused; PickerCallback receives the chosen date.
            if (datePicker == null) {
                datePicker = new DatePickerPopup(getContext(), new PickerCallback(this));
            }
            View rootView = getActivity().getWindow().getDecorView();
            datePicker.showAt(rootView, Gravity.BOTTOM);
        }
        // Consumes every event, including DOWN and MOVE, so the EditText's own touch handling
        // never runs.
        return true;
    }
}
