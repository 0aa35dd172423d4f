package oms.mmc.lib_im.vm

import com.lzy.okgo.convert.Converter
import java.io.IOException
import okhttp3.Response

private object StringResponseConverter : Converter<String?> {
    @Throws(IOException::class)
    override fun convertResponse(response: Response): String? {
        // A missing body gives null, not an empty string, and string() consumes the body.
        return response.body()?.string()
    }
}
