package oms.mmc.lib_im.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lingji.backend.BackendStore;
import lingji.backend.ImStore;
import oms.mmc.fortunetelling.app.AppStart;
import oms.mmc.lib_im.ImStart;
import oms.mmc.lib_im.R;

/**
 * 问答记录 of the teacher chat's quick menu: a question the user asked for a couple shows the couple's record, each
 * of the two by name and birthday, never the single record's empty "null null".
 */
@RunWith(RobolectricTestRunner.class)
public class UserQuestionListActivityTest {

    @After
    public void tearDown() {
        AppStart.close();
        ImStart.signOut();
    }

    @Test
    public void aCouplesQuestionShowsBothOfTheCouple() {
        ImStore.Teacher teacher = ImStart.teacher("13911414731", "梅老师", 0);
        BackendStore.User user = ImStart.user("13911414732", "小梅");
        ImStore.Question question = ImStart.im().addQuestion(user.id, "", "我们合适吗", "");
        question.recordInfo.addProperty("male_name", "小林");
        question.recordInfo.addProperty("male_birthday", "1990-05-01");
        question.recordInfo.addProperty("male_gender", "1");
        question.recordInfo.addProperty("female_name", "小梅");
        question.recordInfo.addProperty("female_birthday", "1992-03-03");
        question.recordInfo.addProperty("female_gender", "0");
        Activity home = AppStart.home();
        ImStart.signIn(ImStart.userOf(teacher));
        Activity workbench = AppStart.keep(ImStart.workbench(home)).get();
        TeacherChatActivity.Companion.startUi(workbench, user.id);
        TeacherChatActivity chat = AppStart.open(Robolectric.buildActivity(TeacherChatActivity.class, ImStart.started(workbench, TeacherChatActivity.class)));
        AppStart.tap(ImStart.menuItem(ImStart.chatFragment(chat).getViewBinding().vRvMenu, chat.getString(R.string.im_teacher_chat_menu_ask_record)));
        UserQuestionListActivity questions = AppStart.open(Robolectric.buildActivity(UserQuestionListActivity.class,
                ImStart.started(chat, UserQuestionListActivity.class)));
        RecyclerView list = AppStart.listIn(questions.getWindow().getDecorView());
        assertNotNull(list);
        View row = ImStart.laidOutRow(list, 0);
        assertNotNull(AppStart.shown(row, "我们合适吗"));
        assertNotNull(AppStart.shown(row, "小林 1990-05-01"));
        assertNotNull(AppStart.shown(row, "小梅 1992-03-03"));
        assertNull(AppStart.shown(row, "null null"));
    }

}
