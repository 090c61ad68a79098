/** A song recognition's result, which the recognizer hands on to the page's callback (ActionTask kind 21). */
package com.music.shazamkit.models

class RecognitionResult
