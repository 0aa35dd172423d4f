/*
 * Gives every RecyclerView item the same spacing on its left, right and bottom, in whatever units
 * the caller passes.
 */
package app.ui2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {


  public int spacing;

  public SpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  /**
   * Top stays at zero, so the vertical gap between items comes only from each item's bottom
   * offset.
   */
  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    outRect.left = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing;
  }
}
