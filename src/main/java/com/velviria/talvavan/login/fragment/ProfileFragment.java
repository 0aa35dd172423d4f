/*
 * Shows and edits the signed-in user's profile (avatar, nickname, birthday, gender, work status,
 * marriage status, phone) in a view mode or a write mode, chosen by the "ext_data" argument set in
 * newInstance. Cached info from MsgHandler is shown first and may be refreshed through
 * LoginHelper, whose callbacks land in onReceivedUserInFo and onModifyFail. Nickname, choice and
 * birthday edits change the shared userInFo field, store nickNameBackup, then save through
 * saveUserInFo2. Avatar changes go through AvatarPicker and upUserImg instead. In write mode,
 * handleBackAction blocks leaving while LoginUtils.needComplete reports missing fields, and exit
 * broadcasts signal that the info changed.
 */
package com.velviria.talvavan.login.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.lzy.okgo.utils.HttpErrorUtil;
import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;
import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginJsonConverter;
import com.velviria.talvavan.login.view.EditNickNameView;

import app.account.AccountApi;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import app.login.LoginHost;
import app.login.MsgHandler;
import app.login2.AvatarPicker;
import app.login2.LoginHelper;
import app.login2.LoginUtils;
import analytics2.EventTracker;
import ui.toast.ToastUtil;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.util.LogUtil;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.PickerPopup;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：个人中心页
 */
public class ProfileFragment extends BaseLoginFragment implements LoginHelper.UserInfoListener, View.OnClickListener, LunarDateTimeView.BasicDateSetListener, AvatarPicker.ImageChangeListener {

    public static final int REQUEST_LOGOUT = 10000;
    /**
     * 修改手机号
     */
    public static final int REQUEST_PHOTO_MODIFIED = 45678;

    /**
     * 工作状态：未选择
     */
    public static final int WORK_NO_CHOICE = 0;
    /**
     * 性别：未选择
     */
    public static final int GENDER_NO_CHOICE = 2;
    /**
     * 婚姻状态：未选择
     */
    public static final int MARRY_NO_CHOICE = 3;

    public LoginHost msgClick;
    public LoginHelper userPresenter;
    public ImageView iconView;
    public View nickNameLayout, birthdayLayout, sexLayout,
            workLayout, marryLayout, phoneLayout,
            passwordLayout;
    public TextView nickNameTv,
            birthdayValueTv, sexValueTv,
            workValueTv, marryValueTv,
            phoneValueTv, passwordValueTv,
            nickTitleTv,
            birthdayTitleTv, sexTitleTv,
            workTitleTv, marryTitleTv,
            phoneTitleTv, passwordTitleTv;
    public LinearLayout iconLayout;
    /**
     * True in the profile-completion flow: the quit button becomes a save button, the logout row
     * is hidden, required markers are shown, and leaving is gated by needComplete.
     */
    public boolean isWriteMode;
    public String hourUnit;
    public PickerPopup datePopup;
    public AvatarPicker avatarHelper;
    /**
     * Nickname captured before each save so that onModifyFail can put it back. Only the nickname
     * is restored on failure; other edited fields keep their new local value.
     */
    public String nickNameBackup;
    public Button quitBtn;
    /**
     * Working copy that is shown on screen and changed by each edit before saving. It stays null
     * until cached or fetched info arrives, and onClick ignores taps until then.
     */
    public TalvavanUserInFo userInFo;

    public ProfileFragment() {

    }

    /**
     * The flag travels in the arguments Bundle under "ext_data", so it survives fragment
     * re-creation; onViewCreated and onReceivedChangedImg read it back from there.
     */
    public static ProfileFragment newInstance(boolean isWriteMode) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle b = new Bundle();
        b.putBoolean("ext_data", isWriteMode);
        fragment.setArguments(b);
        return fragment;

    }

    /**
     * Clone of the cached info taken in onViewCreated. onDestroy compares it with userInFo to
     * detect edits; it stays null when there was no cache or the clone failed.
     */
    public TalvavanUserInFo originalUserInFo;
    /**
     * Ensures the phone broadcast goes out only once, even though onReceivedUserInFo runs for the
     * cached info, the fetched info and every save response.
     */
    public boolean hasSentPhoneBroadcast = false;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The exit broadcast needs both objects and relies on equals, so it fires only when a
        // snapshot exists and the current info differs from it.
        if (originalUserInFo != null && userInFo != null) {
            if (!originalUserInFo.equals(userInFo)) {
                sendExitBroadcast();
            }
        }

    }

    /**
     * Always returns true, so the back press is consumed in every case. With no info loaded it
     * closes at once; with incomplete info it shows a tip and stays open.
     */
    public boolean handleBackAction() {
        if (userInFo == null)
        {
            getActivity().finish();
            return true;
        }
        // Checked before the write-mode branch, so an incomplete profile can never leave through
        // this path, whether from back, the title bar or the save button.
        if (LoginUtils.needComplete(userInFo)) {
            ToastUtil.getTipUtil().showMsg(getActivity(), R.string.talvavan_login_change_info_tip);
            return true;
        }

        // Write mode announces its exit here. In view mode, onDestroy handles change notification
        // instead.
        if (isWriteMode) {
            sendExitBroadcast();
        }

        getActivity().finish();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return handleBackAction();
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_profile_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be read before initView, which decides the quit button text and whether the logout
        // row is visible.
        msgClick = MsgHandler.getMsgHandler().getMsgClick();
        isWriteMode = getArguments().getBoolean("ext_data");
        initTitleBar(isWriteMode);
        initView(view);

        //获取本地缓存信息
        TalvavanUserInFo userInFo = MsgHandler.getMsgHandler().getUserInFo();
        // The local variable shadows the field; the field is set only inside onReceivedUserInFo.
        if (userInFo != null) {
            try {
                // The snapshot is taken before onReceivedUserInFo, so it holds the cached state,
                // not later edits.
                originalUserInFo = userInFo.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            onReceivedUserInFo(userInFo);
        }

        // View mode always refreshes from the server, even when a cache exists.
        if (!isWriteMode) {
            requestUserInFo();
        }

        //如果是信息完善页，获取用户信息
        if (isWriteMode && userInFo == null) {
            // Write mode fetches only when nothing was cached, so cached data is trusted for
            // completion.
            requestUserInFo();
        }

    }

    public void initView(View v) {
        // Suffix appended to the formatted birthday, e.g. the formatted date followed by this hour
        // unit.
        hourUnit = getString(R.string.oms_mmc_hour);
        //打开用户中心
        v.findViewById(R.id.talvavan_profile_logout_btn).setOnClickListener(this);

        //头像
        iconLayout = v.findViewById(R.id.talvavan_profile_icon_layout);
        iconLayout.setOnClickListener(this);
        iconView = v.findViewById(R.id.talvavan_profile_icon_iv);

        //昵称
        nickNameLayout = v.findViewById(R.id.talvavan_profile_nick_name_layout);
        nickNameLayout.setOnClickListener(this);
        nickTitleTv = v.findViewById(R.id.talvavan_profile_nick_title_tv);
        nickTitleTv.setText(R.string.talvavan_profile_avatar_text2);
        nickNameTv = v.findViewById(R.id.talvavan_profile_nick_name_tv);

        //生辰
        birthdayLayout = v.findViewById(R.id.talvavan_profile_birthday_layout);
        birthdayLayout.setOnClickListener(this);
        birthdayTitleTv = birthdayLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        birthdayTitleTv.setText(R.string.talvavan_profile_avatar_text3);
        birthdayValueTv = birthdayLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        //性别
        sexLayout = v.findViewById(R.id.talvavan_profile_sex_layout);
        sexLayout.setOnClickListener(this);
        sexTitleTv = sexLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        sexTitleTv.setText(R.string.talvavan_profile_avatar_text4);
        sexValueTv = sexLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        //工作状态
        workLayout = v.findViewById(R.id.talvavan_profile_work_layout);
        workLayout.setOnClickListener(this);
        workTitleTv = workLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        workTitleTv.setText(R.string.talvavan_profile_avatar_text5);
        workValueTv = workLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        //婚姻状态
        marryLayout = v.findViewById(R.id.talvavan_profile_marry_layout);
        marryLayout.setOnClickListener(this);
        marryTitleTv = marryLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        marryTitleTv.setText(R.string.talvavan_profile_avatar_text6);
        marryValueTv = marryLayout.findViewById(R.id.talvavan_profile_right_content_tv);

        //手机号
        phoneLayout = v.findViewById(R.id.talvavan_profile_phone_layout);
        phoneLayout.setOnClickListener(this);
        phoneTitleTv = phoneLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        phoneTitleTv.setText(R.string.talvavan_profile_avatar_text7);
        phoneValueTv = phoneLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        phoneValueTv.setText(R.string.talvavan_login_hint_phone_9);

        //修改密码
        passwordLayout = v.findViewById(R.id.talvavan_profile_password_layout);
        passwordLayout.setOnClickListener(this);
        passwordTitleTv = passwordLayout.findViewById(R.id.talvavan_profile_left_title_tv);
        passwordTitleTv.setText(R.string.talvavan_profile_avatar_text8);
        passwordValueTv = passwordLayout.findViewById(R.id.talvavan_profile_right_content_tv);
        passwordValueTv.setText("");

        quitBtn = v.findViewById(R.id.talvavan_profile_quit_btn);
        quitBtn.setOnClickListener(this);
        // Write mode reuses quitBtn as the save button; onClick routes it to handleBackAction
        // instead of logout.
        if (isWriteMode) {
            quitBtn.setText(R.string.talvavan_login_login_save);
            v.findViewById(R.id.talvavan_profile_logout_layout).setVisibility(View.GONE);
        } else {
            quitBtn.setText(R.string.talvavan_login_login_quit_text);
        }

        // Created with this fragment as listener, so a chosen date comes back through onDateSet.
        datePopup = new PickerPopup(getActivity(), this);
    }

    public void initTitleBar(boolean isWriteMode) {
        if (isWriteMode) {
            getLoginTitleBar().setTitle(R.string.talvavan_login_login_write_profile);
        } else {
            getLoginTitleBar().setTitle(R.string.talvavan_login_login_user_profile);
        }

        // Only write mode goes through handleBackAction; view mode finishes directly without the
        // completeness check or the exit broadcast.
        getLoginTitleBar().getLeftBackBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ProfileFragment.this.isWriteMode) {
                    //如果是完善信息
                    handleBackAction();
                } else {
                    getActivity().finish();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read only for this request code with RESULT_OK; any other result, including
        // camera and gallery codes, is handed to avatarHelper.
        if (requestCode == REQUEST_PHOTO_MODIFIED && resultCode == Activity.RESULT_OK) {
            String phone = data.getStringExtra("ext_data");
            if (!TextUtils.isEmpty(phone)) {
                userInFo.setPhone(phone);
                phoneValueTv.setText(phone);
            }
        }
        else {
            // avatarHelper is built in onCreate, so it exists before any result can arrive.
            avatarHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so that the picker can continue its camera or storage flow after the user
        // answers the permission prompt.
        avatarHelper.getPermissionsUtils().dealResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onReceivedUserInFo(TalvavanUserInFo userInFo) {
        if (userInFo != null) {
            this.userInFo = userInFo;
            //完善信息模式下，首次收到用户信息时发送手机号广播
            if (isWriteMode && !hasSentPhoneBroadcast) {
                sendPhoneBroadcast();
                hasSentPhoneBroadcast = true;
            }

            //头像
            String avatar = userInFo.getAvatar();
            // An empty avatar leaves whatever image the layout already shows; a loaded one uses
            // the default drawable as placeholder.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader2.getInstance().
                        loadUrlImageToRound(getActivity(), avatar, iconView, R.drawable.talvavan_login_user_img);
            }

            //昵称
            if (!TextUtils.isEmpty(userInFo.getNickName())) {
                nickNameTv.setText(userInFo.getNickName());
            } else {
                // The red "(必填)" marker is added only in write mode, through getBitianSb.
                if (isWriteMode) {
                    String nickTitle = "(必填)";
                    nickTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text2, nickTitle));
                }

                nickNameTv.setText("点击填写昵称");
            }

            //手机号
            String phone = userInFo.getPhone();
            // Masks the middle of the number: "12345678901" gives "123" + "XXXX" + "8901".
            if (!LoginUtils.isPhoneNull(phone)) {//隐藏中间四位
                String star = phone.substring(0, 3) + "XXXX" + phone.substring(phone.length() - 4);
                phoneValueTv.setText(star);
            } else {
                int color = getResources().getColor(R.color.talvavan_login_profile_content_color);
                phoneValueTv.setTextColor(color);
                phoneValueTv.setText(R.string.talvavan_login_hint_phone_9);
            }

            //生辰
            long birthday = userInFo.getBirthday();
            // The birthday is stored as a number with a separate timezone; 0 means it was never
            // set, so the formatted value is used only when it is non-zero.
            String format = LoginUtils.getFormatDate(birthday, userInFo.getTimezone());
            if (birthday != 0) {
                birthdayValueTv.setText(format + hourUnit);
            } else {
                if (isWriteMode) {
                    String necessaryS = "(必选)";
                    birthdayTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text3, necessaryS));
                }
                birthdayValueTv.setText("点击选择");
            }

            //性别
            int gender = userInFo.getGender();
            // Gender indexes the sex array directly (0-based). The value 2 and any out-of-range
            // value both show the placeholder and, in write mode, the required marker.
            if (gender != 2) {
                String[] sex = getResources().getStringArray(R.array.talvavan_login_sex_array);
                if (gender >= 0 && gender < sex.length) {
                    sexValueTv.setText(sex[gender]);
                } else {
                    if (isWriteMode) {
                        String necessaryS = "(必选)";
                        sexTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text4, necessaryS));
                    }
                    sexValueTv.setText("点击选择");
                }

            } else {
                if (isWriteMode) {
                    String necessaryS = "(必选)";
                    sexTitleTv.setText(getBitianSb(R.string.talvavan_profile_avatar_text4, necessaryS));
                }
                sexValueTv.setText("点击选择");
            }

            //工作状态
            int workStatus = userInFo.getWorkStatus();
            // Work status is stored 1-based with 0 meaning none: a stored 3 shows work[2]. Values
            // past the array length fall back to the placeholder.
            if (workStatus != 0) {
                String[] work = getResources().getStringArray(R.array.talvavan_login_work_array);
                if (workStatus > 0 && workStatus <= work.length) {
                    workValueTv.setText(work[workStatus - 1]);
                } else {
                    workValueTv.setText("点击选择");
                }
            } else {
                workValueTv.setText("点击选择");
            }

            //婚姻状态
            int married = userInFo.getMarried();
            // Marriage is 0-based with 3 meaning none; out-of-range values show the placeholder.
            if (married != 3) {
                String[] marry = getResources().getStringArray(R.array.talvavan_login_marry_array);
                if (married >= 0 && married < marry.length) {
                    marryValueTv.setText(marry[married]);
                } else {
                    marryValueTv.setText("点击选择");
                }
            } else {
                marryValueTv.setText("点击选择");
            }

            userInFo.getPasswordState();

        }

    }

    /**
     * Builds the title followed by a red suffix. For a 2-character title and the 4-character
     * "(必选)", the total length is 6 and the red span covers indices 2 to 6.
     */
    public SpannableStringBuilder getBitianSb(int title, String necessaryS) {
        String mTitle = getString(title);

        SpannableStringBuilder sb = new SpannableStringBuilder(mTitle);
        sb.append(necessaryS);
        // 设置字体颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // 设置指定位置的字体颜色
        sb.setSpan(colorSpan, sb.length() - necessaryS.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    public void onClick(View v) {
        // Every tap is ignored until info has loaded, because each branch below reads or writes
        // userInFo.
        if (userInFo == null) {
            return;
        }
        if (v == nickNameLayout) {
            //去设置昵称
            showEditNickNameDialog();

        } else if (v == birthdayLayout) {
            //生日
            datePopup.showAtLocation(getActivity().getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (v == sexLayout) {
            //性别
            showChoiceDialog(getResources().getStringArray(R.array.talvavan_login_sex_array), 0);
        } else if (v == workLayout) {
            // 工作状态
            showChoiceDialog(getResources().getStringArray(R.array.talvavan_login_work_array), 1);
        } else if (v == marryLayout) {
            //婚姻状态
            showChoiceDialog(getResources().getStringArray(R.array.talvavan_login_marry_array), 2);
        } else if (v == passwordLayout) {
            //修改密码
            if (msgClick != null) {
                msgClick.goModified(getActivity());
            }
        } else if (v == iconLayout) {
            //修改头像
            avatarHelper.showAvatarDialog();
        } else if (v == quitBtn) {
            //确定或退出登录
            if (isWriteMode) {
                handleBackAction();
            } else {
                EventTracker.onEvent(getActivity(), "plug_login_exit");
                MsgHandler.getMsgHandler().logout(getActivity());
                getActivity().finish();
            }

        } else if (v == phoneLayout) {
            // Without a phone number, the modify screen is opened with REQUEST_PHOTO_MODIFIED so
            // that onActivityResult can show the new number. With a number, the user center
            // handles changes.
            if (LoginUtils.isPhoneNull(userInFo.getPhone())) {
                //跳转到手机号修改页面
                if (msgClick != null) {
                    msgClick.goPhoneModified(getActivity(), true, REQUEST_PHOTO_MODIFIED);
                }
            } else {
                openUserCenter();
            }
        } else if (v.getId() == R.id.talvavan_profile_logout_btn) {
            openUserCenter();
        }
    }

    private void openUserCenter() {
        // The session token is put into the query string of the user-center address, and the
        // channel is fixed. AccountApi.debug switches to the sandbox host, and LogUtil.Debug adds
        // an isDebug flag.
        String url = "https://user-center.example/#/user/login?token=" + MsgHandler.getMsgHandler().getToken()+"&channel=user_app";
        if (AccountApi.debug) {
            url = "https://sandbox-user-center.example/#/user/login?token=" + MsgHandler.getMsgHandler().getToken()+"&channel=user_app";
        }

        if (LogUtil.Debug) {
            url += "&isDebug=true";
        }

        MsgHandler.getMsgHandler().getMsgClick().goToWeb(getActivity(), url);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated, so the result and permission callbacks never
        // find it null. This fragment is registered to receive the picked image path in
        // onReceivedChangedImg.
        avatarHelper = new AvatarPicker(getActivity());
        avatarHelper.setFragment(this);
        avatarHelper.setiReceivedChangedImg(this);
        userPresenter = new LoginHelper();
    }

    public void showEditNickNameDialog() {
        final EditNickNameView nickNameView = new EditNickNameView(getActivity());
        // The backup is taken before the edit, so a failed save reverts the nickname to its
        // previous value.
        nickNameBackup = userInFo.getNickName();
        nickNameView.setName(userInFo.getNickName());

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.talvavan_profile_nick_name_hint2);
        dialog.setView(nickNameView);
        dialog.setPositiveButton(R.string.oms_mmc_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = nickNameView.getName();
                // An invalid name keeps the dialog open on a toast; only an accepted name is saved
                // and tracked.
                if (LoginUtils.nickNameOk(name)) {
                    userInFo.setNickName(name);
                    saveUserInFo2();
                    dialog.dismiss();
                    nickNameView.closeInput();
                    EventTracker.onEvent(getActivity(), "plug_change_userInfo", "修改昵称");
                } else {
                    ToastUtil.getTipUtil().showMsg(getActivity(), R.string.talvavan_profile_nick_name_hint3);
                }
            }
        });

        dialog.setNegativeButton(R.string.oms_mmc_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                nickNameView.closeInput();
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }

    public void showChoiceDialog(String[] datas, final int type) {
        // Converts the stored value into the preselected list index. type 0 is gender, 1 is work
        // status and 2 is marriage, matching the calls in onClick.
        int on = 0;

        if (type == 0) {
            on = userInFo.getGender();
            if (on == GENDER_NO_CHOICE) {
                on = 0;
            }
            // Out-of-range gender preselects item 2.
            if (on > 2 || on < 0) {
                on = 2;
            }
        } else if (type == 1) {
            on = userInFo.getWorkStatus();
            if (on == WORK_NO_CHOICE) {
                on = 0;
            } else {
                // Work status is 1-based, so stored 3 preselects index 2; values outside 0..7 fall
                // back to index 0.
                on = on - 1;
            }
            if (on > 7 || on < 0) {
                on = 0;
            }
        } else if (type == 2) {
            on = userInFo.getMarried();
            if (on == MARRY_NO_CHOICE) {
                on = 0;
            }
            // Out-of-range marriage preselects item 3.
            if (on > 3 || on < 0) {
                on = 3;
            }
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        dialog.setSingleChoiceItems(datas, on, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Each choice saves immediately on tap, with no confirm button. Gender and
                // marriage store the index as-is.
                switch (type) {
                    case 0:
                        userInFo.setGender(which);
                        nickNameBackup = userInFo.getNickName();
                        saveUserInFo2();
                        EventTracker.onEvent(getActivity(), "plug_change_userInfo", "修改性别");
                        break;
                    case 1:
                        // Stored back as 1-based: picking index 2 stores 3, the inverse of the
                        // mapping above.
                        userInFo.setWorkStatus(which + 1);
                        nickNameBackup = userInFo.getNickName();
                        saveUserInFo2();
                        EventTracker.onEvent(getActivity(), "plug_change_userInfo", "修改工作状态");
                        break;
                    case 2:
                        userInFo.setMarried(which);
                        nickNameBackup = userInFo.getNickName();
                        saveUserInFo2();
                        EventTracker.onEvent(getActivity(), "plug_change_userInfo", "修改婚姻状态");
                        break;
                }
                dialog.dismiss();
            }
        });

        dialog.create().show();
    }

    public void saveUserInFo2() {
        userPresenter.modifiedUserInFo(getActivity(), userInFo, this);
    }

    public void requestUserInFo() {
        userPresenter.getUserInFo(getActivity(), this);
    }

    /**
     * 生日设置监听
     *
     * @param view     LunarDateTimeView
     * @param typeDef  日期阳历类型
     * @param year     年
     * @param monthOfY 月
     * @param dayOfM   日
     * @param hourOfD  时
     */
    @Override
    public void onDateSet(LunarDateTimeView view, int typeDef, int year,
                          int monthOfY, int dayOfM, int hourOfD, String hourSt) {
        //Calendar 的月份从0开始
        Calendar calendar = Calendar.getInstance();
        // The view gives a 1-based month, while Calendar months start at 0: May (5) becomes 4. The
        // minute is forced to 0.
        calendar.set(year, monthOfY - 1, dayOfM, hourOfD, 0);
        long scLong = calendar.getTimeInMillis();
        // The birthday is kept in seconds, so milliseconds are divided by 1000.
        long sec = scLong / 1000;

        // A future date is rejected with a toast before anything is changed or saved.
        if ((calendar.getTimeInMillis() - System.currentTimeMillis()) > 0) {
            Toast.makeText(getActivity(), "出生日期要早于当前日期哦", Toast.LENGTH_LONG).show();
            return;
        }
        // The timezone is updated together with the birthday, so getFormatDate can later display
        // it in the zone where it was entered.
        userInFo.setBirthday(sec);
        //--- 当用户修改生辰时，更新用户的时区
        userInFo.setTimezone(LoginUtils.getTimezoneOffset());
        nickNameBackup = userInFo.getNickName();
        saveUserInFo2();
    }

    @Override
    public void onModifyFail() {
        // Called by LoginHelper when a save fails; only the nickname is restored from the backup.
        userInFo.setNickName(nickNameBackup);

    }

    /**
     * Sends an in-app broadcast (setPackage restricts it to this app) with type 3 and the current
     * phone number.
     */
    public void sendPhoneBroadcast() {
        Intent sendIntent = new Intent();
        sendIntent.setAction("mmc.talvavan.login.action");
        sendIntent.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        sendIntent.putExtra("talvavan_login_type", 3);
        sendIntent.putExtra("phone", userInFo.getPhone());
        sendIntent.setPackage(getActivity().getPackageName());

        getActivity().sendBroadcast(sendIntent);
    }

    private void sendExitBroadcast() {
        Intent sendIntent = new Intent();
        sendIntent.setAction("mmc.talvavan.login.action");
        sendIntent.putExtra("talvavan_login_pkg", getActivity().getPackageName());
        // Type 4 marks exit or change, sent from handleBackAction in write mode and from onDestroy
        // when the info differs from the snapshot.
        sendIntent.putExtra("talvavan_login_type", 4);

        getActivity().sendBroadcast(sendIntent);
    }

    @Override
    public void onReceivedChangedImg(String path) {
        final String rawPhone = userInFo.getPhone();
        if (userInFo != null && !LoginUtils.isPhoneNull(rawPhone)) {
            rawPhone.startsWith("00");
        }

        // The progress dialog is shown before the upload and dismissed in both callbacks.
        userPresenter.showDialog(getActivity());
        userPresenter.upUserImg(getActivity(), new File(path), new StringCallback() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                userPresenter.dismissDialog();

                try {
                    // The response body is JSON whose "data" string is converted into a user
                    // object; only its avatar is copied into userInFo.
                    JSONObject jb = new JSONObject(response.body());
                    String user = jb.getString("data");
                    final TalvavanUserInFo info = LoginJsonConverter.convertToTalvavanUser(user);

                    if (info != null) {
                        userInFo.setAvatar(info.getAvatar());
                        ImageLoader2.getInstance().
                                loadUrlImageToRound(getActivity(), info.getAvatar(), iconView, R.drawable.talvavan_login_user_img);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // If parsing fails, the local picked file is decoded and shown, so the image
                    // still updates on screen.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        iconView.setImageBitmap(bitmap);
                    }
                }
                isWriteMode = getArguments().getBoolean("ext_data");
                userPresenter.getUserInFo(getActivity(), new LoginHelper.UserInfoListener() {
                    @Override
                    public void onReceivedUserInFo(TalvavanUserInFo userInFo) {

                    }

                    @Override
                    public void onModifyFail() {

                    }
                });
            }

            @Override
            public void onError(ApiResponse<String> response) {
                userPresenter.dismissDialog();
                // On an upload error, the message extracted from the response is shown as a toast.
                com.talvavan.pay.ToastUtil.show(getActivity(), HttpErrorUtil.getErrorInfo(response).getMsg());
            }
        });
    }


}
