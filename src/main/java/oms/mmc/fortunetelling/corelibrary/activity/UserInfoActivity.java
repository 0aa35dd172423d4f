/*
 * Shows the signed-in user's profile (avatar, name, account id, birth time, sex, work, marital
 * status, email) and lets the user change it. onCreate binds the views and reads the user from the
 * ActivityInitializer instance; showUserInfo fills the views and attaches click handlers only when
 * a user is present. onClick routes every tap by view id: it opens pickers and dialogs, starts
 * other screens, or, for a radio button, calls saveWork or saveLove to resend the profile with one
 * field changed. Avatar changes go from onActivityResult through cropImage and back to
 * onActivityResult, which saves and uploads the cropped bitmap. Logout clears stored login and
 * cached data, then closes the screen.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.UUID;

import com.velviria.core.log.Logger;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.account.AccountManager;
import oms.mmc.fortunetelling.baselibrary.account.AccountManagerProvider;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;
import oms.mmc.fortunetelling.baselibrary.dao.CacheRecord;
import oms.mmc.fortunetelling.baselibrary.helper.DataCacheHelper;
import oms.mmc.fortunetelling.baselibrary.helper.UserDataHelper;
import oms.mmc.fortunetelling.baselibrary.model.UserInfo;
import oms.mmc.fortunetelling.baselibrary.order.OrderManager;
import app.helper.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.tools.CryptUtil;
import app.activity3.BaseActivity;
import app.lamp3.LoadingDialog;
import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.ActivityInitializer;
import oms.mmc.fortunetelling.corelibrary.core.LoginStateSync;
import oms.mmc.fortunetelling.corelibrary.core.UserConfig;
import oms.mmc.fortunetelling.corelibrary.data.SessionStore;
import oms.mmc.util.CommonUtils;
import oms.mmc.fortunetelling.corelibrary.util.UserPrefsUtil;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.PickerPopup;

@SuppressWarnings("deprecation")
public class UserInfoActivity
        extends BaseActivity
        implements View.OnClickListener {
    /**
     * Intent extra key that onClick uses to pass NAME_KEY to ModifyUserActivity when the name row
     * is tapped.
     */
    private static String TYPE_KEY = "type";
    private static String NAME_KEY = "name";
    private static String EMAIL_KEY = "email";
    Calendar	     calendar;
    UserInfo	     userInfo;
    /**
     * Singleton assigned in onCreate that supplies the user info and the userid and password
     * values sent with every update, so methods using it must not run before onCreate.
     */
    ActivityInitializer userManager;
    /**
     * Shown just before the avatar upload starts in onActivityResult.
     */
    LoadingDialog	     progressDialog;
    ImageView	     avatarView;
    /**
     * Registered in onCreate and unregistered in onDestroy, which pairs the two calls over the
     * activity's lifetime.
     */
    private UserChangeListener userChangeListener;
    private LinearLayout iconLayout, nameLayout, sexLayout, workLayout, marriageLayout, emailLayout;
    private TextView nameView, idView, dateView, sexView, workView, marriageView, emailView,
            modifyPwView;
    private Button	     logoutButton;
    /**
     * Built in showUserInfo, the same method that makes the date view clickable, so the picker
     * exists whenever the date tap can reach onClick.
     */
    private PickerPopup datePicker;
    private String           emailAddress;
    /**
     * Copied from the user info in showUserInfo; 0 is treated as not verified, which adds the bind
     * prompt to the email text and keeps the email row clickable.
     */
    private int		     emailVerified;
    /**
     * Kept in a field, not a local, so saveWork can dismiss it after a choice and set it back to
     * null.
     */
    private BaseDialog workDialog;
    private BaseDialog       marriageDialog;
    /**
     * JPEG written from the cropped bitmap in onActivityResult under a random UUID name, then
     * handed to the upload call.
     */
    public	    File		          avatarFile;
    public	    AccountManager        userService;
    /**
     * Passed to cropImage when request code 1 returns RESULT_OK.
     */
    Uri photoUri;
    /**
     * Holds the action of the intent that started the activity, copied in onCreate.
     */
    String      action;
    /**
     * Receives the result of CryptUtil.uploadAvatar started in onActivityResult.
     */
    public RequestCallback<RequestResult> uploadCallback;
    /**
     * Handed to the PickerPopup in showUserInfo, so it receives the date the user picks.
     */
    public  LunarDateTimeView.BasicDateSetListener      dateSetListener;

    /**
     * Both listeners are created here with this activity as their owner, so they exist before
     * onCreate and before showUserInfo builds the date picker.
     */
    public UserInfoActivity() {
        super();
        emailAddress = "";
        calendar     = Calendar.getInstance();
        emailVerified = 0;
        action = "";


        dateSetListener = new DateSetListener(this);
        uploadCallback = new UploadCallback(this);
    }

    /**
     * Starts the system crop action with request code 3 on the given image, asking for a 1:1
     * aspect and a 96 by 96 result; return-data set to true makes the cropped bitmap come back in
     * the result extras under data, which onActivityResult reads. If no activity handles the crop
     * action, startActivityForResult throws, the exception is printed, and the avatar stays
     * unchanged.
     */
    private void cropImage(Uri paramUri1) {
        Intent localIntent = new Intent("com.android.camera.action.CROP");
        localIntent.setDataAndType(paramUri1, "image/*");
        localIntent.putExtra("crop", "true");
        localIntent.putExtra("aspectX", 1);
        localIntent.putExtra("aspectY", 1);
        localIntent.putExtra("outputX", 96);
        localIntent.putExtra("outputY", 96);
        localIntent.putExtra("return-data", true);
        try {
            startActivityForResult(localIntent, 3);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

    /**
     * Sends the whole profile again with only the work value replaced: name, sex and love come
     * from the current userInfo, so userInfo itself is not changed here. For example, tapping the
     * third radio button in the work dialog reaches saveWork(2) and the work argument becomes "2".
     * After the request is started, the work dialog is dismissed and the field cleared so the next
     * tap builds a fresh one.
     */
    private void saveWork(int paramInt) {
        AccountManager.updateUserInfo(this, userManager.getValue("userid"), userManager.getValue(
                "password"), userInfo.getName(), "" + userInfo.getSex(), String.valueOf(paramInt),
                "" + userInfo.getLove(), "", new AccountCallback(this));
        if (workDialog != null) {
            workDialog.dismiss();
            workDialog = null;
        }

    }

    /**
     * Same pattern as saveWork but for the marital value: sex and work are turned into text by
     * concatenation with an empty string, and love is the chosen index 0 to 3.
     */
    private void saveLove(int paramInt) {
        String userid   = userManager.getValue("userid");
        String password = userManager.getValue("password");
        String name     = userInfo.getName();
        String sex      = "" + userInfo.getSex();
        String work = "" + userInfo.getWork();
        String love = String.valueOf(paramInt);
        AccountManager.updateUserInfo(this, userid, password, name, sex, work, love, "",
                new AccountCallback(this));
        // The log line joins userid, name, sex, work and love with no separator and is written
        // only when Logger.enabled is set.
        if (Logger.enabled) {
            Logger.log("上传数据", userid + name + sex + work + love);
        }
        // Dismisses and clears the marriage dialog once the request has been started, like
        // saveWork does for the work dialog.
        if (marriageDialog != null) {
            marriageDialog.dismiss();
            marriageDialog = null;
        }
    }

    /**
     * Builds a path named IMG_ plus a yyyyMMdd_HHmmss time stamp with a .jpg suffix, placed in the
     * public Pictures directory when StringUtils reports one is available and in the external
     * storage root otherwise. For example, a time of 14:05:09 gives a name ending in _140509.jpg.
     * Only the directory may be created here; the file itself is not written.
     */
    public static File getImageFile() {
        File sdcard;
        if (StringUtils.hasPublicPicturesDirectory()) {
            sdcard = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            sdcard = Environment.getExternalStorageDirectory();
        }
        File mediaStorageDir;
        // A missing directory is created first; if mkdirs fails the method returns null instead of
        // a path, so callers must check for null.
        if (!sdcard.exists()) {
            if (!sdcard.mkdirs()) {
                return null;
            }
            // The locale is fixed, so the digits in the time stamp do not change with the device
            // language.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format
                    (new Date());
            mediaStorageDir = new File(sdcard.getPath()
                    + File.separator + "IMG_" + timeStamp
                    + ".jpg");

        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format
                    (new Date());
            mediaStorageDir = new File(sdcard.getPath()
                    + File.separator + "IMG_" + timeStamp
                    + ".jpg");
        }


        return mediaStorageDir;
    }

    /**
     * Asks userManager to load the user info through UserInitCallback, then at once fills the
     * views from the userInfo already held, so what is shown first is the stored copy.
     */
    final void showUserInfo() {
        userManager.loadUserInfo(new UserInitCallback(this));
        datePicker = new PickerPopup(this, dateSetListener);
        nameView.setText(userInfo.getName());
        idView.setText(userInfo.getUserName());
        int year  = userInfo.getYear();
        int month = userInfo.getMonth();
        int day   = userInfo.getDay();
        int hour  = userInfo.getHour();
        emailVerified = userInfo.getVerifyemail();
        // The resource format receives year, month, day and hour in that order as boxed integers.
        String timeStr = getString(R.string.dramevex_modifyinfo_time_format, new Object[]{
                Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day),
                Integer.valueOf(hour)
        });
        dateView.setText(timeStr);
        int sex = userInfo.getSex();
        // Sex 0 shows male and 1 shows female; any other value leaves the view's text as it was.
        if (sex == 0) {
            this.sexView.setText(R.string.dramevex_community_rank_male);
        } else if (sex == 1) {
            this.sexView.setText(R.string.dramevex_community_rank_famale);
        }
        int work = userInfo.getWork();
        // Work codes 0 to 7 map to eight labels in order; a value outside that range leaves the
        // text as it was.
        switch (work) {
            case 0:
                this.workView.setText(R.string.dramevex_modifyinfo_worked);
                break;
            case 1:
                this.workView.setText(R.string.dramevex_modifyinfo_working);
                break;
            case 2:
                this.workView.setText(R.string.dramevex_modifyinfo_worked2);
                break;
            case 3:
                this.workView.setText(R.string.dramevex_modifyinfo_worked3);
                break;
            case 4:
                this.workView.setText(R.string.dramevex_modifyinfo_worked4);
                break;
            case 5:
                this.workView.setText(R.string.dramevex_modifyinfo_worked5);
                break;
            case 6:
                this.workView.setText(R.string.dramevex_modifyinfo_worked6);
                break;
            case 7:
                this.workView.setText(R.string.dramevex_modifyinfo_worked7);
                break;


        }
        int love = userInfo.getLove();
        // Love codes 0 to 3 map to four labels in order; other values change nothing.
        if (love == 0) {
            this.marriageView.setText(R.string.dramevex_community_merray);
        } else if (love == 1) {
            this.marriageView.setText(R.string.dramevex_community_single);
        } else if (love == 2) {
            this.marriageView.setText(R.string.dramevex_community_loving);
        } else if (love == 3) {
            this.marriageView.setText(R.string.dramevex_community_norecord);
        }

        emailAddress = userInfo.getEmail();
        // Both an empty value and the literal text null count as having no email, which shows only
        // the bind prompt.
        if (!StringUtils.isEmpty(emailAddress) && !emailAddress.equals("null")) {
            if (emailVerified == 0) {
                emailView.setText(getString(R.string.dramevex_userinfo_bindemail) +
                        emailAddress);
                emailView.setTextColor(getResources().getColor(R.color.dramevex_userinfo_text1));
            } else {
                emailView.setText(emailAddress);
            }
            emailView.setFocusable(false);


        } else {
            emailView.setText(getString(R.string.dramevex_userinfo_bindemail));
            emailView.setFocusable(true);
        }


        // Click handlers are attached only here, so none of these rows react to taps until a user
        // has been shown.
        iconLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        workLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        marriageLayout.setOnClickListener(this);
        modifyPwView.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        dateView.setOnClickListener(this);

        // When the third_party flag is set, the password-change entry and the user id row are
        // hidden.
        if (ActivityInitializer.getInstance().getBoolean("third_party")) {
            modifyPwView.setVisibility(View.GONE);
            findViewById(R.id.dramevex_userinfo_userid).setVisibility(View.GONE);
        }
        // The email row stays clickable only while the email is unverified; once verified, taps on
        // it do nothing.
        if (emailVerified == 0) {
            emailLayout.setOnClickListener(this);
        } else {
            emailLayout.setClickable(false);
        }
    }

    @Override
    public final void setupTitle(TextView paramTextView) {
        super.setupTitle(paramTextView);
        paramTextView.setText(R.string.dramevex_title_userinfo);
    }

    /**
     * Request code 1 is tested before the null check because its image is read from photoUri, not
     * from the result intent. Any other code with a null intent goes to the superclass, which
     * keeps getData and getExtras below from being called on null. Code 2 crops the picked image's
     * uri, and code 3 handles the crop result started by cropImage.
     */
    @Override
    protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        if (paramInt1 == 1) {
            if (paramInt2 == RESULT_OK) {
                cropImage(photoUri);
            }
        } else if (paramIntent == null) {

            super.onActivityResult(paramInt1, paramInt2, paramIntent);

        } else if (paramInt1 == 2) {
            cropImage(paramIntent.getData());
        } else if (paramInt1 == 3) {
            Bundle localBundle = paramIntent.getExtras();
            if (localBundle != null) {
                // The cropped bitmap is shown at once, saved as a JPEG at quality 100 into the
                // temp directory supplied by MsgHandler, and only then uploaded with the stored
                // userid and password, so avatarFile exists before the upload reads it.
                Bitmap localBitmap = (Bitmap) localBundle.getParcelable("data");
                avatarView.setImageBitmap(localBitmap);
                File localObject = MsgHandler.getMsgHandler().getUserImgTmpDir();
                String fileName = UUID.randomUUID().toString() + ".jpg";
                avatarFile = new File(localObject, fileName);
                CommonUtils.saveBitmap(localBitmap, avatarFile, Bitmap.CompressFormat.JPEG, 100);
                progressDialog.dialog.show();
                CryptUtil.uploadAvatar(userManager.getValue("userid"),
                        userManager.getValue("password"), avatarFile, uploadCallback);
            }
        }
    }

    /**
     * One handler serves the profile rows and the radio buttons inside the work and marriage
     * dialogs, choosing the branch by view id. The sex dialog reuses the rb1 and rb2 ids, but its
     * buttons get their own listeners, so those ids reach this method only from the work dialog.
     */
    @Override
    public void onClick(View paramView) {
        if (paramView.getId() == R.id.dramevex_userinfo_modifyPW) {
            MsgHandler.getMsgHandler().getMsgClick().goModified(this);
        } else if (paramView.getId() == R.id.dramevex_userinfo_icon_layout) {
            // The upload-source list comes from a string array resource; IconItemClickListener
            // receives the dialog along with the activity to handle the chosen item.
            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle(R.string.dramevex_modify_upload_file_title);
            ListView listview = new ListView(getBaseContext());
            listview.setAdapter(ArrayAdapter.createFromResource(getBaseContext(), R.array
                    .DrameVex_uploadFile_array, android.R.layout.simple_expandable_list_item_1));
            listview.setOnItemClickListener(new IconItemClickListener(this, alertDialog));
            alertDialog.setView(listview);
            alertDialog.show();
        } else if (paramView.getId() == R.id.dramevex_userinfo_name_layout) {
            Intent localIntent2 = new Intent(this, ModifyUserActivity.class);
            localIntent2.putExtra(TYPE_KEY, NAME_KEY);
            startActivity(localIntent2);
        } else if (paramView.getId() == R.id.dramevex_userinfo_sex_layout) {
            final BaseDialog sexDialog = new BaseDialog(this);
            sexDialog.setContentView(R.layout.dramevex_modify_userinfo_sex_dialog);
            RadioButton rb_male = sexDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb1);
            rb_male.setText(R.string.dramevex_community_rank_male);
            rb_male.setOnClickListener(new MaleClickListener(this, rb_male, sexDialog));
            RadioButton rb_female = sexDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb2);
            rb_female.setText(R.string.dramevex_community_rank_famale);
            rb_female.setOnClickListener(new FemaleClickListener(this, rb_female, sexDialog));
            // Any sex value other than 0 preselects the female button.
            if (userInfo.getSex() == 0) {
                rb_male.setChecked(true);
            } else {
                rb_female.setChecked(true);
            }
            sexDialog.show();
        } else if (paramView.getId() == R.id.dramevex_userinfo_work_layout) {
            // The eight buttons are routed back to this onClick, where rb1 to rb8 become
            // saveWork(0) to saveWork(7).
            workDialog = new BaseDialog(this);
            workDialog.setContentView(R.layout.dramevex_modify_userinfo_work_dalog);
            RadioButton rb1 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb1);
            RadioButton rb2 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb2);
            RadioButton rb3 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb3);
            RadioButton rb4 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb4);
            RadioButton rb5 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb5);
            RadioButton rb6 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb6);
            RadioButton rb7 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb7);
            RadioButton rb8 = workDialog.findViewById(R.id
                    .dramevex_userinfo_dialog_rb8);


            rb1.setOnClickListener(this);
            rb3.setOnClickListener(this);
            rb4.setOnClickListener(this);
            rb5.setOnClickListener(this);
            rb6.setOnClickListener(this);
            rb7.setOnClickListener(this);
            rb8.setOnClickListener(this);
            rb2.setOnClickListener(this);
            workDialog.show();

            // Preselects the button for the current work code; a code outside 0 to 7 leaves none
            // checked.
            int work = userInfo.getWork();
            switch (work) {
                case 0:
                    rb1.setChecked(true);
                    break;
                case 1:
                    rb2.setChecked(true);
                    break;
                case 2:
                    rb3.setChecked(true);
                    break;
                case 3:
                    rb4.setChecked(true);
                    break;
                case 4:
                    rb5.setChecked(true);
                    break;
                case 5:
                    rb6.setChecked(true);
                    break;
                case 6:
                    rb7.setChecked(true);
                    break;
                case 7:
                    rb8.setChecked(true);
                    break;
            }
        } else if (paramView.getId() == R.id.dramevex_userinfo_marriage_layout) {
            // The four buttons are routed back to this onClick, where lovedialog rb1 to rb4 become
            // saveLove(0) to saveLove(3); a love code outside 0 to 3 leaves none checked.
            marriageDialog = new BaseDialog(this);
            marriageDialog.setContentView(R.layout.dramevex_modify_userinfo_marriage_dialog);
            RadioButton rb1 = marriageDialog.findViewById(R.id
                    .dramevex_userinfo_lovedialog_rb1);
            RadioButton rb2 = marriageDialog.findViewById(R.id
                    .dramevex_userinfo_lovedialog_rb2);
            RadioButton rb3 = marriageDialog.findViewById(R.id
                    .dramevex_userinfo_lovedialog_rb3);
            RadioButton rb4 = marriageDialog.findViewById(R.id
                    .dramevex_userinfo_lovedialog_rb4);
            rb1.setOnClickListener(this);
            rb2.setOnClickListener(this);
            rb3.setOnClickListener(this);
            rb4.setOnClickListener(this);
            int love = userInfo.getLove();
            switch (love) {
                case 0:
                    rb1.setChecked(true);
                    break;
                case 1:
                    rb2.setChecked(true);
                    break;
                case 2:
                    rb3.setChecked(true);
                    break;
                case 3:
                    rb4.setChecked(true);
                    break;
            }

            marriageDialog.show();
        } else if (paramView.getId() == R.id.dramevex_userinfo_email_layout) {
            MsgHandler.getMsgHandler().getMsgClick().goBindEmail(this);
        } else if (paramView.getId() == R.id.dramevex_userinfo_logout) {
            // clear the stored login data and all cached user state
            ActivityInitializer manager = userManager;
            // The clearing runs while holding the lock on the ActivityInitializer class, so any
            // other code that locks the same class cannot run in the middle of it. The config
            // properties are loaded, emptied and saved back, and the data-change broadcast is sent
            // before the user data, preferences and order data are cleared.
            synchronized (ActivityInitializer.class) {
                UserConfig config = manager.config;
                Properties properties = config.load();
                properties.clear();
                config.save(properties);
                SessionStore.clearLoginInfo(manager.context);
                SessionStore.clearUserCache(manager.context);
                BroadcastHelper.sendBroadcast(manager.context, new Intent("dramevex_userdata_change"));
                UserDataHelper.clear(manager.context);
                UserPrefsUtil.clear(manager.context);
                OrderManager.clear(manager.context);
                new LoginStateSync(manager.context).update(true);
            }
            // Outside the lock, four cache records are overwritten with empty values marked as not
            // updated, and finish then closes the screen.
            CacheRecord nopayOrder = new CacheRecord();
            nopayOrder.key = "nopay_order";
            nopayOrder.value = "";
            nopayOrder.updated = false;
            DataCacheHelper.save(nopayOrder);
            CacheRecord payOrder = new CacheRecord();
            payOrder.key = "pay_order";
            payOrder.value = "";
            payOrder.updated = false;
            DataCacheHelper.save(payOrder);
            CacheRecord prizeData = new CacheRecord();
            prizeData.key = "prize_data";
            prizeData.value = "";
            prizeData.updated = false;
            DataCacheHelper.save(prizeData);
            CacheRecord xingzuoDay = new CacheRecord();
            xingzuoDay.key = "xingzuo_day";
            xingzuoDay.value = "";
            xingzuoDay.updated = false;
            DataCacheHelper.save(xingzuoDay);
            finish();
        } else if (paramView.getId() == R.id.dramevex_userinfo_date) {
            // Opens the date picker at the bottom center of the window; the chosen date goes to
            // dateSetListener.
            datePicker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb1) {
            // Each work-dialog id maps to its index, rb1 to 0 through rb8 to 7, the same order
            // showUserInfo uses for the labels.
            saveWork(0);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb2) {
            saveWork(1);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb3) {
            saveWork(2);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb4) {
            saveWork(3);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb5) {
            saveWork(4);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb6) {
            saveWork(5);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb7) {
            saveWork(6);
        } else if (paramView.getId() == R.id.dramevex_userinfo_dialog_rb8) {
            saveWork(7);
        } else if (paramView.getId() == R.id.dramevex_userinfo_lovedialog_rb1) {
            saveLove(0);
        } else if (paramView.getId() == R.id.dramevex_userinfo_lovedialog_rb2) {
            saveLove(1);
        } else if (paramView.getId() == R.id.dramevex_userinfo_lovedialog_rb3) {
            saveLove(2);
        } else if (paramView.getId() == R.id.dramevex_userinfo_lovedialog_rb4) {
            saveLove(3);
        }
    }

    /**
     * The order matters: the layout is set before the views are looked up,
     * ActivityInitializer.initialize runs before getInstance, and every view is bound before
     * showUserInfo writes to them. When there is no user info, nothing is filled in and no click
     * handlers are attached.
     */
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dramevex_userinfo_layout);
        ActivityInitializer.initialize(this);
        action = getIntent().getAction();

        userManager = ActivityInitializer.getInstance();
        userInfo = userManager.getUserInfo();
        userChangeListener = new UserChangeListener(this);
        userService = AccountManagerProvider.getInstance();
        ActivityInitializer.registerUserChangeListener(this, userChangeListener);
        progressDialog = new LoadingDialog(this);
        iconLayout = findViewById(R.id.dramevex_userinfo_icon_layout);
        nameLayout = findViewById(R.id.dramevex_userinfo_name_layout);
        sexLayout = findViewById(R.id.dramevex_userinfo_sex_layout);
        workLayout = findViewById(R.id.dramevex_userinfo_work_layout);
        this.marriageLayout = findViewById(R.id.dramevex_userinfo_marriage_layout);
        this.emailLayout = findViewById(R.id.dramevex_userinfo_email_layout);
        this.avatarView = findViewById(R.id.dramevex_userinfo_icon);
        this.nameView = findViewById(R.id.dramevex_userinfo_name);
        this.idView = findViewById(R.id.dramevex_userinfo_id);
        this.dateView = findViewById(R.id.dramevex_userinfo_date);
        this.sexView = findViewById(R.id.dramevex_userinfo_sex);
        this.workView = findViewById(R.id.dramevex_userinfo_work);
        this.marriageView = findViewById(R.id.dramevex_userinfo_marriage);
        this.emailView = findViewById(R.id.dramevex_userinfo_email);
        this.modifyPwView = findViewById(R.id.dramevex_userinfo_modifyPW);
        this.logoutButton = findViewById(R.id.dramevex_userinfo_logout);
        if (userInfo != null)
            showUserInfo();

    }

    /**
     * Unregisters the listener registered in onCreate; the null check skips the call when onCreate
     * never assigned it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userChangeListener != null) {
            ActivityInitializer.unregisterUserChangeListener(this, userChangeListener);
        }
    }

    /**
     * Asks userManager to refresh the user info each time the screen becomes visible, including on
     * return from the screens that onClick starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        userManager.refreshUserInfo();
    }
}
