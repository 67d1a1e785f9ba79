/*
 * Resolves a video link through the view model, plays the video, converts its soundtrack with
 * FFmpeg into raw PCM, and feeds that file to the Baidu speech recogniser. Text from the
 * recogniser builds up in `viewModel.msg` and the result field, where it can be copied, translated
 * or saved as a script. Control runs from `saveVideo` (or a permission listener) to `transAudio`,
 * then `startInFile`, then `asr.start`, with results arriving in `eventListener`. The `fromUser`
 * flag is shared between the recogniser callback and the `TextWatcher`. `asr` and `eventListener`
 * must be set in `initData` before `startInFile`, `stop` or `onDestroy` use them.
 */
package com.taldano.speech.uri_to_word

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import cn.jzvd.Jzvd
import cn.talbedor.utils.utils.ToastUtil
import cn.talbedor.utils.utils.getString
import cn.talbedor.utils.utils.show
import cn.talbedor.utils.utils.showLong
import cn.talbedor.utils.utils.textColor
import com.baidu.aip.asrwakeup3.core.inputstream.InFileStream
import com.baidu.aip.asrwakeup3.core.mini.AutoCheck
import com.baidu.speech.EventListener
import com.baidu.speech.EventManager
import com.baidu.speech.EventManagerFactory
import com.taldano.speech.R
import com.taldano.speech.activity.LoginActivity
import com.taldano.speech.base.BaseVMActivity
import com.taldano.speech.base.Constants
import com.taldano.speech.bean.BaiduVoiceBean
import com.taldano.speech.bean.ScriptBean
import com.taldano.speech.databinding.ActivityUriToWordBinding
import com.taldano.speech.db.DataHelper
import com.taldano.speech.dialog.DialogUtil
import com.taldano.speech.utils.ELog
import com.taldano.speech.utils.Utils
import com.taldano.speech.widget.FinishDialog
import com.google.gson.Gson
import com.luck.picture.lib.manager.PictureCacheManager
import com.mobile.ffmpeg.util.FFmpegAsyncUtils
import com.mobile.ffmpeg.util.FFmpegExecuteCallback
import java.io.File
import java.util.LinkedHashMap
import org.json.JSONObject
import permison.PermissonUtil

class UriToWordActivity : BaseVMActivity<UriToWordVM, ActivityUriToWordBinding>() {
    /**
     * Paired by index with `transToList`: the position picked in the translation dialog selects
     * the language code at the same index.
     */
    private lateinit var transNameList: List<String>
    /**
     * Is false while the recogniser is writing into `etResult`, so `afterTextChanged` does not
     * copy that text into `msg`; each partial event sets it to true again after 500 ms.
     */
    private var fromUser = true
    private var testCount = 0
    private val transToList = mutableListOf("zh", "en")
    override fun initData() {
        binding.vm = viewModel
        // An id of 0 marks a new script; `tvSave` then creates a fresh id instead of reusing this
        // one.
        val id = intent.getLongExtra("id", 0)
        viewModel.id.value = id
        val path = intent.getStringExtra("path")
        val content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(content)) {
            viewModel.msg.value = content
            binding.etResult.setText(content)
        }
        if (!TextUtils.isEmpty(path)) {
            viewModel.url.value = path
            binding.etUrl.setText(path)
        }
        transNameList = mutableListOf(
            R.string.trans_to_zh.getString(this),
            R.string.trans_to_en.getString(this)
        )
        viewModel.backSuccess.observe(this) {
            if (it) {
                finish()
            }
        }

        binding.etResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Text set by the user is mirrored into `msg`. Text set by the recogniser only moves
            // the caret to the end.
            override fun afterTextChanged(s: Editable) {
                if (!fromUser) {
                    binding.etResult.setSelection(binding.etResult.text.toString().length)
                } else {
                    viewModel.msg.value = s.toString()
                }
            }
        })
        // `showFinishDialog` is handed to `InFileStream` in `startInFile`, so the audio stream
        // decides when this dialog appears.
        finishDialog = FinishDialog(this, hideFinishDialog)
        showFinishDialog.observe(this) {
            if (it) {
                finishDialog.show()
                binding.tvCopy.textColor(R.color.colorTextMain)
                viewModel.finishSuccess.postValue(true)
            }
        }
        hideFinishDialog.observe(this) {
            if (it) {
                finishDialog.dismiss()
                binding.tvSave.setBackgroundResource(R.drawable.shape_btn_bg_red)
            }
        }
        asr = EventManagerFactory.create(this, "asr")
        // Only "asr.partial" events are handled. Their `params` JSON carries the interim or final
        // text of the current utterance.
        eventListener = EventListener { name, params, data, offset, length ->
            if (name == "asr.ready") {
            } else if (name == "asr.partial") {
                fromUser = false
                try {
                    val voiceBean = Gson().fromJson(params, BaiduVoiceBean::class.java)
                    // A final result is appended to `msg` for good. An interim result is only
                    // displayed after `msg`, so the next interim replaces it. For example, if
                    // `msg` is "Hello " and the interim text is "wor", the field shows "Hello
                    // wor"; a final "world" makes `msg` "Hello world".
                    if (voiceBean.result_type.equals("final_result")) {
                        viewModel.msg.value += voiceBean.best_result
                    } else {
                        binding.etResult.setText(viewModel.msg.value + voiceBean.best_result)
                    }
                    // Scrolls twice, so the view reaches the bottom once the new text has been
                    // laid out. Only the later scroll gives editing back to the user.
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                    }, 300)
                    binding.scrollView.postDelayed({
                        binding.scrollView.fullScroll(View.FOCUS_DOWN)
                        fromUser = true
                    }, 500)
                } catch (e: Exception) {
                }
            }
        }
        asr.registerListener(eventListener)
    }


    private lateinit var finishDialog: FinishDialog
    override fun initListener() {
        // Clears the stored url first. The actual work happens in `GetWordPermissionListener` once
        // storage and microphone permissions are granted.
        binding.tvGetWord.setOnClickListener {
            viewModel.url.value = ""
            if (binding.etUrl.text?.toString().isNullOrEmpty()) {
                R.string.uri_to_word_error.getString(this).show(this)
            } else {
                PermissonUtil.checkPermission(
                    this, GetWordPermissionListener(this),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO
                )
            }
        }

        binding.tvCopy.setOnClickListener {
            if (binding.etResult.text.toString().isBlank()) {
                R.string.video_copy_error.getString(this).show(this)
                return@setOnClickListener
            }
            Utils.copyContentToClipboard(this, binding.etResult.text.toString())
        }
        binding.tvSaveVideo.setOnClickListener {
            // Free-use quota, defaulting to 2 when the preference is unset. A non-VIP user goes 2,
            // then 1, then 0, after which the test-over dialog shows instead of `saveVideo`.
            testCount = countSp.getInt(Constants.URL_WORD_COUNT, 2)
            if (!isLogin) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
            } else {
                if (!isVip) {
                    if (testCount > 0) {
                        countSp.edit().putInt(Constants.URL_WORD_COUNT, testCount - 1).apply()
                        saveVideo()
                    } else {
                        DialogUtil.showTestOver(this, isLogin)
                    }
                } else {
                    saveVideo()
                }
            }
        }
        binding.tvCopy.setOnClickListener {
            if (binding.etResult.text.toString().isBlank()) {
                R.string.video_copy_error.getString(this).showLong(this)
                return@setOnClickListener
            }
            Utils.copyContentToClipboard(
                this,
                // after a translation the result field holds it: copy the translated text before it
                (if (viewModel.transResult.value.isNullOrEmpty()) binding.etResult.text.toString() else viewModel.transFrom) + "\n" + "${viewModel.transResult.value}"
            )
        }
        binding.tvTrans.setOnClickListener {
            // The callback receives the chosen index: 0 translates to "zh", 1 to "en".
            DialogUtil.showListDialog(this, transNameList) {
                if (binding.etResult.text.toString().isEmpty()) {
                    ToastUtil.showLong(this, "暂无文本可翻译")
                } else {
                    viewModel.trans(
                        binding.etResult.text.toString(),
                        loadingDialog,
                        transToList[it]
                    )
                }
            }
        }
        viewModel.transResult.observe(this) {
            // transResult starts as "": only a translation replaces the text (a reopened record keeps its own)
            if (it.isNotEmpty()) binding.etResult.setText(it)
        }
        binding.tvSave.setOnClickListener {
            DialogUtil.setCustomTitleDialog(this, "保存台本", "请输入标题") {
                // A new script takes the current time in milliseconds as its id, which also serves
                // as its name field. An opened script keeps its id.
                val scriptId = if (viewModel.id.value == 0L) {
                    System.currentTimeMillis()
                } else {
                    viewModel.id.value

                }
                DataHelper.putScriptData(
                    this,
                    ScriptBean(
                        scriptId,
                        userAccount,
                        it,
                        "" + binding.etResult.text.toString().length,
                        "" + scriptId,
                        "",
                        binding.etUrl.text.toString(),
                        viewModel.msg.value,
                        "10",
                        1L
                    )
                )
                R.string.save_success.getString(this).show(this)
                // Result code 1001 tells the calling screen that a script was saved.
                setResult(1001)
                finish()
            }
        }
    }

    /**
     * `getPathFromDy` returns LiveData with the resolved video address. Both observers react to
     * each value: the first plays the video, and the second asks for storage permissions when the
     * address is non-empty.
     */
    private fun saveVideo() {
        if (binding.etUrl.text?.toString().isNullOrEmpty()) {
            R.string.uri_to_word_error.getString(this).show(this)
        } else {
            val resultLiveData =
                viewModel.getPathFromDy(
                    binding.etUrl.text.toString()
                )
            resultLiveData.observe(this, object : Observer<String> {
                override fun onChanged(t: String) {
                    viewModel.url.value = t
                    binding.player.setUp(t, "")
                    binding.player.startVideo()
                }
            })
            resultLiveData.observe(this) {
                if (it.length > 0) {
                    PermissonUtil.checkPermission(
                        this, SaveVideoPermissionListener(this),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    )
                }
            }
        }
    }

    /**
     * Always writes to the same file in the external cache. Any earlier output is deleted first,
     * so this run cannot pick up an old file.
     */
    fun transAudio(path: String) {
        val outPut = "$externalCacheDir/output.pcm"
        val file = File(outPut)
        if (file.exists()) {
            file.delete()
        }
        // 16 kHz mono signed 16-bit PCM, as expected by the recogniser
        val cmd = arrayOf(
            "-i",
            path,
            "-ar",
            "16000",
            "-ac",
            "1",
            "-f",
            "s16le",
            outPut
        )
        FFmpegAsyncUtils().setCallback(object : FFmpegExecuteCallback {
            override fun onFFmpegProgress(progress: Int?) {

            }

            override fun onFFmpegFailed(executeOutput: String) {
                R.string.video_trans_error.getString(this@UriToWordActivity).show(this@UriToWordActivity)
            }

            override fun onFFmpegCancel() {

            }

            // Recognition starts only after the conversion succeeds. On failure the user sees a
            // toast and nothing more happens.
            override fun onFFmpegSucceed(executeOutput: String) {
                startInFile(outPut)
            }

            override fun onFFmpegStart() {

            }
        }).execute(cmd)
    }

    private lateinit var asr: EventManager
    private lateinit var eventListener: EventListener
    /**
     * Cancels any running session and clears both `msg` and the field, so a new file starts from
     * empty text.
     */
    private fun startInFile(filePath: String) {
        stop()
        viewModel.msg.value = ""
        binding.etResult.setText("")
        // A `LinkedHashMap` keeps the parameters in insertion order when turned into JSON.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        // Must run before "asr.start": the stream named in "infile" reads the file set here.
        InFileStream.setContext(this, filePath, showFinishDialog)
        params["accept-audio-volume"] = false
        params["vad.endpoint-timeout"] = 0
        // The "#" prefix makes the SDK obtain its audio by calling this static factory instead of
        // recording from the microphone.
        val inputFile: String = "#com.baidu.aip.asrwakeup3.core.inputstream.InFileStream.create16kStream()"
        params["infile"] = inputFile

        params["pid"] = 15373
        params["appid"] = Constants.baiduAPPID
        params["key"] = Constants.baiduAPPKEY
        params["secret"] = Constants.baiduSECRET
        // `AutoCheck` reports parameter problems through `AutoCheckHandler`. Recognition is still
        // started below.
        AutoCheck(this, AutoCheckHandler(), false).checkAsr(params)
        val json = JSONObject(params).toString()
        // log the request without the credentials
        ELog.e(JSONObject(params.filterKeys { it != "key" && it != "secret" }).toString())
        asr.send("asr.start", json, null, 0, 0)
    }

    private fun stop() {
        ELog.e("停止了")
        // Cancel drops pending results and stop ends the session, leaving the recogniser idle
        // before a restart.
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.send("asr.stop", null, null, 0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Resumes the Jzvd player that was paused in `onPause`.
        Jzvd.goOnPlayOnResume()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels recognition and removes the listener, so no events reach the activity after it
        // is destroyed. It then clears the picture cache and releases every player.
        asr.send("asr.cancel", "{}", null, 0, 0)
        asr.unregisterListener(eventListener)
        PictureCacheManager.deleteAllCacheDirFile(this)
        Jzvd.releaseAllVideos()
    }

    override fun getContentViewId() = R.layout.activity_uri_to_word
}
