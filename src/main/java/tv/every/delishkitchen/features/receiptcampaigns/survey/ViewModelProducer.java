/*
 * Builds the BradaRixViewModel for SurveyActivity's lazy property. It takes the activity's
 * ViewModelStore, chooses creation extras, looks up the activity's Koin scope, and hands all of
 * these, with the optional qualifier and parameters, to Koin's resolveViewModel. Because the store
 * belongs to the activity, a model found there is returned instead of a new one being created.
 */
package tv.every.delishkitchen.features.receiptcampaigns.survey;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.bradarix.BradaRixViewModel;

// Resolves the survey view model through Koin, stored in the activity's ViewModelStore.
public final class ViewModelProducer extends Lambda implements Function0 {
   /**
    * Qualifier, extrasProducer and parameters may each be null; SurveyActivity passes null for all
    * three.
    */
   final ComponentActivity activity;
   final Qualifier qualifier;
   final Function0 extrasProducer;
   final Function0 parameters;

   public ViewModelProducer(ComponentActivity activity, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
      super(0);
      this.activity = activity;
      this.qualifier = qualifier;
      this.extrasProducer = extrasProducer;
      this.parameters = parameters;
   }

   @Override
   public final ViewModel invoke() {
      ComponentActivity activity = this.activity;
      Qualifier qualifier = this.qualifier;
      Function0 extrasProducer = this.extrasProducer;
      Function0 parameters = this.parameters;
      ViewModelStore viewModelStore = activity.getViewModelStore();
      CreationExtras extras;
      // Producer extras are used only when a producer exists and returns non-null; otherwise the
      // activity's defaults apply. With SurveyActivity's null producer, the defaults are always
      // used.
      if(extrasProducer == null || (extras = (CreationExtras)extrasProducer.invoke()) == null) {
         extras = activity.getDefaultViewModelCreationExtras();
      }
      Scope scope = AndroidKoinScopeExtKt.getKoinScope(activity);
      // The class resolved is always BradaRixViewModel, whatever activity is supplied.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(BradaRixViewModel.class);
      return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, qualifier, scope, parameters);
   }
}
