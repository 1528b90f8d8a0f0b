/*
 * Pages through a shared list of steps, building one RecipeStepFragment per position with the
 * whole list and its index. It remembers which page's fragment is primary, so that only that
 * fragment is marked active. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT also limits the RESUMED state
 * to the current page.
 */
package app.recipe.items;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeStepPagerAdapter extends FragmentPagerAdapter {

	private final ArrayList dataset;
	private Fragment activeContentFragment;

	public RecipeStepPagerAdapter(FragmentManager fm, ArrayList dataset) {
		super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		Intrinsics.checkNotNullParameter(fm, "fm");
		Intrinsics.checkNotNullParameter(dataset, "dataset");
		// Kept by reference, so later changes to the list show in the count that getCount() returns.
		this.dataset = dataset;
	}

	@Override
	public int getCount() {
		return dataset.size();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		Intrinsics.checkNotNullParameter(container, "container");
		Intrinsics.checkNotNullParameter(object, "obj");
		super.setPrimaryItem(container, position, object);
		Fragment outerContentFragment = object instanceof Fragment ? (Fragment)object : null;
		Fragment currentContentFragment = this.activeContentFragment;

		// Acts only when the primary page changes. It deactivates the old fragment, activates the
		// new one and remembers it. Example: swiping from page 0 to 1 calls setActive(false) on
		// page 0, then setActive(true) on page 1. Fragments that are not RecipeStepFragment are
		// tracked but never toggled.
		if (outerContentFragment != currentContentFragment) {
			RecipeStepFragment recipeStepFragment;
			if (currentContentFragment != null) {
				recipeStepFragment = currentContentFragment instanceof RecipeStepFragment ? (RecipeStepFragment)currentContentFragment : null;
				if (recipeStepFragment != null) {
					recipeStepFragment.setActive(false);
				}
			}

			if (outerContentFragment != null) {
				recipeStepFragment = outerContentFragment instanceof RecipeStepFragment ? (RecipeStepFragment)outerContentFragment : null;
				if (recipeStepFragment != null) {
					recipeStepFragment.setActive(true);
				}

				currentContentFragment = outerContentFragment;
			} else {
				currentContentFragment = null;
			}

			this.activeContentFragment = currentContentFragment;
		}
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
		// position yet.
		return app.recipe.items.RecipeStepFragment.Companion.newInstance(this.dataset, position);
	}
}
