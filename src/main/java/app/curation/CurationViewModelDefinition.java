/*
 * Creates a CurationViewModel inside a Koin scope by resolving its four dependencies there and
 * passing them to CurationModule.createViewModel.
 */
package app.curation;

import android.content.Context;

import app.api.CurationApi;
import app.api.RecipeApi;
import app.history2.CommonPrefs;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class CurationViewModelDefinition extends Lambda implements Function2 {
    public static final CurationViewModelDefinition INSTANCE = new CurationViewModelDefinition();

    CurationViewModelDefinition() {
        super(2);
    }

    /**
     * The ParametersHolder is checked for null and otherwise ignored. Each dependency is fetched
     * by class with no qualifier and no parameters, in the order CurationApi, Context, RecipeApi,
     * CommonPrefs.
     */
    public final CurationViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return CurationModule.createViewModel((CurationApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CurationApi.class), null, null), (Context) $this$viewModel.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (RecipeApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(RecipeApi.class), null, null), (CommonPrefs) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((Scope) p1, (ParametersHolder) p2);
    }
}
