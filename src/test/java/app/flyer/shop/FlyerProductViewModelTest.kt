/*
 * Checks the item list the flyer product screen pages out: a notify item, then the product, then
 * recipes that use it, and a footer only when asked for. Setup starts a local backend and Koin
 * with FlyerProductModules plus the FlyerApi. productScreen fetches shop s1 and its first product
 * and builds the view model, either through Koin or directly on a given API. It then observes
 * pagedList and polls until a non-empty page arrives. The last test calls the view model directly
 * and checks that a favorite change is written into the recipe objects it was given.
 */
package app.flyer.shop

import android.app.Application
import android.os.Looper
import androidx.paging.PagedList
import app.api.FlyerApi
import app.listitem.RecipeListItemSmall
import app.listitem.ZenveraProductFooterItem
import app.listitem.ZenveraProductItem
import app.listitem.ZenveraProductNotifyItem
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import tv.every.delishkitchen.HostRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A shop's sale product, opened from its flyer, shows with the recipes that use it. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class FlyerProductViewModelTest {
    private lateinit var api: FlyerApi

    @Before
    fun start() {
        // No auth interceptor and no sign-in here: the flyer calls are made without a stored user.
        api = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build().create(FlyerApi::class.java)
        startKoin { modules(FlyerProductModules.getModule(), module { single { api } }) }
    }

    /**
     * footer goes to the view model as its flag. When recipesApi is given, a directly built model
     * on that API replaces the Koin one, so the recipe calls go there.
     */
    private fun productScreen(footer: Boolean, recipesApi: FlyerApi? = null): List<Any> {
        val shop = runBlocking { api.getFlyerShop("s1") }.data.flyerShop
        val product = runBlocking { api.getShopProducts("s1", null, 1, 20) }.body()!!.data.flyerProducts.first()
        val viewModel = recipesApi?.let { FlyerProductViewModel(it, footer, product, shop) }
            ?: GlobalContext.get().get<FlyerProductViewModel> { parametersOf(footer, product, shop) }
        var items: PagedList<Any>? = null
        // observeForever keeps the LiveData active without a lifecycle owner, so the paging
        // actually runs.
        viewModel.pagedList.observeForever { items = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops only on a non-empty list, after at most about five seconds. If nothing
            // arrives, items!! fails the test.
            if (!items.isNullOrEmpty()) break
            Thread.sleep(50)
        }
        return items!!.toList()
    }

    @Test
    fun theProductShowsWithTheRecipesThatUseIt() {
        val items = productScreen(footer = false)
        // The first two positions are fixed: the notify item, then the product itself.
        assertTrue(items[0] is ZenveraProductNotifyItem)
        assertTrue(items[1] is ZenveraProductItem)
        assertTrue(items.any { it is RecipeListItemSmall })
        assertTrue(items.none { it is ZenveraProductFooterItem })
    }

    @Test
    fun theFooterToTheShopEndsTheLastPageWhenAsked() {
        val items = productScreen(footer = true)
        assertTrue(items.last() is ZenveraProductFooterItem)
        // Even with the footer added, the product row appears exactly once.
        assertEquals(1, items.count { it is ZenveraProductItem })
    }

    @Test
    fun theProductShowsWhenItsRecipesCannotBeReached() {
        val unreachable = Retrofit.Builder().baseUrl("http://127.0.0.1:1/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(FlyerApi::class.java)
        // The recipe calls go to port 1 on the local host, yet the product row must still be
        // emitted.
        assertTrue(productScreen(footer = false, recipesApi = unreachable).any { it is ZenveraProductItem })
    }

    /** A recipe opened from the list and favorited there is shown favorited when the list is back. */
    @Test
    fun aFavoriteReachesTheRecipesTheScreenOpened() {
        val product = runBlocking { api.getShopProducts("s1", null, 1, 20) }.body()!!.data.flyerProducts.first()
        val viewModel = FlyerProductViewModel(api, false, product, runBlocking { api.getFlyerShop("s1") }.data.flyerShop)
        val recipes = runBlocking { api.getFlyerProductRecipes(product.id, 1, 10) }.body()!!.data.recipes
        // Selects the first recipe of the fetched list, as a tap on it would.
        viewModel.onProductSelected(recipes, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The screen takes the tap's event to open the recipe viewer.
        viewModel.recipes.value!!.takeOnce()
        // Flips the current state, so the check holds whichever value the backend sent.
        val favorite = !recipes[0].isFavorite
        viewModel.updateFavorite(recipes[0].id, favorite)
        // Reads the same object that was passed to onProductSelected, so this passes only if
        // updateFavorite changes that instance in place.
        assertEquals(favorite, recipes[0].isFavorite)
    }
}
