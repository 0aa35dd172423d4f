package oms.mmc.mine.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;
import oms.mmc.actresult.launcher.StartActivityLauncher;
import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.baselibrary.ui.activity.DramevexAreaChoiceActivity;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The shipping form of the VIP gift: each empty field is refused with its own toast, in the order
 * name, phone, address, area; the area counts only when the area chooser answers with result code
 * 2; after the confirmation the form hands on what was typed and picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopWuDiDialogTest {

    /** Taps the form's control as a user does (AppStart.tap waits out the buttons' debounce). */
    private static void tap(FragmentActivity host, int id) {
        AppStart.tap(host.findViewById(id));
    }

    @Test
    public void emptyFieldsAndAnUnpickedAreaAreRefusedThenTheFormIsHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity host = controller.get();
        StartActivityLauncher launcher = new StartActivityLauncher(host);
        controller.start().resume().visible();
        final String[] sent = new String[7];
        ShopWuDiDialog dialog = new ShopWuDiDialog(host, launcher,
                (name, address, phone, province, city, district, isOk) -> {
                    sent[0] = name;
                    sent[1] = address;
                    sent[2] = phone;
                    sent[3] = province;
                    sent[4] = city;
                    sent[5] = district;
                    sent[6] = String.valueOf(isOk);
                    return Unit.INSTANCE;
                });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        tap(host, R.id.btn_send);
        assertEquals(app.getString(R.string.dramevex_vip_fill_name_input), ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.et_name)).setText("张三");
        tap(host, R.id.btn_send);
        assertEquals(app.getString(R.string.dramevex_vip_fill_phone_input), ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.et_phone)).setText("13800000000");
        tap(host, R.id.btn_send);
        assertEquals(app.getString(R.string.dramevex_vip_fill_address_input), ShadowToast.getTextOfLatestToast());
        ((EditText) host.findViewById(R.id.et_address)).setText("一路1号");
        tap(host, R.id.btn_send);
        assertEquals(app.getString(R.string.dramevex_vip_fill_area_input), ShadowToast.getTextOfLatestToast());

        // The chooser closed with another code: the area still counts as not picked.
        tap(host, R.id.tv_select_address);
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DramevexAreaChoiceActivity.class.getName(), chooser.getComponent().getClassName());
        shadowOf(host).receiveResult(chooser, 0, new Intent().putExtra("province", "广东"));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        tap(host, R.id.btn_send);
        assertEquals(app.getString(R.string.dramevex_vip_fill_area_input), ShadowToast.getTextOfLatestToast());

        tap(host, R.id.tv_select_address);
        chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(chooser, 2, new Intent().putExtra("country", "中国")
                .putExtra("province", "广东").putExtra("city", "广州").putExtra("district", "天河"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国广东广州天河", ((TextView) host.findViewById(R.id.tv_select_address)).getText().toString());

        tap(host, R.id.btn_send);
        assertNull(sent[0]);
        // The confirmation popup: its confirm button hands the form on.
        tap(host, oms.mmc.fortunetelling.baselibrary.R.id.vTvConfirm);
        assertEquals("张三", sent[0]);
        assertEquals("一路1号", sent[1]);
        assertEquals("13800000000", sent[2]);
        assertEquals("广东", sent[3]);
        assertEquals("广州", sent[4]);
        assertEquals("天河", sent[5]);
        assertEquals("1", sent[6]);
    }
}
