package oms.mmc.fortunetelling.corelibrary.vm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import kotlin.Unit;

/**
 * The splash's launch picture (WelComeVM.showLaunchPhoto): the picture is asked of the back-end
 * controlled dialog service for the launch timing; with no picture in the answer (here the back end's
 * replacement doesn't serve the service's path, or, before a host list is loaded, its address can't be
 * reached, so the answer is empty) the app goes on to the home shell at once, once,
 * without showing the ad; the 8-second fallback then sends it on again, as the code does.
 */
@RunWith(RobolectricTestRunner.class)
public class WelComeVMTest {

    @Test
    public void noLaunchPictureGoesOnAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WelComeVM vm = new WelComeVM();
        int[] entered = {0};
        vm.showLaunchPhoto(() -> {
            entered[0]++;
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 100 && entered[0] == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, entered[0]);
        assertNotEquals(Boolean.TRUE, vm.getLiveIsShowAD().getValue());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(2, entered[0]);
    }
}
