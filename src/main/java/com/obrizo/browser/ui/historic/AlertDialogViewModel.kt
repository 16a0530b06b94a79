/*
 * Carries string resource ids for a confirm dialog, plus its confirm action.
 */
package com.obrizo.browser.ui.historic

import androidx.annotation.StringRes

class AlertDialogViewModel(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    val positiveCallback: () -> Unit
)
