/*
 * Glide-backed ImageLoader for URLs, local files, resource ids and GIFs. Every request starts from
 * a clone of one shared RequestOptions. Placeholders and optional corner rounding are then applied
 * to that clone before Glide targets the ImageView. Rounding is done by the nested
 * RoundedCornerTransform, which can first center-crop and then draw the bitmap into a rounded
 * rectangle. A LoadConfig set through setLoadConfig is held between calls and is used by
 * loadUrlImage and loadFileImage only, which both clear it after one load.
 */
package mmc.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.security.MessageDigest;

import image.ImageLoadCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideImageLoader implements ImageLoader {
	private String replaceEscape(String str) {
		if (TextUtils.isEmpty(str)) {
			return str;
		}
		return str.replaceAll("\\\\", "");
	}

	private static final long serialVersionUID = 6785386342729186225L;

	/**
	 * Shared base options: no fade animation, memory cache on, all disk caching. Each load clones
	 * it so that its placeholders and transforms stay off this shared instance.
	 */
	private RequestOptions mOptions = new RequestOptions().dontAnimate().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL);
	/**
	 * One-shot setting read by loadUrlImage and loadFileImage, which clear it after each load, so
	 * setLoadConfig must come before every load that wants rounding.
	 */
	private LoadConfig mLoadConfig;

	@Override
	public void setLoadConfig(LoadConfig loadConfig) {
		this.mLoadConfig = loadConfig;
	}

	@SuppressLint("CheckResult")
	@Override
	public void loadUrlImage(Activity activity, ImageView imageView, String imgUrl, int defaultImg) {
		imgUrl = replaceEscape(imgUrl);
		RequestOptions options = mOptions.clone();
		// A defaultImg above 0 is used as both placeholder and error image. A negative value
		// switches to the default rectangle image, and 0 leaves both unset.
		if (defaultImg > 0) {
			options = options.placeholder(defaultImg).error(defaultImg);
		} else {
			if (defaultImg != 0) {
				defaultImg = R.mipmap.base_def_img_rect;
				options = options.placeholder(defaultImg).error(defaultImg);
			}
		}
		// With a corner config, a config radius of 0 keeps the transform's 8dp default; a non-zero
		// radius is set as is, in pixels, without density scaling.
		if (mLoadConfig != null && mLoadConfig.isLoadToCorner()) {
			RoundedCornerTransform transform;
			if (mLoadConfig.isFitCenterCrop()) {
				transform = new RoundedCornerTransform(activity, true);
			} else {
				transform = new RoundedCornerTransform(activity);
			}
			if (mLoadConfig.getCornerRadius() != 0) {
				RoundedCornerTransform.setRadius(transform, mLoadConfig.getCornerRadius());
			}
			options = options.transform(transform);
		}
		mLoadConfig = null;
		Glide.with(activity).load(imgUrl).apply(options).into(imageView);
	}

	@Override
	public void loadUrlImageToRound(Activity activity, ImageView imageView, String imgUrl, int defaultImg) {
		imgUrl = replaceEscape(imgUrl);
		RequestOptions options = mOptions.clone();

		if (defaultImg > 0) {
			// circleCrop is added only together with a placeholder, so with defaultImg 0 the image
			// loads without the circle crop.
			options = options.placeholder(defaultImg).error(defaultImg).circleCrop();
		} else {
			if (defaultImg != 0) {
				defaultImg = R.mipmap.base_def_img_rect;
				options = options.placeholder(defaultImg).error(defaultImg).circleCrop();
			}
		}
		Glide.with(activity).load(imgUrl).apply(options).into(imageView);
	}

	@Override
	public void loadFileImage(Activity activity, ImageView imageView, String fileName, int defaultImg) {
		RequestOptions options = mOptions.clone();
		// Unlike the URL loaders, a negative defaultImg sets no placeholder here, and the name is
		// loaded as a local File without backslash stripping; rounding ignores the config's
		// center-crop flag.
		if (defaultImg > 0) {
			options = options.placeholder(defaultImg).error(defaultImg);
		}
		if (mLoadConfig != null && mLoadConfig.isLoadToCorner()) {
			RoundedCornerTransform transform;
			transform = new RoundedCornerTransform(activity);
			if (mLoadConfig.getCornerRadius() != 0) {
				RoundedCornerTransform.setRadius(transform, mLoadConfig.getCornerRadius());
			}
			options = options.transform(transform);
		}

		mLoadConfig = null;
		Glide.with(activity).load(new File(fileName)).apply(options).into(imageView);
	}

	@Override
	public void loadUrlImageToCorner(Activity activity, ImageView imageView, String imgUrl, int defaultImg) {
		imgUrl = replaceEscape(imgUrl);
		RequestOptions options = mOptions.clone();
		if (defaultImg > 0) {
			options = options.placeholder(defaultImg).error(defaultImg);
		} else {
			if (defaultImg != 0) {
				defaultImg = R.mipmap.base_def_img_rect;
				options = options.placeholder(defaultImg).error(defaultImg);
			}
		}
		// Always uses the 8dp default radius and does not read mLoadConfig, which stays set for a
		// later call.
		options = options.transform(new RoundedCornerTransform(activity));
		Glide.with(activity).load(imgUrl).apply(options).into(imageView);
	}

	/**
	 * Like loadUrlImageToCorner with a radius, but the radius is in dp and the image is
	 * center-cropped to the target size before rounding.
	 */
	public void loadUrlImageToCornerWithCrop(Activity activity, ImageView imageView, String imgUrl, int defaultImg,
			int radius) {
		imgUrl = replaceEscape(imgUrl);
		RequestOptions options = mOptions.clone();
		if (defaultImg > 0) {
			options = options.placeholder(defaultImg).error(defaultImg);
		} else {
			if (defaultImg != 0) {
				defaultImg = R.mipmap.base_def_img_rect;
				options = options.placeholder(defaultImg).error(defaultImg);
			}
		}
		options = options.transform(new RoundedCornerTransform(activity,radius,true));
		Glide.with(activity).load(imgUrl).apply(options).into(imageView);
	}
	
	/**
	 * Glide transformation that draws the bitmap into a rounded rectangle. radius is held in
	 * pixels, and centerCrop decides whether the bitmap is first cropped to the requested size.
	 */
	public static class RoundedCornerTransform extends BitmapTransformation {
		public float radius;
		public boolean centerCrop;
		public RoundedCornerTransform(Context context) {
			this(context, 8);
		}

		public RoundedCornerTransform(Context context, int dp) {
			// dp times the system display density, e.g. 8dp at density 3.0 gives a 24px radius;
			// the context argument is not used.
			this.radius = (dp * Resources.getSystem().getDisplayMetrics().density);
		}

		public RoundedCornerTransform(Context context, boolean centerCrop) {
			this(context, 8);
			this.centerCrop = centerCrop;
		}

		public RoundedCornerTransform(Context context, int dp, boolean centerCrop) {
			this(context, dp);
			this.centerCrop = centerCrop;
		}

		/**
		 * Sets the pixel radius directly, with no density scaling, and returns the value it set.
		 */
		public static float setRadius(RoundedCornerTransform transform, float radius2) {
			transform.radius = radius2;
			return radius2;
		}

		@Override
		public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
			if (centerCrop) {
				return roundBitmap(pool, TransformationUtils.centerCrop(pool, source, outWidth, outHeight));
			}
			return roundBitmap(pool, source);
		}

		/**
		 * Writes the radius and crop setting to the key, so transforms with different settings get
		 * different disk cache keys.
		 */
		@Override
		public void updateDiskCacheKey(MessageDigest messageDigest) {
			messageDigest.update((RoundedCornerTransform.class.getName() + radius + centerCrop).getBytes(CHARSET));
		}

		public final Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
			if (bitmap == null) {
				return null;
			}
			Bitmap source = bitmap;

			// The output has the input's size and is taken from Glide's pool in ARGB_8888, which
			// has an alpha channel for the cut-off corners.
			Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);

			Paint paint = new Paint();
			// The clamped shader paints the source pixels into whatever shape is drawn, so
			// drawRoundRect copies the image only inside the rounded rectangle.
			paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
			paint.setAntiAlias(true);

			RectF rectF = new RectF(0.0F, 0.0F, source.getWidth(), source.getHeight());

			canvas.drawRoundRect(rectF, this.radius, this.radius, paint);

			return result;
		}
	}

	@Override
	public void loadUrlImageToCorner(Activity activity, ImageView imageView, String imgUrl, int defaultImg,
			int radius) {
		imgUrl = replaceEscape(imgUrl);
		RequestOptions options = mOptions.clone();
		if (defaultImg > 0) {
			options = options.placeholder(defaultImg).error(defaultImg);
		} else {
			if (defaultImg != 0) {
				defaultImg = R.mipmap.base_def_img_rect;
				options = options.placeholder(defaultImg).error(defaultImg);
			}
		}
		// The radius here is in dp, and no center crop is applied.
		options = options.transform(new RoundedCornerTransform(activity, radius));
		Glide.with(activity).load(imgUrl).apply(options).into(imageView);
	}

	@Override
	public void loadDrawableResId(Activity activity, ImageView imageView, int drawableResId) {
		Glide.with(activity).load(drawableResId).into(imageView);
	}

	@Override
	public void clearMemoryCache(Activity context) {
		Glide.get(context).clearMemory();
	}

	@Override
	public void loadImageToBitmap(Activity activity, String imgUrl, final ImageLoadCallback callback) {
		imgUrl = replaceEscape(imgUrl);
		// Loads the decoded Bitmap without an ImageView; a null callback is allowed and only skips
		// notification.
		Glide.with(activity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {

			@Override
			public void onLoadFailed(Drawable errorDrawable) {
				super.onLoadFailed(errorDrawable);
				if (callback != null) {
					callback.onFail();
				}
			}

			@Override
			public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
				if (callback != null) {
					callback.onSuccess(resource);
				}
			}
		});
	}

	public void loadGif(Activity activity, ImageView img, int resId) {
		Glide.with(activity).asGif().load(resId).into(img);
	}

	public void loadImageToGif(Activity activity, final int resId, final ImageView imageView) {
		// The listener returns false in both cases, so Glide still applies the result or error to
		// imageView as usual.
		Glide.with(activity).load(resId).listener(new RequestListener<Drawable>() {

			@Override
			public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
				return false;
			}

			@Override
			public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
				return false;
			}
		}).into(imageView);
	}
}
