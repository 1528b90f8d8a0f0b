/*
 * A relative layout that draws the controls over an ad: close, transition and mute buttons, a
 * title and an icon. Its click handlers and a mute listener are wired while it is attached to a
 * window and released when it is detached. As the U callback, the two-argument a() stores weak
 * references to the controller and the ad, starts playback muted, fills in the title and icon, and
 * sends a start event. Later callbacks read those references: a(adController) sends a view-through
 * event labeled with the ad's b(), and the volume callback re-applies the player manager's mute
 * state.
 */
package tv.every.delishkitchen.ad.lodeo

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import e.a.a.b.d_2
import e.a.a.b.g.U
import e.a.a.b.g.c_2
import java.lang.ref.WeakReference
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import tv.every.delishkitchen.R
import tv.every.delishkitchen.core.font.FontIconView
import tv.every.delishkitchen.core.logging.DelishLogger
import tv.every.delishkitchen.core.logging.EventType
import tv.every.delishkitchen.core.preference.CommonPreference
import tv.every.delishkitchen.core.tracking.EventTracker
import tv.every.delishkitchen.image.ImageLoader
import tv.every.delishkitchen.model.player.PlayerManager
import tv.every.delishkitchen.ui.recipe.RecipeActivity

class UIControlViewStory @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), U, KoinComponent {

  /**
   * Lazy lookups cache their first result, so these must first be read after the child views
   * exist.
   */
  private val closeButton by lazy { findViewById<FontIconView>(R.id.lodeo_ad_view_close_button) }
  private val transitionButton by lazy { findViewById<Button>(R.id.lodeo_ad_view_transition_button) }
  private val muteButton by lazy { findViewById<FontIconView>(R.id.lodeo_ad_view_mute_button) }
  private val iconImageView by lazy { findViewById<ImageView>(R.id.lodeo_ad_view_icon_image) }
  private val titleTextView by lazy { findViewById<TextView>(R.id.lodeo_ad_view_title_text) }
  /**
   * Injected through Koin on first use; playerManager's isMuted() drives both the mute icon and
   * the controller's mute state.
   */
  private val playerManager: PlayerManager by inject()
  private val commonPreference: CommonPreference by inject()
  private val logger: DelishLogger by inject()

  /**
   * Both stay null until the two-argument a() runs, so the other callbacks until then do nothing
   * or send a null label.
   */
  private var adControllerWeakRef: WeakReference<c_2>? = null
  private var adWeakRef: WeakReference<d_2>? = null

  /**
   * Ignores its Boolean argument and reads isMuted() instead; the same instance is passed to
   * addMuteListener and removeMuteListener.
   */
  private val muteListener: (Boolean) -> Unit = {
    muteButton.text = if (playerManager.isMuted()) {
      resources.getString(R.string.ic_font_sound_off)
    } else {
      resources.getString(R.string.ic_font_sound_on)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Sets the icon right away instead of waiting for a mute change.
    muteButton.text = if (playerManager.isMuted()) {
      resources.getString(R.string.ic_font_sound_off)
    } else {
      resources.getString(R.string.ic_font_sound_on)
    }
    closeButton.setOnClickListener(CloseClickListener.instance)
    transitionButton.setOnClickListener(
        TransitionClickListener(this)
    )
    muteButton.setOnClickListener(
        MuteClickListener(this)
    )
    playerManager.addMuteListener(muteListener)
  }

  override fun onDetachedFromWindow() {
    // Clears the handlers and removes the same muteListener added on attach, before the superclass
    // detaches.
    closeButton.setOnClickListener(null)
    transitionButton.setOnClickListener(null)
    muteButton.setOnClickListener(null)
    playerManager.removeMuteListener(muteListener)
    super.onDetachedFromWindow()
  }

  /**
   * activityId is null when the context is not a RecipeActivity; the label is null if the ad
   * reference was never set or was cleared.
   */
  override fun a(adController: c_2) {
    EventTracker.sendEvent(
        EventType.DID_VIEW_THROUGH_LODEO_AD,
        onsiteId = commonPreference.onsiteId(),
        eventCategory = logger.category(),
        activityId = (context as? RecipeActivity)?.recipeId(),
        label = adWeakRef?.get()?.b()
    )
  }

  /**
   * The passed volumes are ignored; this only pushes the player manager's mute flag to the stored
   * controller, if any.
   */
  override fun a(
    leftVolume: Float?,
    rightVolume: Float?
  ) {
    adControllerWeakRef?.get()?.setMute(playerManager.isMuted())
  }

  override fun b(adController: c_2) {
  }

  /**
   * References are stored first so later callbacks can reach this controller and ad.
   */
  override fun a(
    adController: c_2,
    ad: d_2
  ) {
    adControllerWeakRef = WeakReference(adController)
    adWeakRef = WeakReference(ad)

    // Starts at volume 0.2 and muted, whatever the player manager's current mute state.
    adController.setVolume(0.2f)
    adController.setMute(true)
    titleTextView.text = ad.b()
    // The icon loads only when ad.a() is non-null.
    ad.a()?.let { url ->
      iconImageView?.let { imageView ->
        ImageLoader.with(context)
            .load(url)
            .into(imageView)
      }
    }

    // The label is ad.b(), the same text shown as the title.
    EventTracker.sendEvent(
        EventType.DID_START_LODEO_AD,
        onsiteId = commonPreference.onsiteId(),
        eventCategory = logger.category(),
        activityId = (context as? RecipeActivity)?.recipeId(),
        label = ad.b()
    )
  }
}
