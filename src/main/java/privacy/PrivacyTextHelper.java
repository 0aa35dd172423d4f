/*
 * Builds a clickable consent line from a head text, a list of agreement names each followed by its
 * connector text, and an end text, then styles each name with a click span and a colour span.
 * setPrivacyText drives the work: it gathers the operator agreement and any extra agreements from
 * AuthUiConfig, writes the plain text into privacyBuilder, copies it into privacySpannable, and
 * walks the same list again to place spans in order. It then positions the container through
 * layoutPrivacyView and hands the text to the TextView. A click on a name is passed to the
 * listeners held in CallbackHolder and, if enabled, opens the agreement page.
 */
package privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.CallbackHolder;
import util.AppUtils;
import util.DisplayUtils;
import util.LogUtils;
import util.PrivacyPageLauncher;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivacyTextHelper {

    /**
     * Both are static and replaced on every setPrivacyText call, so they hold only the most recent
     * text; privacySpannable is emptied again in that method's finally block.
     */
    public static SpannableStringBuilder privacySpannable;
    public static StringBuilder privacyBuilder;

    /**
     * Click span for one agreement name: it forwards the click to the given listener and controls
     * only underline, paint colour and shadow, while setClickableSpan adds a separate
     * ForegroundColorSpan with the chosen colour over the same range.
     */
    public static class PrivacyClickSpan extends ClickableSpan {
        public Context context;
        public boolean underline;
        public View.OnClickListener listener;

        public PrivacyClickSpan(Context context, boolean underlinePrivacyName, View.OnClickListener listener) {
            this.context = context;
            underline = underlinePrivacyName;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // The listener runs first; afterwards the TextView's highlight colour is set to
            // transparent so the tapped name shows no pressed background.
            listener.onClick(widget);
            //取消点击后的背景色
            if (widget instanceof TextView){
                ((TextView)widget).setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super sets the link colour and underline on the paint; the lines below then set
            // underline from the flag, set the paint colour to transparent and drop any shadow.
            super.updateDrawState(ds);
            try {
                if (underline) {
                    ds.setUnderlineText(true);
                } else {
                    ds.setUnderlineText(false);
                }
                ds.setColor(Color.TRANSPARENT);
                ds.clearShadowLayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Spans only the first occurrence of click in builder.
     */
    public static void setClickableSpan(final Context context, SpannableStringBuilder builder,
                                         final String click, final int color, final boolean underlinePrivacyName,
                                         View.OnClickListener listener) {
        // fromIndex 0 searches the whole text, so the first match is spanned even if it lies
        // inside the head text.
        setClickableSpan(context, builder, click, color, underlinePrivacyName, listener, 0);
    }

    /**
     * Spans the first occurrence of click at or after fromIndex and returns the index just past it.
     */
    private static int setClickableSpan(final Context context, SpannableStringBuilder builder,
                                         final String click, final int color, final boolean underlinePrivacyName,
                                         View.OnClickListener listener, int fromIndex) {
        // Empty text or an empty name returns fromIndex unchanged, so a caller's running index
        // does not move.
        if (TextUtils.isEmpty(builder)) {
            return fromIndex;
        }
        if (click.isEmpty()) {
            return fromIndex;
        }
        // Searching from fromIndex rather than 0 lets repeated names each get their own span, one
        // after another.
        int start = builder.toString().indexOf(click, fromIndex);
        int end = start + click.length();
        // Both spans cover [start, end); INCLUSIVE_EXCLUSIVE means text inserted at start joins
        // the span but text inserted at end does not.
        builder.setSpan(new PrivacyClickSpan(context,underlinePrivacyName,listener), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Returning end lets the caller continue the search just past this name.
        return end;
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.5 dp at
        // density 2.0 gives 21.0 + 0.5 = 21.5, cast to 21; 10.8 dp gives 22.1, cast to 22.
        return (int) (dp * scale + 0.5f);
    }

    // 偏移值为 -1 表示未设置
    public static void layoutPrivacyView(Context context, View privacy_view, float privacyTopYOffsetDpy, float privacyBottomYOffsetDpy, float privacyOffsetX, AuthUiConfig authUiConfig) {
        // Each offset is in dp and -1 marks it unset. The top offset decides vertical anchoring:
        // when it is set the view is pinned to the parent top and the bottom offset is ignored;
        // otherwise it is pinned to the bottom with the bottom offset as margin.
        ViewGroup.LayoutParams params = privacy_view.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // This first pass fixes the top and bottom margins; the left and right margins it sets are
        // overwritten in the second pass below.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(params);

        int topMargin = dpToPx(context, privacyTopYOffsetDpy);
        int bottomMargin = dpToPx(context, privacyBottomYOffsetDpy);
        int xOffset = dpToPx(context, privacyOffsetX);

        // Example at density 2.0: x unset, top unset and bottom 20 dp give a bottom margin of 40
        // px and no top margin.
        if (privacyOffsetX == -1 && privacyTopYOffsetDpy == -1) {
            marginLayoutParams.setMargins(0, 0, 0, bottomMargin);
        } else if (privacyOffsetX != -1 && privacyTopYOffsetDpy == -1) {
            marginLayoutParams.setMargins(xOffset, 0, 0, bottomMargin);
        } else if (privacyOffsetX == -1 && privacyTopYOffsetDpy != -1) {
            marginLayoutParams.setMargins(0, topMargin, 0, 0);
        } else if (privacyOffsetX != -1 && privacyTopYOffsetDpy != -1) {
            marginLayoutParams.setMargins(xOffset, topMargin, 0, 0);
        }

        // Copying marginLayoutParams carries its top and bottom margins into the RelativeLayout
        // params.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);

        // With no x offset the view gets fixed 40 dp left and 60 dp right margins and is centred
        // horizontally; with an x offset that value is used on both sides, and the view is centred
        // only when the config asks, else left-aligned.
        if (privacyOffsetX == -1 && privacyTopYOffsetDpy == -1) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(context, 40);
            layoutParams.rightMargin = DisplayUtils.dpToPx(context, 60);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (privacyOffsetX != -1 && privacyTopYOffsetDpy == -1) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(context, privacyOffsetX);
            layoutParams.rightMargin = DisplayUtils.dpToPx(context, privacyOffsetX);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (authUiConfig != null && authUiConfig.isPrivacyGravityHorizontalCenter()) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (privacyOffsetX == -1 && privacyTopYOffsetDpy != -1) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(context, 40);
            layoutParams.rightMargin = DisplayUtils.dpToPx(context, 60);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (privacyOffsetX != -1 && privacyTopYOffsetDpy != -1) {
            layoutParams.leftMargin = DisplayUtils.dpToPx(context, privacyOffsetX);
            layoutParams.rightMargin = DisplayUtils.dpToPx(context, privacyOffsetX);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (authUiConfig != null && authUiConfig.isPrivacyGravityHorizontalCenter()) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }

        // A configured width other than -1 replaces WRAP_CONTENT with that many dp.
        if (authUiConfig != null && authUiConfig.getPrivacyWidth() != -1) {
            layoutParams.width = DisplayUtils.dpToPx(context, authUiConfig.getPrivacyWidth());
        }
        privacy_view.setLayoutParams(layoutParams);
    }

    /**
     * Order of work: build the item list, build the plain string, span each name in the same
     * order, lay out the container, then configure the TextView. An exception is printed and the
     * remaining steps are skipped.
     */
    public static void setPrivacyText(AuthUiConfig authUiConfig, Context context, TextView textView, String uri,
                                      String title_out, int privacyTextColorOut, int privacyNameColor,
                                      View privacy_view, int privacyTopYOffsetDpy, int privacyBottomYOffsetDpy, int privacyOffsetX, String operator) {
        try {

            // The operator agreement uses uri, title_out and privacyTextColorOut; it goes first
            // with the configured connector text, or last with an empty connector, and the extra
            // agreements sit between. Its index in click callbacks therefore depends on
            // isOperatorPrivacyAtLast.
            List<PrivacyItem> privacies = new ArrayList<>();
            //判断是否运营商协议放在最后
            if (!authUiConfig.isOperatorPrivacyAtLast()){
                privacies.add(new PrivacyItem(uri, title_out, privacyTextColorOut,
                        authUiConfig.getPrivacyTextMidOne()));
            }
            //添加多条协议
            if (authUiConfig.getMorePrivacy() != null) {
                privacies.addAll(authUiConfig.getMorePrivacy());
            }
            //判断是否运营商协议放在最后
            if (authUiConfig.isOperatorPrivacyAtLast()){
                privacies.add(new PrivacyItem(uri, title_out, privacyTextColorOut,""));
            }


            String spanEndStr;
            String spanHeadStr;
            // Defaults apply only when both head and end are empty; if just one is configured, the
            // other is used as returned, even if empty.
            if (StringUtils.isEmpty(authUiConfig.getPrivacyTextHead()) && StringUtils.isEmpty(authUiConfig.getPrivacyTextEnd())) {
                spanHeadStr = "同意";
                spanEndStr = "并授权" + AppUtils.getAppName(context) + "获取本机号码";
            } else {
                spanHeadStr = authUiConfig.getPrivacyTextHead();
                spanEndStr = authUiConfig.getPrivacyTextEnd();
            }

            //拼接协议文本
            privacyBuilder = new StringBuilder();
            //开头文字
            privacyBuilder.append(spanHeadStr);
            //协议中间的文字
            for (int i = 0; i < privacies.size(); i++) {
                // The bracket choice here must match the one in the span loop below, since that
                // loop searches for exactly this string.
                String privacyName = "";
                if (authUiConfig.isPrivacySmhHidden()){
                    privacyName = privacies.get(i).getName();
                }else{
                    privacyName = "《" + privacies.get(i).getName() + "》";
                }

                privacyBuilder.append(privacyName);
                privacyBuilder.append(privacies.get(i).getMidStr());
            }
            //拼接末尾的文字
            privacyBuilder.append(spanEndStr);
            // The spannable starts as plain text; the next loop adds the spans.
            privacySpannable = new SpannableStringBuilder(privacyBuilder.toString());

            //协议点击，响应操作
            int searchFrom = String.valueOf(spanHeadStr).length();
            // searchFrom starts after the head text, so a name equal to part of the head is not
            // matched there. String.valueOf matches StringBuilder.append, which writes a null
            // string as "null", keeping the offsets aligned with the built text.
            for (int i = 0; i < privacies.size(); i++) {
                //拼接过后的内容
                String privacyName = "";
                if (authUiConfig.isPrivacySmhHidden()){
                    privacyName = privacies.get(i).getName();
                }else{
                    privacyName = "《" + privacies.get(i).getName() + "》";
                }

                final String title = privacies.get(i).getTitle();
                final String url = privacies.get(i).getUrl();
                int color = privacies.get(i).getColor();
                // position is the item's index in the combined list and is passed to the callbacks
                // below.
                final int position = i;
                // Each name is searched from the end of the previous one; a colour of 0 means the
                // item has none, so privacyTextColorOut is used instead.
                searchFrom = PrivacyTextHelper.setClickableSpan(context, privacySpannable, privacyName,
                        color == 0 ? privacyTextColorOut : color, authUiConfig.isPrivacyNameUnderline(),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View widget) {
                                try {
                                    // Up to three CallbackHolder listeners are notified, in this
                                    // order, each only if set; title + "" turns a null title into
                                    // "null".
                                    if (CallbackHolder.onClickPrivacyListener != null) {
                                        CallbackHolder.onClickPrivacyListener.getOnClickPrivacyStatus(position, title + "", operator);
                                    }
                                    if (CallbackHolder.actionListener != null) {
                                        CallbackHolder.actionListener.setAuthPageActionListener(1, position, title + "|" + operator);
                                    }
                                    if (CallbackHolder.privacyClickListener != null) {
                                        CallbackHolder.privacyClickListener.onClick(url, title);
                                    }
                                    // The agreement page opens after all listeners have run, and
                                    // only when the config enables it.
                                    if (authUiConfig.isPrivacyActivityEnabled()){
                                        PrivacyPageLauncher.launch(context,url,title);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    LogUtils.d("ExceptionShanYanTask", "clickableSpan1 Exception_e=", ex);
                                }
                            }
                        }, searchFrom);
                // Skipping the connector text moves searchFrom to where the next name starts.
                // Example: a head of length 2, name "《A》" of length 3 and a connector of length 1
                // give a span over 2 to 5, then searchFrom becomes 6, the start of the next name.
                searchFrom += String.valueOf(privacies.get(i).getMidStr()).length();
            }

            //设置协议区域
            layoutPrivacyView(context,privacy_view,privacyTopYOffsetDpy,privacyBottomYOffsetDpy,privacyOffsetX,authUiConfig);

            //设置TextView可点击
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            //这一语句将文字的颜色变成你所设置的颜色
            textView.setTextColor(privacyNameColor);
            //意思是当你控件被点击了以后,把控件的背景颜色设置为透明,这样就没有了背景颜色
            textView.setHighlightColor(Color.TRANSPARENT);
            if (authUiConfig.isPrivacyOffsetGravityLeft()){
                textView.setGravity(Gravity.LEFT);
            }else {
                textView.setGravity(Gravity.CENTER);
            }
            // LinkMovementMethod, set above, is what routes taps on this text to the click spans.
            textView.setText(privacySpannable);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even after an exception, emptying both the text and the spans of the shared
            // builder after it has been passed to setText.
            if (privacySpannable != null) {
                privacySpannable.clear();
                privacySpannable.clearSpans();
            }
        }
    }
}
