// Stand-in for com.alibaba.idst.nui.NativeNui of the Alibaba NUI SDK (nuisdk-release.aar, native, cloud services).
// TTS: runs Debian's espeak-ng (system property "espeak.path", default "espeak-ng") with the Mandarin voice in the variant
// that the "font_name" parameter picks (one fixed variant per name), resamples its
// WAV to the "sample_rate" parameter (16 kHz mono 16-bit) and streams it through onTtsDataCallback on a worker thread.
// ASR: there is no Mandarin recogniser, so the dialog and file transcription split the audio into utterances by energy
// and answer, in the SDK's JSON shapes, a text that describes each utterance ("第1段语音，时长1.2秒。").
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubsupport.AudioTools;

public class NativeNui {
    private static final int ERROR = 240999;
    private INativeNuiCallback nuiCallback;
    private INativeFileTransCallback fileCallback;
    private INativeTtsCallback ttsCallback;
    private final Map<String, String> ttsParams = new HashMap<>();
    private DialogTask dialog;
    private boolean audioOpened;
    private FileTask fileTask;
    private TtsTask tts;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    /**
     * Only the callback is kept; the params JSON and log level are ignored and 0 is always
     * returned, whereas the SDK configures itself from params and returns a nonzero code when
     * initialisation fails.
     */
    public int initialize(INativeFileTransCallback callback, String params, Constants.LogLevel level) {
        fileCallback = callback;
        return 0;
    }

    /**
     * As above, params, level and saveLog are ignored and 0 is always returned, where the SDK sets
     * itself up from params and can fail.
     */
    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        nuiCallback = callback;
        return 0;
    }

    /**
     * The JSON is ignored and 0 returned; the SDK applies these parameters to later dialogs and
     * transcriptions.
     */
    public int setParams(String params) {
        return 0;
    }

    public int release() {
        stopDialog();
        DialogTask d = dialog;
        if (d != null) {
            try {
                d.join(2000);
            } catch (InterruptedException ignored) {
            }
            dialog = null;
        }
        if (audioOpened && nuiCallback != null) nuiCallback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        audioOpened = false;
        if (fileTask != null) fileTask.cancelled = true;
        nuiCallback = null;
        fileCallback = null;
        return 0;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static JSONObject header(String name, String taskId) throws JSONException {
        return new JSONObject().put("namespace", "SpeechTranscriber").put("name", name).put("status", 20000000)
                .put("status_text", "Gateway:SUCCESS:Success.").put("message_id", newId()).put("task_id", taskId);
    }

    private static String describe(int index, long ms) {
        return "第" + index + "段语音，时长" + AudioTools.seconds(ms) + "秒";
    }

    // ---- dialog (real-time ASR) ----

    public int startDialog(Constants.VadMode mode, String params) {
        // Mode and params are ignored, so utterances are always cut by energy, whereas the SDK's
        // VadMode chooses between push-to-talk and voice-activity handling.
        if (nuiCallback == null) return ERROR;
        stopDialog();
        audioOpened = true;
        dialog = new DialogTask(nuiCallback);
        dialog.start();
        return 0;
    }

    public int stopDialog() {
        DialogTask d = dialog;
        if (d != null) {
            d.stopped = true;
            d.interrupt();
        }
        return 0;
    }

    private static final class DialogTask extends Thread implements AudioTools.Segmenter.Listener {
        private final INativeNuiCallback cb;
        private final String taskId = newId();
        volatile boolean stopped;

        DialogTask(INativeNuiCallback cb) {
            this.cb = cb;
        }

        @Override
        public void run() {
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
            AudioTools.Segmenter segmenter = new AudioTools.Segmenter(this);
            long start = System.currentTimeMillis(), bytes = 0;
            int error = 0;
            while (!stopped) {
                byte[] buf = new byte[640];
                int n = cb.onNuiNeedAudioData(buf, buf.length);
                if (n < 0) {
                    error = n;
                    break;
                }
                segmenter.feed(buf, 0, n);
                bytes += n;
                // a live source is not pulled faster than real time
                long ahead = n == 0 ? 10 : bytes / 32 - (System.currentTimeMillis() - start);
                if (ahead > 0 && !stopped) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            cb.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
            segmenter.finish();
            if (error != 0) cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, error, 0, null, null);
            else cb.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_END, 0, 0, null, null);
        }

        @Override
        public void onPartial(int index, long beginMs, long nowMs) {
            try {
                JSONObject payload = new JSONObject().put("index", index).put("time", nowMs)
                        .put("result", describe(index, nowMs - beginMs)).put("confidence", 0.0)
                        .put("words", new JSONArray()).put("status", 0);
                send(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, header("TranscriptionResultChanged", taskId), payload);
            } catch (JSONException ignored) {
            }
        }

        @Override
        public void onSentence(int index, long beginMs, long endMs) {
            try {
                JSONObject stash = new JSONObject().put("sentenceId", index + 1).put("beginTime", endMs)
                        .put("currentTime", endMs).put("text", "").put("words", new JSONArray());
                JSONObject payload = new JSONObject().put("index", index).put("time", endMs).put("begin_time", beginMs)
                        .put("result", describe(index, endMs - beginMs) + "。").put("confidence", 0.0)
                        .put("words", new JSONArray()).put("status", 0).put("gender", "").put("gender_score", 0.0)
                        .put("sentence_id", newId()).put("audio_extra_info", "").put("stash_result", stash);
                send(Constants.NuiEvent.EVENT_SENTENCE_END, header("SentenceEnd", taskId), payload);
            } catch (JSONException ignored) {
            }
        }

        private void send(Constants.NuiEvent event, JSONObject header, JSONObject payload) throws JSONException {
            AsrResult result = new AsrResult();
            result.asrResult = new JSONObject().put("header", header).put("payload", payload).toString();
            cb.onNuiEventCallback(event, 0, 0, new KwsResult(), result);
        }
    }

    // ---- file transcription ----

    public int startFileTranscriber(String params, byte[] taskId) {
        if (fileCallback == null) return ERROR;
        String id = newId();
        if (taskId != null) System.arraycopy(id.getBytes(StandardCharsets.US_ASCII), 0, taskId, 0, Math.min(taskId.length, id.length()));
        String path = "";
        try {
            path = new JSONObject(params).optString("file_path");
        } catch (JSONException ignored) {
        }
        fileTask = new FileTask(fileCallback, id, path);
        fileTask.start();
        return 0;
    }

    public int cancelFileTranscriber(String taskId) {
        if (fileTask != null) fileTask.cancelled = true;
        return 0;
    }

    private static final class FileTask extends Thread {
        private final INativeFileTransCallback cb;
        private final String taskId, path;
        private final Handler main = new Handler(Looper.getMainLooper());
        volatile boolean cancelled;

        FileTask(INativeFileTransCallback cb, String taskId, String path) {
            this.cb = cb;
            this.taskId = taskId;
            this.path = path;
        }

        @Override
        public void run() {
            File file = new File(path);
            byte[] pcm;
            try {
                if (!file.isFile()) throw new IOException("音频文件不存在：" + path);
                pcm = AudioTools.read16k(file);
                if (pcm.length < 2) throw new IOException("音频文件为空：" + path);
            } catch (IOException e) {
                post(Constants.NuiEvent.EVENT_ASR_ERROR, ERROR, error(e.getMessage()));
                return;
            }
            post(Constants.NuiEvent.EVENT_FILE_TRANS_UPLOADED, 0, null);
            JSONArray sentences = new JSONArray();
            AudioTools.Segmenter segmenter = new AudioTools.Segmenter(new AudioTools.Segmenter.Listener() {
                @Override
                public void onPartial(int index, long beginMs, long nowMs) {
                }

                @Override
                public void onSentence(int index, long beginMs, long endMs) {
                    try {
                        // mono audio is reported as channel 1, the channel the app reads
                        sentences.put(new JSONObject().put("text", describe(index, endMs - beginMs) + "。")
                                .put("begin_time", beginMs).put("end_time", endMs).put("channel_id", 1));
                    } catch (JSONException ignored) {
                    }
                }
            });
            segmenter.feed(pcm, 0, pcm.length);
            segmenter.finish();
            AsrResult result = new AsrResult();
            try {
                JSONObject flash = new JSONObject().put("duration", segmenter.positionMs()).put("completed", true)
                        .put("sentences", sentences);
                result.asrResult = new JSONObject().put("task_id", taskId).put("status", 20000000).put("message", "SUCCESS")
                        .put("flash_result", flash).toString();
            } catch (JSONException ignored) {
            }
            post(Constants.NuiEvent.EVENT_FILE_TRANS_RESULT, 0, result);
        }

        private AsrResult error(String message) {
            AsrResult result = new AsrResult();
            try {
                result.asrResult = new JSONObject().put("task_id", taskId).put("status", 40000001).put("message", message).toString();
            } catch (JSONException ignored) {
            }
            return result;
        }

        private void post(Constants.NuiEvent event, int code, AsrResult result) {
            main.post(() -> {
                if (!cancelled) cb.onFileTransEventCallback(event, code, 0, result, taskId);
            });
        }
    }

    // ---- TTS ----

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        // The ticket and log settings are ignored and 0 is returned, unlike the SDK, which
        // configures TTS from the ticket JSON and reports a failure as a nonzero code.
        ttsCallback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        ttsParams.put(key, value);
        return 0;
    }

    public int startTts(String priority, String taskId, String text) {
        if (ttsCallback == null || text == null || text.isEmpty()) return ERROR;
        if (tts != null) tts.cancel(true);
        tts = new TtsTask(ttsCallback, taskId == null || taskId.isEmpty() ? newId() : taskId, text, new HashMap<>(ttsParams));
        tts.start();
        return 0;
    }

    public int cancelTts(String taskId) {
        if (tts != null) tts.cancel(true);
        return 0;
    }

    public int pauseTts() {
        TtsTask t = tts;
        if (t != null && t.isAlive() && !t.paused) {
            t.paused = true;
            t.cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE, t.taskId, 0);
        }
        return 0;
    }

    public int resumeTts() {
        TtsTask t = tts;
        if (t != null && t.isAlive() && t.paused) {
            synchronized (t) {
                t.paused = false;
                t.notifyAll();
            }
            t.cb.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME, t.taskId, 0);
        }
        return 0;
    }

    public int tts_release() {
        if (tts != null) tts.cancel(false);
        tts = null;
        ttsCallback = null;
        return 0;
    }

    private static final class TtsTask extends Thread {
        private final INativeTtsCallback cb;
        private final String taskId, text;
        private final Map<String, String> params;
        private volatile Process process;
        volatile boolean paused, cancelled, report = true;

        TtsTask(INativeTtsCallback cb, String taskId, String text, Map<String, String> params) {
            this.cb = cb;
            this.taskId = taskId;
            this.text = text;
            this.params = params;
        }

        synchronized void cancel(boolean report) {
            this.report = report;
            cancelled = true;
            paused = false;
            notifyAll();
            Process p = process;
            if (p != null) p.destroy();
        }

        private static double level(Map<String, String> params, String key) {
            try {
                return Double.parseDouble(params.get(key));
            } catch (RuntimeException e) {
                return 0;
            }
        }

        private static final String[] VARIANTS = {"f1", "f2", "f3", "f4", "f5", "m1", "m2", "m3", "m4", "m5", "m6", "m7", "m8"};

        // font_name: each voice name always takes the same one of espeak-ng's variants
        private String voice() {
            String name = params.get("font_name");
            return name == null ? "cmn" : "cmn+" + VARIANTS[Math.floorMod(name.hashCode(), VARIANTS.length)];
        }

        // speed_level/pitch_level: 0 = default; (0, 2] is a factor; otherwise the -500..500 scale
        private int speed() {
            double v = level(params, "speed_level");
            double factor = v == 0 ? 1 : v > 0 && v <= 2 ? v : Math.pow(2, v / 500);
            return (int) Math.max(80, Math.min(450, Math.round(175 * factor)));
        }

        private int pitch() {
            double v = level(params, "pitch_level");
            double p = v == 0 ? 50 : v > 0 && v <= 2 ? 50 * v : 50 + v / 10;
            return (int) Math.max(0, Math.min(99, Math.round(p)));
        }

        @Override
        public void run() {
            byte[] pcm;
            int rate = (int) level(params, "sample_rate");
            if (rate <= 0) rate = AudioTools.RATE;
            try {
                process = new ProcessBuilder(System.getProperty("espeak.path", "espeak-ng"), "-v", voice(),
                        "-s", String.valueOf(speed()), "-p", String.valueOf(pitch()), "-b", "1", "--stdin", "--stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                try (OutputStream in = process.getOutputStream()) {
                    in.write(text.getBytes(StandardCharsets.UTF_8));
                }
                byte[] wav = AudioTools.readAll(process.getInputStream());
                int[] wavRate = new int[1];
                short[] samples = AudioTools.wavSamples(wav, wavRate);
                if (process.waitFor() != 0 || samples == null || samples.length == 0) throw new IOException("espeak-ng failed");
                pcm = AudioTools.resample(samples, wavRate[0], rate);
            } catch (IOException | InterruptedException e) {
                event(cancelled ? INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL : INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR, cancelled ? 0 : ERROR);
                return;
            }
            if (cancelled) {
                event(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, 0);
                return;
            }
            event(INativeTtsCallback.TtsEvent.TTS_EVENT_START, 0);
            byte[] head = "wav".equals(params.get("encode_type")) ? AudioTools.wavHeader(pcm.length, rate) : new byte[0];
            for (int pos = 0; pos < pcm.length; pos += 3200) {
                synchronized (this) {
                    while (paused) {
                        try {
                            wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
                if (cancelled) {
                    event(INativeTtsCallback.TtsEvent.TTS_EVENT_CANCEL, 0);
                    return;
                }
                int n = Math.min(3200, pcm.length - pos);
                byte[] chunk = new byte[(pos == 0 ? head.length : 0) + n];
                if (pos == 0) System.arraycopy(head, 0, chunk, 0, head.length);
                System.arraycopy(pcm, pos, chunk, chunk.length - n, n);
                cb.onTtsDataCallback("", 0, chunk);
            }
            event(INativeTtsCallback.TtsEvent.TTS_EVENT_END, 0);
        }

        private void event(INativeTtsCallback.TtsEvent event, int code) {
            if (report) cb.onTtsEventCallback(event, taskId, code);
        }
    }
}
