/*
 * Holds the changing state of one sprite: position, base and target speed, rotation, and the time
 * it should appear. init must run before the reset methods, because it sets the area size and
 * creates the Random those methods draw from. Before init, random is null and resetXY, resetXSpeed
 * and resetYSpeed throw NullPointerException. resetXDirection decides the sign that resetXSpeed
 * gives xTargetSpeed, so call it first.
 */
package effect.particle;

import java.util.Random;

/**
 * 粒子实体类
 */
public class Particle {
    /**
     * Null until init runs.
     */
    public Random random;
    /**
     * These two codes serve both the horizontal direction and rotationDirection.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /**
     * 横纵坐标位置
     */
    public float posX, posY;
    /**
     * 旋转速度
     */
    public float rotationSpeed;
    /**
     * 横纵坐标速度
     */
    public float ySpeed, xSpeed;
    /**
     * 目标速度（含随机因子）
     */
    public float yTargetSpeed, xTargetSpeed;
    /**
     * 旋转角度
     */
    public float rotation;
    /**
     * 旋转方向
     */
    public int rotationDirection;
    /**
     * 区域的宽度和高度
     */
    public float width, height;
    /**
     * 速度参数（用以得到实际速度）
     */
    public float ySpeedFactor;
    public float xSpeedFactor;
    /**
     * 开始时间（判断出场时间）
     */
    public long startTime;
    /**
     * 方向 （向左 or 向右）
     */
    public int direction;


    //方向控制
    public final void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDirection() {
        return this.direction;
    }

    public float getRotation() {
        return this.rotation;
    }

    public int getRotationDirection() {
        return this.rotationDirection;
    }

    public float getRotationSpeed() {
        return this.rotationSpeed;
    }

    public long getStartTime() {
        return this.startTime;
    }


    public float getX() {
        return this.posX;
    }

    public float getXTargetSpeed() {
        return this.xTargetSpeed;
    }

    public float getXspeed() {
        return this.xSpeed;
    }


    public float getY() {
        return this.posY;
    }

    public float getYTargetSpeed() {
        return this.yTargetSpeed;
    }

    public float getYspeed() {
        return this.ySpeed;
    }


    public void init(int width, int height) {
        this.width = (float) width;
        this.height = (float) height;
        this.random = new Random();
    }


    //重置方向
    public void resetXDirection() {
        // A particle in the right half drifts left, and one in the left half or exactly at the
        // centre drifts right. For example, with width 400 and x 250, 250 > 200, so the direction
        // is LEFT.
        if (this.getX() > this.width / 2.0F) {
            this.setDirection(LEFT);
        } else {
            this.setDirection(RIGHT);
        }

    }

    /**
     * xSpeed keeps the base value, and the target adds up to xSpeedFactor of random extra. For
     * example, size 1.0, factor 0.5 and nextFloat 0.4 give 1.2; facing LEFT (0) makes that -1.2.
     */
    public void resetXSpeed(float size) {
        this.xSpeed = size;
        if (this.xSpeedFactor != 0.0F) {
            size += random.nextFloat() * xSpeedFactor;
        }

        //加负号
        this.xTargetSpeed = this.getDirection() == 0 ? -size : size;
    }

    /**
     * x is uniform in [0, width). Type 0 puts the particle on the top edge and type 1 on the
     * bottom edge. Any other type leaves y as it was, which is 0 for a new particle.
     */
    public void resetXY(int type) {
        this.setX(random.nextFloat() * this.width);

        if (type == 0) {
            this.setY(0.0F);
        } else if (type == 1) {
            this.setY(this.height);
        }

    }

    /**
     * No sign is applied, so the vertical direction comes only from the sign of size. With a
     * factor of 0 the target equals size exactly.
     */
    public void resetYSpeed(float size) {
        this.ySpeed = size;

        if (ySpeedFactor != 0.0F) {
            size += random.nextFloat() * ySpeedFactor;
        }

        this.yTargetSpeed = size;
    }

    //翻转速度
    public void reversalRotationSpeed() {
        // Only the speed's sign flips; rotationDirection keeps its old value.
        this.setRotationSpeed(-this.getRotationSpeed());
    }

    public void setRotation(float size) {
        this.rotation = size;
    }


    public void setRotationDirection(int dirc) {
        this.rotationDirection = dirc;

    }

    public void setRotationSpeed(float speed) {
        this.rotationSpeed = speed;
    }
    public void setStartTime(long currentTimeMillis) {
        this.startTime = currentTimeMillis;
    }


    public void setX(float x) {
        this.posX = x;
    }

    public void setY(float y) {
        this.posY = y;

    }

    public void setxSpeedFactor(float xSpeedFactor) {
        this.xSpeedFactor = xSpeedFactor;
    }

    public void setySpeedFactor(float ySpeedFactor) {
        this.ySpeedFactor = ySpeedFactor;
    }
}
