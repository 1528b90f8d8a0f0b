/*
 * Turns a RetailerDto into a MyStoreDto with the same four fields and a new empty list, so
 * convertRetailerData on the result gives those four values back.
 */
package tv.every.delishkitchen.core.model.catalina;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RetailerDtoKt {
    public static final MyStoreDto convertMyStoreData(RetailerDto retailerDto) {
        Intrinsics.checkNotNullParameter(retailerDto, "<this>");
        return new MyStoreDto(retailerDto.getId(), retailerDto.getName(), retailerDto.getPictureUrl(), retailerDto.getRegistered(), new ArrayList());
    }
}
