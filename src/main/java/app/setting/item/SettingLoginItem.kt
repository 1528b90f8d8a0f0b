/*
 * Binds the login row of a settings list. On tablets the row gets a 16dp top margin, elsewhere
 * none. The login button is enabled and its clicks go to the SettingListener with the login menu
 * label; bind simply delegates to bindLoginItem.
 */
package app.setting.item

import android.view.View
import android.view.ViewGroup
import app.binding.LoginPromptBinding
import com.xwray.groupie.viewbinding.BindableItem
import util.ScreenUtils
import tv.every.delishkitchen.R
import tv.every.delishkitchen.ui.setting.SettingListener

class SettingLoginItem(
  private val listener: SettingListener
) : BindableItem<LoginPromptBinding>() {

  override fun getLayout(): Int = R.layout.layout_setting_login_item

  override fun initializeViewBinding(view: View) = LoginPromptBinding.bind(view)

  override fun bind(viewBinding: LoginPromptBinding, position: Int) = bindLoginItem(viewBinding, position)

  fun bindLoginItem(viewBinding: LoginPromptBinding, position: Int) = with(viewBinding) {
    val topMargin = if (ScreenUtils.isTablet(root.context)) {
      root.context.resources.getDimension(R.dimen.spacing_16dp).toInt()
    } else {
      0
    }
    // The cast throws unless the parent gives MarginLayoutParams; all four margins are set on
    // every bind, so a recycled view never keeps an old value.
    val params = root.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
      /* left = */ 0,
      /* top = */ topMargin,
      /* right = */ 0,
      /* bottom = */ 0
    )
    root.layoutParams = params
    loginButton.isEnabled = true
    loginButton.setOnClickListener {
      listener.onMenuClick(root.context.resources.getString(R.string.setting_login))
    }
  }
}
