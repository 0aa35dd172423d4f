/*
 * Pop-up that shows a user's wish (name, birthday and content from a ShengPin), plus an update
 * button that opens the wish editor when the wish is editable. The constructor sets the layout,
 * looks up the views and only then binds the data, so the views exist before bindWish writes to
 * them.
 */
package callerel.shengpin;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.widget.BasePopWindow;

import app.core.CbgNavigator;

/**
 * 许愿详情弹层
 */
public class WishPopWindow extends BasePopWindow implements View.OnClickListener {
    public Activity activity;
    public TextView nameTv;
    public TextView birthdayTv;
    public ImageView closeBtn;
    public Button updateBtn;
    public TextView contentTv;
    public ShengPin shengPin;


    public WishPopWindow(Activity activity, ShengPin shengPin) {
        super(activity);
        this.activity = activity;
        this.shengPin = shengPin;
        setContentView(activity, R.layout.cbg_qiyuan_popwindow);
        initViews();
        bindWish();
    }


    private void initViews() {
        closeBtn = (ImageView) getContentView().findViewById(R.id.user_wish_close);
        nameTv = (TextView) getContentView().findViewById(R.id.user_wish_name_tv);
        birthdayTv = (TextView) getContentView().findViewById(R.id.user_wish_birthday_tv);
        contentTv = (TextView) getContentView().findViewById(R.id.cbg_user_wishcontent_tv);
        updateBtn = (Button) getContentView().findViewById(R.id.user_update_wish_btn);
        updateBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    public final void bindWish() {
        String name = shengPin.getWish_name();
        // With a null or empty name, none of the three texts is set and the views keep the
        // layout's text.
        if (name != null && !name.equals("")) {
            nameTv.setText(name);
        }
        String birthday = shengPin.getWish_birthday_str();
        if (name != null && !name.equals("")) {
            birthdayTv.setText(birthday);
        }
        String content = shengPin.getWish_content();
        if (name != null && !name.equals("")) {
            contentTv.setText(content);
        }

        String wishStatus = shengPin.getWish_status();
        // The update button shows only for the exact status "edit"; null or any other value hides
        // it.
        if (wishStatus != null && wishStatus.equals("edit")) {
            updateBtn.setVisibility(View.VISIBLE);
        } else {
            updateBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.user_wish_close) {
            this.dismiss();
        } else if (v.getId() == R.id.user_update_wish_btn) {//修改愿望
            // Passes this ShengPin to the update screen, then closes the pop-up.
            CbgNavigator.goToUpdateWishActivity(activity, shengPin, true);
            this.dismiss();
        }
    }
}
