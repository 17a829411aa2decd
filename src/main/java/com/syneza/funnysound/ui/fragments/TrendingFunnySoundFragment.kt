/*
 * Lists sound categories vertically under a header image that opens TrendingPrankActivity.
 * onCreateView builds a ViewModel owned by this fragment from a repository, starts loading and
 * observes the LiveData. Before each list is submitted, every category that has sounds gets a
 * randomly chosen sound index stored on it. The binding is released in onDestroyView.
 */
package com.syneza.funnysound.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneza.funnysound.data.repository.FunnySoundRepository
import com.syneza.funnysound.databinding.FragmentTrendingFunnySoundBinding
import com.syneza.funnysound.ui.activities.TrendingPrankActivity
import com.syneza.funnysound.ui.adapter.TrendingRandomSoundAdapter
import com.syneza.funnysound.ui.viewmodelfactories.TrendingFunnySoundCategoryViewModelFactory
import com.syneza.funnysound.ui.viewmodels.TrendingFunnySoundCatListViewModel
import com.syneza.funnysound.utils.TopSpaceItemDecoration
import com.syneza.funnysound.utils.Util.setRapidClickListener
import kotlin.random.Random

class TrendingFunnySoundFragment : Fragment() {
    private var _binding: FragmentTrendingFunnySoundBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var recyclerView: RecyclerView
    private lateinit var trendingFunnySoundCatListViewModel: TrendingFunnySoundCatListViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTrendingFunnySoundBinding.inflate(inflater, container, false)

        // Initialize Header
        binding.imgHeader.setRapidClickListener {
            val intent = Intent(requireActivity(), TrendingPrankActivity::class.java)
            startActivity(intent)
        }

        // Initialize RecyclerView
        recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.recyclerView.addItemDecoration(TopSpaceItemDecoration())

        // Initialize ViewModel using the factory
        val repository = FunnySoundRepository(requireActivity())
        val viewModelFactory = TrendingFunnySoundCategoryViewModelFactory(repository)

        // Scoped to this fragment rather than the activity, so this ViewModel is not shared with
        // other fragments of the activity.
        trendingFunnySoundCatListViewModel =
            ViewModelProvider(this, viewModelFactory).get(TrendingFunnySoundCatListViewModel::class.java)


        // Set up RecyclerView Adapter
        val adapter = TrendingRandomSoundAdapter(requireActivity())
        recyclerView.adapter = adapter

        // Fetch data and observe LiveData
        trendingFunnySoundCatListViewModel.getSoundCategories()
        // Observer tied to the view lifecycle. Every emission, including one replayed to a
        // recreated view, chooses new random indices.
        trendingFunnySoundCatListViewModel.soundCategoriesLiveData.observe(viewLifecycleOwner) { list ->
            if (list != null) {


                // Changes the category objects in place and then passes that same list to the
                // adapter.
                for (dm in list){
                    // Categories with no sounds are skipped, because random() on an empty range
                    // throws, and they keep their previous positon.
                    if (dm.sounds.isNotEmpty()) {
                        // A uniform pick over 0 to size-1: with 3 sounds, 0, 1 and 2 are equally
                        // likely despite the variable's name.
                        val biasedIndex = (0 until dm.sounds.size).random(Random)
                        dm.positon = biasedIndex
                    }

                }
                adapter.submitList(list)
            } else {
                // On null only a log entry is written, and the adapter keeps whatever it last
                // showed.
                Log.d("soundCategories", "soundCategories is null")
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
