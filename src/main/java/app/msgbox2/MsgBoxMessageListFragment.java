/*
 * Shows one message-box account's messages in a swipe-to-refresh list with sticky date headers and
 * inline video. A view model scoped to this fragment feeds LiveData that the view observes: the
 * account header, paged messages, refresh, list state and footer loading. It also sends one-shot
 * link and recipe events, which log a referrer and navigate through the injected router. The
 * binding exists from onCreateView to onDestroyView, while the adapter and layout manager live as
 * long as the fragment and are reattached to each new view. Inline video starts on resume once
 * account data is present, and stops on pause.
 */
package app.msgbox2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import javax.inject.Inject;

import app.ixdalin.scroll.CenterItemScrollListener;
import app.event.BusEvent;
import app.event.EventHub;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.TapAction;
import app.msgbox.ui.MsgBoxViewHolder;
import app.stickyheader.StickyHeaderDecoration;
import app.ui.res.R;
import app.ui.res.ViewState;

import databinding.MsgBoxMessageListBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.AppRouter;

import tv.every.delishkitchen.core.model.msgbox.MsgBoxAccountDto;
import tv.every.delishkitchen.core.model.msgbox.MsgBoxMessageAccountDto;
import tv.every.delishkitchen.core.model.recipe.AdvertiserDto;
import tv.every.delishkitchen.core.model.recipe.RecipeDto;
import tv.every.delishkitchen.feature_message_box.message.MsgBoxMessageListViewModel;

import util.ScreenUtils;
import util.once.SingleUseHolder;

public final class MsgBoxMessageListFragment extends BaseHiltFragment {

    public static final Companion companion = new Companion();
    /**
     * Holds the class's simple name, which Companion.getTAG returns.
     */
    private static final String TAG = Reflection.getOrCreateKotlinClass(MsgBoxMessageListFragment.class).getSimpleName();

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding.
     */
    private MsgBoxMessageListBinding binding;
    /**
     * The adapter and layout manager are each created on first use and kept for the fragment's
     * lifetime, so onViewCreated reattaches the same instances to every new view.
     */
    private final Lazy messageAdapter;
    private final Lazy layoutManager;

    /**
     * Resolved on the first getViewModel call, from the fragment's own ViewModelStore, so the same
     * instance serves each recreated view.
     */
    private final Lazy viewModel;

    @Inject
    public AppRouter router;

    @Inject
    public AnalyticsTracker logger;

    public MsgBoxMessageListFragment() {
        // The fragment is its own store owner: FragmentProvider returns this, and
        // StoreOwnerProvider casts it to ViewModelStoreOwner.
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // NONE skips locking, so the owner must first be read from a single thread. The store,
        // extras and factory providers all share this one lazy.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        // No extras producer is given, so CreationExtrasProvider uses the fragment's default
        // extras, and ViewModelFactoryProvider supplies the fragment's default factory.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MsgBoxMessageListViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner));
        // Deferred so that the view model, passed as the adapter's MessageBoxCallback, is not
        // resolved in the constructor before the fragment is attached.
        messageAdapter = LazyKt.lazy(() -> new MsgBoxMessageAdapter(getViewModel()));
        // getContext() is null before attach, so the lazy defers that read until the layout
        // manager is first used, from onViewCreated on.
        layoutManager = LazyKt.lazy(() -> new LinearLayoutManager(getContext()));
    }

    private MsgBoxMessageListViewModel getViewModel() {
        return (MsgBoxMessageListViewModel) viewModel.getValue();
    }

    private MsgBoxMessageListBinding getBinding() {
        MsgBoxMessageListBinding binding = this.binding;
        // Throws NullPointerException if called outside the view's lifetime, for example from a
        // callback that runs after onDestroyView.
        Objects.requireNonNull(binding);
        return binding;
    }

    private MsgBoxMessageAdapter getMessageAdapter() {
        return (MsgBoxMessageAdapter) messageAdapter.getValue();
    }

    private LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) layoutManager.getValue();
    }

    /**
     * If the field is still null, this throws UninitializedPropertyAccessException, so the null
     * return after it is never reached.
     */
    public final AnalyticsTracker getLogger() {
        AnalyticsTracker logger = this.logger;
        if (logger != null) {
            return logger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logger");
        return null;
    }

    /**
     * Follows the same rule as getLogger: an unset router throws instead of returning null.
     */
    public final AppRouter getRouter() {
        AppRouter router = this.router;
        if (router != null) {
            return router;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root.
        binding = MsgBoxMessageListBinding.inflate(getLayoutInflater(), container, false);
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A LinearLayoutManager can belong to only one RecyclerView at a time, and this one
        // outlives the view. Detaching it here lets onViewCreated hand it to the next view, and
        // this must happen before the binding is cleared.
        getBinding().recyclerView.setLayoutManager(null);
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the inline videos around the visible range whenever the fragment leaves the
        // foreground.
        pauseVisibleItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Account data may not have loaded yet. In that case no screen view is logged and no
        // playback starts, and the account observer does neither later.
        MsgBoxMessageAccountDto account = getViewModel().getAccountData().getValue();
        if (account != null) {
            long accountId = account.getAccountId();
            getLogger().trackScreenView(
                    AppScreen.MESSAGE_BOX_MESSAGE_LIST,
                    String.valueOf(accountId)
            );
            playFirstVisibleItem();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        // The adapter and layout manager come from the fragment-lifetime lazies, so a recreated
        // view reuses the same instances and their content.
        getBinding().recyclerView.setAdapter(getMessageAdapter());
        getBinding().recyclerView.setLayoutManager(getLayoutManager());
        // The adapter also serves as the StickyHeaderAdapter, telling the decoration which
        // positions are headers and how to bind them.
        getBinding().recyclerView.addItemDecoration(new StickyHeaderDecoration(getMessageAdapter()));
        getBinding().recyclerView.addOnScrollListener(new CenterItemScrollListener(getLayoutManager()));

        getBinding().swipeRefresh.setColorSchemeResources(R.color.mint);
        // The view model handles swipe-to-refresh, and the retry button on the error view calls
        // the same onRefresh directly.
        getBinding().swipeRefresh.setOnRefreshListener(getViewModel());
        getBinding().errorState.retryButton.setOnClickListener(v -> getViewModel().onRefresh());
        View permissionBanner = getBinding().permissionBanner;
        // The permission banner shows on tablets only.
        permissionBanner.setVisibility(ScreenUtils.isTablet(requireContext()) ? View.VISIBLE : View.GONE);

        // Taps do nothing until account data has arrived. On tablets the account id is posted on
        // the event hub; on phones the router opens the user page.
        getBinding().accountButton.setOnClickListener(v -> {
            MsgBoxMessageAccountDto data = getViewModel().getAccountData().getValue();
            if (data == null) {
                return;
            }
            if (ScreenUtils.isTablet(requireContext())) {
                EventHub.INSTANCE.postEvent(new BusEvent.RecipeIdEvent(data.getAccountId()));
            } else {
                getRouter().openUserPage(requireContext(), data.getAccountId());
            }
        });

        // Every observer is bound to the view lifecycle, so it stops before onDestroyView clears
        // the binding and is registered again for each new view. Each observer skips null values.
        getViewModel().getAccountData().observe(getViewLifecycleOwner(), new ObserverAdapter<MsgBoxMessageAccountDto>(dto -> {
            if (dto == null) {
                return Unit.INSTANCE;
            }
            getBinding().accountName.setText(dto.getName());
            TextView advertiserLabel = getBinding().advertiserLabel;
            // The advertiser label shows only when the account has an advertiser. Its click
            // handler captures this dto, so each later account value installs a new handler.
            advertiserLabel.setVisibility(dto.getAdvertiser() == null ? View.GONE : View.VISIBLE);
            advertiserLabel.setOnClickListener(v -> {
                Context c = advertiserLabel.getContext();
                if (c == null) {
                    return;
                }
                AdvertiserDto advertiserDto = dto.getAdvertiser();
                if (advertiserDto == null) {
                    return;
                }
                // Remaining parameters use the router's defaults
                AppRouter.DefaultImpls.routeToBrandPage$default(
                        getRouter(), c, advertiserDto, false, null, false, false, null, null, 252, null);
                // After routing, the brand tap is logged with the advertiser's id and name and an
                // empty second field.
                getLogger().trackTappedBrandPage(
                        ScreenName.MSGBOX_MESSAGE_LIST,
                        "",
                        advertiserDto.getId(),
                        advertiserDto.getName()
                );
            });
            return Unit.INSTANCE;
        }));
        getViewModel().getPagedList().observe(getViewLifecycleOwner(), new ObserverAdapter<androidx.paging.PagedList>(list -> {
            if (list == null) {
                return Unit.INSTANCE;
            }
            // Each new PagedList replaces the adapter's message content through
            // MarginSection.setMessages.
            getMessageAdapter().setMessages(list);
            return Unit.INSTANCE;
        }));
        getViewModel().getRefreshing().observe(getViewLifecycleOwner(), new ObserverAdapter<Boolean>(refreshing -> {
            if (refreshing == null) {
                return Unit.INSTANCE;
            }
            getBinding().swipeRefresh.setRefreshing(false);
            return Unit.INSTANCE;
        }));
        getViewModel().getListState().observe(getViewLifecycleOwner(), new ObserverAdapter<ViewState>(state -> {
            if (state == null) {
                return Unit.INSTANCE;
            }
            applyUiState(state);
            return Unit.INSTANCE;
        }));
        getViewModel().getLinkEvents().observe(getViewLifecycleOwner(), new ObserverAdapter<SingleUseHolder<String>>(event -> {
            if (event == null) {
                return Unit.INSTANCE;
            }
            Context context = getContext();
            if (context == null) {
                return Unit.INSTANCE;
            }
            // takeOnce may yield null, in which case no referrer is logged and no link is opened.
            String url = event.takeOnce();
            if (url != null) {
                // The referrer is added only when navigating, so analytics credit the next screen
                // to a message tap on this list.
                getLogger().addReferrer(
                        new AnalyticsTracker.Referrer(
                                ScreenName.MSGBOX_MESSAGE_LIST,
                                "",
                                TapAction.TAP_MESSAGE,
                                ""
                        )
                );
                AppRouter.DefaultImpls.openWithScheme$default(getRouter(), context, url, null, 4, null);
            }
            return Unit.INSTANCE;
        }));
        getViewModel().getRecipeEvents().observe(getViewLifecycleOwner(), new ObserverAdapter<SingleUseHolder<Pair<String, RecipeDto>>>(event -> {
            if (event == null) {
                return Unit.INSTANCE;
            }
            Context context = getContext();
            if (context == null) {
                return Unit.INSTANCE;
            }
            // The pair holds the category id, which becomes the referrer's second field, and the
            // recipe to open.
            Pair<String, RecipeDto> recipeIdRecipeDto = event.takeOnce();
            if (recipeIdRecipeDto != null) {
                String categoryId = recipeIdRecipeDto.getFirst();
                RecipeDto recipe = recipeIdRecipeDto.getSecond();
                getLogger().addReferrer(
                        new AnalyticsTracker.Referrer(
                                ScreenName.MSGBOX_MESSAGE_LIST,
                                categoryId,
                                TapAction.TAP_MESSAGE,
                                ""
                        )
                );
                // Opens a list holding just this recipe, starting at index 0.
                getRouter().routeToRecipes(context, CollectionsKt.listOf(recipe), 0, false);
            }
            return Unit.INSTANCE;
        }));
        getViewModel().getFooterLoading().observe(getViewLifecycleOwner(), new ObserverAdapter<Boolean>(visible -> {
            if (visible == null) {
                return Unit.INSTANCE;
            }
            // true shows the footer loading view and false hides it.
            getBinding().footerLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }));
    }

    /**
     * Starts the inline video of the first visible holder showing a player and stops the others.
     */
    private void playFirstVisibleItem() {
        // Holds the first holder found with a visible player. Every later holder, and each earlier
        // one without a player, is stopped.
        MsgBoxViewHolder playerView = null;
        int first = getLayoutManager().findFirstVisibleItemPosition();
        int last = getLayoutManager().findLastVisibleItemPosition();

        // p + 1 runs from first to last + 1, one past the last visible position, and positions
        // with no laid-out view return null and are skipped. Example: with first 3 and last 5, the
        // loop visits 3, 4, 5 and 6. With players at 4 and 5, holder 4 starts while 3, 5 and any
        // view at 6 stop.
        for (int p = first - 1; p <= last; p++) {
            View v = getLayoutManager().findViewByPosition(p + 1);
            if (v == null) {
                continue;
            }
            RecyclerView.ViewHolder vh = getBinding().recyclerView.getChildViewHolder(v);
            if (vh instanceof MsgBoxViewHolder) {
                MsgBoxViewHolder holder = (MsgBoxViewHolder) vh;
                if (holder.isPlayerViewVisible() && playerView == null) {
                    playerView = holder;
                } else {
                    holder.stopInlineVideo();
                }
            }
        }
        // If no player is visible, every holder in range ends up stopped and nothing starts.
        if (playerView != null) {
            playerView.startInlineVideo();
        }
    }

    /**
     * Only NORMAL shows the list and swipe-to-refresh. EMPTY and ERROR hide both, so
     * pull-to-refresh is unavailable there, and ERROR offers its retry button instead. Any other
     * value leaves visibility unchanged.
     */
    private void applyUiState(ViewState state) {
        switch (state) {
            case NORMAL:
                getBinding().recyclerView.setVisibility(View.VISIBLE);
                getBinding().emptyState.getRoot().setVisibility(View.GONE);
                getBinding().errorState.getRoot().setVisibility(View.GONE);
                getBinding().swipeRefresh.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                getBinding().recyclerView.setVisibility(View.GONE);
                getBinding().emptyState.getRoot().setVisibility(View.VISIBLE);
                getBinding().errorState.getRoot().setVisibility(View.GONE);
                getBinding().swipeRefresh.setVisibility(View.GONE);
                break;
            case ERROR:
                getBinding().recyclerView.setVisibility(View.GONE);
                getBinding().emptyState.getRoot().setVisibility(View.GONE);
                getBinding().errorState.getRoot().setVisibility(View.VISIBLE);
                getBinding().swipeRefresh.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Pauses a currently playing video clip.
     */
    private void pauseVisibleItems() {
        // Walks the same range as playFirstVisibleItem, first to last + 1, but stops every
        // MsgBoxViewHolder without choosing one to play.
        int first = getLayoutManager().findFirstVisibleItemPosition();
        int last = getLayoutManager().findLastVisibleItemPosition();

        for (int p = first - 1; p <= last; p++) {
            View v = getLayoutManager().findViewByPosition(p + 1);
            if (v == null) {
                continue;
            }
            RecyclerView.ViewHolder vh = getBinding().recyclerView.getChildViewHolder(v);
            if (vh instanceof MsgBoxViewHolder) {
                ((MsgBoxViewHolder) vh).stopInlineVideo();
            }
        }
    }

    public static final class Companion {

        private Companion() {
        }

        public final String getTAG() {
            return TAG;
        }

        /**
         * The account goes into the arguments bundle under MESSAGE_BOX_ACCOUNT_DATA_EXTRA, so the
         * framework restores it when it recreates the fragment.
         */
        public final MsgBoxMessageListFragment newInstance(MsgBoxAccountDto msgBoxAccountDto) {
            MsgBoxMessageListFragment fragment = new MsgBoxMessageListFragment();
            Bundle args = new Bundle();
            args.putParcelable("MESSAGE_BOX_ACCOUNT_DATA_EXTRA", msgBoxAccountDto);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
