/*
 * Pairs the profile payload under data with a Meta value under meta, and both are non-null.
 */
package tv.every.delishkitchen.core.model.user

import tv.every.delishkitchen.core.model.Meta

data class UserProfileResponse(
    val data: UserProfileDataDto,
    val meta: Meta,
)
