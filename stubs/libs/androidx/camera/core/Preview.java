// Stand-in for CameraX's Preview (no camera here): keeps the surface provider it is given.
package androidx.camera.core;

public final class Preview extends UseCase {
    public Preview.SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(Preview.SurfaceProvider provider) {
        this.surfaceProvider = provider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
