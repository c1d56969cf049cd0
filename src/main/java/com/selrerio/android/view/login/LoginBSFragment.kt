/*
 * Presents the sign-in bottom sheet. The dialog gets a show listener, and the pager holds two
 * LoginBSWithFirebaseFragment pages whose argument bundles differ only in mode and share the view
 * model's source. While the view is started, the view model's user flow is collected, and any
 * non-null user closes the sheet.
 */
package com.selrerio.android.view.login

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.signin.BottomSheetShowListener
import app.auth.signin.InjectableBottomSheetFragment
import app.auth.signin.LoginPagerAdapter
import app.auth.signin.PageChangeTracker
import app.common.BundleSerializer
import com.selrerio.android.R
import com.selrerio.android.databinding.LoginBsBinding
import com.selrerio.android.model.Login
import com.selrerio.android.model.LoginBSMode
import com.selrerio.android.util.FragmentViewBindingDelegate
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import app.adapter.ViewClickListener

class LoginBSFragment : InjectableBottomSheetFragment() {

  private val viewModel: LoginBSViewModel by viewModels()
  /**
   * Binding goes through LoginBsBinding::bind, which needs the view from onCreateView, so binding
   * should be read only from onViewCreated onward.
   */
  private val bindingDelegate: FragmentViewBindingDelegate<LoginBsBinding> =
    viewBinding(LoginBsBinding::bind)
  val binding by bindingDelegate

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState)
      .apply { setOnShowListener(BottomSheetShowListener(this@LoginBSFragment)) }
  }

  override fun onCreateView(inflater: LayoutInflater,
                            container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.login_bs, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Close the sheet once a user is signed in
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      viewModel.getUserFlow().collectLatest {
        if (it != null)
          // Allowing state loss lets the dismiss go through even if the user arrives after the
          // fragment's state was saved.
          dismissAllowingStateLoss()
      }
    }

    with(binding) {
      // With swiping off, the user cannot change the page by dragging.
      vPager.isUserInputEnabled = false
      // Page 0 signs up, page 1 logs in
      vPager.adapter = LoginPagerAdapter(
        mapOf(
          0 to {
            LoginBSWithFirebaseFragment().apply {
              arguments = BundleSerializer(0).toBundle(Login(LoginBSMode.signUp,
                this@LoginBSFragment.viewModel.source))
            }
          },
          1 to {
            LoginBSWithFirebaseFragment().apply {
              arguments = BundleSerializer(0).toBundle(Login(LoginBSMode.login,
                this@LoginBSFragment.viewModel.source))
            }
          }
        ),
        this@LoginBSFragment,
        childFragmentManager,
        viewLifecycleOwner.lifecycle
      )

      val pageChangeTracker = PageChangeTracker()
      vPager.registerOnPageChangeCallback(pageChangeTracker)

      closeImgv.setOnClickListener(ViewClickListener(this@LoginBSFragment))
    }
  }

  interface Listener {
    fun onFirstAction()
    fun onSecondAction()
  }
}
