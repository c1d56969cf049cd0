package talvovia.ui

import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.view.talvoVia.TalvoViaPagerFragment
import com.selrerio.android.view.talvoVia.TalvoViaPagerViewModel
import com.selrerio.model.TalvoViaProjectCategory

class TalvoViaPageCallback(val fragment: TalvoViaPagerFragment) : ViewPager2.OnPageChangeCallback() {
    /**
     * Keeps the view model's selectedCategory and the fragment's selectedIndex matched to
     * position. The cast throws if viewModelLazy holds another type.
     */
    override fun c(position: Int) {
        (fragment.viewModelLazy.value as TalvoViaPagerViewModel).selectedCategory.value =
            TalvoViaProjectCategory.values()[position]
        fragment.selectedIndex = position
    }
}
