package base

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's plain activities.
 */
abstract class BaseDelishActivity : AppCompatActivity()
