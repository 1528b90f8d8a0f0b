package app.di;

import app.api.ObviVioMenuCandidateApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

/**
 * Named MealRecommendCandidate, but typed and registered for ObviVioMenuCandidateApi. The type,
 * not this name, is the lookup key.
 */
final class MealRecommendCandidateApiFactory extends Lambda<ObviVioMenuCandidateApi> implements Function2<Scope, ParametersHolder, ObviVioMenuCandidateApi> {

    public static final MealRecommendCandidateApiFactory INSTANCE = new MealRecommendCandidateApiFactory();

    MealRecommendCandidateApiFactory() { super(2); }

    public final ObviVioMenuCandidateApi create(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Goes through provideMealRecommendCandidateApi, which builds the
        // ObviVioMenuCandidateApi proxy from the resolved Retrofit.
        return ApiServices.provideMealRecommendCandidateApi(
                ApiServices.INSTANCE,
            (Retrofit) $this$single.get(
                Reflection.getOrCreateKotlinClass(Retrofit.class),
                null,
                null
            )
        );
    }

    @Override
    public ObviVioMenuCandidateApi invoke(Scope scope, ParametersHolder parameters) {
        return create(scope, parameters);
    }
}
