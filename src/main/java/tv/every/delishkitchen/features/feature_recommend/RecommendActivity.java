/*
 * Hosts the recommend list. onCreate inflates a layout made of a toolbar and a frame, places a new
 * RecommendFragment in the frame, and then sets up the toolbar with a title and an up button.
 * Pressing up finishes the activity, and the Companion builds an intent with no extras.
 */
package tv.every.delishkitchen.features.feature_recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import app.config.BaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.calendar.recipes.RecommendFragment;
import recommend.StringIds;
import app.calendar.recipes.ViewIds;

import app.databinding.main.FrameToolbarBinding;

import app.menu.ScreenName;

import navigation.ActivityNavigator;

public final class RecommendActivity extends BaseActivity {
	public static final Companion Companion = new Companion(null);

	private ScreenName pageType;

	/**
	 * Assigned in onCreate before anything reads the toolbar through it.
	 */
	private FrameToolbarBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = FrameToolbarBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Runs after setContentView, because ViewIds.frame must already be in the inflated layout.
		ActivityNavigator.replaceFragment(this, ViewIds.frame, RecommendFragment.RecommendFragmentFactory.newInstance());
		setupToolbar();

		pageType = ScreenName.RECOMMEND;
	}

	private void setupToolbar() {
		// The toolbar becomes the support action bar first, so that the up-button setup below
		// applies to it.
		setSupportActionBar(binding.toolbar);
		setTitle(getResources().getString(StringIds.recommendTitle));

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		final int id = item.getItemId();
		// Only the up button is handled here. Other items go to the superclass, and its result is
		// returned.
		if (id == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public static final class Companion {
		/**
		 * The marker argument only tells this constructor apart from the private one. The static
		 * field passes null.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}

		/**
		 * No extras are attached, since onCreate reads none.
		 */
		public final Intent createIntent(@NonNull Context context) {
			return new Intent(context, RecommendActivity.class);
		}
	}
}
