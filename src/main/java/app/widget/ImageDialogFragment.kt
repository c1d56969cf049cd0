/*
 * Full-screen dialog fragment that shows one image over a transparent window. The image is loaded
 * with Glide from a URL passed in through newInstance's arguments. A fragment restored from saved
 * state dismisses itself at once.
 */
package app.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import app.adapter.ViewClickListener
import app.common.loadImage
import com.bumptech.glide.Glide

class ImageDialogFragment : AppCompatDialogFragment() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if(savedInstanceState != null) {
			dismissAllowingStateLoss()
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val imageView = ImageView(requireContext())
		imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

		val dialog = AppCompatDialog(requireContext(), 0)
		// Requested before the content is set, because Android requires window features to be
		// requested first.
		dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
		dialog.delegate.setContentView(imageView)

		dialog.window?.apply {
			// This flag is needed for the transparent statusBarColor to take effect.
			addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			statusBarColor = Color.TRANSPARENT
			setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
			setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}

		imageView.setOnClickListener(ViewClickListener(dialog))

		// The key must match the one newInstance writes; with no arguments, an empty URL is passed
		// to loadImage.
		val imageUrl = arguments?.getString("live_news_image_url") ?: ""

		// Binding Glide to the fragment ties the image request to the fragment's lifecycle.
		val requestManager = Glide.with(this)
		imageView.loadImage(requestManager, imageUrl, showLauncherIcon = false)

		return dialog
	}

	companion object {
		fun newInstance(imageUrl: String): ImageDialogFragment {
			return ImageDialogFragment().apply {
				arguments = bundleOf("live_news_image_url" to imageUrl)
			}
		}
	}
}
