// Stand-in for com.alibaba.idst.nui.CommonUtils of the Alibaba NUI SDK. The real one copies the SDK's model assets;
// the stand-in needs no model, so copyAssetsData only makes sure the workspace folder exists.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public class CommonUtils {
    public static boolean copyAssetsData(Context context) {
        new File(getModelPath(context)).mkdirs();
        return true;
    }

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "asr_my").getAbsolutePath();
    }
}
