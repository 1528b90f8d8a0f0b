package app.file;

import android.content.ComponentCallbacks;

import ng.a_2;

import og.c0_2;

/**
 * Resolves CameraViewModel through vh.a_2.a of the callbacks. ReceiptCameraFragment passes null
 * for qualifier and parameters.
 */
public final class CameraViewModelProvider extends og.o_2 implements a_2 {
    final ComponentCallbacks callbacks;
    final ii.a_2 qualifier;
    final a_2 parameters;

    public CameraViewModelProvider(ComponentCallbacks componentCallbacks, ii.a_2 koinQualifier, a_2 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return vh.a_2.a(componentCallbacks).f(c0_2.b(CameraViewModel.class), this.qualifier, this.parameters);
    }
}
