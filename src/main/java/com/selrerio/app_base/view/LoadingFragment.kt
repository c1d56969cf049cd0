/*
 * Fragment that only inflates the loading layout and adds no behaviour.
 */
package com.selrerio.app_base.view

import androidx.fragment.app.Fragment
import com.selrerio.android.R

class LoadingFragment : Fragment(R.layout.loading)
