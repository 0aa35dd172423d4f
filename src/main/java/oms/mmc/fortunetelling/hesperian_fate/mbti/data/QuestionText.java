package oms.mmc.fortunetelling.hesperian_fate.mbti.data;

import android.content.Context;

import oms.mmc.dramevex.plug.R;

/**
 * The MBTI question banks (28 and 93 questions), one string-array item a question:
 * "question|first option|second option|scores of the first option#scores of the second option",
 * each score line eight digits added to E, I, S, N, T, F, J and P. The banks' texts are not in the
 * tree (their arrays are empty): a question the bank lacks has empty texts and scores nothing.
 */
public final class QuestionText {

    /** A question the bank lacks: no texts, and no points for either option. */
    private static final String NO_SCORE = "00000000#00000000";

    private QuestionText() {
    }

    /**
     * Question number index (1-based) of the set of count questions (28, else the 93-question set):
     * {question, first option, second option, score lines}.
     */
    public static String[] getQuestion(Context context, int index, int count) {
        String[] bank = context.getResources().getStringArray(
                count == 28 ? R.array.mbti_questions_28 : R.array.mbti_questions_93);
        String[] question = {"", "", "", NO_SCORE};
        if (index >= 1 && index <= bank.length) {
            String[] parts = bank[index - 1].split("\\|", -1);
            for (int i = 0; i < parts.length && i < question.length; i++) {
                question[i] = parts[i];
            }
        }
        return question;
    }
}
