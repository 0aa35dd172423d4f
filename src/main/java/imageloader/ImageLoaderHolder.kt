package imageloader

import oms.mmc.fortunetelling.baselibrary.impl.FastGlideImageLoader

/**
 * Holds the image loader the BC dialogs, pages and views load their pictures with (Glide by default).
 */
class ImageLoaderHolder private constructor() {

    var imageLoader: ImageLoader? = FastGlideImageLoader()

    companion object {
        private val INSTANCE = ImageLoaderHolder()

        @JvmStatic
        fun getInstance(): ImageLoaderHolder = INSTANCE
    }
}
