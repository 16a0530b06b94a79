/*
 * User part of the init reply; every field may be null.
 */
package com.obrizo.browser.data.remote.models.responses

class User (val uuid: String?, var goodDeeds: UserGoodDeeds?, val isSignedIn: Boolean?)
