/*
 * Pages through four image-and-text cards in a horizontal RecyclerView that snaps one card at a
 * time. initView finds the recycler, subtitle and close icon. initData then fills stayDialogBeans,
 * builds the adapter and wires snapping, and it dismisses the dialog if the recycler was not
 * found, so it relies on initView having run first. mCurrentIndex is shared by the snap listener
 * and the left and right arrows, so both move the same page. The leave button finishes the host
 * activity and the stay button only dismisses the dialog, each after tracking a click event.
 */
package oms.mmc.app.chat_room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.textutils.textview.view.SuperTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import oms.mmc.app.chat_room.R;
import oms.mmc.app.chat_room.bean.ChatMasterStayDialogBean;
import oms.mmc.fortunetelling.baselibrary.dialog.BaseFragmentDialog;
import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;

import org.jetbrains.annotations.Nullable;

import oms.mmc.centerservice.manage.EventTracker;
import oms.mmc.app.chat_room.adapter.ChatMasterStayAdapter;
import oms.mmc.app.chat_room.listener.SnapScrollListener;

public final class ChatMasterDescStayDialog extends BaseFragmentDialog implements View.OnClickListener {
    /**
     * Shows the title of the card at mCurrentIndex; stays null until initView finds it, and title
     * updates are skipped while it is null.
     */
    public TextView vTvSubtitle;
    public HashMap cachedViews;
    /**
     * Index into stayDialogBeans of the card shown, 0 to 3 once data is loaded; written by the
     * snap listener and by the arrow clicks.
     */
    public int mCurrentIndex;
    public RecyclerView imageRecycler;
    public ImageView closeView;

    public ChatMasterStayAdapter pagerAdapter;
    /**
     * Filled in initData in display order; it is final, so the adapter and the listeners all read
     * this one list.
     */
    public final List<ChatMasterStayDialogBean> stayDialogBeans = new ArrayList<>();

    public static final int access$getMCurrentIndex$p(ChatMasterDescStayDialog dialog) {
        return dialog.mCurrentIndex;
    }

    public static final void access$setVTvSubtitle$p(ChatMasterDescStayDialog dialog, TextView subtitle) {
        dialog.vTvSubtitle = subtitle;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }
    }

    /**
     * Returns null without caching while the fragment has no view; otherwise searches that view
     * and caches the result per id.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public int getBackground() {
        return -1;
    }

    @Override
    public int getDialogView() {
        return R.layout.chat_dialog_master_desc_stay;
    }

    @Override
    public int getDialogWidth() {
        // The width is 300 dp converted to pixels for the current screen density.
        return BasePowerExtKt.dp2pxExt(300.0f);
    }

    @Override
    public void initData() {
        // With no host activity nothing is loaded, and the dialog is not dismissed either.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int imageRes = R.drawable.chat_stay_dialog_one;
            String string = getString(R.string.chatStayTextOne);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chatStayTextOne)");
            this.stayDialogBeans.add(new ChatMasterStayDialogBean(imageRes, string));
            imageRes = R.drawable.chat_stay_dialog_two;
            string = getString(R.string.chatStayTextTwo);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chatStayTextTwo)");
            this.stayDialogBeans.add(new ChatMasterStayDialogBean(imageRes, string));
            imageRes = R.drawable.chat_stay_dialog_three;
            string = getString(R.string.chatStayTextThree);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chatStayTextThree)");
            this.stayDialogBeans.add(new ChatMasterStayDialogBean(imageRes, string));
            imageRes = R.drawable.chat_stay_dialog_four;
            string = getString(R.string.chatStayTextFour);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.chatStayTextFour)");
            this.stayDialogBeans.add(new ChatMasterStayDialogBean(imageRes, string));
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            this.pagerAdapter = new ChatMasterStayAdapter(activity, this.stayDialogBeans);
            if (this.pagerAdapter != null) {
                this.pagerAdapter.notifyDataSetChanged();
            }
            // Shows card 0's title right away, because no page-change callback has fired yet.
            TextView textView = this.vTvSubtitle;
            if (textView != null) {
                textView.setText(this.stayDialogBeans.get(0).getTitle());
            }
            RecyclerView recyclerView = this.imageRecycler;
            if (recyclerView != null) {
                // PagerSnapHelper stops a fling on a single card, so each card acts as one page of
                // the horizontal list.
                SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
                Context context = getContext();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setAdapter(this.pagerAdapter);
                recyclerView.setLayoutManager(linearLayoutManager);
                snapHelper.attachToRecyclerView(recyclerView);
                // Keeps the subtitle and current index in step with the snapped page
                SnapScrollListener.OnPageChangeListener pageListener = new SnapScrollListener.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // position indexes stayDialogBeans directly, so it must fall within 0 to
                        // 3.
                        TextView subtitle = ChatMasterDescStayDialog.this.vTvSubtitle;
                        if (subtitle != null) {
                            subtitle.setText(ChatMasterDescStayDialog.this.stayDialogBeans.get(position).getTitle());
                        }
                        ChatMasterDescStayDialog.this.mCurrentIndex = position;
                    }

                    @Override
                    public void onScrollStateChanged(@Nullable RecyclerView view, int newState) {
                    }

                    @Override
                    public void onScrolled(@Nullable RecyclerView view, int dx, int dy) {
                    }
                };
                recyclerView.setOnScrollListener(new SnapScrollListener(snapHelper, pageListener));
                return;
            }
            // Reached only when initView found no recycler, since the other path returns above.
            dismiss();
        }
    }

    @Override
    public void initListener(@Nullable View view) {
        // Each lookup is guarded because the view or the child may be null; all four controls
        // share this dialog as their click handler, and onClick tells them apart.
        SuperTextView superTextView = view != null ? (SuperTextView) view.findViewById(R.id.vStvLeave) : null;
        if (superTextView != null) {
            superTextView.setOnClickListener(this);
        }
        superTextView = view != null ? (SuperTextView) view.findViewById(R.id.vStvStay) : null;
        if (superTextView != null) {
            superTextView.setOnClickListener(this);
        }
        ImageView imageView = view != null ? (ImageView) view.findViewById(R.id.vImgLeft) : null;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
        imageView = view != null ? (ImageView) view.findViewById(R.id.vImgRight) : null;
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void initView(@Nullable View view) {
        if (view != null) {
            this.imageRecycler = view.findViewById(R.id.vVp2ImgShow);
            this.vTvSubtitle = view.findViewById(R.id.vTvSubtitle);
            this.closeView = view.findViewById(R.id.vImgClose);
            ImageView imageView = this.closeView;
            if (imageView != null) {
                // The close icon dismisses the dialog without tracking an event, unlike the stay
                // button.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public final void onClick(View clicked) {
                        VdsAgent.onClick(this, clicked);
                        ChatMasterDescStayDialog.this.dismiss();
                    }
                });
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(@Nullable View view) {
        VdsAgent.onClick(this, view);
        // A click is matched by comparing the clicked view with the cached lookup of each control,
        // in this order.
        if (Intrinsics.areEqual(view, (SuperTextView) _$_findCachedViewById(R.id.vStvLeave))) {
            // The leave click is recorded before the host activity is finished.
            EventTracker.INSTANCE.clickEventForTeacher("残忍离开");
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else if (Intrinsics.areEqual(view, (SuperTextView) _$_findCachedViewById(R.id.vStvStay))) {
            EventTracker.INSTANCE.clickEventForTeacher("留下看看");
            dismiss();
        } else if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(R.id.vImgLeft))) {
            // At the first card the left arrow does nothing; otherwise, for example, index 2
            // becomes 1, the list jumps to card 1 and the subtitle shows its title.
            if (this.mCurrentIndex - 1 < 0) {
                return;
            }
            this.mCurrentIndex--;
            RecyclerView recyclerView = this.imageRecycler;
            if (recyclerView != null) {
                recyclerView.scrollToPosition(this.mCurrentIndex);
            }
            TextView textView = this.vTvSubtitle;
            if (textView != null) {
                textView.setText(this.stayDialogBeans.get(this.mCurrentIndex).getTitle());
            }
        } else if (Intrinsics.areEqual(view, (ImageView) _$_findCachedViewById(R.id.vImgRight))) {
            // Moves right only while a next card exists: index 3 of four stays put, and index 1
            // becomes 2.
            if (this.mCurrentIndex + 1 < this.stayDialogBeans.size()) {
                this.mCurrentIndex++;
                RecyclerView recyclerView2 = this.imageRecycler;
                if (recyclerView2 != null) {
                    recyclerView2.scrollToPosition(this.mCurrentIndex);
                }
                TextView textView2 = this.vTvSubtitle;
                if (textView2 != null) {
                    textView2.setText(this.stayDialogBeans.get(this.mCurrentIndex).getTitle());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that lookups after the view is recreated search the new view
        // instead of returning old ones.
        _$_clearFindViewByIdCache();
    }
}
