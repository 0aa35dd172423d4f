/*
 * Extends SpannableStringBuilder with chainable append overloads that attach spans to just the
 * appended text, and with findAndSpan, which marks every match of a substring. All instance span
 * calls go through setSpan(what, start, end), which applies the current spanFlags. The static
 * spanText helpers always use SPAN_EXCLUSIVE_EXCLUSIVE.
 */
package com.talvavan.pay;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class SpanTextBuilder extends SpannableStringBuilder {
    /**
     * Changed by setFlag, and it affects only spans set after the change.
     */
    public int spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

    public SpanTextBuilder() {
        super("");
    }

    public SpanTextBuilder(CharSequence text) {
        super(text);
    }

    public SpanTextBuilder(CharSequence text, Object... spans) {
        super(text);
        for (Object span : spans) {
            setSpan(span, 0, length());
        }
    }

    public static SpannableString spanText(CharSequence text, Object span) {
        SpannableString spanText = new SpannableString(text);
        spanText.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }

    public static SpannableString spanText(CharSequence text, Object... spans) {
        SpannableString spanText = new SpannableString(text);
        for (Object span : spans) {
            spanText.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    public SpanTextBuilder(CharSequence text, Object span) {
        super(text);
        setSpan(span, 0, text.length());
    }

    public SpanTextBuilder append(CharSequence text, Object span) {
        append(text);
        // The span covers the last text.length() characters: appending "ab" to a builder of length
        // 3 gives length 5 and a span from 3 to 5.
        setSpan(span, length() - text.length(), length());
        return this;
    }

    /**
     * ImageSpan 只能替代一个字,需要单独处理并指定span的区间
     */
    public SpanTextBuilder append(CharSequence text, ImageSpan span) {
        text = "." + text;
        append(text);
        // Only the added "." is spanned: appending "ab" to length 3 makes ".ab", length 6, and a
        // span from 3 to 4. Java picks this overload only when the span's static type is
        // ImageSpan.
        setSpan(span, length() - text.length(), length() - text.length() + 1);
        return this;
    }

    @Override
    public SpanTextBuilder append(CharSequence text) {
        super.append(text);
        return this;
    }

    @Deprecated
    public SpanTextBuilder appendText(CharSequence text) {
        append(text);
        return this;
    }

    public SpanTextBuilder append(CharSequence text, Object... spans) {
        append(text);
        for (Object span : spans) {
            setSpan(span, length() - text.length(), length());
        }
        return this;
    }


    /**
     * text中所有包含targetText的地方span上span provider提供的Span对象
     */
    public SpanTextBuilder findAndSpan(CharSequence targetText, SpanProvider spanProvider) {
        int currLoc = 0;
        while (currLoc != -1) {
            currLoc = toString().indexOf(targetText.toString(), currLoc);
            if (currLoc != -1) {
                // A new span is requested for each match, because setting the same span object
                // again only moves it. After a match the search resumes past it, so "aaaa" with
                // target "aa" gets spans at 0 and 2.
                setSpan(spanProvider.getSpan(), currLoc, currLoc + targetText.length());
                currLoc += targetText.length();
            }
        }
        return this;
    }

    public void setFlag(int flags) {
        spanFlags = flags;
    }

    public void setSpan(Object what, int start, int end) {
        setSpan(what, start, end, spanFlags);
    }

    public interface SpanProvider {
        Object getSpan();
    }
}
