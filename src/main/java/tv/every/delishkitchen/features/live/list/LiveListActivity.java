/*
 * Shows a scrollable list of live broadcasts with pull-to-refresh, loading more on scroll, and a
 * toolbar menu. The view binding and a LiveViewModel are created lazily; the view model is
 * resolved with the ScreenName read from the launching intent, falling back to UNKNOWN. onCreate
 * wires toolbar, list, observers and refresh in that order: the observers look up the list adapter
 * each time data arrives, and observing ends by requesting the first load. Loading, list and error
 * LiveData drive the progress bar, the adapter contents and the refresh spinner, while item
 * clicks, refresh pulls and scrolling go back to the view model.
 */
package tv.every.delishkitchen.features.live.list;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CustomTabLauncher;

import bundle.BundleExtractor;

import app.live.binding.RecyclerRefreshBinding;

import extension.LiveDataExtKt;

import java.io.Serializable;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import live.LiveViewModel;

import app.live3.LiveListAdapter;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

import res.ColorResources;
import app.livechat.IdResources;
import res.MenuResources;
import app.livechat.StringResources;

import app.menu.ScreenName;

import tv.every.delishkitchen.core.model.live.LiveState;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;

public final class LiveListActivity extends AppCompatActivity {
    public static final LiveListActivity.Companion Companion = new LiveListActivity.Companion(null);
    private final Lazy binding$delegate;
    private final Lazy viewModel$delegate;

    public LiveListActivity() {
        // Inflation is deferred to the first getBinding call, which onCreate makes before
        // setContentView.
        Function0<RecyclerRefreshBinding> bindingProducer = new Function0<RecyclerRefreshBinding>() {
            @Override
            public RecyclerRefreshBinding invoke() {
                return RecyclerRefreshBinding.inflate(LiveListActivity.this.getLayoutInflater());
            }
        };
        this.binding$delegate = LazyKt.lazy(bindingProducer);
        // Builds the single Koin parameter for the view model: the ScreenName stored under
        // key_extra_screen by Companion.createIntent, or ScreenName.UNKNOWN when the intent or the
        // extra is missing.
        Function0<ParametersHolder> screenArgs = new Function0<ParametersHolder>() {
            @Override
            public ParametersHolder invoke() {
                Object[] parameters = new Object[1];
                BundleExtractor helper = BundleExtractor.INSTANCE;
                Intent intent = LiveListActivity.this.getIntent();
                Serializable serializable = null;
                // API 33 and above use the typed getter; older releases use the untyped one and
                // keep the value only if it is a ScreenName.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (intent != null) {
                        serializable = intent.getSerializableExtra("key_extra_screen", ScreenName.class);
                    }
                } else {
                    Serializable serializableExtra;
                    if (intent != null) {
                        serializableExtra = intent.getSerializableExtra("key_extra_screen");
                    } else {
                        serializableExtra = null;
                    }
                    if (serializableExtra instanceof ScreenName) {
                        serializable = serializableExtra;
                    }
                }
                ScreenName screen = (ScreenName) serializable;
                parameters[0] = screen == null ? ScreenName.UNKNOWN : screen;
                return ParametersHolderKt.parametersOf(parameters);
            }
        };
        // NONE means the lazy value is built without locking, so it must be read from one thread
        // only.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new LiveListActivity$ViewModelLazy(this, null, null, screenArgs));
    }

    /**
     * Static accessors let helper classes such as the load-more listener reach the private lazy
     * getters.
     */
    public static final RecyclerRefreshBinding bindingOf(LiveListActivity activity) {
        return activity.getBinding();
    }

    public static final LiveViewModel viewModelOf(LiveListActivity activity) {
        return activity.getViewModel();
    }

    private final RecyclerRefreshBinding getBinding() {
        return (RecyclerRefreshBinding) this.binding$delegate.getValue();
    }

    private final LiveViewModel getViewModel() {
        return (LiveViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Registers three observers with this activity as lifecycle owner, then requests the first
     * load; setupRecyclerView must already have set the adapter or list emissions are dropped.
     */
    private final void observeViewModel() {
        LiveDataExtKt.observe(this.getViewModel().getLoading(), this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean it) {
                View progressBar = LiveListActivity.this.getBinding().progressBar;
                progressBar.setVisibility(!it ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
        });
        LiveDataExtKt.observe(this.getViewModel().getLives(), this, new Function1<Pair, Unit>() {
            @Override
            public Unit invoke(Pair pair) {
                // Each emission pairs a replace flag with a list of lives; when replace is true
                // the adapter's sections are cleared before setLives, otherwise setLives is called
                // without clearing.
                boolean replace = (Boolean) pair.component1();
                List lives = (List) pair.component2();
                // Receiving data ends any pull-to-refresh and re-enables the layout that onRefresh
                // disabled.
                LiveListActivity.this.getBinding().refreshLayout.setRefreshing(false);
                LiveListActivity.this.getBinding().refreshLayout.setEnabled(true);
                RecyclerView.Adapter adapter = LiveListActivity.this.getBinding().recyclerView.getAdapter();
                LiveListAdapter liveListAdapter;
                if (adapter instanceof LiveListAdapter) {
                    liveListAdapter = (LiveListAdapter) adapter;
                } else {
                    liveListAdapter = null;
                }

                // If the recycler's adapter is not a LiveListAdapter, the emission is ignored.
                if (liveListAdapter != null) {
                    if (replace) {
                        liveListAdapter.clearLiveSections();
                    }

                    liveListAdapter.setLives(lives);
                }
                return Unit.INSTANCE;
            }
        });
        LiveDataExtKt.observe(this.getViewModel().getErrors(), this, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable it) {
                // Errors only reset the refresh state, so a failed refresh can be retried by
                // pulling again; nothing is shown to the user here.
                LiveListActivity.this.getBinding().refreshLayout.setRefreshing(false);
                LiveListActivity.this.getBinding().refreshLayout.setEnabled(true);
                return Unit.INSTANCE;
            }
        });
        this.getViewModel().loadLives();
    }

    private final void setupRefresh() {
        this.getBinding().refreshLayout.setColorSchemeResources(ColorResources.REFRESH_COLORS);
        this.getBinding().refreshLayout.setOnRefreshListener(() -> onRefresh(this));
    }

    /**
     * Disables the refresh layout while reloading so no second pull can start until the lives or
     * errors observer turns it back on.
     */
    private static final void onRefresh(LiveListActivity activity) {
        activity.getBinding().refreshLayout.setEnabled(false);
        activity.getViewModel().loadLives();
    }

    private final void setupToolbar() {
        this.setSupportActionBar(this.getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(StringResources.LIVE_LIST_TITLE);
        }
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.getBinding().recyclerView;
        LiveListAdapter liveListAdapter = new LiveListAdapter(false, new LiveListAdapter.OnLiveClickListener() {
            @Override
            public void onLiveClick(long liveId, int position, LiveState state, AdvertiserDto advertiser) {
                // Each handled state is reported before navigating; streaming lives open directly,
                // while ready, archived and ended lives open with their advertiser; any other
                // state is neither reported nor opened.
                switch (state) {
                    case STREAMING:
                        LiveListActivity.this.getViewModel().reportLiveState(liveId, position, state);
                        LiveListActivity.this.getViewModel().openLive(LiveListActivity.this, liveId);
                        break;
                    case READY:
                    case ARCHIVE:
                    case END_STREAMING:
                        LiveListActivity.this.getViewModel().reportLiveState(liveId, position, state);
                        LiveListActivity.this.getViewModel().openLiveWithAdvertiser(LiveListActivity.this, liveId, advertiser);
                        break;
                    default:
                        break;
                }
            }
        });
        liveListAdapter.addLoading();
        recyclerView.setAdapter(liveListAdapter);
        // Orientation 1 is vertical and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        // Read back from the recycler; it is the LinearLayoutManager just set, so the load-more
        // listener gets attached.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) layoutManager;
        } else {
            linearLayoutManager = null;
        }

        if (linearLayoutManager != null) {
            recyclerView.addOnScrollListener(new LiveListActivity$LoadMoreListener(linearLayoutManager, this));
        }

        // With splitting off, a multi-touch gesture is delivered to one child only, so two rows
        // cannot be tapped at once.
        recyclerView.setMotionEventSplittingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        this.setupRecyclerView();
        this.observeViewModel();
        this.setupRefresh();
        this.getViewModel().logScreenView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(MenuResources.LIVE_LIST, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled = true;
        // android.R.id.home is the up arrow enabled in setupToolbar, and it simply finishes this
        // activity.
        if (itemId == android.R.id.home) {
            this.finish();
        } else if (itemId == IdResources.MENU_OPEN_IN_BROWSER) {
            CustomTabLauncher launcher = CustomTabLauncher.instance;
            // The target URL is the view model's config text parsed as given, opened in a browser
            // custom tab.
            Uri uri = Uri.parse(this.getViewModel().getConfigText());
            CustomTabLauncher.openCustomTabWithDefaults(launcher, this, uri, null, 4, null);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the launch intent with the ScreenName under key_extra_screen, the key the
         * view-model parameters read; an intent without it makes the screen fall back to UNKNOWN.
         */
        public final Intent createIntent(Context context, ScreenName from) {
            Intent intent = new Intent(context, LiveListActivity.class);
            intent.putExtra("key_extra_screen", from);
            return intent;
        }

        private Companion() {
        }
    }
}
