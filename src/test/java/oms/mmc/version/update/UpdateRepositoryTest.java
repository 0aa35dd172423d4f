package oms.mmc.version.update;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import lingji.backend.BackendServer;

/**
 * The update check against the back end's replacement: once an operator stores a release, a newer
 * release is offered, the same version is not.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRepositoryTest {

    private Boolean check(Application app, String installedVersion) throws InterruptedException {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = installedVersion;
        AtomicReference<Boolean> answer = new AtomicReference<>();
        UpdateRepository.INSTANCE.checkIsHasUpdate(app, hasUpdate -> {
            answer.set(hasUpdate);
            return Unit.INSTANCE;
        });
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return answer.get();
    }

    @After
    public void tearDown() {
        BackendServer.ensureStarted().store().releases.remove("2000");
    }

    @Test
    public void newerReleaseIsOfferedAndSameVersionIsNot() throws Exception {
        // the operator's release of the app
        BackendServer.ensureStarted().store().releases.put("2000", new String[]{"10.0.0", "", "", "/download/app-10.0.0.apk"});
        Application app = RuntimeEnvironment.getApplication();
        AppConfig.APP_ID = "2000";

        assertEquals(Boolean.TRUE, check(app, "9.9.0"));
        assertEquals(Boolean.FALSE, check(app, "10.0.0"));
    }
}
