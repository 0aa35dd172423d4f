/*
 * Draws three faintly smoking incense sprites as a child guide of a guide group. On attach it sets
 * the guide's draw delay to 60 and schedules a check after a delay of 100. The incense child is
 * added only if yanState is 1 when that check runs, so setYanState must be called before then. The
 * child's prepare reads an int pair stored under XIANG_XIANGLUPOINT to size and place three
 * meshes. Its update fades the meshes in and randomly reshapes their texture points.
 */
package incense;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import oms.mmc.dramevex.plug.R;
import oms.mmc.util.RandomUtils;

import guide.ChildGuide;
import guide.GuideGroup;
import app.mesh.BitmapMesh;

/**
 * 燃烧的香
 */
public class IncenseGuide extends GuideGroup {
    public static final String XIANG_XIANGLUPOINT = "shangXiang_xiangLuPoint";
    public int yanState = 0;

    @Override
    public void attach() {
        super.attach();

        getGuide().setDrawDelay(60);
        getGuide().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (yanState == 1) {
                    addIncenseGuide();
                }
            }
        }, 100);
    }

    /**
     * 三炷香
     */
    public void addIncenseGuide() {
        addChildGuide(new ChildGuide() {
            BitmapMesh[] meshes = new BitmapMesh[3];
            int[] point;

            @Override
            public void prepare() {
                super.prepare();
                // The data must be an int array with at least two entries. point[0] and point[1]
                // serve both as divisors for the sprite size and as the anchor position.
                point = (int[]) getGuide().getData(XIANG_XIANGLUPOINT);
                Bitmap incenseB = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.qifu_xiang_yan);
                Bitmap incenseSmall = null;//缩小的香头部分
                for (int i = 0; i < meshes.length; i++) {
                    if (incenseSmall == null) {
                        // Scaled only on the first pass, so all three meshes share one bitmap. For
                        // example, point {600, 700} gives a sprite of 50 by 100.
                        incenseSmall = Bitmap.createScaledBitmap(incenseB, point[0] / 12, point[1] / 7, false);
                    }
                    meshes[i] = new BitmapMesh(incenseSmall);
                    meshes[i].setAlpha(100);
                    //设置位置
                    meshes[i].setCPositionY(point[1] - meshes[i].getHeight() * 0.66f);
                    // With point[0] = 600 and a mesh width of 50, the x positions are 631.8, 691.8
                    // and 751.8: a fixed offset plus 1.2 widths per stick.
                    meshes[i].setCPositionX(point[0] * 1.053f + meshes[i].getWidth() * 1.2f * i);
                    getGuide().addDraw(meshes[i]);
                }
                incenseB.recycle();
            }

            @Override
            public void update() {
                // Alpha starts at 100 and rises by 2 per update, so the fade takes 25 updates to
                // reach 150. Only mesh 1 is tested, which works because all three start and rise
                // together.
                if (meshes[1].getAlpha() < 150) {
                    for (int i = 0; i < meshes.length; i++)
                        meshes[i].setAlpha(meshes[i].getAlpha() + 2);
                }

                for (int i = 0; i < meshes.length; i++) {
                    int rand = RandomUtils.nextInt(4);
                    if (rand == 0) {
                        float xRand = meshes[i].getWidth() * 0.1F;
                        //起始位置
                        float[] start = new float[]{
                                meshes[i].getWidth() * 0.4f + RandomUtils.nextFloat(meshes[i].getWidth() * 0.2f),
                                meshes[i].getHeight() * 0.44f + RandomUtils.nextFloat(meshes[i].getHeight() * 0.12f)};
                        //x结束位置
                        float xEnd = RandomUtils.nextFloat(xRand);
                        // Point 0 is placed inside the middle band of the sprite. Points 1 and 2
                        // both add the same xEnd, so their horizontal distance is always 0.9 of
                        // the mesh width.
                        meshes[i].setTextures(0, start[0], start[1]);
                        meshes[i].setTextures(1, xEnd, 0f);
                        meshes[i].setTextures(2, meshes[i].getWidth() - xRand + xEnd, 0f);
                    }
                }
            }
        });
    }

    public void setYanState(int yanState) {
        this.yanState = yanState;
    }
}
