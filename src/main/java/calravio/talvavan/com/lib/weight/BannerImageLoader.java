package calravio.talvavan.com.lib.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2;

/** The CalraVio banner's pages: one image a page, loaded from its address. */
public class BannerImageLoader extends BannerImageAdapter<String> {

    public BannerImageLoader(List<String> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        Context context = holder.imageView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ImageLoader2.getInstance().loadUrlImage(context instanceof Activity ? (Activity) context : null,
                url, holder.imageView, 0);
    }
}
