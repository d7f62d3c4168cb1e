/*
 * Builds the Context a themable view should inflate with. It reads materialThemeOverlay from the
 * view's attributes and default style, wraps the given Context in a ContextThemeWrapper carrying
 * that overlay, and then applies the view's own theme attribute on top so that it overrides the
 * overlay. If there is no overlay, or the Context already carries it, the input is returned
 * unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.zalvarex.quranparawise1_30.R;

import androidx.appcompat.view.ContextThemeWrapper;

/** A class that defines theme overlays and ways to apply them. */
public abstract class ThemeOverlays {

  public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
  public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

  public static Context wrapWithOverlay(
      Context themable, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray overlayArray =
        themable.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
    int overlResId = overlayArray.getResourceId(0, 0);
    overlayArray.recycle();

    boolean alreadyWrapped = themable instanceof ContextThemeWrapper && ((ContextThemeWrapper) themable).getThemeResId() == overlResId;
    if (overlResId == 0 || alreadyWrapped) {
      // Don't wrap if the overlay is missing, or the Context has already been wrapped.
      return themable;
    }

    Context context = new ContextThemeWrapper(themable, overlResId);
    TypedArray themeArray = themable.obtainStyledAttributes(attrs, themeAttrs);
    // Index 0 is the platform theme attribute and takes priority; index 1 is used only as a
    // fallback when index 0 resolves to 0.
    int themeResId = themeArray.getResourceId(0, 0);
    int legacyThemeResId = themeArray.getResourceId(1, 0);
    themeArray.recycle();
    if (themeResId == 0) {
      themeResId = legacyThemeResId;
    }
    if (themeResId != 0) {
      context.getTheme().applyStyle(themeResId, true);
    }
    return context;
  }
}
