/*
 * Offers to pin the search widget to the home screen and closes once it is pinned. onCreate wires
 * the buttons by launcher support: with pinning, the add button calls onAddWidgetClick and the
 * later button is shown; without it, both buttons just finish. The pin request carries a broadcast
 * to SearchWidgetPinnedReceiver, which re-sends LOCAL_ACTION to the receiver registered here, and
 * that closes the screen. Every onCreate registers the receiver and onDestroy unregisters it, so
 * the two calls stay paired.
 */
package com.obrizo.browser.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obrizo.browser.R
import com.obrizo.browser.databinding.ActivityAddSearchWidgetBinding

@RequiresApi(Build.VERSION_CODES.O)
class AddSearchWidgetActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddSearchWidgetBinding

    // Closes the screen once the widget has been pinned
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context?,
            intent: Intent?,
        ) {
            // Finishing unregisters the receiver in onDestroy, so the first pin confirmation ends
            // the screen.
            finish()
        }
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_search_widget)
        // When the launcher cannot pin widgets, the add button keeps its layout text and the later
        // button keeps its layout visibility.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            getSystemService(AppWidgetManager::class.java).isRequestPinAppWidgetSupported){
            binding.addSearchWidgetAddButton.text = getString(R.string.add_widget_action_add)
            binding.addSearchWidgetAddButton.setOnClickListener{
                onAddWidgetClick()
            }
            binding.addSearchWidgetLaterButton.visibility= View.VISIBLE
        }else{
            binding.addSearchWidgetAddButton.setOnClickListener {
                finish()
            }
        }

        binding.addSearchWidgetLaterButton.setOnClickListener {
            finish()
        }

        val filter = IntentFilter()
        filter.addAction(SearchWidgetPinnedReceiver.LOCAL_ACTION)
        registerReceiver(receiver, filter)
    }

    private fun onAddWidgetClick() {
        val appWidgetManager = getSystemService(AppWidgetManager::class.java)
        val myProvider = ComponentName(this, SearchWidget::class.java)
        // The launcher fires this broadcast once the user accepts the pin, adding the new widget
        // id under appWidgetId; request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
        // across taps.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            Intent(this, SearchWidgetPinnedReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        appWidgetManager.requestPinAppWidget(
            myProvider,
            null,
            pendingIntent,
        )
    }
}
