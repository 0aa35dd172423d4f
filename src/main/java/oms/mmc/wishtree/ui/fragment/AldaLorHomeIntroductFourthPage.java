/*
 * Fourth home introduction page. It holds no state or logic; it only returns its own layout id
 * from onLayoutId, and each constructor hands the context and optional parent straight to
 * BaseHolder.
 */
package oms.mmc.wishtree.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import oms.mmc.wishtree.R;
import oms.mmc.wishtree.widget.holder.BaseHolder;

public class AldaLorHomeIntroductFourthPage extends BaseHolder {
    public AldaLorHomeIntroductFourthPage(Context context, @Nullable ViewGroup parentView) {
        super(context, parentView);
    }

    public AldaLorHomeIntroductFourthPage(Context context) {
        super(context);
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_view_home_intoduct_fourth;
    }
}
