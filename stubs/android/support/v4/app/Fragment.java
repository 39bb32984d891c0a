// Stand-in for android.support.v4.app.Fragment (support-fragment 27.1.1, a runtime dependency of
// com.yanzhenjie:permission 2.0.0-rc12 that is not served): only the type, so javac can resolve the
// AndPermission overloads that name it. The app itself never passes one.
package android.support.v4.app;

public class Fragment {
}
