/*
 * Settings screen that lets the user pick one of six video qualities for a single network type,
 * given by the "arg_network" argument. onViewCreated collects six radio buttons and six wrapper
 * rows in matching order and attaches a click handler per row; a click writes the quality for that
 * network into VideoPrefs and calls updateSelection, which re-reads the stored value, checks the
 * matching button and logs it. Prefs, tracker and network string are lazy, so none is resolved
 * before first use, and the network read needs arguments set, as newInstance does.
 */
package app.videoquality;

import app.config.BaseFragment;
import app.event.EventRelay;
import app.history2.VideoPrefs;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.VideoQuality;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import model.type.NetworkType;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import tv.every.delishkitchen.R;

public final class VideoQualityFragment extends BaseFragment {
	private final Lazy qualityPrefs$delegate;
	private final Lazy settingsTracker$delegate;
	private final Lazy network$delegate;
	/**
	 * Wrapper rows and radio buttons share one index order, 0 to 5 being AUTO, LOWEST, LOW,
	 * MIDDLE, HIGH, HIGHEST; the click handlers and updateSelection rely on it.
	 */
	private final List wrapperViews;
	private final List radioButtons;
	/**
	 * Factory instance; the null argument only selects the public constructor.
	 */
	public static final VideoQualityFactory companion = new VideoQualityFactory(null);

	/**
	 * Unchecks all buttons first so at most one ends checked, then reads the mobile quality when
	 * the network equals MOBILE's value and the Wi-Fi quality for any other value, including one
	 * that is neither.
	 */
	private final void updateSelection() {
		for (Object item : radioButtons) {
			RadioButton rb = (RadioButton)item;
			rb.setChecked(false);
		}

		VideoQuality quality;
		if (Intrinsics.areEqual(getNetwork(), NetworkType.MOBILE.getValue())) {
			quality = getQualityPrefs().getMobileVideoQuality();
		} else {
			quality = getQualityPrefs().getWifiVideoQuality();
		}

		// Index follows the shared order, e.g. LOW checks radioButtons.get(2), the third button,
		// rb3. With no default, a value outside these six leaves every button unchecked.
		switch (quality) {
			case AUTO :
				((RadioButton)radioButtons.get(0)).setChecked(true);
				break;
			case LOWEST :
				((RadioButton)radioButtons.get(1)).setChecked(true);
				break;
			case LOW :
				((RadioButton)radioButtons.get(2)).setChecked(true);
				break;
			case MIDDLE :
				((RadioButton)radioButtons.get(3)).setChecked(true);
				break;
			case HIGH :
				((RadioButton)radioButtons.get(4)).setChecked(true);
				break;
			case HIGHEST :
				((RadioButton)radioButtons.get(5)).setChecked(true);
				break;
		}

		// Runs on every call, so a tracking event goes out on the first display from onViewCreated
		// as well as after each click, carrying the network string and the quality's label.
		this.getSettingsTracker().trackSetVideoQuality(this.getNetwork(), quality.getLabel());
	}

	private AnalyticsTracker getSettingsTracker() {
		return (AnalyticsTracker)settingsTracker$delegate.getValue();
	}

	private String getNetwork() {
		return (String)network$delegate.getValue();
	}

	private VideoPrefs getQualityPrefs() {
		return (VideoPrefs)qualityPrefs$delegate.getValue();
	}

	/**
	 * Maps a row index to a mobile quality, e.g. index 4 stores HIGH; an index outside 0 to 5
	 * stores nothing but still refreshes the selection.
	 */
	private static final void onMobileQualityClicked(int index, VideoQualityFragment this$0, View it) {
		switch ( index) {
			case 0 :
				this$0.getQualityPrefs().setMobileVideoQuality(VideoQuality.AUTO);
				break;
			case 1 :
				this$0.getQualityPrefs().setMobileVideoQuality(VideoQuality.LOWEST);
				break;
			case 2 :
				this$0.getQualityPrefs().setMobileVideoQuality(VideoQuality.LOW);
				break;
			case 3 :
				this$0.getQualityPrefs().setMobileVideoQuality(VideoQuality.MIDDLE);
				break;
			case 4 :
				this$0.getQualityPrefs().setMobileVideoQuality(VideoQuality.HIGH);
				break;
			case 5 :
				this$0.getQualityPrefs().setMobileVideoQuality(VideoQuality.HIGHEST);
				break;
		}
		this$0.updateSelection();
	}

	/**
	 * Same mapping as the mobile handler but writes the Wi-Fi quality; onViewCreated attaches it
	 * only when the network equals WIFI's value.
	 */
	private static final void onWifiQualityClicked(int index, VideoQualityFragment this$0, View it) {
		switch ( index) {
			case 0 :
				this$0.getQualityPrefs().setWifiVideoQuality(VideoQuality.AUTO);
				break;
			case 1 :
				this$0.getQualityPrefs().setWifiVideoQuality(VideoQuality.LOWEST);
				break;
			case 2 :
				this$0.getQualityPrefs().setWifiVideoQuality(VideoQuality.LOW);
				break;
			case 3 :
				this$0.getQualityPrefs().setWifiVideoQuality(VideoQuality.MIDDLE);
				break;
			case 4 :
				this$0.getQualityPrefs().setWifiVideoQuality(VideoQuality.HIGH);
				break;
			case 5 :
				this$0.getQualityPrefs().setWifiVideoQuality(VideoQuality.HIGHEST);
				break;
		}
		this$0.updateSelection();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflated without attaching to container, since the fragment framework adds the returned
		// view itself.
		return inflater.inflate(R.layout.fragment_video_quality_chooser, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with the register in onResume, so the fragment is on the bus only while resumed.
		EventRelay.INSTANCE.getBus().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventRelay.INSTANCE.getBus().register(this);
		// The mask 2 makes the helper use its default for the second argument, passed here as
		// null.
		AnalyticsTracker.trackScreenView$default(getSettingsTracker(), AppScreen.VIDEO_QUALITY_SETTING, (String)null, 2, (Object)null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		List buttons = this.radioButtons;
		// Cleared first because onViewCreated runs again whenever the view is recreated; without
		// it new views would be appended after the old ones, and indices 0 to 5 would still point
		// at the dead buttons.
		buttons.clear();
		View found = view.findViewById(R.id.rb1);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb1)");
		buttons.add(found);
		found = view.findViewById(R.id.rb2);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb2)");
		buttons.add(found);
		found = view.findViewById(R.id.rb3);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb3)");
		buttons.add(found);
		found = view.findViewById(R.id.rb4);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb4)");
		buttons.add(found);
		found = view.findViewById(R.id.rb5);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb5)");
		buttons.add(found);
		found = view.findViewById(R.id.rb6);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb6)");
		buttons.add(found);
		List wrappers = this.wrapperViews;
		wrappers.clear();
		View wrapper = view.findViewById(R.id.rb_wrap_1);
		Intrinsics.checkNotNullExpressionValue(wrapper, "view.findViewById(R.id.rb_wrap_1)");
		wrappers.add(wrapper);
		wrapper = view.findViewById(R.id.rb_wrap_2);
		Intrinsics.checkNotNullExpressionValue(wrapper, "view.findViewById(R.id.rb_wrap_2)");
		wrappers.add(wrapper);
		wrapper = view.findViewById(R.id.rb_wrap_3);
		Intrinsics.checkNotNullExpressionValue(wrapper, "view.findViewById(R.id.rb_wrap_3)");
		wrappers.add(wrapper);
		wrapper = view.findViewById(R.id.rb_wrap_4);
		Intrinsics.checkNotNullExpressionValue(wrapper, "view.findViewById(R.id.rb_wrap_4)");
		wrappers.add(wrapper);
		wrapper = view.findViewById(R.id.rb_wrap_5);
		Intrinsics.checkNotNullExpressionValue(wrapper, "view.findViewById(R.id.rb_wrap_5)");
		wrappers.add(wrapper);
		wrapper = view.findViewById(R.id.rb_wrap_6);
		Intrinsics.checkNotNullExpressionValue(wrapper, "view.findViewById(R.id.rb_wrap_6)");
		wrappers.add(wrapper);

		// Each wrapper row selects the quality at its position for the chosen network.
		boolean isMobile = Intrinsics.areEqual(this.getNetwork(), NetworkType.MOBILE.getValue());
		int index = 0;
		// A network equal to neither MOBILE's nor WIFI's value gets no listeners, so its rows do
		// nothing when tapped.
		if (isMobile) {
			for (Object item : wrappers) {
				int next = index + 1;
				// Overflow guard for the running index; with six rows it never trips.
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}

				// Copied to a local so each lambda captures its own row index; e.g. the third row
				// always passes 2.
				int position = index;
				((LinearLayout)item).setOnClickListener((v) -> {
					onMobileQualityClicked(position, this, v);
				});
				index = next;
			}
		} else if (Intrinsics.areEqual(this.getNetwork(), NetworkType.WIFI.getValue())) {
			for (Object item : wrappers) {
				int next = index + 1;
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
				}

				int position = index;
				((LinearLayout)item).setOnClickListener((v) -> {
					onWifiQualityClicked(position, this, v);
				});
				index = next;
			}
		}

		// Runs after both lists are filled, since updateSelection indexes radioButtons 0 to 5.
		this.updateSelection();
	}

	public VideoQualityFragment() {
		this.wrapperViews = (List)(new ArrayList());
		this.radioButtons = (List)(new ArrayList());
		// The network string is read from arguments on first access; requireArguments throws if
		// none were set, and checkNotNull throws if "arg_network" is absent, so the fragment must
		// come from newInstance or carry that key.
		this.network$delegate = LazyKt.lazy(new Function0<String>() {
			@Override
			public String invoke() {
				String network = VideoQualityFragment.this.requireArguments().getString("arg_network");
				Intrinsics.checkNotNull(network);
				return network;
			}
		});
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
		// SYNCHRONIZED mode makes each Koin lookup run once, even if first reached from two
		// threads.
		qualityPrefs$delegate = LazyKt.lazy(mode, new VideoQualityPrefsProvider(this, null, null));
		settingsTracker$delegate = LazyKt.lazy(mode, new QualityTrackerProvider(this, null, null));
	}

	public static final class VideoQualityFactory {
		/**
		 * Rejects a null network, then stores it under "arg_network", the key the lazy network
		 * getter reads.
		 */
		public final VideoQualityFragment newInstance(String network) {
			Intrinsics.checkNotNullParameter(network, "network");
			VideoQualityFragment fragment = new VideoQualityFragment();
			Bundle args = new Bundle();
			args.putString("arg_network", network);
			fragment.setArguments(args);
			return fragment;
		}

		private VideoQualityFactory() {
		}

		public VideoQualityFactory(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
