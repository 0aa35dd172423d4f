/*
 * First page of the home introduction. Like its sibling pages, it only supplies a layout id
 * through onLayoutId, and both constructors forward the context and optional parent view to
 * BaseHolder untouched.
 */
package oms.mmc.wishtree.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import oms.mmc.wishtree.R;
import oms.mmc.wishtree.widget.holder.BaseHolder;

public class AldaLorHomeIntroductOnePage extends BaseHolder {

    public AldaLorHomeIntroductOnePage(Context context, @Nullable ViewGroup parentView) {
        super(context, parentView);
    }

    public AldaLorHomeIntroductOnePage(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_view_home_intoduct_one;
    }


}
