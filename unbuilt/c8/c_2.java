/*
 * An abstract serializable base whose c() reports the int fixed at construction. toString gets its
 * text from d_2.a.a(this) and passes it to e6_2.d together with a label before returning it.
 */
package c8;

import java.io.Serializable;

import t4.e6_2;

public abstract class c_2<R> implements b_2<R>, Serializable {
    public final int p;

    @Override
    public String toString() {
        String s = d_2.a.a(this);
        e6_2.d(s, "renderLambdaToString(this)");
        return s;
    }

    public c_2(int p) {
        this.p = p;
    }

    @Override
    public int c() {
        return p;
    }
}
