// Stand-in for a shrunk Play services interface: local and remote module versions.
package modules;

import android.content.Context;

public interface VersionSource {
    int b(Context context, String moduleId);

    int c(Context context, String moduleId, boolean forceStaging);
}
