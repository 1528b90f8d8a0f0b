package app.location

import android.location.Address
import tv.every.delishkitchen.core.model.user.UserLocationBody

/** The user's area as the API takes it, from a geocoded address. */
fun Address.toUserLocationBody() = UserLocationBody(
    latitude = latitude,
    longitude = longitude,
    postalCode = postalCode.orEmpty(),
    prefecture = adminArea.orEmpty(),
    city = locality,
    street = thoroughfare,
)
