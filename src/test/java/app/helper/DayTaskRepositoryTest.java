package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.UserDayTask;

/**
 * Daily practice's task store: which tasks show, and how a user's taken and finished tasks are
 * counted.
 */
@RunWith(RobolectricTestRunner.class)
public class DayTaskRepositoryTest {

    @Before
    public void setUp() {
        DayTaskRepository.daoMaster = null;
        DayTaskRepository.daoSession = null;
        DayTaskRepository.appContext = null; // an earlier test's Application; the store takes the app's own
    }

    @After
    public void tearDown() {
        DayTaskRepository.daoSession.getDatabase().close();
        DayTaskRepository.daoMaster = null;
        DayTaskRepository.daoSession = null;
    }

    private static DayTask task(int mId, int show) {
        DayTask t = new DayTask();
        t.setM_id(mId);
        t.setIs_show(show);
        return t;
    }

    @Test
    public void onlyShownTasksAreListedAndAnMIdKeepsOneRow() {
        DayTaskRepository.saveOneDayTask(task(1, 1));
        DayTaskRepository.saveOneDayTask(task(2, 0));
        DayTaskRepository.saveOneDayTask(task(1, 1));

        assertEquals(1, DayTaskRepository.queryAllDayTask().size());
        assertEquals(1, (int) DayTaskRepository.queryDayTaskByMId(1).getM_id());
    }

    @Test
    public void takenAndFinishedTasksAreCountedPerUser() {
        UserDayTask a = DayTaskRepository.queryUserDayTaskByMId("u1", 1);
        assertEquals(0, (int) a.getStatus());
        assertEquals(0, (int) a.getAlready_nums());

        a.setStatus(1);
        a.setAlready_nums(1);
        DayTaskRepository.saveOneUserDayTask(a, "u1");
        UserDayTask b = DayTaskRepository.queryUserDayTaskByMId("u1", 2);
        b.setStatus(2);
        DayTaskRepository.saveOneUserDayTask(b, "u1");
        UserDayTask other = DayTaskRepository.queryUserDayTaskByMId("u2", 3);
        other.setStatus(2);
        DayTaskRepository.saveOneUserDayTask(other, "u2");

        assertEquals(1, DayTaskRepository.queryAllUserGetTask("u1").size());
        assertEquals(1, DayTaskRepository.queryAllUserFinishTask("u1").size());
        assertEquals(2, (int) DayTaskRepository.queryAllUserFinishTask("u1").get(0).getM_id());
        assertEquals(1, (int) DayTaskRepository.queryUserDayTaskByMId("u1", 1).getAlready_nums());
        assertTrue(DayTaskRepository.queryAllUserFinishTask("").isEmpty());
    }
}
