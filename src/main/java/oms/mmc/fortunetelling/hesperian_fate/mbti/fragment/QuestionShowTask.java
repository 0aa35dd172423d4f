package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

/**
 * Run once a new question page has slid in (700 ms): the progress bar moves to the questions
 * already answered, the ones before the page now shown.
 */
final class QuestionShowTask implements Runnable {
    private final QuestionFragment fragment;

    QuestionShowTask(QuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setProgress(fragment.currentIndex - 1);
        }
    }
}
