/*
 * Hosts the survey flow inside a SurveysTopFragment. Survey data reaches a shared
 * SurveysTopViewModel either from the saved instance state, when an end item was saved, or
 * otherwise from the launching Intent that the companion's createIntent fills. onSaveInstanceState
 * writes the same three values back. Lifecycle methods record a caller stack trace and log show,
 * hide and trim-memory events through the AnalyticsTracker. Back presses go to the fragment, which
 * is found by its tag.
 */
package tv.every.delishkitchen.feature_survey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.logging.AnalyticsTracker;
import app.survey2.LaunchSource;
import app.survey.SurveyIds;
import app.survey.SurveyLayoutIds;
import app.survey2.SurveysTopFragment;
import app.core.TimingTracker;
import navigation.ActivityNavigator;
import util.ScreenUtils;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import tv.every.delishkitchen.core.model.survey.SurveyInformationDto;
import tv.every.delishkitchen.core.model.survey.SurveysDto;

public final class SurveysTopActivity extends SurveyBaseActivity {

    public static final SurveysTopActivity.Companion companion = new SurveysTopActivity.Companion(null);
    /**
     * Assigned from outside this class; getLogger throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public AnalyticsTracker logger;
    /**
     * Read from the launch Intent on first use; a missing extra counts as false.
     */
    private final Lazy skipTopFlag$delegate = LazyKt.lazy(() -> getIntent().getBooleanExtra("key_is_skip_top", false));
    /**
     * The view model is created on the first getViewModel call and kept in this activity's
     * ViewModelStore. It is built with the Hilt-wrapped default factory from SurveyBaseActivity
     * and given the activity's default creation extras, because the extras producer is null.
     */
    private final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SurveysTopViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));

    private final SurveysTopViewModel getViewModel() {
        return (SurveysTopViewModel)this.viewModel$delegate.getValue();
    }

    private final boolean isSkipTop() {
        return (Boolean)this.skipTopFlag$delegate.getValue();
    }

    public final AnalyticsTracker getLogger() {
        AnalyticsTracker current = this.logger;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logger");
        }

        return current;
    }

    // Back navigation is delegated to the fragment, which steps to the previous page.
    @Override
    public void onBackPressed() {
        TimingTracker.INSTANCE.captureCallerStackTrace();
        // This tag matches the one used when the fragment is placed in onCreate. If no such
        // fragment is found, the press is ignored, because super.onBackPressed is not called.
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("tag_surveys_top_fragment");
        if (fragment instanceof SurveysTopFragment) {
            ((SurveysTopFragment)fragment).goToPreviousPage();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TimingTracker.INSTANCE.captureCallerStackTrace();
        this.setContentView(SurveyLayoutIds.ACTIVITY_SURVEYS_TOP);
        if (!ScreenUtils.isTablet(this)) {
            // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, so phones are locked to portrait
            // while tablets keep free rotation.
            this.setRequestedOrientation(1);
        }

        Unit restored;
        // Restoration returns early only when an end item was saved. If, say, items and a start
        // item were saved without an end item, the Intent's surveys below are applied on top, and
        // the fragment is placed once at the end.
        if (savedInstanceState != null) {
            ArrayList surveyItems = savedInstanceState.getParcelableArrayList("key_out_state_survey_items");
            if (surveyItems != null) {
                this.getViewModel().getSurveyDtoList().setValue(surveyItems);
            }

            SurveyInformationDto startItem = (SurveyInformationDto)savedInstanceState.getParcelable("key_out_state_start_item");
            if (startItem != null) {
                this.getViewModel().setSurveyInformation(startItem);
            }

            SurveyInformationDto endItem = (SurveyInformationDto)savedInstanceState.getParcelable("key_out_state_end_item");
            if (endItem != null) {
                this.getViewModel().setPendingSurveyInformation(endItem);
                restored = Unit.INSTANCE;
            } else {
                restored = null;
            }

            if (restored != null) {
                ActivityNavigator.replaceFragmentWithTag(this, SurveyIds.FRAGMENT_CONTAINER, SurveysTopFragment.Companion.newInstance(this.isSkipTop()), "tag_surveys_top_fragment");
                return;
            }
        }

        SurveysDto surveys = (SurveysDto)this.getIntent().getParcelableExtra("key_arg_surveys");
        // When the Intent carries no surveys, the view model keeps whatever was restored above,
        // and the fragment is still placed.
        if (surveys != null) {
            this.getViewModel().getSurveyDtoList().setValue(surveys.getSurveys());
            this.getViewModel().setSurveyInformation(surveys.getStartItem());
            this.getViewModel().setPendingSurveyInformation(surveys.getEndItem());
            restored = Unit.INSTANCE;
        }

        ActivityNavigator.replaceFragmentWithTag(this, SurveyIds.FRAGMENT_CONTAINER, SurveysTopFragment.Companion.newInstance(this.isSkipTop()), "tag_surveys_top_fragment");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TimingTracker.INSTANCE.captureCallerStackTrace();
        // Mask 8 tells the default-argument wrapper to use the default for the fourth argument,
        // which is passed here as null.
        AnalyticsTracker.trackInvestigation$default(this.getLogger(), "hide_survey_screen", "", "hide_screen", null, 8, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TimingTracker.INSTANCE.captureCallerStackTrace();
        AnalyticsTracker.trackInvestigation$default(this.getLogger(), "show_survey_screen", "", "show_screen", null, 8, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        TimingTracker.INSTANCE.captureCallerStackTrace();
        // The keys match those onCreate reads back, and each value is written only when present.
        ArrayList surveyItems = (ArrayList)this.getViewModel().getSurveyDtoList().getValue();
        if (surveyItems != null) {
            outState.putParcelableArrayList("key_out_state_survey_items", surveyItems);
        }

        SurveyInformationDto startItem = this.getViewModel().getSurveyInformation();
        if (startItem != null) {
            outState.putParcelable("key_out_state_start_item", startItem);
        }

        SurveyInformationDto endItem = this.getViewModel().getPendingSurveyInformation();
        if (endItem != null) {
            outState.putParcelable("key_out_state_end_item", endItem);
        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Logs only when TimingTracker holds a caller stack trace, and labels the event with that
        // element's class and method names.
        StackTraceElement element = TimingTracker.INSTANCE.getCallerStackTrace();
        if (element != null) {
            // Levels 5, 10 and 15 are the ComponentCallbacks2 running-moderate, running-low and
            // running-critical constants; any other level, such as 20, is logged as other.
            AnalyticsTracker.trackInvestigation$default(this.getLogger(), "on_trim_memory", element.getClassName() + "-" + element.getMethodName(), level != 5 ? (level != 10 ? (level != 15 ? "other" : "trim_memory_running_critical") : "trim_memory_running_low") : "trim_memory_running_moderate", null, 8, null);
        }

    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Bit 8 of the mask means isSkipTop was omitted and defaults to false.
        public static Intent createIntent$default(Companion companion, Context context, SurveysDto surveys, LaunchSource route, boolean isSkipTop, int mask, Object unused) {
            return companion.createIntent(context, surveys, route, (mask & 8) != 0 ? false : isSkipTop);
        }

        /**
         * The route extra is written for readers of the Intent; this class itself reads only the
         * surveys and the skip flag.
         */
        public final Intent createIntent(Context context, SurveysDto surveys, LaunchSource route, boolean isSkipTop) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(surveys, "surveys");
            Intrinsics.checkNotNullParameter(route, "route");
            Intent intent = new Intent(context, SurveysTopActivity.class);
            intent.putExtra("key_arg_surveys", surveys);
            intent.putExtra("key_arg_route", route);
            intent.putExtra("key_is_skip_top", isSkipTop);
            return intent;
        }
    }
}
