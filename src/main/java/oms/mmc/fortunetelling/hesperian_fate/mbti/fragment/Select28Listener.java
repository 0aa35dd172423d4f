package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.os.Bundle;
import android.view.View;

/** The choice screen's 28-question button: starts the questionnaire with the 28-question set. */
final class Select28Listener implements View.OnClickListener {
    private final SelectFragement fragment;

    Select28Listener(SelectFragement fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // QuestionFragment reads the set's size from "type_of_question".
        Bundle args = new Bundle();
        args.putInt("type_of_question", 28);
        QuestionFragment question = new QuestionFragment();
        question.setArguments(args);
        fragment.addFragment(question, null);
    }
}
