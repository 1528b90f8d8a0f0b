/*
 * One concrete subclass can serve as the activity component for every activity. BaseActivity casts
 * generatedComponent() to this type and calls inject(BaseActivity). Because the class implements
 * the Hilt entry points and every listed per-screen injector interface, the same component object
 * can be cast to any of them. It declares one method of its own and leaves its body to the
 * subclass.
 */
package app.config;

import app.article.content.ArticleActivityInjector;
import app.article.content.ArticleListActivityInjector;
import app.main.MainActivityInjector;
import app.messagebox.setting.MsgBoxAccountSettingActivityInjector;
import app.msgbox.MsgBoxListInjector;
import app.msgbox2.MessageBoxActivityInjector;
import app.scheme.LaunchActivityInjector;
import app.survey2.SurveysTopActivityInjector;
import app.zenvodex.FoodCreatorsNavigator;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import io.RankingActivityInjector;
import topinjection.TopActivityInjector;
import tv.every.delishkitchen.features.checkin_campaign.setting.CheckinCampaignApplySettingActivityInjector;
import tv.every.delishkitchen.features.deals.ui.home.shop.DealsShopInfoActivityInjector;
import tv.every.delishkitchen.features.ai_recipe.AiRecipeActivityInjector;
import zenvodex.ZenvoDexInjector;

/**
 * No members; groups the activity component's interfaces (the view-model factory and fragment
 * builder entry points, and each activity's injector) for a single subclass.
 */
public abstract class BaseActivityComponent implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ArticleListActivityInjector, MsgBoxListInjector, MessageBoxActivityInjector, MsgBoxAccountSettingActivityInjector, ZenvoDexInjector, LaunchActivityInjector, MainActivityInjector, FoodCreatorsNavigator, SurveysTopActivityInjector, ArticleActivityInjector, RankingActivityInjector, TopActivityInjector, DealsShopInfoActivityInjector, tv.every.delishkitchen.features.start.StartActivityInjector, tv.every.delishkitchen.features.start.survey.SurveyStartViewInjector, AiRecipeActivityInjector,
        CheckinCampaignApplySettingActivityInjector {
    /**
     * BaseActivity.inject calls this on the object it casts from generatedComponent(), and only
     * when the application is a GeneratedComponentManager. The subclass does the work.
     */
    public abstract void inject(BaseActivity activity);
}
