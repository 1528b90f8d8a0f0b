/*
 * Builds FlyerProductViewModel when Koin resolves it. The follow flag, product and shop are read
 * by position from the ParametersHolder, FlyerApi is fetched from the resolving scope, and all
 * four go to the constructor.
 */
package app.flyer.shop;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.core.model.flyer.FlyerProductDto;
import tv.every.delishkitchen.core.model.flyer.FlyerShopDto;

import app.api.FlyerApi;

final class ProductViewModelFactory extends Lambda implements Function2 {
    public static final ProductViewModelFactory INSTANCE = new ProductViewModelFactory();

    ProductViewModelFactory() {
        super(2);
    }

    public final FlyerProductViewModel createViewModel(Scope $this$viewModel, ParametersHolder argumentBundle) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");

        Intrinsics.checkNotNullParameter(argumentBundle, "<name for destructuring parameter 0>");

        // The positions must match ViewModelArgs: 0 is the flag, 1 the product, 2 the shop. A
        // missing or wrongly typed element fails resolution instead of building the view model.
        boolean followed = (Boolean) argumentBundle.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));

        FlyerProductDto productDto = (FlyerProductDto) argumentBundle.elementAt(1, Reflection.getOrCreateKotlinClass(FlyerProductDto.class));

        FlyerShopDto shopDto = (FlyerShopDto) argumentBundle.elementAt(2, Reflection.getOrCreateKotlinClass(FlyerShopDto.class));

        // FlyerApi is looked up unqualified and without parameters.
        FlyerApi flyerApi = (FlyerApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(FlyerApi.class), null, null);
        return new FlyerProductViewModel(flyerApi, followed, productDto, shopDto);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.createViewModel((Scope) p1, (ParametersHolder) p2);
    }
}
