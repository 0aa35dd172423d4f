/*
 * Picks a bitmap sampling factor from the long side and the short-to-long ratio of the image.
 */
package image;

public class DefaultImageScaler extends ImageScaler {

    // 对指定的图片大小进行换算算法，返回该图片的inSampleSize大小。
    @Override
    public int calculateInSampleSize(int width, int height) {
        // 采样率，计算后的结果。
        int sampleSize = 1;

        // 限制输入
        if (width % 2 == 1) {
            // Odd sizes are rounded up to even before the ratio is taken; for example, 1081
            // becomes 1082.
            width += 1;
        }
        if (height % 2 == 1) {
            height += 1;
        }

        int max = Math.max(width, height);

        // 宽高比例（短边 / 长边）
        float quotiety = (float) Math.min(width, height) / max;

        if (quotiety <= 1 && quotiety > 0.5625) {
            if (max < 1664) {
                return sampleSize;
            } else if (max >= 1664 && max < 4990) {
                return 2;
            } else if (max >= 4990 && max < 10240) {
                return 4;
            } else {
                // Example: 12800 by 9000 has a ratio of about 0.70 and a long side of 10240 or
                // more, giving 12800 / 1280 = 10.
                sampleSize = max / 1280 == 0 ? 1 : max / 1280;
                return sampleSize;
            }
        } else if (quotiety <= 0.5625 && quotiety > 0.5) {
            // The final branch reduces to ceil(shortSide / 900); for example, 1000 by 3000 gives
            // 2.
            sampleSize = max / 1280 == 0 ? 1 : max / 1280;
            return sampleSize;
        } else {
            // 按短边900计算采样率
            return (int) Math.ceil(max / (900.0d / quotiety));
        }
    }
}
