package oms.mmc.versionHelper.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * The version helper's link-span helper that the standalone apps import from here; the same logic
 * stands as the nested {@code oms.mmc.fortunetelling.BaZiYunCheng.TextClickListener} of the old
 * shell, which is not built. It turns each link of a text into a span that reports the tap to the
 * listener instead of opening the URL.
 */
public class TextClickListener {

	OnUrlClickListener onUrlClickListener;

	/**
	 * Rebuilds the text with every span dropped, then puts back only the link ranges as spans
	 * that report to onUrlClickListener; text that is not Spannable comes back unchanged.
	 */
	public CharSequence configuration(CharSequence text) {

		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable)text;
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();
			for (URLSpan url : urls) {

				MyURLSpan myURLSpan = new MyURLSpan(url.getURL()) {
					@Override
					public void onClick(View widget) {
						// Needs a listener set before the user taps a link; with none set, the
						// tap throws.
						onUrlClickListener.onUrlClick(widget, getUrl());
					}
				};
				style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			text = style;
			return text;
		}
		return text;
	}

	public void setOnUrlClickListener(OnUrlClickListener onUrlClickListener) {
		this.onUrlClickListener = onUrlClickListener;
	}

	class MyURLSpan extends ClickableSpan {

		private String mUrl;

		MyURLSpan(String url) {
			mUrl = url;
		}

		@Override
		public void onClick(View widget) {
		}

		public String getUrl() {
			return mUrl;
		}
	}

	public interface OnUrlClickListener {
		public void onUrlClick(View textView, String url);
	}
}
