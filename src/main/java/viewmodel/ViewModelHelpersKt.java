/*
 * Builds ViewModels through Koin and checks constructors for a SavedStateHandle. createViewModel
 * wraps a Koin factory in a ViewModelProvider over the given store, and the store returns an
 * existing instance for the same key or class instead of creating a new one.
 * createViewModel$default sets any omitted key, qualifier and callback to null before delegating.
 * hasSavedStateHandle works on its own, by reflection on the first public constructor of a class.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.lang.reflect.Constructor;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

public abstract class ViewModelHelpersKt {
    /**
     * Walks the parameter types of the first public constructor and stops at the first one equal
     * to SavedStateHandle. The match is exact class equality, so a parameter typed as a subclass
     * gives false, and so does a no-argument constructor.
     */
    public static final boolean hasSavedStateHandle(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        boolean found = false;
        // Class.getConstructors returns public constructors in no guaranteed order, so with
        // several of them the one checked is not fixed. With none, index 0 throws
        // ArrayIndexOutOfBoundsException.
        Class[] parameterTypes = ((Constructor) cls.getConstructors()[0]).getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "constructors[0].parameterTypes");
        int length = parameterTypes.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            }
            if (Intrinsics.areEqual(parameterTypes[index], SavedStateHandle.class)) {
                found = true;
                break;
            }
            index++;
        }
        return found;
    }

    /**
     * key, koinQualifier and callback may be null, while the other four parameters are checked
     * non-null up front.
     */
    public static final ViewModel createViewModel(KClass vmClass, ViewModelStore viewModelStore, String key, CreationExtras creationExtras, org.koin.core.qualifier.Qualifier koinQualifier, org.koin.core.scope.Scope scope, kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter(vmClass, "vmClass");
        Intrinsics.checkNotNullParameter(viewModelStore, "viewModelStore");
        Intrinsics.checkNotNullParameter(creationExtras, "extras");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Class jvmClass = JvmClassMappingKt.getJavaClass(vmClass);
        org.koin.androidx.viewmodel.factory.KoinViewModelFactory koinViewModelFactory = new org.koin.androidx.viewmodel.factory.KoinViewModelFactory(vmClass, scope, koinQualifier, callback);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, koinViewModelFactory, creationExtras);
        // With a key, the store holds the instance under that key, so two keys yield two instances
        // of the same class. Without one, ViewModelProvider uses its own default key derived from
        // the class name.
        return key != null ? viewModelProvider.get(key, jvmClass) : viewModelProvider.get(jvmClass);
    }

    /**
     * Bits 4, 16 and 64 mark key, koinQualifier and callback as omitted and set them to null. For
     * example, mask 84 = 4 + 16 + 64 nulls all three. marker is never read.
     */
    public static ViewModel createViewModel$default(KClass vmClass, ViewModelStore viewModelStore, String key, CreationExtras creationExtras, org.koin.core.qualifier.Qualifier koinQualifier, org.koin.core.scope.Scope scope, kotlin.jvm.functions.Function0 callback, int mask, Object marker) {
        if ((mask & 4) != 0) {
            key = null;
        }
        if ((mask & 16) != 0) {
            koinQualifier = null;
        }
        if ((mask & 64) != 0) {
            callback = null;
        }
        return createViewModel(vmClass, viewModelStore, key, creationExtras, koinQualifier, scope, callback);
    }
}
