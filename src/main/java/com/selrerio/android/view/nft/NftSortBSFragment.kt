/*
 * Shows a sort bottom sheet whose view is inflated from the nft_sort_bs layout. The view model and
 * the binding are resolved lazily on first access, and view setup goes no further than the super
 * call.
 */
package com.selrerio.android.view.nft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selrerio.android.R
import com.selrerio.android.databinding.NftSortBsBinding
import com.selrerio.android.util.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_NftSortBSFragment as a BottomSheetDialogFragment subclass that performs
 * injection, so this class extends that generated parent instead of the dialog directly.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NftSortBSFragment : Hilt_NftSortBSFragment() {
    private val viewModel: NftSortBSViewModel by viewModels()
    private val binding by viewBinding(NftSortBsBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.nft_sort_bs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
