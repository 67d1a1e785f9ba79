/*
 * Receives handler messages and, for code 100, takes the AutoCheck carried in the message and logs
 * the error text it has collected.
 */
package com.taldano.speech.uri_to_word

import android.os.Handler
import android.os.Message

import com.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.taldano.speech.utils.ELog

class AutoCheckHandler : Handler() {
    override fun handleMessage(msg: Message) {
        // 100：AutoCheck 检查完成，打印其错误信息
        if (msg.what == 100) {
            val check = msg.obj as AutoCheck
            // Holds the check's own monitor while reading, so the read is ordered with any code
            // that locks the same instance.
            synchronized(check) {
                val message = check.obtainErrorMessage()
                ELog.e(
                    """
                            $message
                            
                            """.trimIndent()
                )
            }
        }
    }
}
