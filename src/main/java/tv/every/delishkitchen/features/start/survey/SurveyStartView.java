/*
 * Shows the survey intro screen: a title, a description, a start button and a skip button, with
 * click handling supplied by the caller. setupText takes the title and description from the survey
 * data when the stored questionnaire message setting is blank, and from the experiment parameters
 * of the hosting context otherwise. abTestPreference must be assigned before setupText runs,
 * because its getter throws when the field is unset. The skip button's label depends on how the
 * start screen was launched, while the start button's label always comes from the survey data.
 */
package tv.every.delishkitchen.features.start.survey;

import app.param.ExperimentParamsHolder;

import binding.SurveyStartBinding;

import common.AppLog;
import common.Strings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.history2.SettingsStore;

import tv.every.delishkitchen.core.model.abtest.ExperimentParams;
import tv.every.delishkitchen.core.model.abtest.MspAppQuestionnaireMessageParameterStoreParams;
import tv.every.delishkitchen.core.model.start.StartLaunchType;
import tv.every.delishkitchen.core.model.survey.SurveyInformationDto;

public final class SurveyStartView extends Hilt_SurveyStartView {

    /**
     * Assigned from outside and read only through getAbTestPreference, which rejects an unset
     * value.
     */
    public SettingsStore abTestPreference;
    private final SurveyStartBinding layoutBinding;

    public SurveyStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SurveyStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurveyStartBinding binding = SurveyStartBinding.inflate(LayoutInflater.from(context), this, true);
        layoutBinding = binding;
    }

    public SurveyStartView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyleAttr for 0 before delegating.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private static final void onConfirmClick(Function1 listener, View view) {
        // The caller's listener receives the clicked view.
        listener.invoke(view);
    }

    private static final void onSkipClick(Function1 listener, View view) {
        listener.invoke(view);
    }

    public final SettingsStore getAbTestPreference() {
        SettingsStore preference = this.abTestPreference;
        if (preference != null) {
            return preference;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the getter only ever
        // returns a non-null store.
        Intrinsics.throwUninitializedPropertyAccessException("abTestPreference");
        return null;
    }

    public final void setAbTestPreference(SettingsStore abTestPreference) {
        this.abTestPreference = abTestPreference;
    }

    public final void setOnClickConfirmListener(Function1 listener) {
        AppLog.Companion.debug("SurveyStartView", "setOnClickConfirmListener");
        // Each call replaces the start button's earlier click listener; no listener is set until
        // this runs.
        layoutBinding.startButton.setOnClickListener(view -> onConfirmClick(listener, view));
    }

    public final void setOnClickSkipListener(Function1 listener) {
        AppLog.Companion.debug("SurveyStartView", "setOnClickSkipListener");
        // Each call replaces the skip button's earlier click listener.
        layoutBinding.skipButton.setOnClickListener(view -> onSkipClick(listener, view));
    }

    public final void setupText(SurveyInformationDto surveyInformationDto, StartLaunchType startLaunchType) {
        String title;
        String description;
        AppLog.Companion.debug("SurveyStartView", "setupText");
        // If the stored pattern is blank, the survey's own title and description are
        // used. Otherwise they come from the experiment parameters.
        if (StringsKt.isBlank(getAbTestPreference().getMspAppQuestionnaireMessage())) {
            Pair<String, String> pair = TuplesKt.to(surveyInformationDto.getTitle(), surveyInformationDto.getDescription());
            title = pair.component1();
            description = pair.component2();
        } else {
            // The questionnaire message comes from the experiment parameters of the hosting screen.
            Context context = getContext();
            // Only a context implementing ExperimentParamsHolder supplies parameters; any other
            // context, or missing parameters or message, leaves both title and description null.
            ExperimentParamsHolder holder = context instanceof ExperimentParamsHolder ? (ExperimentParamsHolder) context : null;
            ExperimentParams experimentParams = holder != null ? holder.getExperimentParams() : null;
            MspAppQuestionnaireMessageParameterStoreParams mspAppQuestionnaireMessage = experimentParams != null ? experimentParams.getMspAppQuestionnaireMessage() : null;
            Pair<String, String> messagePair = TuplesKt.to(mspAppQuestionnaireMessage != null ? mspAppQuestionnaireMessage.getTitle() : null, mspAppQuestionnaireMessage != null ? mspAppQuestionnaireMessage.getDescription() : null);
            title = messagePair.component1();
            description = messagePair.component2();
        }
        // A SURVEY launch gets the skip label, and every other launch type gets the later label.
        String skipText = getContext().getString(startLaunchType == StartLaunchType.SURVEY ? Strings.surveySkip : Strings.surveyLater);
        SurveyStartBinding binding = this.layoutBinding;
        binding.titleText.setText(title);
        binding.descriptionText.setText(description);
        // In both branches the start button label comes from the survey data.
        binding.startButton.setText(surveyInformationDto.getStartButton());
        binding.skipButton.setText(skipText);
    }
}
