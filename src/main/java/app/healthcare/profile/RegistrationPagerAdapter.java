package app.healthcare.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;

/**
 * Seven fixed registration steps. d() must stay equal to the number of pages t() can return.
 */
public final class RegistrationPagerAdapter extends f0_2 {
   public static final RegistrationPagerAdapter.Companion Companion = new RegistrationPagerAdapter.Companion();

   @Override
   public int d() {
      return 7;
   }

   public RegistrationPagerAdapter(FragmentManager fm) {
      super(fm, 1);
   }

   @Override
   public Fragment t(int position) {
      Fragment fragment;
      switch(position) {
      case 0:
         fragment = ProfileImageFragment.Companion.newInstance();
         break;
      case 1:
         fragment = ThreeColumnSelectorFragment.Companion.newInstance();
         break;
      case 2:
         fragment = TwoColumnSelectorFragment.Companion.newInstance();
         break;
      case 3:
         fragment = NameFragment.Companion.newInstance();
         break;
      case 4:
         fragment = WeightInputFragment.Companion.newInstance();
         break;
      case 5:
         fragment = DescriptionFragment.Companion.newInstance();
         break;
      // Position 6 and any position outside 0–5 get the final step.
      default:
         fragment = FinalStepFragment.Companion.newInstance();
      }

      return fragment;
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
