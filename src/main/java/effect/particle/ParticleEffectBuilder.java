/*
 * Collects settings through chained setters, then build creates a ParticleView over the target
 * view and fills it with num particles whose start times are staggered. stop and goOn pause and
 * resume that view. build must come after setTargetView, and after the target has been laid out,
 * since each particle takes the target's current width and height. A zero-width target puts every
 * particle at x 0. Each build call replaces particleView with a new view.
 */
package effect.particle;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import oms.mmc.CalteTor.UI.Animation.ParticleView;

public class ParticleEffectBuilder {

    public View targetView;
    public ParticleView particleView;
    public Random random;
    public Context context;
    /**
     * A num of 0 or less makes the loop skip, so the view gets an empty list.
     */
    public int num = 15;   // 数量
    public int type = 0;   // 类型
    //刷新延迟时间（毫秒）
    public int invalidateDelay = 17;
    public int bitmapRes = 0;
    /**
     * The base gap in milliseconds between the start times of successive particles.
     */
    public long intervalTime = 3000L;

    //x轴平均速度（下落时的水平速度）
    public float xSpeed = 1.0F;
    //y轴平均速度（下落时的垂直速度）
    public float ySpeed = 2.5F;

    //y轴速度因子（变量）
    public float ySpeedFactor = 1.0F;
    /**
     * With a factor of 0, every particle gets exactly the average horizontal speed and no random
     * extra.
     */
    public float xSpeedFactor = 0.0F;

    public ParticleEffectBuilder(Context context) {
        this.context = context;
    }

    /**
     * 创建开始
     */
    public ParticleEffectBuilder build() {

        if (targetView == null) {
            throw new NullPointerException("必须设置目标View");
        }

        this.random = new Random();
        particleView = new ParticleView(context);
        particleView.setTargetView(targetView);
        //设置延迟刷新时间（帧频）
        particleView.setInvalidateDelayedTime(invalidateDelay);
        //设置类型
        particleView.setType(type);

        //载入粒子素材
        particleView.setmBitmap(BitmapFactory.decodeResource(context.getResources(), bitmapRes));

        ArrayList<Particle> lstParticle = new ArrayList<>();
        // delay adds up across the loop, so particles enter one after another instead of all at
        // once.
        long delay = 0L;
        Particle particle;

        //创建num个粒子
        for (int idx = 0; idx < num; ++idx) {
            particle = new Particle();
            //参数设置
            particle.init(targetView.getWidth(), targetView.getHeight());
            particle.resetXY(type);
            particle.resetXDirection();

            //起始位置和下落间隔时间
            delay += random.nextInt(500) + intervalTime;
            //起始时间
            particle.setStartTime(System.currentTimeMillis() + delay);
            //速度参数
            particle.setxSpeedFactor(xSpeedFactor);
            // The factors must be set before resetYSpeed and resetXSpeed read them.
            // resetXDirection has already run, so xTargetSpeed gets its sign.
            particle.setySpeedFactor(ySpeedFactor);
            particle.resetYSpeed(ySpeed);
            particle.resetXSpeed(xSpeed);

            //默认旋转角度设置（在+/- 45.0f度以内）
            particle.setRotation(random.nextFloat() * 90.0F - 45.0F);

            //根据初始的旋转角度，设置旋转速度
            if (particle.getRotation() > 0.0F) {
                particle.setRotationDirection(Particle.LEFT);
            } else {
                particle.setRotationDirection(Particle.RIGHT);
            }
            particle.setRotationSpeed(particle.getRotationDirection() == Particle.LEFT ? -0.3F : 0.3F);
            //加入到集合中
            lstParticle.add(particle);
        }
        // The list is handed over only once every particle is configured, and init follows so the
        // view starts from the complete set.
        particleView.setParticles(lstParticle);
        particleView.init();

        return this;
    }

    public int getBitmapRes() {
        return bitmapRes;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public int getNum() {
        return num;
    }

    public View getTargetView() {
        return targetView;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Does nothing before build. Otherwise it clears the stopped flag and invalidates to restart
     * drawing.
     */
    public ParticleEffectBuilder goOn() {
        if (particleView != null) {
            particleView.setStoped(false);
            particleView.invalidate();
        }
        return this;
    }

    /**
     * Only stores the four values, so it must be called before build to affect the particles it
     * creates.
     */
    public ParticleEffectBuilder init(float xSpeed, float ySpeed, float xSpeedFactor, float ySpeedFactor) {
        this.xSpeed = xSpeed;
        this.ySpeed = ySpeed;
        this.xSpeedFactor = xSpeedFactor;
        this.ySpeedFactor = ySpeedFactor;

        return this;
    }

    public ParticleEffectBuilder setBitmapRes(int res) {
        this.bitmapRes = res;
        return this;
    }

    public ParticleEffectBuilder setIntervalTime(long time) {
        this.intervalTime = time;
        return this;
    }

    public ParticleEffectBuilder setNum(int number) {
        this.num = number;
        return this;
    }

    public ParticleEffectBuilder setTargetView(View view) {
        this.targetView = view;
        return this;
    }

    public ParticleEffectBuilder setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Does nothing before build.
     */
    public ParticleEffectBuilder stop() {
        if (particleView != null) {
            particleView.setStoped(true);
        }
        return this;
    }
}
