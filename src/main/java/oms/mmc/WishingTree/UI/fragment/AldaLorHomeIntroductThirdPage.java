/*
 * Supplies the layout for one introduction page; both constructors hand their arguments to
 * BaseHolder unchanged, and the returned layout resource is the only thing that differs from the
 * sibling pages.
 */
package oms.mmc.WishingTree.UI.fragment;

import android.content.Context;
import android.view.ViewGroup;

import oms.mmc.WishingTree.R;
import oms.mmc.wishtree.widget.holder.BaseHolder;

/**
 * Describe： 许愿树入门介绍PageThree
 */
public class AldaLorHomeIntroductThirdPage extends BaseHolder {
    public AldaLorHomeIntroductThirdPage(Context context) {
        super(context);
    }

    public AldaLorHomeIntroductThirdPage(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.wishingtree_view_home_intoduct_third;
    }
}
