/*
 * Tests true only for a Boolean true; non-Boolean input throws ClassCastException.
 */
package app.callbacks;

import java.util.function.Predicate;

public final class BooleanPredicate implements Predicate {

    @Override
    public final boolean test(Object o) {
        return (Boolean)o;
    }

}
