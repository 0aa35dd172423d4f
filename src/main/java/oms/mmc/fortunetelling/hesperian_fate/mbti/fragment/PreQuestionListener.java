package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.view.View;

/** The questionnaire's previous button: goes back one question. */
final class PreQuestionListener implements View.OnClickListener {
    private final QuestionFragment fragment;

    PreQuestionListener(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showPreviousQuestion();
    }
}
