// Stand-in for Play services' dynamic module version lookups: no modules and no Play services here, so 0.
package modules;

import android.content.Context;

public final class ModuleVersions {
    private ModuleVersions() {
    }

    public static int localVersion(Context context, String moduleId) {
        return 0;
    }

    public static int remoteVersion(Context context, String moduleId, boolean forceStaging) {
        return 0;
    }
}
