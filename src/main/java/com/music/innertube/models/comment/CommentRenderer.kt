/** A video's comment or a reply to one: its id, author and text, and the token of its replies' first page (null when it has none). */
package com.music.innertube.models.comment

data class CommentRenderer(val commentId: String, val authorText: String, val contentText: String, val repliesContinuation: String?)
