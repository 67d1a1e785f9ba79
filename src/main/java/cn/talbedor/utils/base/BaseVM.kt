/*
 * Abstract AndroidViewModel base required as VM by both base screens; onCleared only defers to the
 * superclass.
 */
package cn.talbedor.utils.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

abstract class BaseVM(application: Application) : AndroidViewModel(application) {

    override fun onCleared() {
        super.onCleared()
    }
}
