/*
 * Runs a shake-the-tube animation. Accelerometer x readings set shakeAngle and value2. A per-frame
 * step turns them into tagAngle and accelerate. Each of the tagCount tag sprites reads these
 * shared fields in its rotate-animation steps to sway, drift back toward the middle and rise. When
 * a middle-band tag has risen more than a quarter of the tube height after more than 35 counted
 * strong shakes, it switches to a fly-out spin, the other tags reset, scale animations are queued
 * and the sensor is unregistered. When the flying tag's centre passes the tube's top y, endOperate
 * is called.
 */
package oms.mmc.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import jason.animat.frame.Runner;
import jason.animat.frame.Sprite;
import jason.animat.frame.Sprite.RotateAnimat;
import jason.animat.frame.Sprite.ScaleAnimat;
import jason.animat.util.MyRandom;
import jason.animat.util.Operatable.AstrictOperate;
import jason.animat.util.Operatable.FreeOperate;
import jason.animat.view.MySurfaceView;

import java.util.ArrayList;

import oms.mmc.fortunetelling.R;

/**<p></p>
 * 摇一摇
 * */
public class Procedure extends Runner implements SensorEventListener{
	
	
	private Bitmap tagBitmap;
	private Bitmap tongBitmap;
	private Bitmap tongbBitmap;
	/**
	 * The accelerometer x reading, clamped to [-18, 18] by onSensorChanged.
	 */
	private float shakeAngle;
	/**
	 * Sway speed shared by every tag each frame: the negated shakeAngle, or in auto mode 18 minus
	 * MyRandom.nextInt(37).
	 */
	private float tagAngle;
	/**
	 * Shared by all tags and never reset here, so strong-shake frames from any middle-band tag
	 * count toward the limit of 35 that allows a fly-out.
	 */
	private int shakeCount=0;
	private int tagCount=20;
	/**
	 * Set by getRandomRang. It is each tag's swing range (data key "0") and the scale of the
	 * middle-band test.
	 */
	private float rangeAngleR;
	private float rangeAngle;
	/**
	 * value2 holds the latest reading, and value1 holds the previous frame's reading. accelerate
	 * is their difference, value1 - value2.
	 */
	private float value1;
	private float value2;
	private float accelerate;
	/**
	 * Null until a tag flies out. Once it is set, the per-frame step stops updating tagAngle and
	 * accelerate.
	 */
	private Sprite flySprite;
	/**
	 * The common rotation pivot: the tube's centre x, and 300 px below the tube's top.
	 */
	private float xcRotate;
	private float ycRotate;
	public boolean zdyaoqian=false;
	/***
	 * 是否已使用过了声音
	 */
	private boolean isSound;
	private SoundPlayer soundPlayer;
	private CheckBox cb;
	private SensorManager mSensorManager;
	/**
	 * Called with null when the flying tag lands, so the caller must assign it before then.
	 */
	public FreeOperate<Object> endOperate ;
	public Procedure(final Activity activity, MySurfaceView msv) {
		super(activity, msv);
		soundPlayer = new SoundPlayer(activity);
		onPaintingOperate = new FreeOperate<Object>() {
			@Override
			public <F> F frOperate(Object ob) {
				try {
					mSensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);  
					mSensorManager.registerListener(Procedure.this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),  
									  		SensorManager.SENSOR_DELAY_FASTEST);  
				} catch (Exception e) {
					e.printStackTrace();
				}
				return null;
			}
		};  
		onPaintedOperate = new FreeOperate<Object>() {
			@Override
			public <F> F frOperate(Object ob) {
				// mSensorManager is only assigned in onPaintingOperate, so that callback must run
				// before this one.
				mSensorManager.unregisterListener(Procedure.this);
				return null;
			}
		};
		cb = new CheckBox(activity);
		SharedPreferences settings = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);   
		// A checked box means muted, because the per-frame step plays sound only while it is
		// unchecked. This local only seeds the box and leaves the isSound field alone.
		boolean isSound = settings.getBoolean("yaoqian_sound", false);
		cb.setChecked(isSound);
		cb.setText(R.string.shaked_nosound);
		cb.setTextColor(getActivity().getResources().getColor(R.drawable.darkblue));
		cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferences settings = getActivity().getSharedPreferences("divine", Context.MODE_PRIVATE);   
				SharedPreferences.Editor editor = settings.edit();   
				editor.putBoolean("yaoqian_sound", isChecked);   
				editor.commit();   
			}
		});
        FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);    
		// Places the box three fifths down the screen; the division is done as integers first,
		// e.g. 1920/5=384, times 3 = 1152.
		f.topMargin =displayMetrics.heightPixels/5*3;
		f.leftMargin =0;
		f.gravity = Gravity.LEFT|Gravity.TOP;
        activity.addContentView(cb, f);
	}
	
	/**<p></p>
     * 设置新方式
     */
	public void setAutoTag(boolean isAuto){
		this.zdyaoqian = isAuto;
	}
	
	
	public void onStart() {
		onPainting();
		tongBitmap =  BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.tong);
		tongbBitmap =  BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.tongb);
		// tongb sits at the tube's position. It is inserted at painter index 0 and tong is
		// appended last, so every tag is drawn between the two.
		final Sprite tong =new Sprite(tongBitmap, displayMetrics.widthPixels/2, displayMetrics.heightPixels/2,getActivity(),true);
		final Sprite tongb =new Sprite(tongbBitmap, tong.getX(), tong.getY(),getActivity(),false);
		tagBitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.tag);
		// The tag's bottom centre in its own coordinates, mapped to the screen by getRtxy.
		float[] cxy ={(float) (tagBitmap.getWidth()/2),tagBitmap.getHeight()};
		// The x bounds one fifth of the tube width either side of its centre. A tag whose bottom
		// centre leaves them is turned back.
		final float[] rxy ={tong.getcX()+tong.getWidth()/5f,tong.getY()};
		final float[] lxy ={tong.getcX()-tong.getWidth()/5f,tong.getY()};
		xcRotate = tong.getcX();
		ycRotate = tong.getY()+300;
		getFirstList().add(new FreeOperate<Canvas>() {
			@Override
			public <F> F frOperate(Canvas ob) {
				ob.setDrawFilter(new PaintFlagsDrawFilter( 0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
				return null;
			}
		});
		getFirstList().add(new FreeOperate<Canvas>() {
			@Override
			public <F> F frOperate(Canvas ob) {
				// Before fly-out, accelerate is the change since the previous frame. For example,
				// a previous value of 3 and a new value of -5 give an accelerate of 8.
				if(flySprite==null){
						if(zdyaoqian){
							tagAngle=18-MyRandom.nextInt(37);
							value2= tagAngle;
						}else
							tagAngle=-shakeAngle;
					accelerate = value1-value2;
					value1 = value2;
				}
				float vol = Math.abs(accelerate);
				float vtl= Math.abs(tagAngle);
				// Plays when |accelerate|>4 with |tagAngle|>5, or when |accelerate|>10. For
				// example, 6 and 3 stay silent, while 11 plays regardless of the angle.
				if(!cb.isChecked()&&((vol>4&&vtl>5)||vol>10)){
					playSd(null);
				}
				return null;
				}
		});
		// Also sets rangeAngleR, which must happen before the loop stores it under key "0".
		final ArrayList<Float> rdda = getRandomRang(tagCount, tongBitmap.getWidth(),300);
		for (int i=0;i<tagCount;i++){
			final Sprite tag =new Sprite(tagBitmap, tong.getcX(), tong.getcY()+(tong.getHeight()-tagBitmap.getHeight())/2f-6, getActivity(),true);
			// Inserting at a random index mixes the tags' drawing order.
			getPainterList().add(MyRandom.nextInt(i+1), tag);
			//更新位码
			tag.setAngle(rdda.get(i),new float[]{xcRotate,ycRotate});
			tag.setId(i);
			final RotateAnimat rotateAnimat=tag.new RotateAnimat();
			// Key "0" holds the swing range and key "1" holds the current swing offset from the
			// base angle, which starts at 0.
			tag.getDataMap().put("0",rangeAngleR);
			tag.getDataMap().put("1",0f);
			rotateAnimat.rx=xcRotate;
			rotateAnimat.ry=ycRotate;
			//更新角度
			rotateAnimat.keyList.add(0, new AstrictOperate<String, RotateAnimat>() {
				@Override
				public String asOperate(RotateAnimat obb) {
				    Sprite ob = obb.getAnimatSprite();
					//减轻运动
					if(Math.abs(shakeAngle)>0.05){
						float  myAngle=tagAngle;
						float absAngle=Math.abs(ob.getAngle());
						if(ob.getAngle()<0&&myAngle>0||ob.getAngle()>0&&myAngle<0){
							// Damps motion against the tag's lean. For a tag at 4 degrees the
							// factor is (4/2+1)/(4+1)=0.6, so a tagAngle of 10 becomes 6.
							myAngle=myAngle*(absAngle/2+1)/(absAngle/1+1);
						}
						rotateAnimat.rSpeed=myAngle;
					}		
					float  nowAngle=(Float) ob.getMapData("1");
					nowAngle+=rotateAnimat.rSpeed;
					tag.getDataMap().put("1", nowAngle);
					return null;
				}
			});
			//游动效果
			rotateAnimat.keyList.add(new AstrictOperate<String, RotateAnimat>() {
				// A pivot that lies the tube's height above the tag's bottom centre.
				private float[] cxy2={(float) (tagBitmap.getWidth()/2),tagBitmap.getHeight()-tongBitmap.getHeight()};				
				@Override
				public String asOperate(RotateAnimat obb) {
				    Sprite ob = obb.getAnimatSprite();
					float nowAngle=(Float) ob.getMapData("1");
					float allAngle = (Float) ob.getMapData("0");
					float arg=ob.getAngle();
					// Clamps the offset into [0, allAngle] by rotating back the excess. With
					// allAngle 12 and offset 15, the tag turns back 3 and 12 is stored.
					float addang =nowAngle-allAngle;
					float myAngle=0;
					if(addang>=0){
						ob.setAngle(arg-addang,new float[]{xcRotate,ycRotate});
						ob.getDataMap().put("1", allAngle);
					}else if(nowAngle<=0){
						ob.setAngle(arg-nowAngle,new float[]{xcRotate,ycRotate});
						ob.getDataMap().put("1", 0f);
					}
					 float dxy[] = {lxy[0],rxy[0]};
					float[] xyc =getRtxy(ob);
					//向中间靠拢
					 if(xyc[0]<dxy[0]){
						 myAngle=(xyc[0]-dxy[0])/3;
    				 }else if(xyc[0]>dxy[1]){
    					 myAngle=(xyc[0]-dxy[1])/3;
    				 }else if(Math.abs(accelerate)>4){
    					 // Adds a random nudge of 0 to 0.4 times the tag angle.
    					 myAngle=tagAngle*(MyRandom.nextInt(5)/10f);
    				 }
					ob.setAngle(ob.getAngle()+myAngle,  new float[]{xyc[2],xyc[3]});
					return null;
				}
				private float[] getRtxy(Sprite ob){
					// Returns screen coordinates: the bottom centre's x and y, then the pivot's x
					// and y.
					float xyc[]= {cxy[0],cxy[1],cxy2[0],cxy2[1]};
			        ob.getMatrix().mapPoints(xyc);
			        return xyc;
				}
			});
			//更新旋转坐标 与旋转角度旋转坐标
			rotateAnimat.keyList.add(new AstrictOperate<String, RotateAnimat>() {
				private float flyY;
				@Override
				public String asOperate(RotateAnimat obb) {
				    Sprite ob = obb.getAnimatSprite();
					float  nowAngle=(Float) ob.getMapData("1");
					float allAngle = (Float) ob.getMapData("0");
					float  dimy=Math.abs(tagAngle);
					float acc=Math.abs(accelerate);
					boolean absacc=false;
					if(acc>15)
						absacc=true;
					// Only tags whose base angle lies strictly between -0.9 and -0.1 of
					// rangeAngleR can rise. For rangeAngleR 20, that is -18 to -2.
					if(rdda.get(ob.getId())>-rangeAngleR/10*9&&rdda.get(ob.getId())<-rangeAngleR/10){
						// The tag must be pressed near an end of its swing in the direction
						// tagAngle pushes, during a strong shake with |accelerate| above 15.
						if((nowAngle<3&&nowAngle>-2&&tagAngle<0
								||nowAngle>(allAngle-3)&&nowAngle<(2+allAngle)&&tagAngle>0)
								&&absacc){
							shakeCount++;
							dimy=MyRandom.nextInt((int)acc+1);
							// flyY holds the total rise and is negative upward. The tag rises by a
							// random amount bounded by acc.
							flyY-=dimy;
							ob.setcY(ob.getcY()-dimy);
							// "3" is the key under which the fly-out operation is registered
							// below. For example, a tube 400 px high needs a rise of more than
							// 100.
							if(-flyY>(tongBitmap.getHeight()/4)&&flySprite==null&&shakeCount>35){
								return "3";
							}
						}else if(!absacc&&dimy<-flyY/7){
							// When calm, the tag sinks by a random step that shrinks as the sway
							// grows. For dimy 3 the call is nextInt(40/4)=nextInt(10).
							float dnsp=MyRandom.nextInt(40/((int)dimy+1));
							if(-flyY>dnsp){
								flyY+=dnsp;
								ob.setcY(ob.getcY()+dnsp);
							}else{
								// Once the rise is used up, the tag returns to its rest position,
								// base angle plus current offset, and flyY returns to 0.
								ob.setMatrix(new Matrix());
								ob.setcXY(xcRotate,tong.getcY()+(tong.getHeight()-tagBitmap.getHeight())/2f-6);
								ob.setAngle(rdda.get(ob.getId())+nowAngle, new float[]{xcRotate,ycRotate});
								flyY=0;
							}
						}
					}					
					return null;
				}
			});
			rotateAnimat.valueMap.put("3", new FreeOperate<RotateAnimat>() {
				@Override
				public <F> F frOperate(final RotateAnimat obb) {
					Sprite ob = obb.getAnimatSprite();
					// The swaying animation is replaced by a spin about a point scaled from the
					// tag's centre.
					obb.removeTheAnimat();
					final RotateAnimat rotateAnimat =ob.new RotateAnimat();
					rotateAnimat.rx=(ob.getcX()/22f)*15;
					rotateAnimat.ry=(ob.getcY()/10f)*9;
					rotateAnimat.rSpeed=-20;
					rotateAnimat.keyList.add(new AstrictOperate<String, RotateAnimat>() {
						private int time = 0;
						@Override
						public String asOperate(RotateAnimat obb) {
						    Sprite ob = obb.getAnimatSprite();
					   		// Spins 45 degrees per frame. After nine frames the tag also drops
					   		// 1/12 of its height per frame.
					   		ob.setAngle(ob.getAngle()-45,null);
						   	if(time>8){
						   		//降落
					   			Matrix m = ob.getMatrix();
					   			m.postTranslate(0, tagBitmap.getHeight()/12);
					   			rotateAnimat.rSpeed = 0;
					   		}else{
					   			time++;
					   		}
						   	if(ob.getcY()>tong.getY()){
						   		ob.setAngle(0,null);
						   		ob.getStaticAnimat(RotateAnimat.class.getName()).removeTheAnimat();
						   		endOperate.frOperate(null);
						   	}
						   	return null;
						}
					});
					rotateAnimat.addTheAnimat();		
					for(int k =0;k<getPainterList().size();k++){
						Sprite sp = (Sprite) getPainterList().get(k);
						// Skips index 0 (tongb), the last entry (tong) and the flying tag, then
						// resets every other tag to rest.
						if(sp!=ob&&k!=0&&k<getPainterList().size()-1){
							sp.getStaticAnimat(RotateAnimat.class.getName()).removeTheAnimat();
							sp.setMatrix(new Matrix());
							sp.setcXY(tong.getcX(),tong.getcY()+(tong.getHeight()-tagBitmap.getHeight())/2f-6);
							sp.setAngle((rdda.get(sp.getId())), new float[]{xcRotate,ycRotate});
						}
						//动画发射
						final ScaleAnimat scaleAnimat =sp.new ScaleAnimat();
						scaleAnimat.sy=tong.getY()+tong.getHeight();
						scaleAnimat.keyList.add(0,new AstrictOperate<String, ScaleAnimat>() {
							@Override
							public String asOperate(ScaleAnimat ob) {
								Sprite sp = ob.getAnimatSprite();
								// Stops once the tube's centre passes two thirds of the screen
								// width. Until then it shifts each sprite right each frame by a
								// fifteenth of the space to the tube's right and shrinks it by
								// 1/50 of its size.
								if(tong.getcX()>(displayMetrics.widthPixels/3)*2)
										scaleAnimat.removeTheAnimat();
								Matrix m = sp.getMatrix();
								m.postTranslate((displayMetrics.widthPixels-tong.getX()-tong.getWidth())/15f,0);
								float ssx = sp.getSBitmap().getWidth()/50;
								scaleAnimat.sSpeedX =-ssx;
								scaleAnimat.sSpeedY =-sp.getSBitmap().getHeight()/50;
								scaleAnimat.sx=tongb.getX();
								return null;
							}
						});
						// Inserted after the first two first-list entries, so the scale animation
						// starts from a later frame.
						getFirstList().add(k+2,new FreeOperate<Canvas>() {
							@Override
							public <F> F frOperate(Canvas ob) {
								scaleAnimat.addTheAnimat();
								return null;
							}
						});
					}
					// The last first-list entry, the per-frame step, is replaced so the list shrinks
					// back to its first two entries, the background and the draw filter.
					getFirstList().set(getFirstList().size()-1, new FreeOperate<Canvas>() {
						@Override
						public <F> F frOperate(Canvas ob) {
							FreeOperate<Canvas> background = (FreeOperate) getFirstList().get(0);
							FreeOperate<Canvas> drawFilter = (FreeOperate) getFirstList().get(1);
							getFirstList().removeAll(getFirstList());
							getFirstList().add(background);
							getFirstList().add(drawFilter);
							return null;
						}
					});
					// Unregisters the sensor. Setting flySprite freezes the per-frame step.
					onPaintedOperate.frOperate(null);
					flySprite=ob;
					return null;
				}
			});
			rotateAnimat.addTheAnimat();
		}
		getPainterList().add(0, tongb);
		getPainterList().add(tong);
	}
	
	/**<p></p>
     * 获得随机数据
     */
	private ArrayList<Float> getRandomRang(int count,float hx,float hy) {
		ArrayList<Float> da = new ArrayList<Float>();
		rangeAngle = (float) (Math.atan(hx/2/hy)/Math.PI*180);
		float lrxy=-rangeAngle/5*4;
		float mfen=(-lrxy/count)*10/8;
		float mjia=0;
		for(int i=0;i<count;i++){
			mjia = lrxy+i*mfen;
			da.add(MyRandom.nextInt(i+1), mjia);
		}
		rangeAngleR= -(lrxy+mjia);
		return da;
	}
	
	/**
	 * A null sprite always restarts the shake sound, stopping the previous stream first so plays
	 * don't overlap. A sprite plays it only for id 10 and only once.
	 */
	private void playSd(Sprite ob){
		if(ob==null||(!isSound&&ob.getId()==10)){
			soundPlayer.stopPlay(SoundPlayer.SOUND_SHAKETAG);
			soundPlayer.playSound(SoundPlayer.SOUND_SHAKETAG,1);
			isSound=true;
		}
	}
	
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}


	@Override
	public void onSensorChanged(SensorEvent event) {
		int sensor = event.sensor.getType();  
        float[] values = event.values;  
		switch (sensor) {
		    case Sensor.TYPE_ACCELEROMETER:  
		    	value2 = values[0];
		    	if(values[0]<-18){
		    		shakeAngle = -18;
		    	}else if(values[0]>18){
		    		shakeAngle = 18;
		    	}else{
		    		shakeAngle = values[0];
		    	}
		    	break;
		    case Sensor.TYPE_MAGNETIC_FIELD:
		    	break;
		 }
	}


}
