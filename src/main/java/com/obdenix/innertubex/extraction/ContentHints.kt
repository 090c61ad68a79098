/** What a caller tells an innertubex fetch about the content it asks for; qw3.c hands it to the fetch step (HintedFetchContinuation carries it). No line reads a member of it. */
package com.obdenix.innertubex.extraction

class ContentHints
