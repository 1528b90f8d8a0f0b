/*
 * Shows healthcare advice for one date. onCreate inflates a frame layout, binds its toolbar,
 * titles it with the date, places a HealthcareAdviceFragment for the date and tab taken from the
 * intent, subscribes to the view model's events, and records a referrer. Dependencies are lazy:
 * the router, the config and the analytics tracker come from Koin on first use, the view model is
 * resolved against the activity's store, and the date and tab are read from the intent extras. The
 * events open a web view, open a landing flow carrying the date and the selected index, or show a
 * snackbar. The Companion writes the two extras that the lazies read back.
 */
package tv.every.delishkitchen.features.healthcare.ui.advice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import advice.HealthcareAdviceFragment;
import advice.HealthcareAdviceViewModel;

import base.BaseDelishActivity;

import app.core.DateUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.binding6.FrameLayoutBinding;

import app.resources.TextIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import app.logging.AnalyticsTracker;
import app.logging.AppScreen;

import navigation.AppRouter;

import app.param.AppConfig;
import app.param.PremiumLandingPageParams;

import app.binding3.ToolbarBinding;

import app.menu.BannerPlacement;
import app.menu.PopupCategory;
import app.menu.ScreenKey;
import app.menu.ScreenName;
import app.menu.TapAction;

import navigation.ActivityNavigator;
import app.util.AddressCombiner;
import ui.ViewUtils;

public final class HealthcareAdviceActivity extends BaseDelishActivity {
	public static final Companion Companion = new Companion(null);

	/** The companion's intent, as Kotlin callers ask for it; the tab defaults to the first. */
	public static Intent createIntent(Context context, String dateString, int tabPosition) {
		return Companion.createIntent(context, dateString, tabPosition);
	}

	public static Intent createIntent(Context context, String dateString) {
		// Passes tab 0, the same default used when the extra is read back.
		return Companion.createIntent(context, dateString, 0);
	}

	private FrameLayoutBinding binding;

	/**
	 * The SYNCHRONIZED mode runs each Koin lookup once, even if two threads touch the value first
	 * at the same moment.
	 */
	private final Lazy adviceViewModel$delegate = LazyKt.lazy(
			LazyThreadSafetyMode.SYNCHRONIZED, new AdviceViewModelProvider(this, null, null));

	private final Lazy healthcareViewModel$delegate = LazyKt.lazy(
			LazyThreadSafetyMode.SYNCHRONIZED, new HealthcareViewModelProvider(this, null, null));

	private final Lazy dataSource$delegate = LazyKt.lazy(
			LazyThreadSafetyMode.SYNCHRONIZED, new DataSourceProvider(this, null, null));

	/**
	 * These three are built in the constructor. The date and tab lambdas call getIntent only on
	 * first read, so they must not be read before the activity has its intent.
	 */
	private final Lazy date$delegate;

	private final Lazy tabPosition$delegate;

	/**
	 * The NONE mode gives no thread guard, so the first read must come from one thread. Here that
	 * is the main thread, inside onCreate.
	 */
	private final Lazy nutrientViewModel$delegate;

	private ToolbarBinding toolbarBinding;

	public HealthcareAdviceActivity() {
		date$delegate = LazyKt.lazy(new Function0() {
			@Override
			public final String invoke() {
				// A missing date extra makes checkNotNull throw, so callers must go through
				// createIntent with a non-null date.
				String date = getIntent().getStringExtra("key_extra_date");
				Intrinsics.checkNotNull(date);
				return date;
			}
		});
		tabPosition$delegate = LazyKt.lazy(new Function0() {
			@Override
			public final Integer invoke() {
				// Falls back to tab 0 when the extra is absent.
				return getIntent().getIntExtra("key_extra_tab_position", 0);
			}
		});
		nutrientViewModel$delegate = LazyKt.lazy(
				LazyThreadSafetyMode.NONE, new ScopedViewModelProvider(this, null, null, null));
	}

	/**
	 * Static accessors let the anonymous observers below reach private members. Each one only
	 * forwards.
	 */
	public static final FrameLayoutBinding access$getBinding$p(HealthcareAdviceActivity activity) {
		return activity.binding;
	}

	public static final AppConfig access$getDataSource(HealthcareAdviceActivity activity) {
		return activity.getDataSource();
	}

	public static final String access$getDate$p(HealthcareAdviceActivity activity) {
		return activity.getDate();
	}

	public static final AppRouter access$getAdviceViewModel$p(HealthcareAdviceActivity activity) {
		return activity.getAdviceViewModel();
	}

	public static final HealthcareAdviceViewModel access$getNutrientViewModel$p(HealthcareAdviceActivity activity) {
		return activity.getNutrientViewModel();
	}

	private final AppConfig getDataSource() {
		return (AppConfig) this.dataSource$delegate.getValue();
	}

	private final String getDate() {
		return (String) this.date$delegate.getValue();
	}

	private final AnalyticsTracker getHealthcareViewModel() {
		return (AnalyticsTracker) this.healthcareViewModel$delegate.getValue();
	}

	private final AppRouter getAdviceViewModel() {
		return (AppRouter) this.adviceViewModel$delegate.getValue();
	}

	private final int getTabPosition() {
		return (Integer) this.tabPosition$delegate.getValue();
	}

	private final HealthcareAdviceViewModel getNutrientViewModel() {
		return (HealthcareAdviceViewModel) this.nutrientViewModel$delegate.getValue();
	}

	private final void setupToolbar() {
		// toolbarBinding must already be bound, which onCreate does just before calling this.
		this.setSupportActionBar(this.toolbarBinding.toolbar);
		String date = this.getDate();
		// DateUtils reformats the stored date with the given pattern, and the result becomes the
		// single format argument of the title string.
		this.setTitle(this.getString(TextIds.healthcareAdviceTitle,
				new Object[]{DateUtils.instance.reformatDate(date, "M月d日(E)")}));
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	}

	private final void observeViewModels() {
		// Each observer passes this activity as the owner to AddressCombiner.observe. Its invoke
		// casts the payload, calls handle, and returns Unit.
		AddressCombiner.observe(this.getNutrientViewModel().getResetEvent(), this, new Function1() {
			public final void handle(Unit it) {
				AppRouter router = HealthcareAdviceActivity.access$getAdviceViewModel$p(HealthcareAdviceActivity.this);
				HealthcareAdviceActivity activity = HealthcareAdviceActivity.this;
				// The URL is read from the config and the title from resources each time the event
				// fires, then both are handed to the router.
				String url = HealthcareAdviceActivity.access$getDataSource(activity).getNutrientCalculatorUrl();
				String title = HealthcareAdviceActivity.this.getString(TextIds.calculateNutrientValue);
				router.routeToWebView(activity, url, title);
			}

			@Override
			public Object invoke(Object o) {
				handle((Unit) o);
				return Unit.INSTANCE;
			}
		});
		AddressCombiner.observe(this.getNutrientViewModel().getScrollEvent(), this, new Function1() {
			public final void handle(Unit it) {
				// Calls openLoginWith with landing-page parameters that carry the promo category,
				// the healthcare screen key, the nutrient-graph placement, the date, and the index
				// the view model has selected at the moment the event fires.
				HealthcareAdviceActivity.access$getAdviceViewModel$p(HealthcareAdviceActivity.this)
						.openLoginWith(HealthcareAdviceActivity.this,
						new PremiumLandingPageParams(PopupCategory.PROMO_CAMPAIGN.getValue(), null, null, null,
						ScreenKey.HEALTHCARE.getKey(),
						BannerPlacement.HEALTHCARE_ADVICE_NUTRIENT_GRAPH.getValue(), null, null, null, null, null, null,
						HealthcareAdviceActivity.access$getDate$p(HealthcareAdviceActivity.this),
						Integer.valueOf(HealthcareAdviceActivity.access$getNutrientViewModel$p(HealthcareAdviceActivity.this).getSelectedIndex()),
						null, null, null, 118734, null));
			}

			@Override
			public Object invoke(Object o) {
				handle((Unit) o);
				return Unit.INSTANCE;
			}
		});
		AddressCombiner.observe(this.getNutrientViewModel().getErrorMessage(), this, new Function1() {
			public final void handle(String it) {
				// The snackbar attaches to the frame layout's root, reached through the accessor.
				FrameLayoutBinding binding = HealthcareAdviceActivity.access$getBinding$p(HealthcareAdviceActivity.this);
				ConstraintLayout root = binding.getRoot();
				ViewUtils.showSnackbar(root, it);
			}

			@Override
			public Object invoke(Object o) {
				handle((String) o);
				return Unit.INSTANCE;
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before setupToolbar and the fragment container lookup, because
		// both read views from it.
		this.binding = FrameLayoutBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.binding.getRoot());
		// The toolbar is bound onto the same root, so it comes from the already inflated layout
		// rather than a separate inflation.
		this.toolbarBinding = ToolbarBinding.bind(this.binding.getRoot());
		this.setupToolbar();
		int containerId = this.binding.frameLayout.getId();
		String date = this.getDate();
		// The fragment receives the date and the tab that the intent carried, with the tab falling
		// back to 0.
		ActivityNavigator.replaceFragment(this, containerId, HealthcareAdviceFragment.companion.newInstance(date, this.getTabPosition()));
		// Runs after the fragment is placed, and its first read creates the NONE-mode view model
		// on the main thread.
		this.observeViewModels();
		// Records a referrer for the advice screen with empty strings and no tap action.
		this.getHealthcareViewModel().addReferrer(new AnalyticsTracker.Referrer(ScreenName.HEALTHCARE_ADVICES, "", TapAction.NONE, ""));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the up button is handled here. Other items fall through to the superclass.
		if (id == android.R.id.home) {
			this.finish();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so a screen view is tracked each time the activity comes back to
		// the front, not only on creation.
		AnalyticsTracker.trackScreenView$default(this.getHealthcareViewModel(), AppScreen.HEALTHCARE_ADVICES, null, 2, null);
	}

	public static final class Companion {
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		private Companion() {
		}

		public final Intent createIntent(Context context, String dateString, int tabPosition) {
			// Writes the two keys that the date and tab lazies read back.
			Intent intent = new Intent(context, HealthcareAdviceActivity.class);
			intent.putExtra("key_extra_date", dateString);
			intent.putExtra("key_extra_tab_position", tabPosition);
			return intent;
		}

		// Default tab position is 0 when bit 4 of the mask is set.
		public static Intent createIntent$default(Companion companion, Context context, String dateString, int tabPosition, int mask, Object marker) {
			// For example, mask 4 with tabPosition 3 resets the tab to 0, while mask 0 keeps 3.
			// The marker is not used.
			if ((mask & 4) != 0) {
				tabPosition = 0;
			}

			return companion.createIntent(context, dateString, tabPosition);
		}
	}
}
