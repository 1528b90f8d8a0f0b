package tv.every.delishkitchen.ui.flyer.search.result

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.FlyerApi
import app.config.FirebaseAnalyticsTracker
import app.di.CoreModule
import app.history2.CommonPrefs
import app.history2.LoggingPrefs
import app.logging.AnalyticsTracker
import app.menu.SearchLocationType
import backend.Backend
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import tv.every.delishkitchen.HostRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A keyword shop search lists every shop it names, one row each, on a phone's screen. */
@RunWith(HostRunner::class)
@Config(application = Application::class)
class ShopSearchResultActivityTest {
    private fun texts(v: View, out: MutableList<String>) {
        if (v is TextView && v.isShown && v.text.isNotEmpty()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    @Test
    fun aKeywordSearchShowsEachShopItNamesOnOneScreen() {
        val app = RuntimeEnvironment.getApplication()
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:" + Backend.start(0) + "/")
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
            .build()
        val prefs = CommonPrefs(app, null)
        startKoin {
            modules(CoreModule.INSTANCE.module, module {
                single { retrofit.create(FlyerApi::class.java) }
                single { prefs }
                single { AnalyticsTracker(app, prefs, LoggingPrefs(app), FirebaseAnalyticsTracker(app)) }
            })
        }
        val intent = ShopSearchResultActivity.createIntent(app, null, null, "まるやす", SearchLocationType.KEYWORD)
        val root = Robolectric.buildActivity(ShopSearchResultActivity::class.java, intent).setup().get().window.decorView
        val shown = mutableListOf<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown.clear()
            texts(root, shown)
            if (shown.any { it.endsWith("駅前店") }) break
            Thread.sleep(50)
        }
        assertTrue(shown.toString(), shown.any { it.endsWith("中央店") } && shown.any { it.endsWith("駅前店") })
    }
}
