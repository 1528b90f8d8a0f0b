package tv.every.delishkitchen.features.feature_ranking;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import baseui.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import hiltviewmodel.ViewModelFactories;

import io.RankingActivityInjector;

/** Base of {@link RankingActivity} that creates its component and injects it once a context is available. */
public abstract class RankingActivityBase extends BaseActivity
		implements GeneratedComponentManagerHolder {
	/**
	 * volatile lets the double-checked lock in getComponentManager see a fully built manager.
	 */
	private volatile ActivityComponentManager componentManager;

	private final Object componentLock = new Object();

	private boolean injected = false;

	/**
	 * Registered in the constructor so that inject runs as soon as a context is available, ahead
	 * of the subclass's onCreate body.
	 */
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

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories
				.create(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Creates one manager per activity on first use. The second null check inside the lock keeps
	 * two threads from both creating one.
	 */
	public final ActivityComponentManager getComponentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	/**
	 * The flag makes later calls do nothing, so injection happens once. The cast assumes this
	 * object is a RankingActivity.
	 */
	protected void inject() {
		if (!injected) {
			injected = true;
			((RankingActivityInjector) generatedComponent()).inject((RankingActivity) UnsafeCasts.unsafeCast(this));
		}
	}
}
