// Stand-in for InFileStream of the "core" module of Baidu's ASR demo, in the app's modified form (3-argument setContext).
// create16kStream() opens the file given to setContext; when the stream has been read to its end it posts true to the
// showFinishDialog LiveData. The Baidu ASR stand-in calls create16kStream() for infile "#...InFileStream.create16kStream()".
package com.baidu.aip.asrwakeup3.core.inputstream;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class InFileStream {
    private static String filename;
    private static MutableLiveData<Boolean> showFinishDialog;

    public static void setContext(Context context, String filePath, MutableLiveData<Boolean> finishDialog) {
        filename = filePath;
        showFinishDialog = finishDialog;
    }

    public static InputStream create16kStream() {
        MutableLiveData<Boolean> finished = showFinishDialog;
        try {
            return new FilterInputStream(new FileInputStream(filename)) {
                private boolean ended;

                @Override
                public int read() throws IOException {
                    return ended(super.read());
                }

                @Override
                public int read(byte[] b, int off, int len) throws IOException {
                    return ended(super.read(b, off, len));
                }

                private int ended(int n) {
                    if (n == -1 && !ended) {
                        ended = true;
                        if (finished != null) finished.postValue(true);
                    }
                    return n;
                }
            };
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
