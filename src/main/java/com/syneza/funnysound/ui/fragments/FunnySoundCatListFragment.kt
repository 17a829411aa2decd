/*
 * Shows sound categories in a two-column grid and covers the screen with a blocking loading dialog
 * until the first result arrives. onCreateView sets up the layout, builds a ViewModel from a
 * repository and creates the adapter. It then asks the ViewModel to load and observes its
 * LiveData. Each emission reorders the list and closes the dialog, and the binding is released in
 * onDestroyView.
 */
package com.syneza.funnysound.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.R
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.FragmentFunnySoundListBinding
import com.syneza.funnysound.ui.adapter.FunnySoundCategoryAdapter
import com.syneza.funnysound.ui.viewmodelfactories.FunnySoundCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.FunnySoundCatListViewModel
import com.syneza.funnysound.utils.EqualSpacingItemDecoration
import com.syneza.funnysound.utils.Util
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FunnySoundCatListFragment : Fragment() {
    private var _binding: FragmentFunnySoundListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var funnySoundCatListViewModel: FunnySoundCatListViewModel
    /**
     * Created by initializeDownloadingDialog, which must run before this is shown or dismissed.
     * Only the LiveData observer below closes it.
     */
    internal lateinit var downloadingDialog: Dialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Util.applyLanguage(requireActivity())
        _binding = FragmentFunnySoundListBinding.inflate(inflater, container, false)

        // Initialize RecyclerView
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), 2)

        recyclerView.addItemDecoration(EqualSpacingItemDecoration(8))
        // With no item animator, the reordering done by each submitList appears without change
        // animations.
        recyclerView.setItemAnimator(null)

        // Initialize ViewModel using the factory
        val repository = FunnySoundRepository(requireContext())
        val viewModelFactory = FunnySoundCategoryViewModelFactory(repository)

        // Scoped to the activity, not this fragment, so the ViewModel and its LiveData survive
        // this view being rebuilt. The factory is used only when no instance exists yet.
        funnySoundCatListViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(FunnySoundCatListViewModel::class.java)


        // Set up RecyclerView Adapter
        val adapter = FunnySoundCategoryAdapter(requireActivity())
        recyclerView.adapter = adapter

        // Initialize downloading dialog
        initializeDownloadingDialog()
        downloadingDialog.show()

        // Fetch data and observe LiveData
        funnySoundCatListViewModel.getSoundCategories()
        // Tied to viewLifecycleOwner, so the observer is removed in onDestroyView and a value it
        // already holds is delivered again to a recreated view.
        funnySoundCatListViewModel.soundCategoriesLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // Descending on a Boolean puts selected categories first, and the sort is stable:
                // [A false, B true, C false] becomes [B, A, C].
                adapter.submitList(list.sortedByDescending { it.isSelected })
                // Keeps the dialog up one more second after submitting. The coroutine runs on the
                // fragment's lifecycle, not the view's.
                lifecycleScope.launch {
                    delay(1000)
                    downloadingDialog.dismiss()
                }
            } else {
                Log.d("soundCategories", "soundCategories is null")
                // A null list closes the dialog at once and leaves the grid unchanged.
                downloadingDialog.dismiss()
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initializeDownloadingDialog() {
        downloadingDialog = Dialog(requireActivity(), R.style.FullScreenDialog)
        downloadingDialog.setContentView(R.layout.fetching_dialog)
        // Both cancel flags are off, so neither back nor a touch outside closes the dialog.
        downloadingDialog.setCanceledOnTouchOutside(false)
        downloadingDialog.setCancelable(false)
    }
}
