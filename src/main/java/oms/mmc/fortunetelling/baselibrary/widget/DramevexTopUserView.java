/*
 * A title bar that inflates its own layout into itself and exposes setters for a menu icon, a
 * share icon, a left text and a title. The constructor looks the four child views up once, and
 * each setter then works on the stored reference. The menu and share setters skip the call when
 * their view was not found; the others call straight through.
 */
package oms.mmc.fortunetelling.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.R;

public class DramevexTopUserView extends FrameLayout {
    private Context context; // 上下文

    private ImageView menuIcon; // 用户信息按钮
    private ImageView shareIcon; // 分享按钮
    private TextView leftText;//左侧文字
    private TextView titleText;//标题

    public DramevexTopUserView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Passing this as root attaches the layout's children to this FrameLayout, so the
        // findViewById lookups below search them.
        inflate(this.context, R.layout.dramevex_top_user_layout, this);

        menuIcon = findViewById(R.id.user_has_info_icon);
        shareIcon = findViewById(R.id.dramevex_share_icon);
        leftText = findViewById(R.id.tv_titleview_left_text);
        titleText = findViewById(R.id.tv_title);
    }

    /**
     * 用户菜单按钮
     */
    public ImageView getMenu() {
        if (menuIcon != null) {
            return menuIcon;
        }

        return null;
    }

    /**
     * 设置按钮单击事件
     */
    public void setClick(OnClickListener listener) {
        if (menuIcon != null) {
            menuIcon.setOnClickListener(listener);
        }
    }

    public void setHasMsg(boolean mIsMsgEnable) {
        // INVISIBLE rather than GONE keeps the icon's space, so the other items in the bar do not
        // shift when it is hidden.
        menuIcon.setVisibility(mIsMsgEnable ? VISIBLE : INVISIBLE);
    }


    public void setLeftTextClick(OnClickListener listener) {
        leftText.setOnClickListener(listener);
    }

    public void setLeftTextVisibility(int visibility) {
        leftText.setVisibility(visibility);
    }

    /**
     * 设置分享单击事件
     */
    public void setShareClick(OnClickListener listener) {
        if (shareIcon != null) {
            shareIcon.setOnClickListener(listener);
        }
    }

    public void setShareVisibility(int visibility) {
        if (shareIcon != null) {
            shareIcon.setVisibility(visibility);
        }
    }

    public void setTitleText(String text){
        titleText.setText(text);
    }

    public void setmLeftText(String text){
        leftText.setText(text);
    }
}
