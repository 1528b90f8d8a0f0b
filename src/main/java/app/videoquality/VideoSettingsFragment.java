/*
 * Video settings screen: three rows choose the home video setting (ON, WIFI_ONLY, OFF), four
 * switches toggle boolean VideoPrefs values, and two rows open VideoQualityChooserActivity for the
 * mobile or Wi-Fi quality, whose current values are shown as labels. The view binding lives from
 * onCreateView to onDestroyView; onViewCreated wires rows and radios, while onResume rebinds the
 * switches and re-reads the quality labels so values changed elsewhere show on return. Picking a
 * home setting also pushes the new inline-play result into the player manager's home playback
 * state.
 */
package app.videoquality;

import app.binding.PlayerSettingFragmentBinding;
import app.config.BaseFragment;
import app.event.EventRelay;
import app.history2.VideoPrefs;
import app.logging.AnalyticsTracker;
import app.logging.AppScreen;
import app.menu.NotificationSetting;
import app.player2.VideoPlayerManager;
import util.ScreenUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;

import model.type.NetworkType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import tv.every.delishkitchen.R;
import tv.every.delishkitchen.ui.playerSettings.VideoQualityChooserActivity;

public final class VideoSettingsFragment extends BaseFragment {
	/**
	 * Non-null only between onCreateView and onDestroyView; access goes through requireBinding.
	 */
	private PlayerSettingFragmentBinding binding;

	private final Lazy settingsTracker$delegate;
	private final Lazy playerSettings$delegate;
	private final Lazy qualityPrefs$delegate;
	private final List wrapperViews;
	/**
	 * Three radios and wrapper rows in one order: 0 is ON, 1 is WIFI_ONLY, 2 is OFF.
	 */
	private final List radioButtons;
	public static final VideoSettingsFactory companion = new VideoSettingsFactory(null);

	/**
	 * Throws if called outside that window, for example from a callback that fires after
	 * onDestroyView.
	 */
	private PlayerSettingFragmentBinding requireBinding() {
		Intrinsics.checkNotNull(binding);
		return binding;
	}

	private AnalyticsTracker getSettingsTracker() {
		return (AnalyticsTracker)settingsTracker$delegate.getValue();
	}

	private VideoPlayerManager getPlayerSettings() {
		return (VideoPlayerManager)playerSettings$delegate.getValue();
	}

	private VideoPrefs getQualityPrefs() {
		return (VideoPrefs)qualityPrefs$delegate.getValue();
	}

	/**
	 * Index picks the setting, e.g. 1 stores WIFI_ONLY. The setting is saved before
	 * canPlayVideoInline is asked, so the value emitted to the home playback state reflects the
	 * new choice; then the radios are refreshed from prefs.
	 */
	private static final void onNetworkRadioClicked(int index, VideoSettingsFragment this$0, Context $context, View it) {
		switch ( index) {
			case 0 :
				this$0.getQualityPrefs().setHomeVideoSetting(NotificationSetting.ON);
				break;
			case 1 :
				this$0.getQualityPrefs().setHomeVideoSetting(NotificationSetting.WIFI_ONLY);
				break;
			case 2 :
				this$0.getQualityPrefs().setHomeVideoSetting(NotificationSetting.OFF);
				break;
		}
		this$0.getPlayerSettings().getHomePlaybackState().onNext(this$0.getQualityPrefs().canPlayVideoInline($context));
		this$0.updateRadioSelection();
	}

	/**
	 * Opens the chooser for the mobile network value; the label on this screen is refreshed in
	 * onResume when it returns to the front.
	 */
	private static final void onMobileQualityClicked(VideoSettingsFragment this$0, Context $context, View it) {
		this$0.startActivity(VideoQualityChooserActivity.Companion.createIntent( $context, NetworkType.MOBILE.getValue()));
	}

	private static final void onWifiQualityClicked(VideoSettingsFragment this$0, Context $context, View it) {
		this$0.startActivity(VideoQualityChooserActivity.Companion.createIntent( $context, NetworkType.WIFI.getValue()));
	}

	/**
	 * Clears every radio, then checks the one for the stored setting; a value other than these
	 * three leaves all unchecked.
	 */
	private final void updateRadioSelection() {
		for (Object item : radioButtons) {
			RadioButton rb = (RadioButton)item;
			rb.setChecked(false);
		}

		switch (getQualityPrefs().getHomeVideoSetting()) {
			case ON :
				((RadioButton)radioButtons.get(0)).setChecked(true);
				break;
			case WIFI_ONLY :
				((RadioButton)radioButtons.get(1)).setChecked(true);
				break;
			case OFF :
				((RadioButton)radioButtons.get(2)).setChecked(true);
				break;
		}
	}

	/**
	 * Each switch is set from prefs before its listener is attached, so on first bind loading the
	 * stored value neither writes it back nor, for the inline switch, sends a tracking event.
	 * Called on every resume, so the switches re-read prefs each time.
	 */
	private final void bindSwitches() {
		requireBinding().inlinePlayingSwitch.setChecked(getQualityPrefs().isInlinePlaying());
		requireBinding().inlinePlayingSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
			onAutoPlayChanged(this, compoundButton, checked);
		});
		SwitchCompat messageBoxSwitch = requireBinding().inlinePlayingMessageboxSwitch;
		VideoPrefs prefs = getQualityPrefs();
		Context context = requireBinding().getRoot().getContext();
		Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
		messageBoxSwitch.setChecked(prefs.isInlinePlayingMessageBoxShown(context));
		requireBinding().inlinePlayingMessageboxSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
			onSecondSwitchChanged(this, compoundButton, checked);
		});
		requireBinding().autoPagingSwitch.setChecked(getQualityPrefs().isMoviePagingAuto());
		requireBinding().autoPagingSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
			onThirdSwitchChanged(this, compoundButton, checked);
		});
		requireBinding().soundMuteByLaunchSwitch.setChecked(getQualityPrefs().isSoundMutedByLaunch());
		requireBinding().soundMuteByLaunchSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
			onFourthSwitchChanged(this, compoundButton, checked);
		});
	}

	/**
	 * Stores the inline-playing flag and logs the new value; the other three switch handlers only
	 * store.
	 */
	private static final void onAutoPlayChanged(VideoSettingsFragment this$0, CompoundButton compoundButton, boolean checked) {
		this$0.getQualityPrefs().setInlinePlaying(checked);
		this$0.getSettingsTracker().trackSetVideoConfig(checked);
	}

	private static final void onSecondSwitchChanged(VideoSettingsFragment this$0, CompoundButton compoundButton, boolean checked) {
		this$0.getQualityPrefs().setInlinePlayingMessageBoxShown(checked);
	}

	private static final void onThirdSwitchChanged(VideoSettingsFragment this$0, CompoundButton compoundButton, boolean checked) {
		this$0.getQualityPrefs().setMoviePagingAuto(checked);
	}

	private static final void onFourthSwitchChanged(VideoSettingsFragment this$0, CompoundButton compoundButton, boolean checked) {
		this$0.getQualityPrefs().setSoundMutedByLaunch(checked);
	}

	/**
	 * Maps each stored quality to its string resource for the mobile and Wi-Fi labels, e.g. MIDDLE
	 * shows quality_middle_label; a value outside the six cases throws
	 * NoWhenBranchMatchedException.
	 */
	private final void updateQualityLabels() {
		TextView label = requireBinding().mobileQualityModeLabel;
		String text;
		switch (getQualityPrefs().getMobileVideoQuality()) {
			case AUTO :
				text = this.getString(R.string.quality_auto_label);
				break;
			case LOWEST :
				text = this.getString(R.string.quality_lowest_label);
				break;
			case LOW :
				text = this.getString(R.string.quality_low_label);
				break;
			case MIDDLE :
				text = this.getString(R.string.quality_middle_label);
				break;
			case HIGH :
				text = this.getString(R.string.quality_high_label);
				break;
			case HIGHEST :
				text = this.getString(R.string.quality_highest_label);
				break;
			default :
				throw new NoWhenBranchMatchedException();
		}

		label.setText(text);
		label = requireBinding().wifiQualityModeLabel;
		switch (getQualityPrefs().getWifiVideoQuality()) {
			case AUTO :
				text = this.getString(R.string.quality_auto_label);
				break;
			case LOWEST :
				text = this.getString(R.string.quality_lowest_label);
				break;
			case LOW :
				text = this.getString(R.string.quality_low_label);
				break;
			case MIDDLE :
				text = this.getString(R.string.quality_middle_label);
				break;
			case HIGH :
				text = this.getString(R.string.quality_high_label);
				break;
			case HIGHEST :
				text = this.getString(R.string.quality_highest_label);
				break;
			default :
				throw new NoWhenBranchMatchedException();
		}

		label.setText(text);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		// Inflates from the fragment's own inflater rather than the passed one and without the
		// container, so the binding root is returned unattached for the framework to add.
		binding = PlayerSettingFragmentBinding.inflate(this.getLayoutInflater());
		return requireBinding().getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropped so the fragment holds no views once the view is destroyed; requireBinding throws
		// until onCreateView runs again.
		binding = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		EventRelay.INSTANCE.getBus().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventRelay.INSTANCE.getBus().register(this);
		// Mask 2 leaves the second argument at its default.
		AnalyticsTracker.trackScreenView$default(getSettingsTracker(), AppScreen.VIDEO_SETTING, (String)null, 2, (Object)null);
		// Rebinding here rather than in onViewCreated refreshes switches and labels every time the
		// screen comes back, e.g. after the quality chooser closes.
		bindSwitches();
		updateQualityLabels();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		Context context = this.getContext();
		// With no attached context nothing below runs: no lists, no listeners, no tablet check,
		// and the radios stay as inflated.
		if (context == null) {
			return;
		}
		List buttons = this.radioButtons;
		// Cleared so a recreated view does not leave old buttons at indices 0 to 2.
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
		List wrappers = this.wrapperViews;
		wrappers.clear();
		found = view.findViewById(R.id.rb_wrap_1);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb_wrap_1)");
		wrappers.add(found);
		found = view.findViewById(R.id.rb_wrap_2);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb_wrap_2)");
		wrappers.add(found);
		found = view.findViewById(R.id.rb_wrap_3);
		Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.rb_wrap_3)");
		wrappers.add(found);

		// Each wrapper row selects the home video setting at its position.
		int index = 0;
		for (Object item : wrappers) {
			int next = index + 1;
			// Overflow guard for the index; three rows never reach it.
			if (index < 0) {
				CollectionsKt.throwIndexOverflow();
			}

			// Local copy so each row's lambda keeps its own index, e.g. the last row passes 2,
			// which stores OFF.
			int position = index;
			((LinearLayout)item).setOnClickListener((v) -> {
				onNetworkRadioClicked(position, this, context, v);
			});
			index = next;
		}

		// Runs after the lists are filled, since it indexes radioButtons 0 to 2.
		updateRadioSelection();
		// Tablets hide the search result setting.
		if (ScreenUtils.isTablet(context)) {
			requireBinding().searchResultSettingLayout.setVisibility(View.GONE);
		} else {
			requireBinding().searchResultSettingLayout.setVisibility(View.VISIBLE);
		}

		// Both quality rows capture the context checked above to build the chooser intent.
		requireBinding().videoQualityMobileLayout.setOnClickListener((v) -> {
			onMobileQualityClicked(this, context, v);
		});
		requireBinding().videoQualityWifiLayout.setOnClickListener((v) -> {
			onWifiQualityClicked(this, context, v);
		});
	}

	public VideoSettingsFragment() {
		this.wrapperViews = (List)(new ArrayList());
		this.radioButtons = (List)(new ArrayList());
		LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
		// Synchronized lazies, so each Koin lookup happens once, on first access, not while the
		// fragment is constructed.
		qualityPrefs$delegate = LazyKt.lazy(mode, new VideoSettingsPrefsProvider(this, null, null));
		playerSettings$delegate = LazyKt.lazy(mode, new PlayerSettingsProvider(this, null, null));
		settingsTracker$delegate = LazyKt.lazy(mode, new SettingsTrackerProvider(this, null, null));
	}

	public static final class VideoSettingsFactory {
		/**
		 * Takes no arguments and sets none, unlike VideoQualityFragment, which needs a network.
		 */
		public final VideoSettingsFragment newInstance() {
			return new VideoSettingsFragment();
		}

		private VideoSettingsFactory() {
		}

		public VideoSettingsFactory(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
