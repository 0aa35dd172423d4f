package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import oms.mmc.dramevex.plug.R;

/**
 * The information page's "divination taboos" button: a dialog titled with the button's label that
 * reads the taboos, closed by its one button (as the Zhouyi app's Main3 shows them).
 */
public class ZhanbuClickListener implements View.OnClickListener {

    private final InfoFragment fragment;

    public ZhanbuClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog dialog = new AlertDialog.Builder(fragment.getActivity()).create();
        dialog.setIcon(R.drawable.zhouyi_ic_launcher);
        dialog.setTitle(((Button) v).getText());
        dialog.setMessage(fragment.getString(R.string.zhanbu_jinji_content));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.zhouyi_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog.cancel();
                    }
                });
        dialog.show();
    }
}
