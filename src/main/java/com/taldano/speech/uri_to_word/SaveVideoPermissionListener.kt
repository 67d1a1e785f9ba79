/*
 * Permission callbacks for saving the currently resolved video: once granted, a toast is shown and
 * a download of viewModel.url starts; if refused, only a toast is shown.
 */
package com.taldano.speech.uri_to_word

import cn.talbedor.utils.utils.ToastUtil

import com.taldano.speech.utils.Utils

import permison.listener.PermissionListener

class SaveVideoPermissionListener(private val activity: UriToWordActivity) : PermissionListener {
    override fun havePermission() {
        ToastUtil.show(activity, "\u5f00\u59cb\u4fdd\u5b58\uff0c\u8bf7\u7a0d\u540e")
        Utils.downLoadVideo(
            activity,
            activity.viewModel.url.value,
            "${System.currentTimeMillis()}.mp4"
        )
    }

    override fun requestPermissionFail() {
        ToastUtil.show(activity, "\u4fdd\u5b58\u89c6\u9891\u9700\u8981SD\u5361\u8bfb\u5199\u6743\u9650")
    }
}
