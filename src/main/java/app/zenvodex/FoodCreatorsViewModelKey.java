package app.zenvodex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Same key as FoodCreatorsViewModelName, passed through Preconditions.checkNotNullFromProvides first.
 */
public abstract class FoodCreatorsViewModelKey implements Factory {
   public static String provide() {
      return (String) Preconditions.checkNotNullFromProvides(FoodCreatorsViewModelName.lazyClassKeyName());
   }
}
