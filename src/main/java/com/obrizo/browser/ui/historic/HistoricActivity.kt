/*
 * Shows browsing history in a list and relays HistoricViewModel events. Dialog requests become
 * yes/no dialogs, toast strings become short toasts, and a result intent ends the activity with
 * RESULT_OK. The view model is built from the application singleton's DAOs and cookie repository.
 */
package com.obrizo.browser.ui.historic

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obrizo.browser.R
import com.obrizo.browser.ObrizoApp
import com.obrizo.browser.databinding.ActivityHistoricBinding
import com.obrizo.browser.utils.adapters.BindingAdapter

class HistoricActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHistoricBinding
    private lateinit var viewModel: HistoricViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_historic)
        // Without a lifecycle owner, layout expressions bound to LiveData would not update.
        binding.lifecycleOwner = this
        viewModel = HistoricViewModel(
            ObrizoApp.INSTANCE.database.historicDao(),
            ObrizoApp.INSTANCE.database.cookieDao(),
            ObrizoApp.INSTANCE.repositoryCookies,
            this
        )
        binding.viewModel = viewModel
        configureSearchToolbar()
        // Must run after viewModel is assigned, because it observes viewModel.items; the lateinit
        // field would throw otherwise.
        setupRecyclerView()
        viewModel.dialog.observe(this) {
            it?.let {
                displayDialog(it)
                // Clears the request so a restarted observer does not show the dialog again; the
                // resulting null is skipped by let.
                viewModel.dialog.value = null
            }
        }
        viewModel.toast.observe(this) {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                // Same reset as for dialogs, so a toast is shown only once.
                viewModel.toast.value = null
            }
        }
        viewModel.result.observe(this) {
            if (it != null) {
                // Not cleared, since finish() ends the activity right after.
                setResult(RESULT_OK, it)
                finish()
            }
        }
    }

    private fun configureSearchToolbar() {
        setSupportActionBar(binding.activityHistoricToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.activityHistoricRecycler.layoutManager = linearLayoutManager
        val adapter = BindingAdapter<HistoricItemViewModel>(R.layout.activity_historic_item, this)
        binding.activityHistoricRecycler.adapter = adapter
        // The adapter itself is the Observer, so each emitted list is handed straight to it.
        viewModel.items.observe(this, adapter)
    }

    private fun displayDialog(viewModel: AlertDialogViewModel) {
        val alertDialog = AlertDialog.Builder(this)
            .setTitle(viewModel.titleId)
            .setMessage(viewModel.messageId)
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.yes) { dialog, _ ->
                viewModel.positiveCallback()
                dialog.dismiss()
            }.create()
        alertDialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // The Up arrow acts like back, finishing without calling setResult.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)

    }
}
