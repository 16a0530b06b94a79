// Stand-in for the LikeButton library's listener.
package com.like

interface OnLikeListener {
    fun liked(likeButton: LikeButton)
    fun unLiked(likeButton: LikeButton)
}
