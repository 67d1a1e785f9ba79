// Stand-in for FFmpegAsyncUtils of the FFmpeg-Android wrapper (com.mobile.ffmpeg.util, JitPack only), which runs the
// native mobile-ffmpeg library. Instead it runs the ffmpeg program (system property "ffmpeg.path", default "ffmpeg")
// as `ffmpeg -y -hide_banner <args>` and reports progress in percent, parsed from "Duration:"/"time=" in its output.
package com.mobile.ffmpeg.util;

import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpegAsyncUtils extends AsyncTask<String[], Integer, Integer> {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private FFmpegExecuteCallback callback;
    private volatile Process process;
    private String output = "";

    public FFmpegAsyncUtils setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
        return this;
    }

    public void onCancel() {
        cancel(true);
        Process p = process;
        if (p != null) p.destroy();
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) callback.onFFmpegStart();
    }

    @Override
    protected Integer doInBackground(String[]... params) {
        // So an ffmpeg executable must be on the PATH or named by the ffmpeg.path property,
        // whereas mobile-ffmpeg runs FFmpeg code bundled inside the app process.
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("ffmpeg.path", "ffmpeg"), "-y", "-hide_banner"));
        cmd.addAll(Arrays.asList(params[0]));
        StringBuilder out = new StringBuilder();
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            process.getOutputStream().close();
            double total = seconds(params[0], "-t");
            InputStream in = process.getInputStream();
            StringBuilder line = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String s = new String(line.toString().getBytes("ISO-8859-1"), "UTF-8");
                line.setLength(0);
                Matcher m = DURATION.matcher(s);
                if (total <= 0 && m.find()) total = seconds(m);
                m = TIME.matcher(s);
                if (m.find()) {
                    if (total > 0) publishProgress((int) Math.min(100, seconds(m) * 100 / total));
                } else if (!s.isEmpty()) {
                    out.append(s).append('\n');
                }
            }
            int rc = process.waitFor();
            output = out.toString();
            return rc;
        } catch (Exception e) {
            if (process != null) process.destroy();
            output = out.append(e).toString();
            return 1;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) callback.onFFmpegProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (callback == null) return;
        if (result == 0) callback.onFFmpegSucceed(output);
        else callback.onFFmpegFailed(output);
    }

    @Override
    protected void onCancelled(Integer result) {
        if (callback != null) callback.onFFmpegCancel();
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    // value of an option such as "-t 00:01:05" or "-t 65", 0 if absent
    private static double seconds(String[] args, String option) {
        for (int i = 0; i + 1 < args.length; i++) {
            if (!args[i].equals(option)) continue;
            double sum = 0;
            for (String part : args[i + 1].split(":")) sum = sum * 60 + Double.parseDouble(part);
            return sum;
        }
        return 0;
    }
}
