/*
 * Permission callbacks for resolving a pasted link: once granted, the text in the URL field goes
 * to the view model's parser, and any resolved video address is handed to a VideoUrlObserver; if
 * refused, a string resource message is shown.
 */
package com.taldano.speech.uri_to_word

import cn.talbedor.utils.utils.getString
import cn.talbedor.utils.utils.show

import com.taldano.speech.R

import permison.listener.PermissionListener

class GetWordPermissionListener(private val activity: UriToWordActivity) : PermissionListener {
    override fun havePermission() {
        // Each grant starts a new request and attaches a new observer, because getPathFromDy
        // returns a fresh LiveData on every call.
        activity.viewModel.getPathFromDy(activity.binding.etUrl.text.toString())
            .observe(activity, VideoUrlObserver(activity))
    }

    override fun requestPermissionFail() {
        show(
            getString(R.string.url_to_word_permission, activity), activity
        )
    }

}
