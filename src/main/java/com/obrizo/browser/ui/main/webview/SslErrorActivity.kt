/*
 * Shows an SSL error screen and returns the user's choice through the activity result.
 * createIntent packs the error's type name for display and an id built from the error. Only the
 * proceed button sets RESULT_OK, and it returns the launching intent, so parseResultIntent can
 * read the id back. Going back just finishes, which leaves the default canceled result.
 */
package com.obrizo.browser.ui.main.webview

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obrizo.browser.R
import com.obrizo.browser.databinding.ActivitySslErrorBinding
import com.obrizo.browser.utils.extensions.buildId

class   SslErrorActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySslErrorBinding

    companion object {
        private const val EXTRA_SSL_ERROR_NAME = "EXTRA_SSL_ERROR_NAME"
        private const val EXTRA_SSL_ERROR_ID = "EXTRA_SSL_EROR_ID"
        fun createIntent(
            context: Context,
            error: SslError
        ) = Intent(context, SslErrorActivity::class.java)
            .putExtra(EXTRA_SSL_ERROR_NAME, SslErrorType.getSslErrorName(error.primaryError))
            .putExtra(EXTRA_SSL_ERROR_ID, error.buildId())

        /**
         * Returns null when the intent is null or has no id extra.
         */
        fun parseResultIntent(intent: Intent?): String? = intent?.getStringExtra(EXTRA_SSL_ERROR_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_ssl_error)
        // getSslErrorName returns null for codes outside the enum, which leaves the label empty.
        binding.sslErrorError.text = intent.getStringExtra(EXTRA_SSL_ERROR_NAME)
        binding.sslErrorBackSafety.setOnClickListener { onBackSafetyClick() }
        binding.sslErrorGoOn.setOnClickListener { onOpenWebsiteClick() }
    }

    private fun onBackSafetyClick() {
        finish()
    }

    private fun onOpenWebsiteClick() {
        // Passing the launching intent back keeps the id extra in the result.
        setResult(RESULT_OK, intent)
        finish()
    }
}
