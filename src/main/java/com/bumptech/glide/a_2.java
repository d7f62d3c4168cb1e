/*
 * Holds one transitionFactory reference and gives instances value equality over it, plus a shallow
 * copy through clone. The helpers b and c carry the logic, and equals and hashCode only delegate
 * to them.
 */
package com.bumptech.glide;

import com.bumptech.glide.manager.m_2;
import com.bumptech.glide.util.Util;

public final class a_2 implements Cloneable{
    public m_2 transitionFactory;

    public final boolean b(Object obj) {
        // A null argument also fails instanceof, so equals(null) returns false.
        if (!(obj instanceof a_2)) return false;

        a_2 other = (a_2) obj;
        // Util.bothNullOrEqual treats two null factories as equal, and otherwise defers to the
        // factory's own equals.
        return Util.bothNullOrEqual(transitionFactory, other.transitionFactory);
    }

    public final int c() {
        return (transitionFactory != null) ? transitionFactory.hashCode() : 0;
    }

    /**
     * equals and hashCode both depend only on transitionFactory, so equal instances hash alike. A
     * null transitionFactory hashes to 0.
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
            // Object.clone copies the field reference, so the clone shares the same
            // transitionFactory object.
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            // a_2 implements Cloneable, so Object.clone does not throw here, and the checked
            // exception is wrapped only to satisfy the compiler.
            throw new RuntimeException(e);
        }
    }
}
