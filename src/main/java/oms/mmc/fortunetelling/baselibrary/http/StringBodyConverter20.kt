package oms.mmc.fortunetelling.baselibrary.http

import okhttp3.Response
import app.http.convert.ResponseConverter

object StringBodyConverter20 : ResponseConverter<String> {
    /**
     * Returns null when the response has no body; string() consumes it.
     */
    override fun convertResponse(response: Response): String? {
        return response.body()?.string()
    }
}
