package com.taldano.speech.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.taldano.speech.AppTestRunner;
import com.taldano.speech.bean.ScriptBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(AppTestRunner.class)
public class DataHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesRenamesAndDeletesRecordsWithTheirFiles() throws Exception {
        File wav = new File(context.getExternalFilesDir(""), "录音.wav");
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(new byte[64]);
        }
        DataHelper.Companion.putScriptData(context, new ScriptBean(1L, "13800000000", "录音.wav", "0", "1700000000000",
                "00:00:02", wav.getPath(), "", "11", 2000L));

        List<ScriptBean> all = DataHelper.Companion.getScriptData(context);
        assertEquals(1, all.size());
        assertEquals("录音.wav", all.get(0).getTitle());
        assertEquals("11", DataHelper.Companion.getScriptData(context, 1L).getFromType());

        assertEquals("新名字.wav", DataHelper.Companion.updateName(context, "新名字.wav", 1L).get(0).getTitle());

        assertEquals(0, DataHelper.Companion.del(context, 1L).size());
        assertNull(DataHelper.Companion.getScriptData(context, 1L));
        assertFalse(wav.exists());
    }
}
