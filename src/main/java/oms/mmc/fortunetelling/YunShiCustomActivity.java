/*
 * Shows the fortune page of one user from a list passed in the launching intent, in a fragment
 * placed in main_container. onCreate reads the list and starting index, then calls
 * showUserFragment. A later choice from the user-switch dialog calls showUserFragment again with
 * the chosen index, which rebuilds the fragment and retitles the screen. The title, left and right
 * buttons are customised through the setup hooks.
 */
package oms.mmc.fortunetelling;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import oms.mmc.app.fragment.BaseFragmentActivity;
import oms.mmc.fortunetelling.model.UserInfo;
import oms.mmc.fortunetelling.ui.UserYunshiFragment;
import oms.mmc.util.DensityUtils;

@SuppressWarnings("deprecation")
public class YunShiCustomActivity extends BaseFragmentActivity
        implements DialogInterface.OnClickListener, View.OnClickListener {

    /**
     * Read once from the "yunshi_user_list" extra; positions from the intent and the dialog index
     * into it.
     */
    List<UserInfo> userList;
    int currentPosition;

    /**
     * 用户切换下拉框点击事件接口
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "which" is taken directly as the index into userList.
        showUserFragment(which);
    }

    /**
     * 初始化左侧按钮
     *
     * @param button
     */
    @Override
    protected final void setupLeftButton(Button button) {
        super.setupLeftButton(button);
        button.setOnClickListener(new ButtonClickListener(this));
    }

    /**
     * 初始化标题下拉框
     *
     * @param textView
     */
    @Override
    protected final void setupTitleView(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.dramevex_default_second));
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.dramevex_community_group_down, 0);
        textView.setOnClickListener(new DropdownClickListener(this));
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the title shrinks to fit its text and
        // down-arrow drawable.
        layoutParams.width = -2;
        ((ViewGroup) textView.getParent()).updateViewLayout(textView, layoutParams);
    }

    @Override
    protected final void setupRightButton(Button button) {
        button.setVisibility(View.VISIBLE);
        button.setBackgroundResource(R.drawable.dramevex_default_button);
        button.setText(R.string.dramevex_yunshi_add);
        button.setOnClickListener(new AddButtonListener(this));
        ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) layoutParams;
        // 8 dp is converted to pixels for the current screen density and used for both the top and
        // bottom margins.
        int px = DensityUtils.dipToPx(getBaseContext(), 8.0F);
        margin.bottomMargin = px;
        margin.topMargin = px;
        ((ViewGroup) button.getParent()).updateViewLayout(button, margin);
    }


    @Override
    public void onBackPressed() {
        // Finishes the activity immediately instead of the default back handling.
        finish();
    }

    @Override
    public void onClick(View v) {}

    /**
     * 向fragment传入数据
     *
     * @param position 当前选中的用户位置
     */
    private void showUserFragment(int position) {
        currentPosition = position;
        // The position must be a valid index; a value outside the list throws before the fragment
        // or title changes.
        UserInfo mUser = userList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserInfo", mUser);
        Fragment fragment = Fragment.instantiate(this, UserYunshiFragment.class.getName(), bundle);
        fragmentManager.a().b(R.id.main_container, fragment).a(null).c();
        this.setTitle(mUser.getName() + getString(R.string.dramevex_yunshi_personal));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dramevex_activity_main_fragment);
        // The list comes in as a Serializable extra under "yunshi_user_list", and the start
        // position defaults to 0 when "yunshi_user_position" is missing.
        userList = (List<UserInfo>) this.getIntent().getSerializableExtra("yunshi_user_list");
        showUserFragment(this.getIntent().getIntExtra("yunshi_user_position", 0));
    }

}
