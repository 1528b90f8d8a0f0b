/*
 * Hosts the category screen. On first creation it builds a content fragment from its arguments,
 * and also a menu fragment when the layout has a menu container; on recreation it reads its ids
 * from saved state and lets the system restore the children. It is registered on the shared event
 * bus only between onResume and onPause. Each CategoryBusEvent either starts a CategoryActivity on
 * a non-tablet or updates the child fragments in place on a tablet. parentId, selectedId,
 * searchType and premium are shared by these paths and saved under the same keys as the arguments.
 */
package app.category;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.config.BaseFragment;
import com.squareup.otto.Subscribe;
import app.event.CategoryBusEvent;
import app.event.EventRelay;
import app.extension.FragmentLayoutInflater;
import util.ScreenUtils;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.ScreenName;
import app.menu.ScreenTab;
import app.menu.TapAction;

import model.type.ContentType;

import tv.every.delishkitchen.R;
import navigation.ActivityNavigator;
import tv.every.delishkitchen.ui.category.CategoryActivity;

public final class CategoryTopFragment extends BaseFragment {
    public static final Companion companion = new Companion(null);
    /**
     * Filled through ServiceResolver from this fragment's Koin scope on first use, in synchronized
     * lazy mode.
     */
    private final kotlin.Lazy analytics$delegate;
    /**
     * Read from the arguments on first use, so it needs arguments to be set; requireArguments
     * throws if there are none.
     */
    private final kotlin.Lazy categoryFrom$delegate;
    private long parentId;
    private boolean premium;
    private String searchType;
    private long selectedId;

    public CategoryTopFragment() {
        final class CategoryFromInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            CategoryFromInitializer() {
                super(0);
            }

            @Override
            public final ScreenTab invoke() {
                return ScreenTab.companion.fromLabel(CategoryTopFragment.this.requireArguments().getString("arg_category_from"));
            }
        }
        this.categoryFrom$delegate = kotlin.LazyKt.lazy(new CategoryFromInitializer());
        // A missing search type in the arguments or saved state falls back to this same value
        // later on.
        this.searchType = ContentType.FOOD.getValue();
        this.analytics$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ServiceResolver(this, null, null));
    }

    private final ScreenTab getCategoryFrom() {
        return (ScreenTab) this.categoryFrom$delegate.getValue();
    }

    private final AnalyticsTracker getAnalytics() {
        return (AnalyticsTracker) this.analytics$delegate.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Hands every activity result to whatever fragment now fills the content container, so
        // that child sees results delivered to this fragment.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.category_content_container);
        if (fragment == null) {
            return;
        }
        fragment.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentLayoutInflater.inflate(this, R.layout.fragment_category_top, inflater, container);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResume, so bus events are handled only while this
        // fragment is resumed.
        EventRelay.bus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventRelay.bus.register(this);
        // The mask 2 marks the second parameter as defaulted, so only the screen is passed.
        AnalyticsTracker.trackScreenView$default(getAnalytics(), AppScreen.CATEGORY, null, 2, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the argument keys, so onViewCreated reads both bundles the same way.
        outState.putLong("arg_parent_id", this.parentId);
        outState.putLong("arg_selected_id", this.selectedId);
        outState.putString("arg_search_type", this.searchType);
        outState.putBoolean("arg_is_premium", this.premium);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Without arguments no fields are set and no child fragment is added.
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // getLong and getBoolean return 0 and false for missing keys.
        this.parentId = arguments.getLong("arg_parent_id");
        this.selectedId = arguments.getLong("arg_selected_id");
        String argSearchType = arguments.getString("arg_search_type");
        if (argSearchType == null) {
            argSearchType = ContentType.FOOD.getValue();
        }
        this.searchType = argSearchType;
        this.premium = arguments.getBoolean("arg_is_premium");
        // Saved state takes precedence; the child fragments are restored by the system.
        if (savedInstanceState != null) {
            this.parentId = savedInstanceState.getLong("arg_parent_id");
            this.selectedId = savedInstanceState.getLong("arg_selected_id");
            String savedSearchType = savedInstanceState.getString("arg_search_type");
            if (savedSearchType == null) {
                savedSearchType = ContentType.FOOD.getValue();
            }
            this.searchType = savedSearchType;
            this.premium = savedInstanceState.getBoolean("arg_is_premium");
            return;
        }
        CategoryContentFragment contentFragment = CategoryContentFragment.Companion.newInstance(this.parentId, this.selectedId, getCategoryFrom(), this.searchType, this.premium);
        CategoryFragment menuFragment = CategoryFragment.Companion.newInstance(this.parentId, this.selectedId, getCategoryFrom(), this.searchType);
        // The content container is filled in both layouts; only the menu depends on which layout
        // was inflated.
        ActivityNavigator.replaceFragmentWithTag(activity, R.id.category_content_container, contentFragment, "FRAGMENT_TAG_CONTENT");
        // The menu container only exists in the two-pane layout.
        if (view.findViewById(R.id.category_menu_container) == null) {
            return;
        }
        ActivityNavigator.replaceFragmentWithTag(activity, R.id.category_menu_container, menuFragment, "FRAGMENT_TAG_MENU");
    }

    @Subscribe
    public final void onCategoryEvent(CategoryBusEvent event) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        // Single-pane screens open the selection in a new activity.
        if (!ScreenUtils.isTablet(activity)) {
            // Sends the current selection as the referrer and the tapped id as the target. On this
            // path selectedId is still this fragment's own value, because the event's ids are not
            // stored.
            getAnalytics().addReferrer(new AnalyticsTracker.Referrer(ScreenName.CATEGORY_SEARCH, String.valueOf(this.selectedId), TapAction.TAP_CATEGORY, String.valueOf(event.getSelectedId())));
            CategoryActivity.Companion companion = CategoryActivity.Companion;
            // The new activity always gets FIND_CATEGORY as its source tab, whatever categoryFrom
            // holds.
            startActivity(companion.createIntent(activity, event.getParentId(), event.getSelectedId(), ScreenTab.FIND_CATEGORY, this.searchType, event.getIsPremium()));
            return;
        }
        // On tablets the event's ids become this fragment's state, so they are saved and used by
        // later events.
        this.parentId = event.getParentId();
        this.selectedId = event.getSelectedId();
        // A lower-item click replaces the menu with one rooted at the new selection and adds the
        // old one to the back stack, which goBack pops. An upper-item click keeps the current menu
        // and updates it.
        if (kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "CATEGORY_CATEGORY_LOWER_ITEM_CLICK")) {
            CategoryFragment menuFragment = CategoryFragment.Companion.newInstance(event.getParentId(), event.getSelectedId(), getCategoryFrom(), this.searchType);
            manager.beginTransaction().replace(R.id.category_menu_container, menuFragment).addToBackStack(null).commit();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "CATEGORY_CATEGORY_UPPER_ITEM_CLICK")) {
            Fragment menuFragment = manager.findFragmentById(R.id.category_menu_container);
            if (menuFragment instanceof CategoryFragment) {
                ((CategoryFragment) menuFragment).updateCategory(event.getParentId(), event.getSelectedId(), this.searchType);
            }
        }
        // Every event type, including ones not matched above, ends by sending the event's ids and
        // premium flag to the content fragment; anything else in that container is skipped.
        Fragment contentFragment = manager.findFragmentById(R.id.category_content_container);
        if (!(contentFragment instanceof CategoryContentFragment)) {
            return;
        }
        ((CategoryContentFragment) contentFragment).setSearchArgs(event.getParentId(), event.getSelectedId(), this.searchType, event.getIsPremium());
    }

    /**
     * On a non-tablet, or on a tablet with an empty back stack, the activity finishes. Otherwise
     * one entry is popped per call, such as a menu pushed by a lower-item click.
     */
    public final void goBack() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return;
        }
        if (!ScreenUtils.isTablet(activity)) {
            activity.finish();
        } else if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * from is stored by its label and read back through ScreenTab.fromLabel.
         */
        public final CategoryTopFragment newInstance(long parentId, long selectedId, ScreenTab from, String searchType, boolean isPremium) {
            // categoryFrom is always read from these arguments, while the other values are
            // overwritten by saved state when the fragment is recreated.
            CategoryTopFragment categoryTopFragment = new CategoryTopFragment();
            Bundle bundle = new Bundle();
            bundle.putLong("arg_parent_id", parentId);
            bundle.putLong("arg_selected_id", selectedId);
            bundle.putString("arg_category_from", from.getLabel());
            bundle.putString("arg_search_type", searchType);
            bundle.putBoolean("arg_is_premium", isPremium);
            categoryTopFragment.setArguments(bundle);
            return categoryTopFragment;
        }

        private Companion() {
        }
    }
}
