/*
 * Resolves CommonPrefs from the root scope of the Koin instance reached through the given
 * KoinAware, passing along the stored qualifier and parameter supplier. SearchResultsAdapter
 * builds one with itself and two nulls, then wraps it in a lazy value, so the lookup runs on first
 * use.
 */
package app.category;

import app.koin.KoinAware;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.history2.CommonPrefs;

public final class PaymentStateSupplier extends Lambda implements Function0 {
    final KoinAware koinAware;
    final Qualifier qualifier;
    final Function0 defaultParameters;

    public PaymentStateSupplier(KoinAware koinAware, Qualifier qualifier, Function0 defaultParameters) {
        super(0);
        this.koinAware = koinAware;
        this.qualifier = qualifier;
        this.defaultParameters = defaultParameters;
    }

    @Override
    public final Object invoke() {
        return this.koinAware.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(CommonPrefs.class), this.qualifier, this.defaultParameters);
    }
}
