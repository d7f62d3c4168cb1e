// Stand-in for a shrunk Play services class: the result of choosing a module version.
package selection;

public final class VersionSelection {
    public int localVersion;
    public int remoteVersion;
    // 1 remote, -1 local, 0 none.
    public int selection;
}
