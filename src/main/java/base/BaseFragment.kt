package base

import androidx.fragment.app.Fragment

/**
 * The base of the screens' fragments that take their parts from Koin.
 */
abstract class BaseFragment : Fragment()
