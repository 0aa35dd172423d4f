package oms.mmc.bcdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.BCPopupFactory;
import app.dialogconfig.BCConfig;
import oms.mmc.fastdialog.check.BaseMultiDialogManager;
import oms.mmc.fortunetelling.corelibrary.activity.WebBrowserActivity;
import oms.mmc.fortunetelling.corelibrary.vm.DialogBoundListener;
import oms.mmc.fortunetelling.corelibrary.vm.SuperMainVM;
import oms.mmc.repository.dto.model.BCModel;
import oms.mmc.web.WebIntentParams;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The home shell's back-end controlled dialogs, with the config the shell builds for a timing
 * (InteractionDialogBinder: its listener is the shell's DialogBoundListener) and the list of dialogs
 * that BCDialogManager makes of an answer: they show one after another; the close button is shown only
 * where the item asks for it, and closing goes on to the next; a tap on an image opens the item's
 * content and, as clicks are intercepted, the dialogs after it are not shown. A dialog type the code
 * doesn't know shows nothing and the next is shown in its place.
 */
@RunWith(RobolectricTestRunner.class)
public class BCDialogTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }


    private static String item(int id, String type, int showClose, String content) {
        return "{\"id\":" + id + ",\"title\":\"t" + id + "\",\"flag\":\"f" + id + "\",\"type\":\"" + type + "\","
                + "\"content\":\"" + content + "\",\"content_type\":\"internal-url\",\"close_type\":3,"
                + "\"img\":\"https://img.example/" + id + ".png\",\"width\":\"300\",\"height\":\"400\","
                + "\"show_close_button\":" + showClose + ",\"extend\":\"\"}";
    }

    private static BasePopupView shownPopup(FragmentActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) return (BasePopupView) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void dialogsShowInTurnAndATapOpensTheContent() {
        FragmentActivity activity = AppStart.open(Robolectric.buildActivity(FragmentActivity.class));
        SuperMainVM vm = new SuperMainVM();
        vm.setActivity(activity);
        String timing = "dramevex_home_pray";
        BCConfig config = new BCConfig();
        config.setTiming(timing);
        config.setListener(new DialogBoundListener(config, vm));

        String answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"isClickIntercept\":true,\"list\":["
                + item(1, "0", 1, "https://h5.example/first") + ","
                + item(2, "7", 1, "https://h5.example/unknown") + ","
                + item(3, "0", 0, "https://h5.example/third") + ","
                + item(4, "0", 1, "https://h5.example/fourth") + "]}}";
        BCModel model = new Gson().fromJson(answer, BCModel.class);
        BaseMultiDialogManager.createDialogCheck(activity, timing, () -> {
            BaseMultiDialogManager.Builder builder = new BaseMultiDialogManager.Builder();
            config.setClickIntercept(model.getData().isClickIntercept());
            for (oms.mmc.repository.dto.model.BCData data : model.getData().getList()) {
                builder.addDialogCheck(new BCPopupFactory(activity, config, data), false);
            }
            return builder;
        });
        shadowOf(Looper.getMainLooper()).idle();

        BCDialog first = (BCDialog) shownPopup(activity);
        assertEquals("f1", first.getData().getFlag());
        assertEquals(View.VISIBLE, first.findViewById(R.id.vDialogClose).getVisibility());
        AppStart.tap(first.findViewById(R.id.vDialogClose));

        BCDialog third = (BCDialog) shownPopup(activity);
        assertEquals("f3", third.getData().getFlag());
        assertEquals(View.GONE, third.findViewById(R.id.vDialogClose).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppStart.tap(third.findViewById(R.id.vDialogBg));
        assertTrue(config.isClickImage());
        assertNull(shownPopup(activity));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        WebIntentParams params = opened.getParcelableExtra("com_velviria_web_intent_params");
        assertEquals("https://h5.example/third", params.getUrl());
    }
}
