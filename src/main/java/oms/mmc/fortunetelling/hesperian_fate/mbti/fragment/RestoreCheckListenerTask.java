package oms.mmc.fortunetelling.hesperian_fate.mbti.fragment;

import android.widget.RadioGroup;

/**
 * Run once the previous question has slid back in (700 ms): its options record answers again, and
 * the progress bar moves back with it.
 */
final class RestoreCheckListenerTask implements Runnable {
    private final QuestionFragment fragment;
    private final RadioGroup radioGroup;

    RestoreCheckListenerTask(QuestionFragment fragment, RadioGroup radioGroup) {
        this.fragment = fragment;
        this.radioGroup = radioGroup;
    }

    @Override
    public void run() {
        radioGroup.setOnCheckedChangeListener(fragment.checkListener);
        if (fragment.progressBar != null) {
            fragment.progressBar.setProgress(fragment.currentIndex - 1);
        }
    }
}
