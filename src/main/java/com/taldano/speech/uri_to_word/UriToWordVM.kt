/*
 * View model for the link-to-text screen: it resolves a shared video link to a direct video URL
 * through the main service and translates text through an external endpoint, exposing the results
 * as LiveData. Both requests subscribe on the IO scheduler and observe on the main thread, so
 * their callbacks may set LiveData values directly. trans records the source text in transFrom
 * next to transResult, so the source and the translation can be read together.
 */
package com.taldano.speech.uri_to_word

import android.app.Application
import android.view.View

import androidx.lifecycle.MutableLiveData

import cn.hutool.crypto.SecureUtil
import cn.talbedor.utils.utils.ToastUtil

import com.taldano.speech.base.BaseVM
import com.taldano.speech.base.Constants
import com.taldano.speech.base.NetWorkApi
import com.taldano.speech.dialog.LoadingDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

class UriToWordVM(app: Application) : BaseVM(app) {
    var msg = MutableLiveData<String>()
    var url = MutableLiveData<String>()
    /**
     * Starts as false so observers receive a defined value before any completion.
     */
    var finishSuccess = MutableLiveData<Boolean>().apply {
        value = false
    }
    var id = MutableLiveData<Long>()
    /**
     * Starts empty, and each successful trans replaces it with the joined translation.
     */
    var transResult = MutableLiveData<String>().apply { value = "" }
    var transFrom = ""
    var backSuccess = MutableLiveData<Boolean>()

    /**
     * The view argument is unused; the call only signals observers to leave the screen.
     */
    fun ivBack(view: View?) {
        backSuccess.value = true
    }


    /**
     * Returns a new LiveData for each call. It receives the video URL only when the status equals
     * SUCCESS_CODE. On any other status or a request error it stays unset and a toast is shown.
     */
    fun getPathFromDy(path: String): MutableLiveData<String> {
        val data = MutableLiveData<String>()
        val map = HashMap<String, String>()
        map["url"] = path
        mainService.urlParse(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.statusCode == Constants.SUCCESS_CODE) {
                    data.value = it.data.videoUrl
                } else {
                    ToastUtil.showLong(mApp, it.message)
                }

            }, {
                ToastUtil.showLong(mApp, "\u94fe\u63a5\u89e3\u6790\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            })
        return data
    }


    fun trans(from: String, loadingDialog: LoadingDialog, toType: String) {
        loadingDialog.show()
        val params = mutableMapOf(
            "q" to from,
            "from" to "auto",
            "to" to toType,
            "appid" to Constants.baiduTransAPPID,
            "salt" to System.currentTimeMillis().toString()
        )
        // The signature is the MD5 of appid, query, salt and secret joined in that order; reading
        // params["salt"] keeps the signed salt identical to the one sent.
        params["sign"] = SecureUtil.md5(
            Constants.baiduTransAPPID + from
                    + params["salt"] + Constants.baiduTransSECRET
        )
        NetWorkApi.getOtherService()
            .baiduTrans("http://api.fanyi.baidu.com/api/trans/vip/translate", params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingDialog.hide()
                val buffer = StringBuffer()
                // The segments' dst texts are joined with no separator, so segments "Hello" and
                // "world" give "Helloworld".
                it.transResult.forEach {
                    buffer.append(it.dst)
                }
                transFrom = from
                transResult.value = buffer.toString()
                ToastUtil.showLong(mApp, "\u7ffb\u8bd1\u6210\u529f")
            }, {
                ToastUtil.showLong(mApp, "\u7ffb\u8bd1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
                // The dialog is hidden on failure too, matching the success path.
                loadingDialog.hide()
            })
    }

    /**
     * 使用帮助
     * @param view View
     */
    fun tvHelp(view: View) {

    }
}
