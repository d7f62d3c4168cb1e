package app.callbacks;

/**
 * Empty implementation for callers where a() should do nothing.
 */
public final class NoOpCallback implements b5.c_2 {

    @Override
    public final void a() {}

}
