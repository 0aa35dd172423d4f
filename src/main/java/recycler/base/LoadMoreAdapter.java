/*
 * Shows a looping loading indicator as a list row. The holder, inflated from the load-more layout,
 * sets a frame-animation drawable as the image background and starts it, and it ignores any bound
 * data.
 */
package recycler.base;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import app.viewholder.DataViewHolder;
import oms.mmc.recycler.adapter.R;
import singleton.NumerologySingleton;

/*
 * 加载更多Adapter
 */
public class LoadMoreAdapter extends BaseItemAdapter<NumerologySingleton, LoadMoreAdapter.LoadMoreViewHolder> {

    public LoadMoreAdapter() {
        super(R.layout.lib_adapter_loadmore);
    }

    @Override
    public LoadMoreViewHolder createViewHolder(View itemView) {
        return new LoadMoreViewHolder(itemView);
    }

    public class LoadMoreViewHolder extends DataViewHolder<NumerologySingleton> {

        public final ImageView loadingImage;
        public final AnimationDrawable loadingAnimation;

        public LoadMoreViewHolder(final View itemView) {
            super(itemView);
            loadingImage = itemView.findViewById(R.id.alc_sub_loading_img);
            loadingImage.setBackgroundResource(R.drawable.lib_adapter_loadmore_default);
            // The background just set must be an AnimationDrawable, or this cast throws
            // ClassCastException; starting is deferred to the next animation frame instead of
            // running inline during construction.
            loadingAnimation = (AnimationDrawable)loadingImage.getBackground();
            loadingImage.postOnAnimation(new Runnable() {
                @Override
                public void run() {
                    loadingAnimation.start();
                }
            });

        }

        /**
         * Empty, because the row shows the same animation whatever item it is bound to.
         */
        @Override
        public void setData(NumerologySingleton data) {
            //不需要进行数据操作
        }
    }

}
