/*
 * Lets a Kotlin no-argument function run as a Runnable. run invokes it, discards the result, and
 * throws if that result is null.
 */
package app.network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

final class RunnableAdapter implements Runnable {
    RunnableAdapter(Function0 function) {
        this.function = function;
    }

    private final Function0 function;

    @Override
    public final void run() {
        Object result = this.function.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
