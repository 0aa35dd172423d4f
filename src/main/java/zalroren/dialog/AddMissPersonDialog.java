/*
 * Builds a dialog where the user types a name, exposing the close and create buttons so the caller
 * supplies their click handlers, and hands back the trimmed text and a way to hide the soft
 * keyboard. The constructor gets the input method service and a loading dialog, then inflates the
 * layout, so every view field is set once construction returns.
 */
package zalroren.dialog;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.dramevex.plug.R;

public class AddMissPersonDialog extends BaseDialog {

    public InputMethodManager inputMethodManager;
    public LoadingDialog loadingHelper;

    public ImageView closeButton;
    public EditText nameEdit;
    public Button createButton;
    public Context context;

    public AddMissPersonDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        loadingHelper = new LoadingDialog(context);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        initView();
    }

    public final void initView() {
        setContentView(R.layout.zalroren_add_missperson_dialog);
        initAnim();

        // The layout must be set first, since findViewById searches only the current content view
        // and would return null before it.
        createButton = findViewById(R.id.zalroren_add_missperson_create);
        nameEdit = findViewById(R.id.zalroren_add_missperson_name);
        closeButton =findViewById(R.id.zalroren_add_missperson_close);

        nameEdit.setText("");
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setOnCreateListener(View.OnClickListener listener) {
        createButton.setOnClickListener(listener);
    }


    public String getMissPersonName() {
        // Leading and trailing spaces are dropped, so input of "  Ann " returns "Ann" and input
        // made only of spaces returns an empty string.
        String name = nameEdit.getText().toString().trim();
        return name;
    }

    public void hideKeybord() {
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
    }
}
