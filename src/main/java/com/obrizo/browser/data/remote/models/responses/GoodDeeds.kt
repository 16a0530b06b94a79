/*
 * Good-deeds part of the init reply; every field may be null, and image and gradient can be
 * reassigned.
 */
package com.obrizo.browser.data.remote.models.responses

class GoodDeeds(
    val counts: HashMap<String, Float?>?,
    var image: Image?,
    val text: Text?,
    var gradient: Gradient?
)
