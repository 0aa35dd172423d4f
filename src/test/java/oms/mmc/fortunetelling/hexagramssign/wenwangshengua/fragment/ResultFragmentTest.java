package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Wen Wang result code: the subject's place and the drawn number give a three-digit code
 * (hundreds: the number's remainder by 8, 0 counting as 8; tens and units: the subject's two
 * trigrams moved on by that remainder).
 */
@RunWith(RobolectricTestRunner.class)
public class ResultFragmentTest {

    private static int code(int subject, int number) {
        ResultFragment fragment = new ResultFragment();
        fragment.selectPosition = subject;
        fragment.divineNumber = number;
        return ResultFragment.calculateResultCode(fragment);
    }

    @Test
    public void theCodeComesFromTheSubjectAndTheNumber() {
        // subject 0: base 11; 123 % 8 = 3; both trigrams 1 -> place 0 + 2 -> 7
        assertEquals(377, code(0, 123));
        // subject 8: base 21; 8 % 8 = 0 counts as 8; 2 -> place 7 + 7 -> 6 -> 8, 1 -> place 0 + 7 -> 2
        assertEquals(882, code(8, 8));
    }
}
