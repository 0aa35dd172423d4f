package oms.mmc.lib_im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaFormat;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import app.databinding4.QuestionAnsweringBinding;
import app.databinding4.TeacherFragmentMainQuestionBinding;
import app.databinding4.TeacherItemQuestionHallBinding;
import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.activity.MyAnswerActivity;
import oms.mmc.lib_im.activity.QuestionDetailsActivity;
import oms.mmc.lib_im.activity.TeacherHomeActivity;
import oms.mmc.lib_im.bean.QuestionHall;

/**
 * The workbench's question tab, opened by a teacher signed in by the app's login: the question
 * hall lists the users' paid questions that wait for an answer; grabbing one (the row's answer
 * button) takes it for this teacher and opens it with the answering panel and the time left; the
 * answer recorded there and sent is the question's answer, and another teacher's hall no longer
 * lists the question; "my answers" opens the teacher's answers. The "all questions" tab is there only for a teacher whose
 * anchor has it switched on.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherQuestionTabTest {

    private ActivityController<TeacherHomeActivity> controller;

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The question tab of the workbench that the home shell opens for the teacher who signs in. */
    private TeacherHomeQuestionFragment openQuestionTab(android.app.Activity home, ImStore.Teacher teacher) {
        if (controller != null) controller.pause().stop().destroy();
        ImStart.signIn(ImStart.userOf(teacher));
        controller = ImStart.workbench(home);
        AppStart.tap(((TabLayout) controller.get().findViewById(R.id.vTlMain)).getTabAt(1).view);
        ImStart.settle();
        TeacherHomeQuestionFragment tab = find(controller.get().getSupportFragmentManager(), TeacherHomeQuestionFragment.class);
        assertNotNull(tab);
        return tab;
    }

    /** Lets the recorder's clock run (its timers tick on the main looper) until done, up to ten seconds. */
    private static boolean recorded(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }


    /** Whether the view is on the screen showing the string. */
    private static boolean shows(TextView view, int string) {
        return AppStart.onScreen(view) && view.getContext().getString(string).contentEquals(view.getText());
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void aTeacherGrabsAWaitingQuestionAndAnswersIt() throws Exception {
        BackendStore.User asker = ImStart.user("13911150001", "小陈");
        ImStore.Question question = ImStart.im().addQuestion(asker.id, "", "今年事业运如何", "");
        ImStore.Teacher teacher = ImStart.teacher("13911150002", "何老师", 0);
        android.app.Activity home = AppStart.home();
        TeacherHomeQuestionFragment tab = openQuestionTab(home, teacher);
        TabLayout tabs = tab.getViewBinding().tabLayout;
        assertEquals(1, tabs.getTabCount());
        assertEquals(tab.getString(R.string.teacher_main_tab_questions_one), tabs.getTabAt(0).getText().toString());

        TeacherQuestionFragment hall = find(tab.getChildFragmentManager(), TeacherQuestionFragment.class);
        assertNotNull(hall);
        // The hall's row as its list lays it out: the question's title, and its answer button (the grab).
        // (the hall lists the questions other tests left waiting too: the list is scrolled to this one's place)
        assertTrue(AppStart.await(() -> hall.getViewModel().getItemList().getValue() != null
                && hall.getViewModel().getItemList().getValue().stream().anyMatch(h -> question.id.equals(h.getId()))));
        List<QuestionHall> waiting = hall.getViewModel().getItemList().getValue();
        int row = -1;
        for (int i = 0; i < waiting.size(); i++) if (question.id.equals(waiting.get(i).getId())) row = i;
        View item = ImStart.laidOutRow(((TeacherFragmentMainQuestionBinding) hall.viewBinding).rvQuickList, row);
        assertNotNull(AppStart.shown(item, "今年事业运如何"));
        AppStart.tap(((TeacherItemQuestionHallBinding) androidx.databinding.DataBindingUtil.getBinding(item)).btnAnswer);
        ActivityController<QuestionDetailsActivity> opened = Robolectric.buildActivity(QuestionDetailsActivity.class,
                ImStart.started(controller.get(), QuestionDetailsActivity.class)).setup();
        QuestionDetailsActivity details = opened.get();
        // Answering: the details show the answering panel, with the time left to answer.
        String left = details.getString(R.string.teacher_answering_remaining_time);
        assertTrue(AppStart.await(() -> {
            AnsweringFragment shown = (AnsweringFragment) details.getSupportFragmentManager().findFragmentByTag(AnsweringFragment.class.getSimpleName());
            TextView timer = shown == null ? null : ((QuestionAnsweringBinding) shown.viewBinding).tvTimer;
            return timer != null && AppStart.onScreen(timer) && timer.getText().toString().matches(left + ".*\\d\\d:\\d\\d") && !timer.getText().toString().endsWith("00:00");
        }));
        assertEquals(teacher.userId, question.teacherId);

        // The teacher records the answer on the answering panel (the phone's microphone and AAC
        // encoder), then confirms and sends it: the back end keeps the uploaded audio as the answer.
        MediaFormat aac = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 32000, 1);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.device.aac.encoder").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build());
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AnsweringFragment answering = (AnsweringFragment) details.getSupportFragmentManager().findFragmentByTag(AnsweringFragment.class.getSimpleName());
        QuestionAnsweringBinding panel = (QuestionAnsweringBinding) answering.viewBinding;
        // the panel tells the time the back end gives for an answer
        assertEquals("回答时长最多" + ImStart.im().answerSeconds / 60 + "分钟0秒", panel.tvTips.getText().toString());
        AppStart.tap(panel.ivCenter); // record
        // recording: the button offers 暂停录音 and the recording's time runs
        assertTrue(recorded(() -> shows(panel.tvCenterButton, R.string.teacher_answering_recording_pause)
                && panel.tvPlayingTimer.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d") && !panel.tvPlayingTimer.getText().toString().matches("[0:]*")));
        AppStart.tap(panel.ivCenter); // pause
        assertTrue(AppStart.await(() -> shows(panel.tvCenterButton, R.string.teacher_answering_recording_resume) && panel.btnSubmit.isSelected()));
        AppStart.tap(panel.btnSubmit); // confirm
        assertTrue(AppStart.await(() -> shows(panel.tvCenterButton, R.string.teacher_answering_playing) && shows(panel.tvTimeTip, R.string.teacher_answering_recording_success)));
        AppStart.tap(panel.btnSubmit); // send
        assertTrue("uploads " + ImStart.im().uploads.size(), AppStart.await(() -> question.answeredAt != null));
        assertNotNull(question.answerUrl);
        assertTrue(AppStart.await(() -> details.getViewModel().getQuestionData().getValue().isAnswered()));
        opened.pause().stop().destroy();

        AppStart.tap(tab.getViewBinding().myReplyView);
        ImStart.started(tab.requireActivity(), MyAnswerActivity.class);

        // Another teacher's hall no longer lists it while it is held.
        TeacherHomeQuestionFragment other = openQuestionTab(home, ImStart.teacher("13911150004", "孔老师", 0));
        TeacherQuestionFragment otherHall = find(other.getChildFragmentManager(), TeacherQuestionFragment.class);
        assertNull(ImStart.laidOutRow(((TeacherFragmentMainQuestionBinding) otherHall.viewBinding).rvQuickList, "今年事业运如何"));
    }

    @Test
    public void aTeacherWithTheSwitchOnGetsTheAllQuestionsTab() {
        ImStore.Teacher teacher = ImStart.teacher("13911150003", "邓老师", 0);
        teacher.allQuestionsTab = true;
        TabLayout tabs = openQuestionTab(AppStart.home(), teacher).getViewBinding().tabLayout;
        assertEquals(2, tabs.getTabCount());
        assertEquals(controller.get().getString(R.string.teacher_main_all_tab_questions), tabs.getTabAt(1).getText().toString());
    }
}
