package oms.mmc.app.chat_room.behave;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import oms.mmc.app.chat_room.R;

import org.jetbrains.annotations.NotNull;

/**
 * Fades and lifts the child as the toolbar dependency moves up toward the child's own height.
 */
public final class MasterBehave extends CoordinatorLayout.Behavior<View> {
    public float initialOffset;

    @Override
    public boolean layoutDependsOn(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View view, @NotNull View view2) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(view2, "dependency");
        return view2.getId() == R.id.vToolbar ? true : super.layoutDependsOn(coordinatorLayout, view, view2);
    }

    @Override
    public boolean onDependentViewChanged(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View view, @NotNull View view2) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(view, "child");
        Intrinsics.checkNotNullParameter(view2, "dependency");
        // The first offset seen becomes the reference; if the first offset is zero it is taken
        // again on the next change, and a zero reference would divide by zero below.
        if (this.initialOffset == 0.0f) {
            this.initialOffset = view2.getY() - ((float) view.getHeight());
        }
        float y = view2.getY() - ((float) view.getHeight());
        // Negative offsets are clamped to zero, so alpha stops at 1 and translation at 0 once the
        // toolbar is fully up.
        if (y < 0) {
            y = 0.0f;
        }
        // Fade the child and slide it up in step with the dependency's remaining offset
        float f2 = -(y / this.initialOffset);
        // With a reference of 200 and a current offset of 50, alpha is 0.75 and the child moves up
        // by a quarter of its height.
        view.setAlpha((float) 1 - (y / this.initialOffset));
        view.setTranslationY(((float) view.getHeight()) * f2);
        return true;
    }
}
