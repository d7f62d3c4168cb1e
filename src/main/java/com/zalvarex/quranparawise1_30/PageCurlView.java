package com.zalvarex.quranparawise1_30;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.callbacks.AnimatorUpdateListener;
import app.callbacks.PageChangeListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * PageCurlView is a custom View that allows users to flip through Quran pages with a swipe gesture.
 * It supports page turning sound effects and smooth feedback for user interactions.
 */
public class PageCurlView extends View {
    public static final int ZERO = 0;
    /**
     * Holds one entry per loaded page; index 0 is the first page that loaded.
     */
    public final ArrayList<Bitmap> pages = new ArrayList<>();
    public int currentIndex = ZERO;
    /**
     * Page number of pages.get(0), and a page set before any page loaded (-1 when none).
     */
    public int firstPage = ZERO;
    public int pendingPage = -1;
    public float touchStartX;
    public boolean dragging = false;
    public float dragOffset = 0f;
    public final Paint paint = new Paint();
    public final MediaPlayer pageTurnPlayer;

    public PageCurlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Initialize page turn sound
        pageTurnPlayer = MediaPlayer.create(context, R.raw.page_turn_sound);
    }

    /**
     * Reads page<i>.webp from assets for every i from startPage to endPage inclusive; 1 to 19
     * gives up to 19 bitmaps. Previously loaded pages are cleared first. A page set before this
     * call is applied once the pages are in.
     */
    public final void loadPages(int startPage, int endPage) {
        pages.clear();
        firstPage = startPage;
        for (int i = startPage; i <= endPage; i++) {
            String fileName = "page" + i + ".webp";
            try {
                InputStream is = getContext().getAssets().open(fileName);
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                pages.add(bitmap);
            } catch(IOException e){
                e.printStackTrace();
            }
        }
        if (pendingPage >= ZERO) {
            setCurrentPage(pendingPage);
            pendingPage = -1;
        }
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                dragOffset = 0f;
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float dx = event.getX() - touchStartX;
                    // Offset is a fraction of the view width; a 216 px drag on a 1080 px view
                    // gives 0.2.
                    dragOffset = dx / getWidth();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // If drag threshold met, flip the page; else animate back to zero.
                    if (Math.abs(dragOffset) > 0.2) {
                        if (dragOffset > 0.0f && currentIndex < pages.size() - 1) {
                            currentIndex++;
                            if (pageTurnPlayer != null) {
                                pageTurnPlayer.seekTo(ZERO);
                                pageTurnPlayer.start();
                            }
                            invalidate();
                        } else if (dragOffset < 0.0f && currentIndex > ZERO) {
                            currentIndex--;
                            if (pageTurnPlayer != null) {
                                pageTurnPlayer.seekTo(ZERO);
                                pageTurnPlayer.start();
                            }
                            invalidate();
                        }
                    } else {
                        // Short drags animate the offset from its current value back to 0 over 300
                        // ms.
                        ValueAnimator animator = ValueAnimator.ofFloat(dragOffset, ZERO);
                        animator.setDuration(300);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener(new AnimatorUpdateListener(this, ZERO));
                        animator.start();
                    }
                    dragging = false;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn until at least one page has loaded.
        if (pages.isEmpty()) return;

        Bitmap current = pages.get(currentIndex);
        Bitmap next = (currentIndex < pages.size() - 1) ? pages.get(currentIndex + 1) : null;
        Bitmap prev = (currentIndex > ZERO) ? pages.get(currentIndex - 1) : null;

        if (current != null) drawPage(canvas, current, 0);

        if (dragging) {
            if (dragOffset > 0 && next != null) {
                drawPage(canvas, next, dragOffset * width);
            } else if (dragOffset < 0 && prev != null) {
                drawPage(canvas, prev, -dragOffset * width);
            }
        }
    }

    /**
     * Scales the bitmap to the view width, keeping its aspect ratio, centres it vertically and
     * shifts it by offsetX. For example, 1000x1500 in a 1080x1920 view gives ratio 1.08, height
     * 1620 and top 150. A new scaled copy is made on every call.
     */
    public final void drawPage(Canvas canvas, Bitmap bitmap, float offsetX) {
        int w = getWidth();
        int h = getHeight();
        float ratio = (float) w / bitmap.getWidth();
        int newHeight = (int) (bitmap.getHeight() * ratio);

        int left = (w - w) / 2 + (int) offsetX;
        int top = (h - newHeight) / 2;

        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, newHeight, true);
        canvas.drawBitmap(scaled, left, top, paint);
    }

    /**
     * Returns the page number shown, firstPage plus the index into pages.
     */
    public int getCurrentPage() {
        return firstPage + currentIndex;
    }

    /**
     * Takes a page number. Before any page has loaded it is kept for loadPages; afterwards pages
     * outside the loaded range are ignored and the current page is kept.
     */
    public void setCurrentPage(int page) {
        int index = page - firstPage;
        if (pages.isEmpty()) {
            pendingPage = page;
        } else if (index >= ZERO && index < pages.size()) {
            currentIndex = index;
            invalidate();
        }
    }

    public void setOnPageChangeListener(PageChangeListener listener) {
    }

    /**
     * Recycled bitmaps stay in pages, so loadPages must run again before this view draws.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clean up bitmaps
        for (Bitmap bitmap : pages) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        if (pageTurnPlayer != null) {
            pageTurnPlayer.release();
        }
    }
}
