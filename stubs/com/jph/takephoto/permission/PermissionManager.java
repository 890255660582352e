// Stand-in for TakePhoto (com.jph.takephoto.permission.PermissionManager): the camera permission a capture needs, asked for and answered.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class PermissionManager {

    private static final int REQUEST_CAMERA = 0x7a10;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /**
     * Only captures need a permission, and only when the app declares CAMERA: then the camera app
     * may be started only with it granted. WAIT means it has just been asked for.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        Activity activity = contextWrap.getActivity();
        // Only CAMERA is checked here. TakePhoto itself also checks the storage permission for its
        // picks and captures, and it can report camera alone or storage alone as denied.
        if (!method.getName().contains("Capture") || !declaresCamera(activity)) {
            return TPermissionType.NOT_NEED;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        return TPermissionType.WAIT;
    }

    private static boolean declaresCamera(Activity activity) {
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested != null && Arrays.asList(requested).contains(Manifest.permission.CAMERA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return TPermissionType.NOT_NEED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return grantResults.length > 0 ? TPermissionType.GRANTED : TPermissionType.DENIED;
    }

    /** Granted: the held-back call runs now. Denied: the listener hears takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (type == TPermissionType.GRANTED) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else if (type == TPermissionType.DENIED) {
            Toast.makeText(activity, "没有相机权限", Toast.LENGTH_SHORT).show();
            listener.takeFail(TResult.of(new ArrayList<TImage>()), "没有相机权限");
        }
    }
}
