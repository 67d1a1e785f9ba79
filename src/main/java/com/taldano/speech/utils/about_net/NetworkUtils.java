package com.taldano.speech.utils.about_net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.taldano.speech.base.Constants;

import java.io.IOException;
import java.net.InetAddress;

public class NetworkUtils {

    /** 是否有已连接的网络 */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * ping 一次应用服务器（Constants.BASE_URL 的主机），判断网络是否真正可用。
     * 用 shell 的 ping 命令，可在主线程调用。
     */
    public static boolean isAvailableByPing() {
        String host = Uri.parse(Constants.BASE_URL).getHost();
        Process process = null;
        try {
            // -c 1 sends a single packet and -w 2 sets a 2-second deadline. Exit code 0 means a
            // reply came back. waitFor blocks the caller until ping exits.
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-w", "2", host});
            return process.waitFor() == 0;
        } catch (IOException e) {
            // 没有 ping 命令时改用 InetAddress（ICMP 或 echo 端口）
            try {
                return InetAddress.getByName(host).isReachable(2000);
            } catch (IOException ex) {
                return false;
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so that callers further up can still see it.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            if (process != null) {
                // The process is destroyed on every path, so no ping process is left running.
                process.destroy();
            }
        }
    }
}
