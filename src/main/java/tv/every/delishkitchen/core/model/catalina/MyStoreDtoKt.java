/*
 * Converts a MyStoreDto into a RetailerDto by copying its id, name, picture URL and registered
 * flag; no other MyStoreDto data is carried over.
 */
package tv.every.delishkitchen.core.model.catalina;

import kotlin.jvm.internal.Intrinsics;

public final class MyStoreDtoKt {
    public static final RetailerDto convertRetailerData(MyStoreDto myStoreDto) {
        Intrinsics.checkNotNullParameter(myStoreDto, "<this>");
        return new RetailerDto(myStoreDto.getId(), myStoreDto.getName(), myStoreDto.getPictureUrl(), myStoreDto.getRegistered());
    }
}
