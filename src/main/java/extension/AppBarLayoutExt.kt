package extension

import com.google.android.material.appbar.AppBarLayout

/** How far the app bar is expanded, in percent: 100 fully expanded, 0 fully collapsed (its top is the scroll offset). */
fun AppBarLayout.expandedPercentage(): Int =
    if (totalScrollRange == 0) 100 else (totalScrollRange + top) * 100 / totalScrollRange
