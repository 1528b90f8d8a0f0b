/*
 * Koin factory lambda that MenuModuleDefinition registers for IxdaLinDetailViewModel. Every
 * request resolves two services from the requesting scope and constructs a fresh view model.
 */
package app.res;

import app.api.RecipeApi;
import app.api.UserApi;
import app.ixdalin.viewmodel.IxdaLinDetailViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds IxdaLinDetailViewModel, with UserApi before RecipeApi as the constructor expects.
 * Both must be bound in another module; caller parameters are ignored.
 */
final class MenuSelectionDefinition extends Lambda implements Function2 {
    public static final MenuSelectionDefinition INSTANCE = new MenuSelectionDefinition();

    MenuSelectionDefinition() {
        super(2);
    }

    public final IxdaLinDetailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups happen in argument order with no qualifier, so a missing UserApi fails
        // before RecipeApi is requested.
        return new IxdaLinDetailViewModel((UserApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null), (RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope) scope, (ParametersHolder) parameters);
    }
}
