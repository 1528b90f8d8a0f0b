/*
 * Builds a StoreDto from a my-store item's id and name. Its RetailerDto is made from the given
 * MyStoreDto the same way convertRetailerData does it. Two empty strings and true fill the
 * remaining StoreDto arguments as fixed values.
 */
package tv.every.delishkitchen.core.model.catalina;

import kotlin.jvm.internal.Intrinsics;

public final class MyStoreItemDtoKt {
    public static final StoreDto convertStoreData(MyStoreItemDto myStoreItemDto, MyStoreDto myStoreDto) {
        Intrinsics.checkNotNullParameter(myStoreItemDto, "<this>");
        Intrinsics.checkNotNullParameter(myStoreDto, "myStore");
        return new StoreDto(myStoreItemDto.getId(), myStoreItemDto.getName(), "", "", true, new RetailerDto(myStoreDto.getId(), myStoreDto.getName(), myStoreDto.getPictureUrl(), myStoreDto.getRegistered()));
    }
}
