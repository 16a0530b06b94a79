/*
 * An image payload carried as a string, tagged with an integer version.
 */
package com.obrizo.browser.data.remote.models.responses

class Image(val version: Int, val data: String)
