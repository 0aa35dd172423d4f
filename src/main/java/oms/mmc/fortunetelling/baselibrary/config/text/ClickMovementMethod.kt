package oms.mmc.fortunetelling.baselibrary.config.text

import android.text.method.LinkMovementMethod

/**
 * Movement method that lets the ClickableSpans of a TextView receive taps.
 */
class ClickMovementMethod : LinkMovementMethod()
