// Stand-in for TakePhoto (com.jph.takephoto.permission.InvokeListener): asked for the permission state before each pick.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
