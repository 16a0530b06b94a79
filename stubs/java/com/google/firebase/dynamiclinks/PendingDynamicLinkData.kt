// Stand-in for Firebase Dynamic Links' resolved link.
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
