/*
 * Init reply holding optional good-deeds and user sections, both reassignable.
 */
package com.obrizo.browser.data.remote.models.responses

data class InitResponse(var goodDeeds: GoodDeeds?, var user: User?)
