/*
 * Lets the user change the nickname or the email, chosen by the EXTRA_TYPE extra. onCreate takes a
 * copy of the current user info from MsgHandler, then initView binds the text field and buttons,
 * and initData sets the title and confirm text from the type. On confirm, a nickname is trimmed,
 * checked for length and emptiness, stored on the copy and sent through LoginHelper; success shows
 * a toast, returns RESULT_OK and closes. An email is checked for emptiness and format, with a
 * toast for each failure. Every close hides the soft keyboard.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.login2.LoginHelper;

import app.activity3.BaseActivity;

import app.login.MsgHandler;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.CommonUtils;

/**
 * 类名：修改用户信息（昵称、邮箱）
 */
public class ModifyUserActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 修改昵称
     */
    public static String EXTRA_NAME = "name";

    /**
     * 修改邮箱
     */
    public static String EXTRA_EMAIL = "email";

    /**
     * 修改类型的参数键
     */
    public static String EXTRA_TYPE = "type";

    /**
     * Holds the type extra read in initData. onClick compares it with EXTRA_NAME and EXTRA_EMAIL,
     * so a null or any other value makes the confirm button do nothing.
     */
    public String currentType = "";
    public TalvavanUserInFo userInfo;

    public EditText editText;
    public Button cancelButton;
    public Button confirmButton;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.dramevex_modify_userinfo_layout );
        try {
            // Works on a clone, so setNickName below changes a copy rather than the object
            // MsgHandler returns. If cloning throws, the returned object itself is used and
            // edited.
            userInfo = MsgHandler.getMsgHandler().getUserInFo().clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            userInfo = MsgHandler.getMsgHandler().getUserInFo();
        }
        // initView must run first, because initData writes into confirmButton, which stays null
        // until findViewById assigns it.
        initView();
        initData();
    }

    private void initData() {
        currentType = getIntent().getStringExtra( EXTRA_TYPE );
        // Any value other than EXTRA_NAME, including a missing extra, gets the bind-email title.
        if ( EXTRA_NAME.equals( currentType ) ) {
            getTopBarView().getTopTextView().setText( R.string.dramevex_title_change_username );
            confirmButton.setText( R.string.dramevex_title_change_username );
        } else {
            getTopBarView().getTopTextView().setText( R.string.dramevex_title_bind_email );
            confirmButton.setText( R.string.dramevex_title_bind_email );
        }
    }

    private void initView() {
        editText = findViewById( R.id.dramevex_modify_userinfo_et );
        cancelButton = findViewById( R.id.dramevex_modify_userinfo_cancel);
        confirmButton = findViewById( R.id.dramevex_modify_userinfo_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick( View v ) {
        if ( v == cancelButton ) {
            finish();
        } else if ( v == confirmButton ) {
            if ( EXTRA_NAME.equals( currentType ) ) {
                String nickName = editText.getText().toString().trim();
                // Length is checked on the trimmed text before emptiness. "  abcdefghi " trims to
                // 9 characters and is rejected here, while an all-space entry trims to 0, passes
                // this check and is caught as empty below.
                if ( nickName.length() > 8 ) {
                    toast( "请输入长度为8以内的字符" );
                    return;
                }
                if ( CommonUtils.isEmpty( nickName ) ) { // 用户昵称没有输入
                    toast( R.string.dramevex_regis_userid_is_null );
                } else {
                    userInfo.setNickName( nickName );
                    LoginHelper lp = new LoginHelper();
                    // The activity is passed as the context. On a reply, the listener toasts on
                    // the application context, returns RESULT_OK to the caller and closes this
                    // screen.
                    lp.modifiedUserInFo( ModifyUserActivity.this, userInfo, new LoginHelper.UserInfoListener() {
                        @Override
                        public void onReceivedUserInFo( TalvavanUserInFo mUserInFo ) {
                            Toast.makeText( getApplication(), R.string.dramevex_user_modify_info_success, Toast.LENGTH_LONG ).show();
                            setResult( RESULT_OK );
                            finish();
                        }

                        @Override
                        public void onModifyFail() {

                        }
                    } );
                }
            } else if ( EXTRA_EMAIL.equals( currentType ) ) {
                String email = editText.getText().toString().trim();
                // Empty input is reported before format, so only a non-empty string reaches the
                // isEmail check.
                if ( CommonUtils.isEmpty( email ) ) { // 邮箱没有输入
                    toast( R.string.dramevex_regis_email_is_null );
                } else if ( !CommonUtils.isEmail( email ) ) { // 邮箱格式不正确
                    toast( R.string.dramevex_regis_email_not_EmailFormat );
                }
            }
        }
    }

    @Override
    public void finish() {
        // Hiding the keyboard before super.finish covers both exits, the cancel button and a
        // successful save, since each calls finish.
        hideKeyboard();
        super.finish();
    }

    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch ( Exception e ) {
            // Any failure while hiding the keyboard is only logged, so finish still goes ahead.
            e.printStackTrace();
        }
    }
}
