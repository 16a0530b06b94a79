/*
 * Lists saved favorites and returns the chosen one to the activity that started this screen.
 * FavoritesViewModel supplies row models to a BindingAdapter, shows toasts, and publishes a result
 * Intent. Toasts are cleared after they are shown. A non-null result is set with RESULT_OK, and
 * the activity then finishes. The layout binding also receives the view model directly.
 */
package com.obrizo.browser.ui.favorites

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.databinding.ActivityFavoriteBinding
import com.obrizo.browser.utils.adapters.BindingAdapter

class FavoritesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFavoriteBinding
    private lateinit var viewModel: FavoritesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite)
        binding.lifecycleOwner = this

        val database = ObrizoApp.INSTANCE.database

        viewModel = FavoritesViewModel(database.favoriteDao(), this)
        // The layout can bind to fields of the view model itself, not only to the row models.
        binding.viewModel = viewModel

        configureSearchToolbar()
        setupRecyclerView()

        viewModel.toast.observe(this, {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                // Clearing the value keeps the same message from showing again when LiveData
                // replays its last value.
                viewModel.toast.value = null
            }
        })
        viewModel.result.observe(this, {
            // A null result is ignored. Any Intent becomes the RESULT_OK data for the caller, and
            // the screen closes.
            if (it != null) {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        })
    }

    private fun configureSearchToolbar() {
        setSupportActionBar(binding.activityFavoriteToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this@FavoritesActivity)
        // Combined with stackFromEnd, the rows appear in reverse order from the top of the view.
        // For a list A, B, C, the screen shows C, B, A from top to bottom.
        linearLayoutManager.reverseLayout = true
        linearLayoutManager.stackFromEnd = true

        binding.activityFavoriteRecycler.run {
            layoutManager = linearLayoutManager
            adapter = BindingAdapter<FavoriteViewModel>(R.layout.activity_favorite_item, this@FavoritesActivity).also {
                viewModel.items.observe(this@FavoritesActivity, it)
            }
        }
    }


    /**
     * The up arrow enabled in configureSearchToolbar arrives as android.R.id.home and acts like
     * the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
