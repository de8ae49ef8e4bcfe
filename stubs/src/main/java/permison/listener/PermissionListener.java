// Stands in for the permison library's permison.listener.PermissionListener: the answer of
// PermissonUtil.checkPermission.
package permison.listener;

public interface PermissionListener {
    void havePermission();

    void requestPermissionFail();
}
