/*
 * Replays GuideActivity's guide images in a pager. start packs the static image-id array into an
 * intent extra. onCreate reads the array back, copies each id into the adapter's image list, and
 * then attaches the adapter as both the pager's data source and its page listener. The top-bar
 * button is hidden.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import oms.mmc.app.base.TopBarActivity;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;

public class ChangeIntroActivity extends TopBarActivity {

    public static boolean start(Context context) {
        int[] drawables = GuideActivity.guideImages;
        Intent intent = new Intent(context, ChangeIntroActivity.class);
        // NEW_TASK lets start be called with a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("drawable_ids", drawables);
        context.startActivity(intent);
        return true;
    }

    private ViewPager viewPager;

    @Override
    protected final void setupTopBarButton(Button button) {
        super.setupTopBarButton(button);
        // INVISIBLE rather than GONE keeps the button's space in the top bar.
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_change_intro);
        viewPager = (ViewPager) findViewById(IdRes.dramevex_change_intro_viewpager);
        IntroPagerAdapter adapter = new IntroPagerAdapter(this, b_3);
        // Every id is added before setAdapter, so the pager sees all pages when it first lays out.
        int[] drawableIds = getIntent().getIntArrayExtra("drawable_ids");
        for (int i = 0; i < drawableIds.length; i++) {
            int id = drawableIds[i];
            adapter.images.add(id);
        }
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(adapter);
        viewPager.setCurrentItem(0);
    }
}
