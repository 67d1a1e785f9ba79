// Stand-in for AutoCheck of the "core" module of Baidu's ASR demo (integration self-check). It checks the parameters given
// to checkAsr (appid, key, secret, pid, infile) and sends Message what=100, obj=this to the handler;
// obtainErrorMessage() returns the summary.
package com.baidu.aip.asrwakeup3.core.mini;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AutoCheck {
    private final Handler handler;
    private final List<String> problems = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.handler = handler;
    }

    public void checkAsr(Map<String, Object> params) {
        problems.clear();
        for (String key : new String[]{"appid", "key", "secret", "pid"}) {
            Object v = params.get(key);
            if (v == null || String.valueOf(v).trim().isEmpty()) problems.add("缺少参数 " + key);
        }
        Object infile = params.get("infile");
        String path = infile == null ? "" : String.valueOf(infile);
        if (path.startsWith("#")) {
            String ref = path.substring(1).replace("()", "");
            int dot = ref.lastIndexOf('.');
            try {
                Class.forName(ref.substring(0, dot)).getMethod(ref.substring(dot + 1));
            } catch (Exception e) {
                problems.add("infile 指定的方法不存在：" + path);
            }
        } else if (!path.isEmpty() && !new File(path).isFile()) {
            problems.add("infile 文件不存在：" + path);
        } else if (!path.isEmpty() && new File(path).length() == 0) {
            problems.add("infile 文件为空：" + path);
        }
        handler.obtainMessage(100, this).sendToTarget();
    }

    public String obtainErrorMessage() {
        if (problems.isEmpty()) return "自检通过：appid、key、secret、pid、infile 已检查";
        return "自检发现问题：" + String.join("；", problems);
    }
}
