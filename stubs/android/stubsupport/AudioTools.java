// Shared helper of the stand-ins for the Alibaba NUI SDK (com.alibaba.idst.nui) and the Baidu ASR SDK (com.baidu.speech):
// reads audio as 16 kHz mono s16le (raw .pcm, 16-bit WAV, anything else through Debian's ffmpeg), resamples linearly,
// writes WAV headers and splits audio into utterances by frame energy (a plain voice-activity detector, no recogniser).
package stubsupport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;

public final class AudioTools {
    public static final int RATE = 16000;

    private AudioTools() {
    }

    /** The audio of a file as 16 kHz mono s16le bytes. */
    public static byte[] read16k(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (file.getName().toLowerCase().endsWith(".pcm")) return bytes;
        int[] rate = new int[1];
        short[] samples = wavSamples(bytes, rate);
        if (samples != null) return resample(samples, rate[0], RATE);
        Process p = new ProcessBuilder(System.getProperty("ffmpeg.path", "ffmpeg"), "-hide_banner", "-loglevel", "error",
                "-i", file.getAbsolutePath(), "-f", "s16le", "-ac", "1", "-ar", String.valueOf(RATE), "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        p.getOutputStream().close();
        byte[] out = readAll(p.getInputStream());
        try {
            if (p.waitFor() != 0) throw new IOException("ffmpeg 无法解码 " + file.getName());
        } catch (InterruptedException e) {
            p.destroy();
            throw new IOException(e);
        }
        return out;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Mono samples of a 16-bit PCM WAV (channels averaged), rate in rateOut[0]; null if it is not one. A bogus data size (streamed WAV) means "to the end". */
    public static short[] wavSamples(byte[] b, int[] rateOut) {
        if (b.length < 12 || !"RIFF".equals(new String(b, 0, 4)) || !"WAVE".equals(new String(b, 8, 4))) return null;
        int channels = 0, bits = 0, format = 0;
        for (int pos = 12; pos + 8 <= b.length; ) {
            String id = new String(b, pos, 4);
            long size = le32(b, pos + 4);
            pos += 8;
            if (id.equals("fmt ")) {
                format = le16(b, pos);
                channels = le16(b, pos + 2);
                rateOut[0] = (int) le32(b, pos + 4);
                bits = le16(b, pos + 14);
            } else if (id.equals("data")) {
                if (format != 1 || bits != 16 || channels < 1) return null;
                int end = (int) Math.min(b.length, pos + size);
                short[] s = new short[(end - pos) / 2 / channels];
                for (int i = 0; i < s.length; i++) {
                    int sum = 0;
                    for (int c = 0; c < channels; c++) sum += (short) le16(b, pos + (i * channels + c) * 2);
                    s[i] = (short) (sum / channels);
                }
                return s;
            }
            pos += (int) size + (int) (size & 1);
        }
        return null;
    }

    /** Linear-interpolation resampling to s16le bytes. */
    public static byte[] resample(short[] in, int from, int to) {
        int n = in.length == 0 ? 0 : (int) ((long) in.length * to / from);
        byte[] out = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            double pos = (double) i * from / to;
            int i0 = (int) pos;
            double frac = pos - i0;
            int v = (int) Math.round(in[i0] * (1 - frac) + in[Math.min(i0 + 1, in.length - 1)] * frac);
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        return out;
    }

    /** 44-byte header of a mono 16-bit PCM WAV. */
    public static byte[] wavHeader(int dataLen, int rate) {
        byte[] h = new byte[44];
        put(h, 0, "RIFF");
        put32(h, 4, 36 + dataLen);
        put(h, 8, "WAVEfmt ");
        put32(h, 16, 16);
        h[20] = 1;
        h[22] = 1;
        put32(h, 24, rate);
        put32(h, 28, rate * 2);
        h[32] = 2;
        h[34] = 16;
        put(h, 36, "data");
        put32(h, 40, dataLen);
        return h;
    }

    private static int le16(byte[] b, int p) {
        return (b[p] & 0xff) | (b[p + 1] & 0xff) << 8;
    }

    private static long le32(byte[] b, int p) {
        return (le16(b, p) | (long) le16(b, p + 2) << 16);
    }

    private static void put(byte[] b, int p, String s) {
        for (int i = 0; i < s.length(); i++) b[p + i] = (byte) s.charAt(i);
    }

    private static void put32(byte[] b, int p, int v) {
        for (int i = 0; i < 4; i++) b[p + i] = (byte) (v >> (8 * i));
    }

    /** Streaming energy-based utterance splitter over 16 kHz s16le, 20 ms frames. */
    public static final class Segmenter {
        public interface Listener {
            /** Speech is going on in utterance {@code index} (1-based) since beginMs; nowMs is the current position. */
            void onPartial(int index, long beginMs, long nowMs);

            void onSentence(int index, long beginMs, long endMs);
        }

        private static final int FRAME = 320, START_FRAMES = 3, END_FRAMES = 40, PARTIAL_FRAMES = 25;
        private final Listener listener;
        private final short[] frame = new short[FRAME];
        private int fill, low = -1, voiced, silent, sincePartial, index;
        private long frames, begin, lastVoiced;
        private double noise = 100;
        private boolean inSpeech;

        public Segmenter(Listener listener) {
            this.listener = listener;
        }

        public void feed(byte[] b, int off, int len) {
            for (int i = off; i < off + len; i++) {
                if (low < 0) {
                    low = b[i] & 0xff;
                    continue;
                }
                frame[fill++] = (short) (low | b[i] << 8);
                low = -1;
                if (fill == FRAME) {
                    fill = 0;
                    frame();
                }
            }
        }

        /** Closes an utterance still open at the end of the audio. */
        public void finish() {
            if (inSpeech) end();
        }

        public int count() {
            return index;
        }

        public long positionMs() {
            return frames * 20;
        }

        private void frame() {
            double sum = 0;
            for (short s : frame) sum += (double) s * s;
            double rms = Math.sqrt(sum / FRAME);
            boolean v = rms > Math.max(400, noise * 3);
            long f = frames++;
            if (!inSpeech) {
                if (!v) {
                    voiced = 0;
                    noise = noise * 0.95 + rms * 0.05;
                } else {
                    if (voiced++ == 0) begin = f;
                    if (voiced >= START_FRAMES) {
                        inSpeech = true;
                        index++;
                        silent = 0;
                        sincePartial = 0;
                        lastVoiced = f;
                        listener.onPartial(index, begin * 20, frames * 20);
                    }
                }
                return;
            }
            if (v) {
                silent = 0;
                lastVoiced = f;
            } else if (++silent >= END_FRAMES) {
                end();
                return;
            }
            if (++sincePartial >= PARTIAL_FRAMES && silent == 0) {
                sincePartial = 0;
                listener.onPartial(index, begin * 20, frames * 20);
            }
        }

        private void end() {
            inSpeech = false;
            voiced = 0;
            listener.onSentence(index, begin * 20, (lastVoiced + 1) * 20);
        }
    }

    /** "1.2" for 1234 ms. */
    public static String seconds(long ms) {
        return String.format(Locale.ROOT, "%.1f", ms / 1000.0);
    }
}
