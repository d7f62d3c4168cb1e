package app.callbacks;

/**
 * Type that PageCurlView.setOnPageChangeListener takes. Nothing calls into it.
 */
public interface PageChangeListener {
}
