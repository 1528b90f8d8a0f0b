/*
 * Exposes an optional, read-only image context for implementers to supply.
 */
package app.param

import tv.every.delishkitchen.core.model.ImageContext

interface ImageContextHolder {
    val imageContext: ImageContext?
}
