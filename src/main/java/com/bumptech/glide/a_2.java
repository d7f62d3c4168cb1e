package com.bumptech.glide;

import com.bumptech.glide.manager.m_2;

import d4.n_2;

public final class a_2 implements Cloneable{
    public m_2 O;

    public final boolean b(Object obj) {
        if (!(obj instanceof a_2)) return false;

        a_2 other = (a_2) obj;
        return n_2.b(O, other.O);
    }

    public final int c() {
        return (O != null) ? O.hashCode() : 0;
    }

    /**
     * equals and hashCode both depend only on O, so equal instances hash alike. A null O hashes to
     * 0.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof a_2 && b(obj);
    }

    @Override
    public final int hashCode() {
        return c();
    }

    @Override
    public final a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen because the class implements Cloneable.
            throw new RuntimeException(e);
        }
    }
}
