package app.config;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.otto.Subscribe;

import app.event.EventRelay;
import app.event.FlyerViewerEvent;
import app.history2.CommonPrefs;
import app.history2.LoggingPrefs;
import app.logging.AnalyticsTracker;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the app's activities: holds the members the component sets on every activity and the
 * Hilt component manager that the subclasses' bases inject through.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public CommonPrefs commonPreference;
    public LoggingPrefs sessionPreference;
    public AnalyticsTracker logger;

    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    /** As the generated Hilt base does: the members are injected once the activity has its context. */
    public BaseActivity() {
        addOnContextAvailableListener(context -> injectIfNeeded());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** A part of the screen that may take the back press before the activity does. */
    public interface BackPressedListener {
        boolean consumeBackPress();
    }

    private final java.util.List<BackPressedListener> backPressedListeners = new java.util.ArrayList<>();

    public void registerBackPressedListener(BackPressedListener listener) {
        backPressedListeners.add(listener);
    }

    public void unregisterBackPressedListener(BackPressedListener listener) {
        backPressedListeners.remove(listener);
    }

    /** The last registered listener that takes the back press keeps the activity open. */
    @Override
    public void onBackPressed() {
        for (int i = backPressedListeners.size() - 1; i >= 0; i--) {
            if (backPressedListeners.get(i).consumeBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /** The activity component sets the members above; screens with their own injector override this. */
    protected void inject() {
        // A host that starts the activity under a plain Application has no component to inject from.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            ((BaseActivityComponent) generatedComponent()).inject(this);
        }
    }

    /** The fragments post their loading state on the main-thread bus; the activity on screen shows it. */
    private final Object loadingSubscriber = new Object() {
        @Subscribe
        public void onLoadingEvent(FlyerViewerEvent event) {
            if ("SHOW_LOADING_PROGRESS".equals(event.getType())) {
                showLoadingProgress2();
            } else if ("HIDE_LOADING_PROGRESS".equals(event.getType())) {
                hideLoadingProgress2();
            }
        }
    };

    /** Registered before the fragments' views are made, so their first loading state reaches the activity. */
    @Override
    protected void onStart() {
        EventRelay.INSTANCE.getMainThreadBus().register(loadingSubscriber);
        super.onStart();
    }

    @Override
    protected void onStop() {
        EventRelay.INSTANCE.getMainThreadBus().unregister(loadingSubscriber);
        super.onStop();
    }

    /** Shows the screen's own loading indicator; screens that have one override it. */
    protected void showLoadingProgress2() {
    }

    protected void hideLoadingProgress2() {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    /** Shows a message on the screen; screens that can show one override it. */
    public void showSnackbar(String text, int duration) {
    }

    /** showSnackbar under the name some screens override. */
    public void showMessage(String text, int duration) {
    }

    protected void injectIfNeeded() {
        inject();
    }
}
