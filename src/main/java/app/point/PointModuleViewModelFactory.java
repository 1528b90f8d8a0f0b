/*
 * Builds PointExchangeViewModel instances for the Koin factory definition, taking a PointApi from
 * the resolving scope and ignoring the passed parameters.
 */
package app.point;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.api.PointApi;

final class PointModuleViewModelFactory extends Lambda implements Function2 {
  public static final PointModuleViewModelFactory INSTANCE = new PointModuleViewModelFactory();

  PointModuleViewModelFactory() {
    super(2);
  }

  public final PointExchangeViewModel createViewModel(Scope $this$viewModel, ParametersHolder it) {
    Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    // PointApi is resolved by type with no qualifier and no parameters, so a PointApi definition
    // must be reachable from this scope or Koin throws.
    return new PointExchangeViewModel((PointApi) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PointApi.class), null, null));
  }

  @Override
  public Object invoke(Object scope, Object parameters) {
    return createViewModel((Scope) scope, (ParametersHolder) parameters);
  }
}
