// Stand-in for permison.listener.PermissionListener of Tyhj's PermissonUtil (JitPack only).
package permison.listener;

public interface PermissionListener {
    void havePermission();

    void requestPermissionFail();
}
