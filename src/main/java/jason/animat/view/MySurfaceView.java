/*
 * Draws through a callback on a SurfaceView, repeating on a background thread every frequency
 * milliseconds, and passes touches to a second callback. keyForDraw gates the thread:
 * surfaceCreated adds 1 and a caller's applyToDraw(2) adds 2, and only the sum 3 starts a MyLoop,
 * which holds the state at 4. Any release to 0 or below stops the loop, which then adds 2 back. In
 * the common mode each tick locks the surface canvas and calls onDraw; in the other mode each tick
 * posts invalidate so the view's own draw pass runs.
 */
package jason.animat.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import jason.animat.util.Operatable;

import java.lang.reflect.Field;

import oms.mmc.util.Print;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    public static int DRAWMODE_COMMON=1;
    public static int DRAWMODE_ONDRAW=2;
    private Operatable.AstrictOperate<Object,Canvas> drawOperate;
    private Operatable.AstrictOperate<Object,MotionEvent> touchOperate;
    private SurfaceHolder holder = null;
    private Canvas mCanvas;//画布
    private Runnable drawRun;
    private int frequency=50;
    private volatile int keyForDraw;//绘制状态，值为4时绘制线程正在运行
    public MySurfaceView(Context context) {
        super(context);
        holder = this.getHolder();
        holder.addCallback(this);
        // Installs a no-op so drawing before setDrawOperate does nothing.
        if(drawOperate==null){
            drawOperate=new Operatable.AstrictOperate<Object, Canvas>() {
                @Override
                public Object asOperate(Canvas iO) {
                    return null;
                }
            };
        }
        setDrawMode(DRAWMODE_COMMON);
    }

    public MySurfaceView(Context context, AttributeSet attr) {
        super(context, attr);
        holder = this.getHolder();
        holder.addCallback(this);
        if(drawOperate==null){
            drawOperate=new Operatable.AstrictOperate<Object, Canvas>() {
                @Override
                public Object asOperate(Canvas iO) {
                    return null;
                }
            };
        }
        setDrawMode(DRAWMODE_COMMON);
    }
    public void setDrawMode(int drawMode){
        if(drawMode==DRAWMODE_COMMON){
            // Initializer blocks run once here on the caller's thread, not on each tick.
            drawRun=new Runnable() {
                {//初始化
                    if(getBackground()!=null){
                        holder.setFormat(PixelFormat.RGB_565);
                        //去除背景
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setBackgroundDrawable(null);
                            }
                        });
                    }
                }
                @Override
                public void run() {
                    Canvas mCanvas=holder.lockCanvas();
                    // lockCanvas yields null while the surface is unavailable, and that tick is
                    // skipped.
                    if(mCanvas!=null){
                        onDraw(mCanvas);
                        holder.unlockCanvasAndPost(mCanvas);
                    }
                }
            };
        }else{
            drawRun=new Runnable() {
                {
                    setZOrderOnTop(true);
                    //设置surfaceView放置的顶层
                    holder.setFormat(PixelFormat.TRANSPARENT);
                    //设置surfaceView为透明
                    setBackgroundColor(0x00000000);
                }
                @Override
                public void run() {
                    // The loop runs off the UI thread, so invalidate is posted to it.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
            };
        }
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Print.log(3,"keyForDraw","c");
        applyToDraw(1);
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Print.log(3,"keyForDraw","d");
        applyToDraw(-2);
    }
    //申请或释放绘制，返回当前的绘制状态
    public synchronized int applyToDraw(int key){
        // keyForDraw != key refuses a repeated 1 or 2, so neither request counts twice; 4 refuses
        // all while the loop runs.
        if(key>0&&keyForDraw<4&&keyForDraw!=key){//如果是申请绘制
            keyForDraw+=key;
            if(keyForDraw==3){
                new MyLoop();
            }
        }else if(key<1){//释放绘制
            // -2 from surfaceDestroyed clears a lone surface request, or sets 0 while the loop
            // runs. Otherwise a lower key replaces the state, and any value at or below 0 ends the loop.
            if( key==-2&& (keyForDraw ==1||keyForDraw ==4)){
                keyForDraw =0;
            }else if(key<keyForDraw){
                keyForDraw =key;
            }
        }
        return keyForDraw;
    }
    public int getKeyForDraw(){
        return keyForDraw;
    }

    public class MyLoop implements Runnable{
        public MyLoop(){
            // Set before the thread starts so the loop condition holds and new requests are
            // refused.
            keyForDraw=4;
            new Thread(this).start();
        }
        @Override
        public void run() {
            while (keyForDraw>0){
                drawRun.run();
                try {
                    Thread.sleep(frequency);
                }catch (Exception e){}
            }
            synchronized (MySurfaceView.this){
                // Example: surfaceDestroyed sets 0, the loop exits and this leaves 2, so the
                // caller's request stays and the next surfaceCreated restarts drawing.
                keyForDraw+=2;
            }
        }
    }

    /**
     * @param frequency 单位为毫秒
     */
    public void setFrequency(int frequency){
        // Read before each sleep, so a change applies from the next tick; draw time adds to it.
        this.frequency=frequency;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(canvas!=null){
            //通过反射读取Canvas的identification标记
            boolean bl=false;
            try{
                // getField finds only public fields; if none named identification exists or
                // reading fails, bl stays false and the callback is skipped.
                Field field=canvas.getClass().getField("identification");
                bl=field.getBoolean(canvas);
                Log.i("MySurfaceView","bl="+bl);
            }catch (Exception e){

            }
            if(bl){
                drawOperate.asOperate(canvas);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawOperate.asOperate(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchOperate.asOperate(event);
        // Returning true consumes every event, so later moves and the release keep arriving.
        return true;
    }

    public void setDrawOperate(Operatable.AstrictOperate<Object, Canvas> drawOperate) {
        this.drawOperate = drawOperate;
    }
    public void setTouchOperate(Operatable.AstrictOperate<Object, MotionEvent> touchOperate) {
        this.touchOperate = touchOperate;
    }
}
