/*
 * Produces a HealthRecordViewModel for an activity when invoked. It chooses creation extras, finds
 * the activity's Koin scope, and asks Koin to resolve the view model against the activity's
 * ViewModelStore. The qualifier and the parameter producer are passed through unchanged.
 */
package tv.every.delishkitchen.features.healthcare.ui.physical;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.graph.HealthRecordViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Resolves the view model through Koin, falling back to the activity's default creation extras.
public final class ViewModelInitializer extends Lambda implements Function0 {

   final ComponentActivity $this_viewModel;
   final org.koin.core.qualifier.Qualifier $qualifier;
   final Function0 $extrasProducer;
   final Function0 $parameters;


   /**
    * The arity of 0 given to Lambda matches invoke taking no arguments. Qualifier, extrasProducer
    * and parameters may each be null, and the graph activity passes null for all three.
    */
   public ViewModelInitializer(ComponentActivity activity, org.koin.core.qualifier.Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
      super(0);
      this.$this_viewModel = activity;
      this.$qualifier = qualifier;
      this.$extrasProducer = extrasProducer;
      this.$parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      ComponentActivity activity = this.$this_viewModel;
      org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
      Function0 extrasProducer = this.$extrasProducer;
      Function0 parameters = this.$parameters;
      // The store is read before the extras are chosen and is passed to resolveViewModel. Because
      // the instance is held in the activity's ViewModelStore, the same view model outlives
      // configuration changes.
      ViewModelStore viewModelStore = activity.getViewModelStore();
      CreationExtras producedExtras;
      CreationExtras extras;
      // The producer's extras are used only when the producer exists and returns non-null.
      // Otherwise the activity's default extras apply. With the graph activity's null producer,
      // the else branch is taken.
      if(extrasProducer != null && (producedExtras = (CreationExtras)extrasProducer.invoke()) != null) {
         extras = producedExtras;
      } else {
         producedExtras = activity.getDefaultViewModelCreationExtras();
         Intrinsics.checkNotNullExpressionValue(producedExtras, "this.defaultViewModelCreationExtras");
         extras = producedExtras;
      }

      org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(HealthRecordViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      // The null third argument means no custom key is supplied. The view model class, store,
      // extras, qualifier, scope and parameters together decide which instance Koin returns or
      // creates.
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, (String)null, extras, qualifier, scope, parameters);
   }
}
