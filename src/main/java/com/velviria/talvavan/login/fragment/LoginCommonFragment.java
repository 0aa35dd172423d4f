/*
 * Abstract base for full-screen phone login pages that support a country code, an optional picture
 * captcha and an SMS code request; subclasses implement confirmBtnClick and setPasswordVisiblity.
 * onCreate builds the LoginHelper. onViewCreated loads three parallel country arrays, selects
 * index 0, binds the views, builds a half-screen country popup and prepares a 60-second countdown.
 * Verify-code requests go through requestVerifyByType using getPageType, which may first check
 * whether the account is registered. Once LoginHelper returns a picture captcha through
 * getPicVerifyCode, later requests must carry the typed picture code and its key. The phone number
 * sent is the raw input for index 0 and is prefixed with "00" plus the country code otherwise.
 */
package com.velviria.talvavan.login.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.common.VerifyUtil;
import com.velviria.talvavan.login.view.CountryListView;

import analytics2.EventTracker;
import app.login.LoginHost;
import app.login.MsgHandler;
import app.login2.LoginHelper;
import androidx.lifecycle.viewmodel.CreationExtras;
import ui.toast.ToastUtil;

public abstract class LoginCommonFragment extends BaseLoginFragment implements
        View.OnClickListener,
        LoginHelper.VerifyCodeListener,
        AdapterView.OnItemClickListener {

    public boolean pendingFlag = false;

    public LoginHost msgClickListener;

    public LoginHelper loginManager;

    public ScrollView scrollView;
    public EditText verifyEdit;
    public EditText picEdit;
    public EditText phoneEdit;

    public ImageView picImage;

    public Button confirmButton;
    public Button areaButton;
    public Button verifyButton;

    public PopupWindow countryPopup;
    public Point screenSize;
    public CountryListView countryListView;
    /**
     * countryNames, countryShowNames and countryPhoneCodes are parallel arrays indexed by
     * countryIndex. The names fill the popup list, the show names label the area button, and the
     * codes build the phone prefix.
     */
    public String[] countryNames;
    public String[] countryShowNames;
    public int[] countryPhoneCodes;

    public View phoneLayout;
    public View picLayout;
    public View verifyLayout;

    public InputMethodManager inputMethodManager;

    /**
     * countryIndex is the selected popup row; countryCode is its cached value from
     * countryPhoneCodes.
     */
    public int countryIndex;
    public int countryCode;
    /**
     * The key returned with the last picture captcha. picVerifyShown becomes true in
     * getPicVerifyCode and is never cleared in this class, so from then on every request takes the
     * captcha branch.
     */
    public String picVerifyToken;
    public boolean picVerifyShown = false;

    public CountDownTimer countDownTimer;

    /**
     * Same as the dialog variant, with the picture-code field also covered because it can hold
     * focus once shown.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(phoneEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(verifyEdit.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(picEdit.getWindowToken(), 0);
    }

    /**
     * Returns 1 (send directly) unless a subclass overrides it; reqVerifyCode passes this value to
     * requestVerifyByType.
     */
    public int getPageType() {
        return 1;
    }

    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * For example, countryCode 44 gives "0044".
     */
    public String getPhonePrefix() {
        return "00" + String.valueOf(countryCode);
    }

    /**
     * With index 0 the input goes out unchanged. Otherwise the prefix is prepended; for example,
     * code 44 and input "12345" gives "004412345".
     */
    public String getFinalPhone() {
        if (isChina()) {
            return getPhone();
        } else {
            return getPhonePrefix() + getPhone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        loginManager = new LoginHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        msgClickListener = MsgHandler.getMsgHandler().getMsgClick();
        // The three arrays must be the same length, because onItemClick uses one list position to
        // index the codes and the show names.
        countryNames = getActivity().getResources().getStringArray(R.array.talvavan_login_country_array);
        countryPhoneCodes = getActivity().getResources().getIntArray(R.array.talvavan_login_country_num_array);
        countryShowNames = getActivity().getResources().getStringArray(R.array.talvavan_login_country_show_array);

        // Reset on every view creation, so a country chosen earlier does not survive a view
        // recreation.
        countryIndex = 0;
        countryCode = countryPhoneCodes[0];

        initView(view);

        // The popup and list view are kept in fields and reused across view recreations; only the
        // click listener, items and content view are attached again.
        if (countryPopup == null) {
            screenSize = new Point();
            getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
            countryPopup = new PopupWindow();
            countryPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Half the display height; for example, a display 1920 px tall gives 960.
            countryPopup.setHeight((int) (screenSize.y * 0.5f));
            // A background drawable plus outside-touchable lets a tap outside the focusable popup
            // dismiss it.
            countryPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            countryPopup.setFocusable(true);
            countryPopup.setOutsideTouchable(true);
        }
        if (countryListView == null) {
            countryListView = new CountryListView(getActivity());
        }
        countryListView.setItemClick(this);
        countryListView.setItems(countryNames);

        countryPopup.setContentView(countryListView);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Same 60-second, 1-second-tick countdown as the dialog variant, started only by
        // hasSendCode.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                verifyButton.setClickable(false);
                verifyButton.setEnabled(false);
                long time = millisUntilFinished / 1000;
                verifyButton.setText(getString(R.string.talvavan_login_quick_send_code, String.valueOf(time)));
            }

            @Override
            public void onFinish() {
                verifyButton.setClickable(true);
                verifyButton.setEnabled(true);
                verifyButton.setText(R.string.talvavan_login_quick_number_text);
            }
        };
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void initView(View view) {

        EventTracker.onEvent(getActivity(), "1024_plug_enter_login_tianji ");
        scrollView = view.findViewById(R.id.talvavan_login_scroller_view);
        phoneLayout = view.findViewById(R.id.talvavan_login_phone_number_layout);
        phoneEdit = phoneLayout.findViewById(R.id.talvavan_login_phone_number_et);
        areaButton = phoneLayout.findViewById(R.id.talvavan_login_phone_number_area_btn);
        areaButton.setOnClickListener(this);
        // Uses countryIndex, which onViewCreated set to 0 just before calling initView.
        areaButton.setText(countryShowNames[countryIndex]);

        picLayout = view.findViewById(R.id.talvavan_login_pic_layout);
        // The picture captcha stays hidden until LoginHelper asks for one through
        // getPicVerifyCode.
        picLayout.setVisibility(View.GONE);
        picEdit = picLayout.findViewById(R.id.talvavan_login_picture_number_et);
        picImage = picLayout.findViewById(R.id.talvavan_login_picture_number_iv);
        picImage.setOnClickListener(this);

        verifyLayout = view.findViewById(R.id.talvavan_login_virfy_number_layout);
        verifyEdit = verifyLayout.findViewById(R.id.talvavan_login_virfy_number_et);

        verifyButton = verifyLayout.findViewById(R.id.talvavan_login_virfy_number_btn);
        verifyButton.setClickable(true);
        verifyButton.setEnabled(true);
        verifyButton.setOnClickListener(this);

        confirmButton = view.findViewById(R.id.talvavan_login_confirm_btn);
        confirmButton.setOnClickListener(this);
    }

    public abstract void confirmBtnClick();

    @Override
    public void getPicVerifyCode(Bitmap bitmap, String key) {

        // Shows the captcha row and stores its key. Setting picVerifyShown sends every later code
        // request down the branch that requires the typed picture code.
        picLayout.setVisibility(View.VISIBLE);
        picImage.setImageBitmap(bitmap);
        picVerifyShown = true;
        picVerifyToken = key;
        ToastUtil.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_hint_quick_number3);
    }

    @Override
    public void hasSendCode() {
        // Starts the countdown that disables the send button for 60 seconds.
        countDownTimer.start();
        ToastUtil.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_hint_password_7);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    public void reqVerifyCode() {
        requestVerifyByType(getPageType());
    }

    public boolean isChina() {
        return countryIndex == 0;
    }

    /**
     * @param type 验证码类型; 1 直接发送; 2、4 要求账号未注册; 3 要求账号已注册
     */
    public void requestVerifyByType(int type) {
        // Before any captcha: type 1 requests the code at once. Other types first query the
        // account status and request the code only if that status suits the type. This branch runs
        // no local phone check, whereas the captcha branch checks the phone and the picture code.
        if (!picVerifyShown) {

            if (type == 1) {
                loginManager.reqVerifyCode(getActivity(), null, null, getFinalPhone(), isChina(), this);
            } else {
                loginManager.reqAccountStatus(getActivity(), getFinalPhone(), new LoginHelper.RegistStatusListener() {
                    @Override
                    public void hasRegist(boolean regist) {
                        ToastUtil tipUtil = ToastUtil.getTipUtil();
                        // Example: type 3 with regist false shows the second failure hint and
                        // sends nothing. A type outside 2 to 4 falls through and requests the
                        // code.
                        if (type == 2) {
                            if (regist) {
                                tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_register_fail);
                                return;
                            }
                        } else if (type == 3) {
                            if (!regist) {
                                tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_register_fail2);
                                return;
                            }
                        } else if (type == 4) {
                            if (regist) {
                                tipUtil.showMsg(getActivity(), R.string.talvavan_login_hint_register_fail3);
                                return;
                            }
                        }
                        // LoginCommonFragment.this is needed because inside the anonymous
                        // listener, this refers to the RegistStatusListener.
                        loginManager.reqVerifyCode(getActivity(), null, null, getFinalPhone(), isChina(), LoginCommonFragment.this);
                    }
                });
            }
        } else {
            String picVerify = picEdit.getText().toString().trim();
            // The && short-circuits: the picture-code check runs only if the phone check passed,
            // so at most one hint comes from here.
            if (VerifyUtil.phoneNumOK(getActivity(), isChina(), getFinalPhone()) &&
                    VerifyUtil.picCodeOk(getActivity(), picVerify)) {
                // Sends the key stored in getPicVerifyCode together with the code the user typed.
                loginManager.reqVerifyCode(getActivity(), picVerifyToken, picVerify, getFinalPhone(), isChina(), this);
            }
        }

    }

    public abstract void setPasswordVisiblity();

    @Override
    public void onClick(View view) {
        if (view == areaButton) {
            hideKeyboard();
            // Shown at the bottom of the window that holds scrollView, full width and half the
            // screen high.
            countryPopup.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
            EventTracker.onEvent(getActivity(), "plug_login_btn", "切换时区");
        } else if (view == verifyButton) {
            hideKeyboard();
            reqVerifyCode();
            EventTracker.onEvent(getActivity(), "plug_login_btn", "获取验证码");
        } else if (view == confirmButton) {
            hideKeyboard();
            confirmBtnClick();
            EventTracker.onEvent(getActivity(), "plug_login_btn", "登录");
        } else if (view == picImage) {
            // Tapping the image clears the typed code and asks for a new picture, which arrives
            // through getPicVerifyCode with a new key.
            hideKeyboard();
            picEdit.setText("");
            loginManager.reqPicVerifyCode(getActivity(), this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the parallel arrays. Choosing row 0 makes isChina true, so
        // getFinalPhone drops the prefix.
        countryIndex = position;
        countryCode = countryPhoneCodes[countryIndex];
        areaButton.setText(countryShowNames[countryIndex]);
        countryPopup.dismiss();
    }
}
