/*
 * Checks runtime permissions with ContextCompat. When any is missing, each subscription registers
 * a one-shot RequestMultiplePermissions launcher, launches it, and unregisters it from its own
 * callback.
 */
package lib.permission.base;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions and reports, once, whether all of them were granted.
 */
public class PermissionRequester {

    /**
     * Shared by all instances, so every registration key is distinct: PermissionRequester#0, then
     * #1, and so on.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final ComponentActivity activity;

    public PermissionRequester(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits true at once when every permission is already held; otherwise the system dialog is
     * shown on subscribe and its answer is emitted.
     */
    public Observable<Boolean> request(String[] permissions) {
        // An empty array leaves granted true, so the result is true with no dialog.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        return Observable.create(emitter -> {
            // A one-element array, so the callback can reach the launcher, which is assigned only
            // after register returns.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // Registering on the registry with a key, rather than through the activity's lifecycle
            // registration, allows the call after onCreate. In exchange it needs the explicit
            // unregister in the callback.
            launcher[0] = activity.getActivityResultRegistry().register("PermissionRequester#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        // True only when an answer came back and no permission was refused; an
                        // empty map counts as refused.
                        emitter.onNext(!result.isEmpty() && !result.containsValue(false));
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }
}
