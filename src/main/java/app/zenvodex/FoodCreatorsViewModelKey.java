package app.zenvodex;

import ag.ViewModelOwner;
import fe.ViewModelLookup;

/**
 * Same key as FoodCreatorsViewModelName, passed through ViewModelLookup.checkNotNull first.
 */
public abstract class FoodCreatorsViewModelKey implements ViewModelOwner {
   public static String provide() {
      return (String) ViewModelLookup.checkNotNull(FoodCreatorsViewModelName.lazyClassKeyName());
   }
}
