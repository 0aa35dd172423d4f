package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import oms.mmc.dramevex.plug.R;

/**
 * The input page's submit button. Zhuge's character divination takes three Chinese characters:
 * anything else is refused with a hint; three characters open the result page with them as its
 * "keyword" argument.
 */
final class InputButtonListener implements View.OnClickListener {
    static final int CHARACTER_COUNT = 3;

    private final InputFragment fragment;

    InputButtonListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!fragment.isAdded()) {
            return;
        }
        String keyword = fragment.contentEditText.getText().toString().trim();
        if (!isValid(keyword)) {
            Toast.makeText(fragment.getActivity(), R.string.cezi_input_tips, Toast.LENGTH_SHORT).show();
            return;
        }
        ResultFragment result = new ResultFragment();
        Bundle arguments = new Bundle();
        arguments.putString("keyword", keyword);
        result.setArguments(arguments);
        fragment.addFragment(result, null);
    }

    /** Exactly three characters, each a Chinese (Han) character. */
    static boolean isValid(String keyword) {
        if (keyword == null || keyword.codePointCount(0, keyword.length()) != CHARACTER_COUNT) {
            return false;
        }
        for (int i = 0; i < keyword.length(); ) {
            int codePoint = keyword.codePointAt(i);
            if (Character.UnicodeScript.of(codePoint) != Character.UnicodeScript.HAN) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }
}
