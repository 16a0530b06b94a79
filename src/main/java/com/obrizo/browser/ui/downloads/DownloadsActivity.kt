/*
 * Shows the stored downloads in a list and lets the user open or delete them. DownloadsViewModel
 * feeds row models from the DAO into a BindingAdapter and reports actions back through two
 * LiveData fields. This activity observes those fields, acts on each new value, then resets it to
 * null. A chosen row becomes a view intent for its file, and a delete ends with a short toast. The
 * toolbar's up arrow leaves the screen like the back button.
 */
package com.obrizo.browser.ui.downloads

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.data.entities.Download
import com.obrizo.browser.databinding.ActivityDownloadBinding
import com.obrizo.browser.utils.adapters.BindingAdapter
import com.obrizo.browser.utils.buildIntentViewFile

class DownloadsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDownloadBinding
    private lateinit var viewModel: DownloadsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download)
        // Lets the binding follow LiveData on this activity's lifecycle.
        binding.lifecycleOwner = this

        val database = ObrizoApp.INSTANCE.database

        // The view model is built with its constructor rather than a ViewModelProvider, so each
        // onCreate, including after a rotation, gets a new instance that holds this activity as
        // its Context.
        viewModel = DownloadsViewModel(database.downloadDao(), this)

        configureSearchToolbar()
        setupRecyclerView()

        viewModel.fileToOpen.observe(this, {
            it?.let {
                openFile(it)
                // Clearing the value after handling it keeps the same download from opening again
                // when LiveData hands its last value back to the observer, for example when the
                // activity restarts.
                viewModel.fileToOpen.value = null
            }
        })
        viewModel.toast.observe(this, {
            it?.let {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                // Reset for the same reason as fileToOpen, so one message is shown only once.
                viewModel.toast.value = null
            }
        })
    }

    private fun configureSearchToolbar() {
        setSupportActionBar(binding.activityDownloadToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        // The rows come newest first and are shown top-down in that order.
        val linearLayoutManager = LinearLayoutManager(this@DownloadsActivity)

        binding.activityDownloadRecycler.run {
            layoutManager = linearLayoutManager
            // The adapter is passed to observe, so it serves as the Observer that receives every
            // new list of row models from items.
            adapter = BindingAdapter<DownloadItemViewModel>(R.layout.activity_download_item, this@DownloadsActivity).also {
                viewModel.items.observe(this@DownloadsActivity, it)
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in configureSearchToolbar arrives with this id.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openFile(download: Download) {
        val intent = buildIntentViewFile(this, download)
        // A null intent leads to a toast instead of starting an activity.
        if (intent != null) {
            startActivity(intent)
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.app_unavailable),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
