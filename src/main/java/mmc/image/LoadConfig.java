/*
 * Per-load settings that GlideImageLoader reads for rounded corners, corner radius and center
 * crop. The setters are private, so instances come only from the static factories. A factory
 * without a radius leaves cornerRadius at 0, which the loader treats as "keep the 8dp default".
 */
package mmc.image;

import java.io.Serializable;

public class LoadConfig implements Serializable {
	private boolean isLoadToCorner;

	/**
	 * The loader passes this value to RoundedCornerTransform.setRadius as pixels, not dp.
	 */
	private int cornerRadius;

	private boolean isCenterCrop;

	public static LoadConfig getCornerCenterCropConfig(int cornerRadius) {
		LoadConfig loadConfig = new LoadConfig();
		loadConfig.setLoadToCorner(true);
		loadConfig.isCenterCrop = true;
		loadConfig.setCornerRadius(cornerRadius);
		return loadConfig;
	}

	public static LoadConfig getCornerCenterCropConfig() {
		LoadConfig loadConfig = new LoadConfig();
		loadConfig.setLoadToCorner(true);
		loadConfig.isCenterCrop = true;
		return loadConfig;
	}

	public static LoadConfig getCornerConfig() {
		LoadConfig loadConfig = new LoadConfig();
		loadConfig.setLoadToCorner(true);
		return loadConfig;
	}

	public static LoadConfig getCornerConfig(int cornerRadius) {
		LoadConfig loadConfig = new LoadConfig();
		loadConfig.setLoadToCorner(true);
		loadConfig.setCornerRadius(cornerRadius);
		return loadConfig;
	}

	public boolean isLoadToCorner() {
		return isLoadToCorner;
	}

	private LoadConfig setLoadToCorner(boolean loadToCorner) {
		isLoadToCorner = loadToCorner;
		return this;
	}

	private LoadConfig setCornerRadius(int cornerRadius) {
		this.cornerRadius = cornerRadius;
		return this;
	}

	public int getCornerRadius() {
		return cornerRadius;
	}

	public boolean isFitCenterCrop() {
		return isCenterCrop;
	}
}
