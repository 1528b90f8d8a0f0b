/*
 * Supplies the pages of a seven-step profile registration pager, and getItem builds a new fragment
 * for each position. instantiateItem and destroyItem keep a position-to-fragment map matched to
 * the pages the pager holds. So getFragment returns the live fragment for a position, or null if
 * it was destroyed or never created.
 */
package app.healthcare.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

/**
 * Seven fixed registration steps. getCount() must stay equal to the number of pages getItem() can return.
 */
public final class RegistrationPagerAdapter extends FragmentStatePagerAdapter {
   public static final RegistrationPagerAdapter.Companion Companion = new RegistrationPagerAdapter.Companion();

   @Override
   public int getCount() {
      return 7;
   }

   // The page fragments the pager holds now, by position, for getFragment.
   private final SparseArray<Fragment> pages = new SparseArray<>();

   public RegistrationPagerAdapter(FragmentManager fm) {
      // Behavior 1 resumes only the page in view, so a page's onResume runs when it becomes
      // current.
      super(fm, 1);
   }

   @Override
   public Fragment getItem(int position) {
      Fragment fragment;
      switch(position) {
      case 0:
         fragment = TwoColumnSelectorFragment.Factory.create();
         break;
      case 1:
         fragment = NameFragment.factory.newInstance();
         break;
      case 2:
         fragment = BirthdayFragment.factory.newInstance();
         break;
      case 3:
         fragment = DescriptionFragment.factory.newInstance();
         break;
      case 4:
         fragment = WeightInputFragment.Companion.newInstance();
         break;
      case 5:
         fragment = ThreeColumnSelectorFragment.Factory.create();
         break;
      // Position 6 and any position outside 0–5 get the final step, the completion image.
      default:
         fragment = ProfileImageFragment.factory.newInstance();
      }

      return fragment;
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // The superclass may hand back a fragment restored from saved state instead of one from
      // getItem, so the map records whatever it returns.
      Fragment fragment = (Fragment) super.instantiateItem(container, position);
      this.pages.put(position, fragment);
      return fragment;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
      // Removed before the superclass tears the fragment down, so getFragment stops returning it.
      this.pages.remove(position);
      super.destroyItem(container, position, object);
   }

   public final Fragment getFragment(int position) {
      return this.pages.get(position);
   }

   public static final class Companion {
      private Companion() {
      }
   }
}
