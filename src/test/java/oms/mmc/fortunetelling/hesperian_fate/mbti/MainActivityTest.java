package oms.mmc.fortunetelling.hesperian_fate.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import oms.mmc.dramevex.plug.R;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.IndexFragment;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.QuestionFragment;
import oms.mmc.fortunetelling.hesperian_fate.mbti.fragment.SelectFragement;
import oms.mmc.fortunetelling.app.AppStart;

/**
 * The old MBTI plugin: its host shows the entry, whose start button leads to the choice of question
 * set and on to the questionnaire; the previous button steps back; after the last answer the result
 * page shows the type, ties going to I, N, F and P (the question bank's texts are not in the tree,
 * so every answer scores nothing and all four pairs tie).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void closeScreens() {
        AppStart.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment top(MainActivity host) {
        return host.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private static QuestionFragment openQuestions(MainActivity host, int buttonId) {
        assertTrue(host.getMainFragment() instanceof IndexFragment);
        AppStart.tap(host.findViewById(R.id.kaishi_ceshi_button_index));
        idle();
        assertTrue(top(host) instanceof SelectFragement);
        AppStart.tap(top(host).getView().findViewById(buttonId));
        idle();
        assertTrue(top(host) instanceof QuestionFragment);
        return (QuestionFragment) top(host);
    }

    private static void answer(QuestionFragment questions, int option) {
        ViewFlipper flipper = questions.getView().findViewById(R.id.question_viewFlipper_question);
        RadioGroup group = flipper.getCurrentView().findViewById(R.id.options_of_question_radioGroup_question_item);
        // a tap on the option, as the user answers
        AppStart.tap(group.getChildAt(option));
        idle();
    }

    @Test
    public void theEntryLeadsToTheChosenSetAndPreviousStepsBack() {
        MainActivity host = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        idle();
        QuestionFragment questions = openQuestions(host, R.id.ceshi_93_questions_button_select);
        View page = questions.getView();
        assertEquals(93, ((ProgressBar) page.findViewById(R.id.question_progressBar_question)).getMax());
        assertEquals(host.getString(R.string.mbti_93_questions_of_mbti),
                questions.getTopBarView().getTopTextView().getText().toString());
        Button previous = page.findViewById(R.id.pre_question_button_question);
        assertEquals(View.INVISIBLE, previous.getVisibility());

        answer(questions, 0);
        ViewFlipper flipper = page.findViewById(R.id.question_viewFlipper_question);
        assertEquals(2, flipper.getChildCount());
        assertTrue(((TextView) flipper.getCurrentView().findViewById(R.id.subject_of_question_question_item))
                .getText().toString().startsWith("2."));
        assertEquals(View.VISIBLE, previous.getVisibility());

        AppStart.tap(previous);
        idle();
        assertEquals(1, flipper.getChildCount());
        assertEquals(View.INVISIBLE, previous.getVisibility());
    }

    @Test
    public void theLastAnswerShowsTheTypeWithTiesGoingToTheSecondLetters() {
        MainActivity host = AppStart.open(Robolectric.buildActivity(MainActivity.class));
        idle();
        QuestionFragment questions = openQuestions(host, R.id.ceshi_28_questions_button_select);
        for (int i = 0; i < 28; i++) {
            answer(questions, i % 2);
        }
        View page = questions.getView();
        ViewFlipper flipper = page.findViewById(R.id.question_viewFlipper_question);
        TextView type = flipper.getCurrentView().findViewById(R.id.type_of_question_textView_result);
        assertEquals("INFP", type.getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.pre_question_button_question).getVisibility());
        assertEquals(host.getString(R.string.mbti_ceshi_jieguo),
                questions.getTopBarView().getTopTextView().getText().toString());
        assertEquals(View.VISIBLE, questions.getTopBarView().getRightButton().getVisibility());
    }
}
