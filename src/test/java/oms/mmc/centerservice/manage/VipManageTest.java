package oms.mmc.centerservice.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import oms.mmc.centerservice.R;

@RunWith(RobolectricTestRunner.class)
public class VipManageTest {

    @Test
    public void signedOutVipStatusAsksForLoginWithoutARequest() {
        List<Object[]> results = new ArrayList<>();
        VipManage.INSTANCE.getUserVipStatusData((ok, msg, list) -> {
            results.add(new Object[]{ok, msg, list});
            return Unit.INSTANCE;
        });

        assertEquals(1, results.size());
        assertFalse((Boolean) results.get(0)[0]);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dramevex_please_login), results.get(0)[1]);
        assertNull(results.get(0)[2]);
    }
}
