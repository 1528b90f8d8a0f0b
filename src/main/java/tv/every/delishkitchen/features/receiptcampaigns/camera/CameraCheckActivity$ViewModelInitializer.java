/*
 * Resolves ReceiptUploadViewModel for an activity through Koin when invoked. It takes the
 * activity's ViewModelStore, chooses creation extras and gets the activity's Koin scope. It passes
 * these, with the qualifier and parameters, to resolveViewModel, which looks up or creates the
 * view model in that store. CameraCheckActivity wraps it in a lazy, so this runs on the first
 * getViewModel.
 */
package tv.every.delishkitchen.features.receiptcampaigns.camera;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.file.ReceiptUploadViewModel;

public final class CameraCheckActivity$ViewModelInitializer extends Lambda implements Function0 {
   final ComponentActivity $this_viewModel;
   final Qualifier $qualifier;
   final Function0 $extrasProducer;
   final Function0 $parameters;

   public CameraCheckActivity$ViewModelInitializer(ComponentActivity $receiver, Qualifier $qualifier, Function0 $extrasProducer, Function0 $parameters) {
      // Arity 0 matches Function0: invoke takes no arguments.
      super( 0);
      this.$this_viewModel = $receiver;
      this.$qualifier = $qualifier;
      this.$extrasProducer = $extrasProducer;
      this.$parameters = $parameters;
   }

   public final ViewModel invoke() {
      ComponentActivity activity = this.$this_viewModel;
      Qualifier qualifier = this.$qualifier;
      Function0 extrasProducer = this.$extrasProducer;
      Function0 parameters = this.$parameters;
      ViewModelStore viewModelStore = activity.getViewModelStore();
      CreationExtras producedExtras;
      // Extras come from extrasProducer when one is given and it returns non-null; otherwise the
      // activity's default creation extras are used. CameraCheckActivity passes a null producer,
      // so it always gets the defaults.
      if (extrasProducer != null && (producedExtras = (CreationExtras)extrasProducer.invoke()) != null) {
         ;
      } else {
         CreationExtras defaultExtras = activity.getDefaultViewModelCreationExtras();
         Intrinsics.checkNotNullExpressionValue(defaultExtras, "this.defaultViewModelCreationExtras");
         producedExtras = defaultExtras;
      }

      CreationExtras extras = producedExtras;
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass((Class)ReceiptUploadViewModel.class);
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      // The third argument is passed as null. The qualifier and parameters are whatever the
      // constructor received, which are null from CameraCheckActivity.
      return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
   }
}
