/*
 * Lists the user's favourite sound categories. onCreateView builds the binding, the list, a view
 * model backed by FunnySoundRepository, and an adapter that reports deletions back to this
 * fragment. It must run before onResume, which uses the view model. Each resume fetches favourites
 * again and observes the result, switching between the list and an empty-state image and text. A
 * delete from the adapter shows a toast and asks the view model to remove the item.
 */
package com.syneza.funnysound.ui.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.R
import com.syneza.funnysound.data.model.SoundCategoryDm
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.FragmentFavouriteBinding
import com.syneza.funnysound.ui.adapter.FavoriteFunnySoundCategoryAdapter
import com.syneza.funnysound.ui.interfaces.onItemDelete
import com.syneza.funnysound.ui.viewmodelfactories.FavouriteFunnySoundCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.FavouriteFunnySoundCatListViewModel
import com.syneza.funnysound.utils.TopSpaceItemDecoration
import com.syneza.funnysound.utils.Util

class FavouriteFragment : Fragment(),
    onItemDelete {

    private var _binding: FragmentFavouriteBinding? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var favouriteFunnySoundCatListViewModel: FavouriteFunnySoundCatListViewModel
    private lateinit var adapter: FavoriteFunnySoundCategoryAdapter



    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
        // Applied before inflating so the layout's strings use the chosen language.
        Util.applyLanguage(requireActivity())
        _binding = FragmentFavouriteBinding.inflate(inflater, container, false)

        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // With no item animator, rows change without animation when a new list is submitted.
        recyclerView.itemAnimator =null
        binding.recyclerView.addItemDecoration(TopSpaceItemDecoration())

        // The factory supplies a repository built on the host activity. The view model is scoped
        // to this fragment.
        favouriteFunnySoundCatListViewModel = ViewModelProvider(
            this,
            FavouriteFunnySoundCategoryViewModelFactory(FunnySoundRepository(requireActivity()))
        )[FavouriteFunnySoundCatListViewModel::class.java]


        adapter = FavoriteFunnySoundCategoryAdapter(requireActivity(),this)
        recyclerView.adapter = adapter

        return binding.root

    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is reloaded after returning from another screen. The
        // observer of the last resume is replaced, not added to.
        favouriteFunnySoundCatListViewModel.fetchFavoriteSounds()
        favouriteFunnySoundCatListViewModel.soundCategoryList.removeObservers(this)
        // An empty list only hides the list view; the adapter keeps its previous items. A
        // non-empty list is passed to submitList for diffing.
        favouriteFunnySoundCatListViewModel.soundCategoryList.observe(this) { items ->
            if (items.isEmpty()) {
                binding.imgNoFound.visibility = View.VISIBLE
                binding.tvNf.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.imgNoFound.visibility = View.GONE
                binding.tvNf.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE

                adapter.submitList(items)
            }
        }

    }


    /**
     * Called by the adapter when a favourite is removed. The toast appears before the deletion is
     * requested, and the position is passed through to the view model unchanged.
     */
    override fun onItemSelect(
         soundFvrtObj: SoundCategoryDm,
         position: Int
    ) {
        val message = getString(R.string.removed_from_favourite)
        context?.let { Util.showToast(it, binding.root, message, Toast.LENGTH_LONG) }
        favouriteFunnySoundCatListViewModel.delete(soundFvrtObj,position)

    }


}
