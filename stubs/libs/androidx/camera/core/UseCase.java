// Stand-in for CameraX's UseCase (no camera here).
package androidx.camera.core;

public abstract class UseCase {
}
