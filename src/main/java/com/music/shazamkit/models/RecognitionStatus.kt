/** Where song recognition stands. */
package com.music.shazamkit.models

sealed class RecognitionStatus {
    object Ready : RecognitionStatus()
}
