package oms.mmc.lib_im.vm

import com.google.gson.reflect.TypeToken
import oms.mmc.fortunetelling.baselibrary.bean.BaseCodeBean

/**
 * Subclassing keeps the nullable BaseCodeBean type at runtime for parsing.
 */
class PostEvaluateTypeToken : TypeToken<BaseCodeBean?>()
