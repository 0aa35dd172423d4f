/*
 * Ties the child to the view with id vToolbar, fading it in and sliding it down as that view moves
 * up. The first change records initialOffset, the gap between the dependency's top and the child's
 * height. Each later change scales alpha and translation by how much of that gap remains.
 */
package oms.mmc.app.chat_room.behave;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import oms.mmc.app.chat_room.R;

import org.jetbrains.annotations.NotNull;

public final class MasterBehave extends CoordinatorLayout.Behavior<View> {
    public float initialOffset;

    @Override
    public boolean layoutDependsOn(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View child, @NotNull View dependency) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        return dependency.getId() == R.id.vToolbar ? true : super.layoutDependsOn(coordinatorLayout, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(@NotNull CoordinatorLayout coordinatorLayout, @NotNull View child, @NotNull View dependency) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(dependency, "dependency");
        // Captured only while still 0.0, so a gap that computes to exactly 0 is measured again on
        // the next change.
        if (this.initialOffset == 0.0f) {
            this.initialOffset = dependency.getY() - ((float) child.getHeight());
        }
        float y = dependency.getY() - ((float) child.getHeight());
        if (y < 0) {
            y = 0.0f;
        }
        // Fade the child and slide it up in step with the dependency's remaining offset
        float translationRatio = -(y / this.initialOffset);
        // Example: initialOffset 300, child height 100 and a current gap of 150 give alpha 0.5 and
        // translationY -50; a gap of 0 gives full opacity and no shift.
        child.setAlpha((float) 1 - (y / this.initialOffset));
        child.setTranslationY(((float) child.getHeight()) * translationRatio);
        return true;
    }
}
