// Stand-in for com.baidu.speech.EventManagerFactory of the Baidu ASR SDK (bdasr jar + native libraries, cloud recognition).
// There is no Mandarin recogniser here: "asr.start" reads the 16 kHz s16le PCM named by "infile" (a path, or "#Class.method()"
// returning an InputStream, as the SDK allows) on a worker thread, splits it into utterances by energy and posts to the main
// looper "asr.ready", per utterance "asr.partial" (partial_result, then final_result) with a text describing it
// ("第1句，1.5秒。"), then "asr.finish"; a missing or empty input or one without speech finishes with an error JSON.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import stubsupport.AudioTools;

public class EventManagerFactory {
    /**
     * Both arguments are ignored and a recognizer is always returned, whereas the SDK chooses the
     * manager by name, for example "asr" for recognition and "wp" for wake-up.
     */
    public static EventManager create(Context context, String name) {
        return new Asr();
    }

    private static final class Asr implements EventManager {
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private Session session;

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            // Here "asr.stop" cancels just like "asr.cancel": cancelled is set before any queued
            // post runs, so no further event, not even "asr.finish", reaches listeners, while the
            // SDK's stop ends input but still delivers the final result and the finish event.
            if (session != null && ("asr.start".equals(name) || "asr.cancel".equals(name) || "asr.stop".equals(name))) {
                session.cancelled = true;
                session = null;
            }
            if ("asr.start".equals(name)) {
                session = new Session(params);
                session.start();
            }
        }

        private final class Session extends Thread implements AudioTools.Segmenter.Listener {
            private final String params;
            private final String sn = UUID.randomUUID().toString();
            volatile boolean cancelled;

            Session(String params) {
                this.params = params;
            }

            @Override
            public void run() {
                AudioTools.Segmenter segmenter = new AudioTools.Segmenter(this);
                long total = 0;
                String infile = "";
                try {
                    infile = new JSONObject(params).optString("infile");
                    try (InputStream in = open(infile)) {
                        post("asr.ready", new JSONObject());
                        byte[] buf = new byte[3200];
                        for (int n; !cancelled && (n = in.read(buf)) != -1; ) {
                            segmenter.feed(buf, 0, n);
                            total += n;
                        }
                    }
                    segmenter.finish();
                    if (total == 0) finish(3, 3101, "音频文件为空：" + infile);
                    else if (segmenter.count() == 0) finish(7, 7001, "未检测到语音");
                    else finish(0, 0, "识别完成，共" + segmenter.count() + "句");
                } catch (Exception e) {
                    finish(3, 3101, e instanceof IOException ? e.getMessage() : "无法读取音频：" + infile);
                }
            }

            private InputStream open(String infile) throws Exception {
                if (infile.startsWith("#")) {
                    String ref = infile.substring(1).replace("()", "");
                    int dot = ref.lastIndexOf('.');
                    InputStream in = (InputStream) Class.forName(ref.substring(0, dot)).getMethod(ref.substring(dot + 1)).invoke(null);
                    if (in == null) throw new IOException("音频输入流为空：" + infile);
                    return in;
                }
                if (!new File(infile).isFile()) throw new IOException("音频文件不存在：" + infile);
                return new FileInputStream(infile);
            }

            @Override
            public void onPartial(int index, long beginMs, long nowMs) {
                result("partial_result", "第" + index + "句，" + AudioTools.seconds(nowMs - beginMs) + "秒");
            }

            @Override
            public void onSentence(int index, long beginMs, long endMs) {
                result("final_result", "第" + index + "句，" + AudioTools.seconds(endMs - beginMs) + "秒。");
            }

            private void result(String type, String text) {
                try {
                    JSONObject origin = new JSONObject().put("err_no", 0).put("sn", sn)
                            .put("result", new JSONObject().put("word", new JSONArray().put(text)));
                    post("asr.partial", new JSONObject().put("results_recognition", new JSONArray().put(text))
                            .put("result_type", type).put("best_result", text).put("origin_result", origin).put("error", 0));
                } catch (JSONException ignored) {
                }
            }

            private void finish(int error, int subError, String desc) {
                try {
                    JSONObject origin = new JSONObject().put("err_no", -subError).put("sn", sn).put("desc", desc);
                    post("asr.finish", new JSONObject().put("error", error).put("sub_error", subError).put("desc", desc)
                            .put("origin_result", origin));
                } catch (JSONException ignored) {
                }
            }

            private void post(String name, JSONObject json) {
                String params = json.toString();
                main.post(() -> {
                    if (cancelled) return;
                    for (EventListener l : listeners) l.onEvent(name, params, null, 0, 0);
                });
            }
        }
    }
}
