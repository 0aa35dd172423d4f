package oms.mmc.fortunetelling.loverspair.namepair;

import android.icu.text.AlphabeticIndex;
import android.icu.util.ULocale;

/**
 * The name-pairing rule: a name's score is the sum of its characters' stroke counts, and the
 * result fragment takes the two scores' difference, wrapped to the 23 readings. The stroke count
 * of a Chinese character is the bucket of the platform's Chinese stroke-order index
 * (zh@collation=stroke, whose buckets are labelled "1劃", "2劃", ...); letters, digits and other
 * characters outside those buckets count 0.
 */
public final class NamePairScore {

    private static AlphabeticIndex.ImmutableIndex<Object> strokeIndex;

    private NamePairScore() {
    }

    public static int calculate(String name) {
        int score = 0;
        for (int i = 0; i < name.length(); ) {
            int codePoint = name.codePointAt(i);
            score += strokes(new String(Character.toChars(codePoint)));
            i += Character.charCount(codePoint);
        }
        return score;
    }

    static int strokes(String character) {
        AlphabeticIndex.ImmutableIndex<Object> index = getStrokeIndex();
        String label = index.getBucket(index.getBucketIndex(character)).getLabel();
        int count = 0;
        int i = 0;
        while (i < label.length() && Character.isDigit(label.charAt(i))) {
            count = count * 10 + (label.charAt(i) - '0');
            i++;
        }
        return count;
    }

    private static synchronized AlphabeticIndex.ImmutableIndex<Object> getStrokeIndex() {
        if (strokeIndex == null) {
            strokeIndex = new AlphabeticIndex<Object>(new ULocale("zh@collation=stroke"))
                    .setMaxLabelCount(500).buildImmutableIndex();
        }
        return strokeIndex;
    }
}
