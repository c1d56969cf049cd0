package talvovia.ui

import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.view.talvoVia.TalvoViaPagerFragment
import com.selrerio.model.TalvoViaProjectCategory

class TalvoViaPageCallback(val fragment: TalvoViaPagerFragment) : ViewPager2.OnPageChangeCallback() {
    /**
     * Keeps the view model's selectedCategory and the fragment's selectedIndex matched to
     * position.
     */
    override fun onPageSelected(position: Int) {
        fragment.viewModel.selectedCategory.value =
            TalvoViaProjectCategory.values()[position]
        fragment.selectedIndex = position
    }
}
