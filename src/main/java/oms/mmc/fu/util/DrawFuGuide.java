/*
 * Base class for the animated fu scenes. Subclasses build their layers in onCreate from the
 * helpers here and step the returned draws in onGuide. Each add helper hands its draw to the
 * DrawManager and returns it for later stepping. setFuZiIndex must run before addFuZi, because it
 * sets the image name and the group that addFuZi uses to choose the archive and the entry. The
 * random field is shared by all helpers and subclasses.
 */
package oms.mmc.fu.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.InputStream;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import oms.mmc.encryption.DecryptInputStream;
import oms.mmc.encryption.RawKey;
import oms.mmc.fu.R;
import oms.mmc.widget.graphics.anim.BitmapDraw;
import oms.mmc.widget.graphics.anim.DrawGuide;
import oms.mmc.widget.graphics.anim.RectDraw;

public class DrawFuGuide extends DrawGuide{
	public static int mFuZiId = 0;

	public DrawFuGuide() {
	}

	protected Resources getResources() {
		return getDrawManager().getContext().getResources();
	}
	
	/**
	 * Set only by setFuZiIndex; addFuZi compares it against zip entry names.
	 */
	private String fuName;//福字的图片名
	private int indexs;
	private boolean istianshi;
	
	/**
	 * 设置福字在数据中的index 和所属位置
	 * @param index 福字index
	 * @param tianshi 是否是天时区，false是呼神区
	 */
	public void setFuZiIndex(int index, boolean tianshi) {
		// Pads index+1 to three digits. The first digit is 0 for TianShi and 1 otherwise. For
		// example, TianShi index 0 gives fuyun_tianshi_fu001.jpg, index 9 gives fu010, and a
		// non-TianShi index 12 gives fu113.
		try {
			indexs = index;
			istianshi = tianshi;
			if(tianshi){
				if(index > 8){
					fuName = "fuyun_tianshi_fu0" + (index+1) ;
				}else{
					fuName = "fuyun_tianshi_fu00" +  (index+1) ;
				}
			}else{
				if(index > 8){
					fuName = "fuyun_tianshi_fu1" +  (index+1) ;
				}else{
					fuName = "fuyun_tianshi_fu10" +  (index+1) ;
				}
			}
			fuName += ".jpg";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Bitmap bitmap;


	Random random = new Random();
	/**
	 * All sprites share one decoded bitmap. Each gets a random centre inside the local area and an
	 * alpha from 100 to 255.
	 */
	protected BitmapDraw[] addHongWu(int count){
		Bitmap hongWuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fuyun_jianbian);

		BitmapDraw[] hongWuDraws = new BitmapDraw[count];

		for (int i = 0; i < hongWuDraws.length; i++) {
			hongWuDraws[i] = new BitmapDraw(hongWuBitmap);

			hongWuDraws[i].setCPositionX(random.nextInt(getDrawManager().getLocalWidth()));
			hongWuDraws[i].setCPositionY(random.nextInt(getDrawManager().getLocalHeight()));

			hongWuDraws[i].setAlpha(100+random.nextInt(156));
			getDrawManager().addDraw(hongWuDraws[i]);
		}

		return hongWuDraws;
	}

	/**
	 * Moves each sprite 2 units left per step. Once its centre is more than half its width past
	 * the left edge, it re-enters just past the right edge at a random height with up to 99
	 * degrees of extra rotation.
	 */
	protected void guideHongWu(BitmapDraw[] hongWuDraws) {
		for (int i = 0; i < hongWuDraws.length; i++) {
			hongWuDraws[i].movePosition(-2f, 0f);

			if (hongWuDraws[i].getCPosition()[0] < - hongWuDraws[i].getWidth()/2f) {
				hongWuDraws[i].setCPositionX(getDrawManager().getLocalWidth() + hongWuDraws[i].getWidth()/2f);
				hongWuDraws[i].setCPositionY(random.nextInt(getDrawManager().getLocalHeight()));
				hongWuDraws[i].rotateAngle(random.nextInt(100));
			}
		}
	}

	protected void addBackground(int color) {
		RectDraw rectDraw = new RectDraw();
		rectDraw.setWidth(getDrawManager().getLocalWidth());
		rectDraw.setHeight(getDrawManager().getLocalHeight());
		rectDraw.setColor(color);
		getDrawManager().addDraw(rectDraw);
	}

	protected BitmapDraw addWaiBian() {
		
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.fuyun_waifaguang);
		Bitmap bianBitmap = Bitmap.createScaledBitmap(bitmap, getDrawManager().getLocalWidth(), getDrawManager().getLocalHeight(), true);
		// createScaledBitmap can return the source itself when the size already matches, so the
		// source is recycled only when a new bitmap came back.
		if (bianBitmap != bitmap) {
			bitmap.recycle();
		}
		
		BitmapDraw bianDraw = new BitmapDraw(bianBitmap);
		getDrawManager().addDraw(bianDraw);
		// The step size that guideWaiBian reads and flips.
		bianDraw.putData("alphaChange", 5);
		return bianDraw;
	}

	protected void guideWaiBian(BitmapDraw bianDraw) {
		int alphachange = (Integer) bianDraw.getData("alphaChange");

		// Bounces alpha between about 40 and 254 in steps of 5. For example, 252 is above 249, so
		// the step becomes -5 and alpha drops to 247. At 43, below 45, the step turns back to +5.
		if (bianDraw.getAlpha() > 254-Math.abs(alphachange)) {
			alphachange = -  Math.abs(alphachange); 
			bianDraw.putData("alphaChange", alphachange);
		} else if (bianDraw.getAlpha() < 40+Math.abs(alphachange)) {
			alphachange = Math.abs(alphachange);
			bianDraw.putData("alphaChange", alphachange);
		}

		bianDraw.setAlpha(bianDraw.getAlpha() + alphachange);
	}


	/**
	 * Chooses the archive by group and index: non-TianShi uses data_fu_4; TianShi uses data_fu_1
	 * for index below 10, data_fu_2 for 10 to 19, and data_fu_3 otherwise. It then decrypts the
	 * archive with RawKey and scans the entries until one matches fuName. Exceptions are printed,
	 * and the method goes on with whatever bitmap holds.
	 */
	protected BitmapDraw addFuZi(boolean hasGuang) {
		try {
			InputStream isZip;
			ZipInputStream zipInputStream;
			ZipEntry ze;
			//读取压缩的文件
			if(!istianshi)
				isZip = getResources().getAssets().open("data_fu_4.dat");
			else if(indexs<10)
				isZip = getResources().getAssets().open("data_fu_1.dat");
			else if(indexs>9 && indexs<20)
				isZip = getResources().getAssets().open("data_fu_2.dat");
			else 
				isZip = getResources().getAssets().open("data_fu_3.dat");
			
			
			DecryptInputStream dis = new DecryptInputStream(RawKey.getRawKey(getDrawManager().getContext()),isZip);
			zipInputStream = new ZipInputStream(dis);
			while ((ze = zipInputStream.getNextEntry()) != null) {
				if (fuName.equals(ze.getName())) {
					bitmap = BitmapFactory.decodeStream(zipInputStream);
					break;
				}
			}
			zipInputStream.close();
			//读取完毕
		} catch (Exception e) {
			e.printStackTrace();
		}
		Bitmap fuBitmap = Bitmap.createScaledBitmap(bitmap, getDrawManager().getLocalWidth(), getDrawManager().getLocalHeight(), true);
		
		if (fuBitmap != bitmap) {
			bitmap.recycle();
		}
		
		// The pixels are copied out first because they are written into a new ARGB_8888 bitmap
		// created by createBitmap, which is mutable, so setPixels works on it.
		int[] fuZiPixels = new int[fuBitmap.getWidth()*fuBitmap.getHeight()];
		fuBitmap.getPixels(fuZiPixels, 0, fuBitmap.getWidth(), 0, 0, fuBitmap.getWidth(), fuBitmap.getHeight());
		
		fuBitmap = Bitmap.createBitmap(fuBitmap.getWidth(), fuBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		
		bitmap.recycle();
		
		//调整像素
		int[] fzp = new int[fuZiPixels.length];
		for (int i = 0; i < fuZiPixels.length; i++) {
			int color = fuZiPixels[i];
			int r = Color.red(color);
			int g = Color.green(color);
			int b = Color.blue(color);
			int a = Color.alpha(color);
			
			final int mia = 95;
			// Light pixels with b at least 95 get alpha (255-b)*255/160, so whiter pixels fade
			// more. For example, b=95 gives 255, b=175 gives 127, and b=255 gives 0.
			if (r > 200 && g > 200 && b >= mia) {
				a = (255-b)*255/(255-mia);
				fzp[i] = Color.argb(a, r, g, b);
			} else {
				fzp[i] = Color.argb(a, r, g, b);
			}
			// Without glow, this uses the alpha already adjusted above, so any light pixel with b
			// above 95 has alpha below 255 and is cleared. For example, b=100 gives alpha 247, so
			// the pixel is cleared, as are yellowish pixels with b below 105.
			if (!hasGuang && ((r > 200 && g > 200 && b < 105) || a < 255)) {
				fzp[i] = Color.argb(0, 0, 0, 0);
			}
			
		}
		fuBitmap.setPixels(fzp, 0, fuBitmap.getWidth(), 0, 0, fuBitmap.getWidth(), fuBitmap.getHeight());

		BitmapDraw fuZiDraw = new BitmapDraw(fuBitmap);
		getDrawManager().addDraw(fuZiDraw);
		return fuZiDraw;
	}
}
