/*
 * Lets the user write or change the wish attached to one of their gods and submit it to the
 * server. The god id, user god id and wish id come from the launch intent. onCreate fills the text
 * box from the locally stored wish and shows the god's image and name. The title bar's right
 * button checks the input, asks for confirmation and sends RequestReWish. WishSubmitCallback then
 * updates the local records and finishes with a result code. While a request is in flight,
 * submitAllowed is false, which blocks a second submit.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.talvavan.login.http.TalvavanUserInFo;

import app.endpoints2.UmengEventIds;
import app.login.MsgHandler;
import data.model.BaseData;
import app.activity3.BaseActivity;
import net.sydalor.ApiResult;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.http.StringHttpCallback;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.pray.qifutai.dao.God;
import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.dao.Wish;
import oms.mmc.fortunetelling.pray.qifutai.util.QifuCommonUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiConstants;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EditWishActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  public int godId = 0;
  public long userGodId = 0;
  public int wishId = 0;
  public TalvavanUserInFo userInFo;
  public String userId = "";
  public DrameVexApi httpClient;
  public EditText contentEditText;
  public Wish wish;
  public CheckBox wishCheckBox;
  public ImageView godImageView;
  public TextView godNameText;
  /**
   * This flag is cleared when a WishSubmitCallback is built and set again in its onFinish, so only
   * one request runs at a time.
   */
  public boolean submitAllowed = true;
  public static final int SUCCESS_CODE = 100;
  public static final int FAILURE_CODE = 200;
  public static final int CANCEL_CODE = 300;
  public static final int SUCCESS_ADDGOD_CODE = 110;
  /**
   * The submitted text is kept here because the callback uses it for the result intent and the
   * local wish update.
   */
  public String wishContent = "";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    godId = intent.getIntExtra("godId", 0);
    // The user god id is read as a long. It is the key for both the wish lookup and the UserGod
    // update.
    userGodId = intent.getLongExtra("usergodId", 0);
    wishId = intent.getIntExtra("wishId", 0);
    initView();
    initData();
  }

  private void initView() {
    setContentView(R.layout.dramevex_qifutai_xuyuan_main);
    contentEditText = findViewById(R.id.xuyuan_content_edittext);
    wishCheckBox = findViewById(R.id.xuyuan_checkbox);
    wishCheckBox.setOnCheckedChangeListener(this);
    godImageView = findViewById(R.id.xuyuan_daxian_iv);
    godNameText = findViewById(R.id.xuyuan_daxian_content);
  }

  private void initData() {
    try {
      // The wish is looked up by the user god id, not by wishId. If no wish is found, the box
      // starts empty and the unchanged-content check is skipped.
      wish = QifutaiDbUtil.queryWishBykey(userGodId);
      if (wish != null) {
        contentEditText.setText(wish.getContent());
      } else {
        contentEditText.setText("");
      }
      God god = QifutaiDbUtil.queryGodById(godId);
      ImageLoader2.getInstance().displayGodImage(EditWishActivity.this, god.getUrl(), godImageView, QifutaiConstants.getGodRid(this, god.getId()), null);
      String name = QifutaiDbUtil.queryGodById(godId).getName();
      godNameText.setText(getString(R.string.qifu_wish_text23, name));

      // If no user is logged in, userId stays an empty string and is sent that way.
      userInFo = MsgHandler.getMsgHandler().getUserInFo();
      if (userInFo != null) {
        userId = userInFo.getUserId();

      }
      httpClient = DrameVexApi.getInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void setupLeftButton(Button btn) {
    btn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

  }

  @Override
  public void setupRightButton(Button btn) {
    btn.setVisibility(View.VISIBLE);
    btn.setTextSize(16);
    btn.setTextColor(Color.parseColor("#D2A871"));
    btn.getPaint().setFakeBoldText(true);
    btn.setText(R.string.qifu_xuyuan_text10);
    btn.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View mV) {
        // This check ignores taps while an earlier submit is still waiting for its reply.
        if (!submitAllowed) {
          return;
        }

        if (!QifuCommonUtil.checkNetStatus(getActivity())) {
          Toast.makeText(EditWishActivity.this, getString(R.string.qifu_netwrok_unavailable), Toast.LENGTH_LONG).show();
          return;
        }
        final String content = contentEditText.getText().toString();
        // Only a completely empty string is rejected. Text made only of spaces passes this check.
        if ("".equals(content)) {
          wishContent = "";
          Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip2, Toast.LENGTH_LONG).show();
          return;
        }
        if (wish != null) {
          // Resubmitting the same text as the stored wish is refused with a tip, and no request is
          // sent.
          if (content.equals(wish.getContent())) {
            Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip5, Toast.LENGTH_LONG).show();
            return;
          }
        }
        wishContent = content;
        final BaseDialog dialog = new BaseDialog(getActivity());
        dialog.setContentView(R.layout.qifu_xuyuan_dialog);
        TextView textView = dialog.findViewById(R.id.xuyuan_text);
        Button confirmButton = dialog.findViewById(R.id.xuyuan_confirm_button);
        Button cancelButton = dialog.findViewById(R.id.xuyuan_cancel_button);
        textView.setText(R.string.qifu_wish_text18);
        confirmButton.setText(R.string.qifu_wish_text20);
        cancelButton.setText(R.string.qifu_wish_text19);
        // The request goes out only after the dialog is confirmed. Building the callback at that
        // moment is what sets submitAllowed to false.
        confirmButton.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View mv) {
            httpClient.RequestReWish(godId + "", content, wishId, userGodId, userId, new WishSubmitCallback());
            dialog.dismiss();
          }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            dialog.dismiss();
          }
        });

        dialog.show();
      }
    });
  }

  @Override
  public void setupTitle(TextView titleTextView) {
    titleTextView.setText(R.string.qifu_xuyuan_text11);
  }

  @Override
  public void onClick(View V) {

  }

  @Override
  public void onCheckedChanged(CompoundButton v, boolean isCheck) {

  }

  @Override
  public void onBackPressed() {
    // Both the title bar back button and the system back key end the screen with CANCEL_CODE.
    setResult(CANCEL_CODE);
    finish();
  }

  public class WishSubmitCallback extends StringHttpCallback {
    public WishSubmitCallback() {
      submitAllowed = false;
    }

    @Override
    public void onError(final ApiResult result) {
      Toast.makeText(getActivity(), R.string.dramevex_netword_unusual, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFinish() {
      submitAllowed = true;
      super.onFinish();
    }

    @Override
    public void onSuccess(final String responseBody) {
      if (LogUtil.Debug) {
        new StringBuilder().append("result").append(responseBody);
      }
      // The event is logged only when the screen was opened with wish id 0.
      if (0 == wishId) {
        EventTagUtils.onEvent(UmengEventIds.GROUP_QIFUTAI_ADDWISH, UmengEventIds.GROUP_QIFUTAI_ADDWISH_MODIFYSUCCESS);
      }
      BaseData baseData = HttpResponseParser.convert(responseBody);

      if (baseData.isSuccess()) {
        try {
          JSONObject jsonObject = new JSONObject(baseData.getContent());
          int mWishId = jsonObject.optInt("wishid", 0);
          // The launch intent is reused as the result intent. The extras written here overwrite
          // the ones it was started with.
          Intent intent = getIntent();
          intent.putExtra("wishId", mWishId);
          intent.putExtra("usergodId", userGodId);
          intent.putExtra("godId", godId);
          intent.putExtra("wishContent", wishContent);
          // The local UserGod gets the returned wish id even when that id is 0.
          UserGod userGod = QifutaiDbUtil.queryUserGodById(userGodId);
          if (userGod != null) {
            userGod.setWishid(mWishId);
            QifutaiDbUtil.saveUserGod(userGod);
          }
          // SUCCESS_CODE is set only for a nonzero wish id. With 0, the screen finishes with
          // whatever result was set earlier, and the platform default is RESULT_CANCELED.
          if (0 != mWishId) {
            setResult(SUCCESS_CODE, intent);
            // The local wish text is updated only if a wish already existed. No local Wish is
            // created here.
            if (wish != null) {
              wish.setContent(wishContent);
              QifutaiDbUtil.saveWish(wish);
            }
          }
          finish();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      } else {
        if (baseData.getStatus() == 21009) {
          Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip3, Toast.LENGTH_LONG).show();
        } else if (baseData.getStatus() == 21012) {
          Toast.makeText(getActivity(), R.string.qifu_xuyuan_tip4, Toast.LENGTH_LONG).show();
        } else {
          Toast.makeText(getActivity(), R.string.dramevex_netword_unusual, Toast.LENGTH_LONG).show();
        }
      }

    }
  }

}
