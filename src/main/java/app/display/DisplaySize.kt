/*
 * Reads the device's full physical display size and converts it from pixels to whole dp, exposing
 * the result only as a JSON object with width and height.
 */
package app.display

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import org.json.JSONObject

/**
 * 端末のディスプレイサイズ(dp)
 */
class DisplaySize(context: Context) {

  private val width: Int
  private val height: Int

  init {
    val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = DisplayMetrics()

    @Suppress("DEPRECATION")
    manager.defaultDisplay.getRealMetrics(metrics)

    // Dividing pixels by density gives dp, and toInt truncates the fraction, so 1080 px at density
    // 2.625 becomes 411 dp rather than 411.43.
    width = (metrics.widthPixels / metrics.density).toInt()
    height = (metrics.heightPixels / metrics.density).toInt()
  }

  fun toJson(): JSONObject {
    return JSONObject()
        .put("width", width)
        .put("height", height)
  }
}
