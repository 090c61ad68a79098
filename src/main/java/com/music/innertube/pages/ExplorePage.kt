/** The music API's explore page: its moods and genres. */
package com.music.innertube.pages

data class ExplorePage(val moodAndGenres: List<MoodAndGenres.Item>)
