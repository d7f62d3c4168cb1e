/*
 * Holds two untyped fields whose contents depend on the constructor used. get() treats O as a
 * Context and asks it for the connectivity service.
 */
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;

import com.bumptech.glide.util.GlideSuppliers;

import java.util.HashMap;

public final class j_2 implements o_2,
GlideSuppliers.GlideSupplier<Object> {
    public final Object P;
    public final Object O;

    public j_2(m_2 factory) {
        this.O = new HashMap();
        this.P = factory;
    }

    // Resolves the ConnectivityManager from the Context held in O.
    @Override
    public final Object get() {
        // Needs O to be a Context, which only the two-argument constructor can supply.
        return (ConnectivityManager)((Context) O).getSystemService("connectivity");
    }

    public j_2(Object provider, Object state) {
        this.P = provider;
        this.O = state;
    }
}
