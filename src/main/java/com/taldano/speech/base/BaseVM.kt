/*
 * ViewModel base that gives subclasses the application and the MainService taken from NetWorkApi
 * at construction.
 */
package com.taldano.speech.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseVM(application: Application) : AndroidViewModel(application) {

    val mainService: MainService = NetWorkApi.getMainService()

    val mApp: Application = application
}
