package kotlin.jvm.internal;

import java.util.Iterator;

public final class v_2 {
    private v_2() {
    }

    /** An iterator over the array's elements. */
    public static Iterator<Object> c(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }
}
