/*
 * Holds typed references to the views of the fragment_player_setting layout: a ScrollView tree
 * with four switches, three radio buttons with their own LinearLayout wrappers, several text
 * labels and two video-quality sections. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing root to bind. Both paths end in bind, which resolves all
 * twenty-three child views by ID before the private constructor runs. A binding exists only when
 * every one of those views was found, so its non-root fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.every.delishkitchen.R;

public final class PlayerSettingFragmentBinding implements ViewBinding {

    /**
     * The layout root, exposed only through getRoot, which returns it typed as ScrollView rather
     * than as a plain View.
     */
    private final ScrollView rootView;

    /**
     * Each of the four SwitchCompat fields comes from a separate ID. The binding sets no listener
     * or checked state on any of them, so callers wire every toggle themselves.
     */
    public final SwitchCompat autoPagingSwitch;

    public final SwitchCompat inlinePlayingMessageboxSwitch;

    public final SwitchCompat inlinePlayingSwitch;

    public final TextView mainText1;

    public final TextView mainText2;

    public final TextView mainText3;

    public final TextView mainText4;

    public final TextView mobileQualityModeLabel;

    /**
     * rb1 to rb3 are plain RadioButton references; this class does not group them or enforce
     * single selection, so any such behaviour depends on the layout or on the caller.
     */
    public final RadioButton rb1;

    public final RadioButton rb2;

    public final RadioButton rb3;

    public final LinearLayout rbWrap1;

    public final LinearLayout rbWrap2;

    public final LinearLayout rbWrap3;

    /**
     * Like every other non-root field, this is only a lookup result; the binding never changes its
     * visibility or content.
     */
    public final LinearLayout searchResultSettingLayout;

    public final TextView settingHeaderTitle;

    public final TextView settingVideoQualityTitle;

    public final SwitchCompat soundMuteByLaunchSwitch;

    public final TextView subText2;

    public final TextView subText3;

    public final LinearLayout videoQualityMobileLayout;

    public final LinearLayout videoQualityWifiLayout;

    public final TextView wifiQualityModeLabel;

    /**
     * Private, so instances come only from bind. The parameter order must match the argument list
     * in bind: many parameters share a type, so a swap would compile without error and silently
     * put views in the wrong fields.
     */
    private PlayerSettingFragmentBinding(@NonNull ScrollView rootView,
                                         @NonNull SwitchCompat autoPagingSwitch,
                                         @NonNull SwitchCompat inlinePlayingMessageboxSwitch,
                                         @NonNull SwitchCompat inlinePlayingSwitch,
                                         @NonNull TextView mainText1, @NonNull TextView mainText2,
                                         @NonNull TextView mainText3, @NonNull TextView mainText4,
                                         @NonNull TextView mobileQualityModeLabel,
                                         @NonNull RadioButton rb1, @NonNull RadioButton rb2,
                                         @NonNull RadioButton rb3, @NonNull LinearLayout rbWrap1,
                                         @NonNull LinearLayout rbWrap2, @NonNull LinearLayout rbWrap3,
                                         @NonNull LinearLayout searchResultSettingLayout,
                                         @NonNull TextView settingHeaderTitle,
                                         @NonNull TextView settingVideoQualityTitle,
                                         @NonNull SwitchCompat soundMuteByLaunchSwitch,
                                         @NonNull TextView subText2, @NonNull TextView subText3,
                                         @NonNull LinearLayout videoQualityMobileLayout,
                                         @NonNull LinearLayout videoQualityWifiLayout,
                                         @NonNull TextView wifiQualityModeLabel) {
        this.rootView = rootView;
        this.autoPagingSwitch = autoPagingSwitch;
        this.inlinePlayingMessageboxSwitch = inlinePlayingMessageboxSwitch;
        this.inlinePlayingSwitch = inlinePlayingSwitch;
        this.mainText1 = mainText1;
        this.mainText2 = mainText2;
        this.mainText3 = mainText3;
        this.mainText4 = mainText4;
        this.mobileQualityModeLabel = mobileQualityModeLabel;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rbWrap1 = rbWrap1;
        this.rbWrap2 = rbWrap2;
        this.rbWrap3 = rbWrap3;
        this.searchResultSettingLayout = searchResultSettingLayout;
        this.settingHeaderTitle = settingHeaderTitle;
        this.settingVideoQualityTitle = settingVideoQualityTitle;
        this.soundMuteByLaunchSwitch = soundMuteByLaunchSwitch;
        this.subText2 = subText2;
        this.subText3 = subText3;
        this.videoQualityMobileLayout = videoQualityMobileLayout;
        this.videoQualityWifiLayout = videoQualityWifiLayout;
        this.wifiQualityModeLabel = wifiQualityModeLabel;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container against which its layout attributes
     * can be resolved.
     */
    @NonNull
    public static PlayerSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot as false and adds the view by hand if asked, so bind receives the
     * inflated root itself rather than the parent. When attachToParent is true, parent must be
     * non-null.
     */
    @NonNull
    public static PlayerSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_player_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerSettingFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findChildViewById searches below rootView and returns null when no descendant has
            // the ID. The target type comes from the assignment, so a view of another class with
            // this ID fails with ClassCastException rather than returning null.
            id = R.id.auto_paging_switch;
            SwitchCompat autoPagingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoPagingSwitch == null) {
                break missingId;
            }

            id = R.id.inline_playing_messagebox_switch;
            SwitchCompat inlinePlayingMessageboxSwitch = ViewBindings.findChildViewById(rootView, id);
            if (inlinePlayingMessageboxSwitch == null) {
                break missingId;
            }

            id = R.id.inline_playing_switch;
            SwitchCompat inlinePlayingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (inlinePlayingSwitch == null) {
                break missingId;
            }

            id = R.id.main_text1;
            TextView mainText1 = ViewBindings.findChildViewById(rootView, id);
            if (mainText1 == null) {
                break missingId;
            }

            id = R.id.main_text2;
            TextView mainText2 = ViewBindings.findChildViewById(rootView, id);
            if (mainText2 == null) {
                break missingId;
            }

            id = R.id.main_text3;
            TextView mainText3 = ViewBindings.findChildViewById(rootView, id);
            if (mainText3 == null) {
                break missingId;
            }

            id = R.id.main_text4;
            TextView mainText4 = ViewBindings.findChildViewById(rootView, id);
            if (mainText4 == null) {
                break missingId;
            }

            // The resource ID ends in _label_text_view while the field drops that suffix. The
            // exception message uses the resource name, not the field name.
            id = R.id.mobile_quality_mode_label_text_view;
            TextView mobileQualityModeLabel = ViewBindings.findChildViewById(rootView, id);
            if (mobileQualityModeLabel == null) {
                break missingId;
            }

            // rb1 to rb3 and rb_wrap_1 to rb_wrap_3 are six independent lookups. Nothing here
            // checks that a button sits inside the wrapper with the matching number.
            id = R.id.rb1;
            RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
            if (rb1 == null) {
                break missingId;
            }

            id = R.id.rb2;
            RadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
            if (rb2 == null) {
                break missingId;
            }

            id = R.id.rb3;
            RadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
            if (rb3 == null) {
                break missingId;
            }

            id = R.id.rb_wrap_1;
            LinearLayout rbWrap1 = ViewBindings.findChildViewById(rootView, id);
            if (rbWrap1 == null) {
                break missingId;
            }

            id = R.id.rb_wrap_2;
            LinearLayout rbWrap2 = ViewBindings.findChildViewById(rootView, id);
            if (rbWrap2 == null) {
                break missingId;
            }

            id = R.id.rb_wrap_3;
            LinearLayout rbWrap3 = ViewBindings.findChildViewById(rootView, id);
            if (rbWrap3 == null) {
                break missingId;
            }

            id = R.id.search_result_setting_layout;
            LinearLayout searchResultSettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchResultSettingLayout == null) {
                break missingId;
            }

            id = R.id.setting_header_title;
            TextView settingHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingHeaderTitle == null) {
                break missingId;
            }

            id = R.id.setting_video_quality_title;
            TextView settingVideoQualityTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingVideoQualityTitle == null) {
                break missingId;
            }

            id = R.id.sound_mute_by_launch_switch;
            SwitchCompat soundMuteByLaunchSwitch = ViewBindings.findChildViewById(rootView, id);
            if (soundMuteByLaunchSwitch == null) {
                break missingId;
            }

            id = R.id.sub_text2;
            TextView subText2 = ViewBindings.findChildViewById(rootView, id);
            if (subText2 == null) {
                break missingId;
            }

            id = R.id.sub_text3;
            TextView subText3 = ViewBindings.findChildViewById(rootView, id);
            if (subText3 == null) {
                break missingId;
            }

            id = R.id.video_quality_mobile_layout;
            LinearLayout videoQualityMobileLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoQualityMobileLayout == null) {
                break missingId;
            }

            id = R.id.video_quality_wifi_layout;
            LinearLayout videoQualityWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoQualityWifiLayout == null) {
                break missingId;
            }

            // Last lookup; control reaches the constructor only when it succeeds.
            id = R.id.wifi_quality_mode_label_text_view;
            TextView wifiQualityModeLabel = ViewBindings.findChildViewById(rootView, id);
            if (wifiQualityModeLabel == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView. Any other root type throws
            // ClassCastException here, after all twenty-three lookups have passed.
            return new PlayerSettingFragmentBinding((ScrollView) rootView, autoPagingSwitch,
                    inlinePlayingMessageboxSwitch, inlinePlayingSwitch, mainText1, mainText2,
                    mainText3, mainText4, mobileQualityModeLabel, rb1, rb2, rb3, rbWrap1, rbWrap2,
                    rbWrap3, searchResultSettingLayout, settingHeaderTitle,
                    settingVideoQualityTitle, soundMuteByLaunchSwitch, subText2, subText3,
                    videoQualityMobileLayout, videoQualityWifiLayout, wifiQualityModeLabel);
        }
        // getResourceName turns the stored ID into package:type/name form, and it throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no throws clause, and the failure
        // surfaces at the point where the binding is first created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
