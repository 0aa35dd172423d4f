package oms.mmc.fortunetelling.baselibrary.http

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the generic type available at runtime for Gson.
 */
class PlusNetManagerRequestUploadYQWPhotoHttpModelExt1<T> : TypeToken<T>()
