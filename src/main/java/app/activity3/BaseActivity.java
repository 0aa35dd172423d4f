package app.activity3;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import ui.base.BaseBarActivity;

/**
 * Shared base for these screens: caches the support fragment manager and offers a short toast
 * helper.
 */
public class BaseActivity extends BaseBarActivity {

    public FragmentManager fragmentManager;

    /**
     * Generic override so callers can assign the result to any View subtype without a cast; a
     * wrong type fails only at the assignment.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Subclasses set their title through setupTitle, which the bar's configureTitle hands on to.
     */
    @Override
    public void configureTitle(TextView titleView) {
        setupTitle(titleView);
    }

    public void setupTitle(TextView titleView) {
    }

    /**
     * The bar's right-hand button is the screen's submit button; a screen with a form binds it in
     * bindSubmitButton.
     */
    @Override
    public void setupRightButton(Button rightButton) {
        bindSubmitButton(rightButton);
    }

    public void bindSubmitButton(Button button) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set only after super.onCreate, so the field stays null if read before onCreate.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * resId must be a string resource id; the message is shown for the short duration.
     */
    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
