/*
 * A gradient payload tagged with an integer version.
 */
package com.obrizo.browser.data.remote.models.responses

class Gradient(val version: Int, val data: GradientData)
