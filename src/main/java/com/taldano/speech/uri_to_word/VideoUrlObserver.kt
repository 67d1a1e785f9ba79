/*
 * Handles a resolved video address: it stores the address, starts turning its audio into text, and
 * then plays the video.
 */
package com.taldano.speech.uri_to_word

import androidx.lifecycle.Observer

class VideoUrlObserver(private val activity: UriToWordActivity) :
    Observer<String> {
    override fun onChanged(t: String) {
        activity.viewModel.url.value = t
        activity.transAudio(t)
        activity.binding.player.setUp(t, "")
        activity.binding.player.startVideo()
    }
}
