package tv.every.delishkitchen.features.deals.ui.questionnaire;

import app.config.BaseActivity;

/** Base of DealsQuestionnaireActivity: the app's activity members, injected by the activity component. */
public abstract class QuestionnaireBaseActivity extends BaseActivity {
}
