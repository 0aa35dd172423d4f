package wishbase;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import aldalor.contract.CreateWishModel;
import app.wish3.BaseActivity;
import oms.mmc.WishingTree.wrapper.ElveVexTypeWrapper;
import oms.mmc.widget.MMCTopBarView;

/**
 * Base of the wish-tree screens (my wishes, write a wish, return a wish, choose a plate): view
 * look-ups, the top bar's hooks under the names these screens override, the loading dialog, and
 * creating a wish plate.
 */
public class BaseWishActivity extends BaseActivity {

    /** The view with that id. */
    public <T extends View> T j(int id) {
        return findView(id);
    }

    /** The view with that id, with the click listener set on it. */
    public <T extends View> T k(int id, View.OnClickListener listener) {
        return findViewAndBindClick(id, listener);
    }

    public <T extends View> T bindClick(int id, View.OnClickListener listener) {
        return findViewAndBindClick(id, listener);
    }

    @Override
    public void onTopBarCreated(MMCTopBarView topBarView) {
        initTopBar(topBarView);
    }

    @Override
    public void setupTitleView(TextView topTextView) {
        initTitle(topTextView);
    }

    @Override
    public void setupLeftButton(Button leftButton) {
        initLeftButton(leftButton);
    }

    @Override
    public void setupRightButton(Button rightButton) {
        initRightButton(rightButton);
    }

    public void initTopBar(MMCTopBarView topBarView) {
        super.onTopBarCreated(topBarView);
    }

    public void initTitle(TextView title) {
        super.setupTitleView(title);
    }

    /** By default the left button closes the screen. */
    public void initLeftButton(Button leftButton) {
        super.setupLeftButton(leftButton);
    }

    public void initRightButton(Button rightButton) {
        super.setupRightButton(rightButton);
    }

    public void showLoading() {
        showDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void dismissLoading() {
        dismissDialog();
    }

    /** Shows or hides the loading dialog. */
    public void setLoadingVisible(boolean visible) {
        if (visible) {
            showDialog();
        } else {
            dismissDialog();
        }
    }

    /** Creates the wish plate of that type with the wish's name and content (signed-in users only). */
    public void createPlate(ElveVexTypeWrapper plateTypeWrapper, String name, String content,
                            CreateWishModel.CreateWishCallback callback) {
        generateWish(plateTypeWrapper, name, content, callback);
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
