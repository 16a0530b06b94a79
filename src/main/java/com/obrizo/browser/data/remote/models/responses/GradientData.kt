package com.obrizo.browser.data.remote.models.responses

/**
 * Both colours are hex without the leading '#', e.g. "ff8800".
 */
class GradientData(val left: String, val right: String)
