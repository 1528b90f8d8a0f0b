/*
 * An abstract type with no members that unites Hilt's FragmentComponent and its default view model
 * factories entry point with the injector interfaces of many fragments. These include article,
 * healthcare, message box, survey, search, menu and page screens. A single concrete subclass must
 * therefore implement every method those interfaces declare.
 */
package app.config;

import app.article.content.ArticleFragmentInjector;
import app.decoration.HealthcareHomeBindingCallback;
import app.zenvodex.FoodCreatorsFragmentComponent;
import app.healthcare2.HealthcareFragmentInjector;
import app.healthcare2.HealthcarePageFragmentInjector;
import app.hilt.ComponentInjector;
import app.messagebox.setting.MsgBoxAccountSettingFragmentInjector;
import app.msgbox.MsgBoxFragmentInjector;
import app.msgbox2.MessageFragmentInjector;
import app.pages.PageFragmentInjector;
import app.screens.ScreenFragmentInjector;
import app.search.SearchKeywordInjector;
import app.survey2.SurveyDetailFragmentInjector;
import app.survey2.SurveyTopFragmentInjector;
import app.tabs.CustomMealMenuInjector;
import dagger.hilt.internal.GeneratedComponent;
import tv.every.delishkitchen.ui.top.menu.CustomMealMenuTopFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Several supertypes share the simple name FragmentInjector and are told apart only by their
 * package-qualified names, so imports cannot replace those qualifiers.
 */
public abstract class MultiInterfaceBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, zenvodex.FragmentInjector, FoodCreatorsFragmentComponent, CustomMealMenuInjector, ComponentInjector, MsgBoxFragmentInjector, MessageFragmentInjector, MsgBoxAccountSettingFragmentInjector, SurveyTopFragmentInjector, SurveyDetailFragmentInjector, ArticleFragmentInjector, io.FragmentInjector, HealthcareHomeBindingCallback, app.main.FragmentInjector, HealthcareFragmentInjector, HealthcarePageFragmentInjector, app.home2.FragmentInjector, ScreenFragmentInjector, CustomMealMenuTopFragmentInjector, PageFragmentInjector, app.search.FragmentInjector, SearchKeywordInjector {
}
