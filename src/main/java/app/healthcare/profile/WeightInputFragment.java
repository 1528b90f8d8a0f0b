/*
 * Shows a weight input form and keeps the activity-scoped HealthcareUserViewModel in step with
 * what the user types. onCreateView inflates the binding, and onViewCreated then runs setupViews.
 * setupViews shows or hides the description; in registration mode it also fills the field from the
 * stored weight, and after that it forwards each edit to setWeightInput. Each onResume passes the
 * current text to validateWeightInput. Koin resolves the view model from the activity's
 * ViewModelStore, so fragments of that activity that resolve it the same way get the same
 * instance.
 */
package app.healthcare.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.binding6.DetailFormBinding;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.viewmodel.CreationExtras;

import tv.every.delishkitchen.core.model.healthcare.HealthcareUserDto;

import kotlin.reflect.KClass;

public final class WeightInputFragment extends Fragment {
   // View model shared with the host activity, created on first use
   private final Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
      WeightInputFragment fragment = WeightInputFragment.this;
      org.koin.core.qualifier.Qualifier qualifier = null;
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(HealthcareUserViewModel.class);
      ViewModelStore viewModelStore = ((ViewModelStoreOwner) WeightInputFragment.this.requireActivity()).getViewModelStore();
      CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
      // Mask 4 leaves the key at its default value
      return org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, (String) null, creationExtras, qualifier, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment), null);
   });
   /**
    * Null until onCreateView; getBinding does not check, so the views can only be reached from
    * then on.
    */
   private DetailFormBinding binding;
   public static final WeightInputFragment.Companion Companion = new WeightInputFragment.Companion();

   private final HealthcareUserViewModel getViewModel() {
      return (HealthcareUserViewModel) this.viewModel$delegate.getValue();
   }

   private final DetailFormBinding getBinding() {
      DetailFormBinding current = this.binding;
      return current;
   }

   private final void setupViews() {
      View descriptionText = this.getBinding().label;
      int visibility;
      // The description is hidden in registration mode.
      if (this.getViewModel().isRegistrationMode()) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      descriptionText.setVisibility(visibility);
      // Seeds the view model with the stored weight, or 0.0 when there is no user, then shows it;
      // 0.0F appears as "0.0".
      if (this.getViewModel().isRegistrationMode()) {
         HealthcareUserViewModel viewModel = this.getViewModel();
         HealthcareUserDto userDto = this.getViewModel().getUserDto();
         float weight;
         if (userDto != null) {
            weight = userDto.getWeight();
         } else {
            weight = 0.0F;
         }

         viewModel.setWeight(weight);
         this.getBinding().input.setText(String.valueOf(this.getViewModel().getWeight()));
      }

      // The watcher is added after the initial setText, so seeding the field does not itself call
      // setWeightInput.
      this.getBinding().input.addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable s) {
            WeightInputFragment.this.getViewModel().setWeightInput(String.valueOf(s));
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }
      });
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without the container; the fragment manager attaches the returned root.
      this.binding = DetailFormBinding.inflate(this.getLayoutInflater());
      ConstraintLayout root = this.getBinding().getRoot();
      return root;
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so validation covers text that was entered or seeded earlier, such
      // as when the pager brings this page back into view.
      this.getViewModel().validateWeightInput(String.valueOf(this.getBinding().input.getText()));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setupViews();
   }

   public static final class Companion {
      public final WeightInputFragment newInstance() {
         return new WeightInputFragment();
      }

      private Companion() {
      }
   }
}
