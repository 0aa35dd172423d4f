package on;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.wishtree.R;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The wish tree's dialogs as its list adapters use them: the delete confirmation and the tip
 * dialog with its listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class WishDialogsTest {
    @Test
    public void confirmDialogDismissesBeforeCallingOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        final ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.render("删除所选心愿牌？", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onClickOk() {
                calls.add("ok:" + dialog.isShowing());
            }

            @Override
            public void onClickCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        assertEquals("删除所选心愿牌？", dialog.titleView.getText().toString());

        AppStart.tap(dialog.okButton);
        assertFalse(dialog.isShowing());
        assertEquals(1, calls.size());
        assertEquals("ok:false", calls.get(0));
    }

    @Test
    public void explainDialogClosesOnBackButNotOnAVolumeKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlatePayListExplainDialog dialog = new PlatePayListExplainDialog(activity);
        dialog.show();

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(dialog.isShowing());
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipDialogConfirmKeepsItOpenAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        LoginTipDialog dialog = new LoginTipDialog(activity);
        dialog.addListener(new TipDialog.TipListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        assertEquals(activity.getString(R.string.aldalor_login_tip_dialog_content_text),
                dialog.contentView.getText().toString());

        AppStart.tap(dialog.findViewById(R.id.aldalor_tipdialog_sure));
        assertTrue(dialog.isShowing());
        AppStart.tap(dialog.findViewById(R.id.aldalor_tipdialog_cancel));
        assertFalse(dialog.isShowing());
        // the login tip's own listener comes first; it reports only from a BaseUIInterface context
        assertEquals("[confirm, cancel]", calls.toString());
    }
}
