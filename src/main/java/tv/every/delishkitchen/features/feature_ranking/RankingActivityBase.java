/*
 * Adds dependency injection to RankingActivity. The constructor registers a listener, and when a
 * context becomes available the listener hands the activity to the component's
 * RankingActivityInjector, at most once.
 */
package tv.every.delishkitchen.features.feature_ranking;

import android.content.Context;

import app.config.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import io.RankingActivityInjector;

/** Base of {@link RankingActivity} that injects it once a context is available. */
public abstract class RankingActivityBase extends BaseActivity {
	/**
	 * Set before injecting, so later context callbacks skip injection.
	 */
	private boolean injected = false;

	RankingActivityBase() {
		registerInjector();
	}

	private void registerInjector() {
		addOnContextAvailableListener(new OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	protected void inject() {
		if (!injected) {
			injected = true;
			((RankingActivityInjector) generatedComponent()).inject((RankingActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
