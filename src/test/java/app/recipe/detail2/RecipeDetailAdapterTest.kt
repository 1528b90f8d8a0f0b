/*
 * Fetches recipe 1001 from the local Backend as an anonymously signed-in user, binds it into
 * RecipeDetailAdapter and checks that the laid-out list shows the recipe's own texts. Every
 * listener the adapter takes is a no-op, since the test only reads views. After layout, a
 * recursive walk gathers the text of every TextView. The title, the cooking time, each ingredient
 * name, each step description and each nutrient display name must be among those texts.
 */
package app.recipe.detail2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.AuthInterceptor
import app.api.RecipeApi
import app.api.SigninApi
import app.config.UserAgentProvider
import app.curation2.LinkSpan
import app.history2.CommonPrefs
import app.recipe6.KitchenModeListener
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import recipe.detail.OnRecipeSelectedListener2
import recipe.detail.RecipeActionListener
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tv.every.delishkitchen.HostRunner
import tv.every.delishkitchen.core.model.Device
import tv.every.delishkitchen.core.model.recipe.RecipeDto

/** The recipe page's detail list shows the recipe as the backend holds it: title, times, nutrients, ingredients and steps. */
@RunWith(HostRunner::class)
class RecipeDetailAdapterTest {
    @Test
    fun theListShowsTheRecipesIngredientsStepsAndNutrients() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor(CommonPrefs(app, null), UserAgentProvider())).build())
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        // The user is stored through a second CommonPrefs on the same application, not through the
        // instance the interceptor holds.
        CommonPrefs(app, null).user = runBlocking {
            retrofit.create(SigninApi::class.java).signinAnonymously(Device("test", "15", "detail-list-device", null)).data.user
        }
        val detail = runBlocking { retrofit.create(RecipeApi::class.java).getRecipeById(1001, true) }
        val recipe = detail.data.recipe

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = RecipeDetailAdapter(
            activity, 2, false, true, {}, {}, { _, _ -> },
            object : LinkSpan.LinkClickListener { override fun onLinkClick(linkUrl: String) {} },
            object : RecipeActionListener {
                override fun onRecipeClick(data: RecipeDto) {}
                override fun onRecipeDetailClick(data: RecipeDto) {}
                override fun onRecipeLongClick(data: RecipeDto) {}
            },
            {}, {}, {}, {}, {},
            object : OnRecipeSelectedListener2 { override fun onRecipeSelected(recipeId: Long) {} },
            object : KitchenModeListener { override fun onKitchenModeStart() {} }
        )
        // The payment context from the response's meta goes along with the recipe.
        adapter.showRecipe(recipe, null, detail.meta.paymentContext)
        val list = RecyclerView(activity).apply {
            // The grid takes its span lookup from the adapter, so each row spans as many of the
            // two columns as the adapter assigns.
            layoutManager = GridLayoutManager(activity, 2).also { it.spanSizeLookup = adapter.spanSizeLookup }
            this.adapter = adapter
        }
        // A RecyclerView only creates views for rows inside its bounds, hence the 40000 px height.
        // A shorter list would leave later steps and nutrients unbound, and their texts would be
        // missing.
        activity.setContentView(list, ViewGroup.LayoutParams(1080, 40000))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 40000)

        val texts = mutableListOf<String>()
        // Walks the view tree depth-first: each TextView adds its text and each ViewGroup recurses
        // into every child.
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(list)
        assertTrue(texts.contains(recipe.title))
        assertTrue(texts.contains(recipe.cookingTime))
        // Each check passes the expected text as the failure message, so a failing assertion names
        // the missing ingredient, step or nutrient. The !! fails outright if the recipe has no
        // such list.
        recipe.ingredientGroups!!.flatMap { it.recipeIngredients }.forEach { assertTrue(it.name, texts.contains(it.name)) }
        recipe.recipeSteps!!.forEach { assertTrue(it.description, texts.contains(it.description)) }
        recipe.nutrient!!.items!!.forEach { assertTrue(it.displayName, texts.contains(it.displayName)) }
    }
}
