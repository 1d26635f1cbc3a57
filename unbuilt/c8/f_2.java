/*
 * Checks that an object may be treated as a function of arity i. Null passes through unchanged. A
 * non-null object is returned only if it is a t7.a_2 whose arity equals i. For a b_2 the arity
 * comes from c(), so a c_2 reports its p; for each listed b8 type it is a fixed number from 0 to
 * 22; anything else gets -1. In every other case a ClassCastException is built, handed to e6_2.h
 * and thrown.
 */
package c8;

import androidx.appcompat.widget.a0_2;

import b8.g_2;
import b8.h_2;
import b8.i_2;
import b8.j_2;
import b8.k_2;
import b8.l_2;
import b8.m_2;
import b8.n_2;
import b8.o_2;
import b8.p_2;
import b8.q_2;
import b8.r_2;
import b8.s_2;
import b8.t_2;
import b8.u_2;
import b8.v_2;
import b8.w_2;

import t4.e6_2;

public class f_2 {
    public static Object a(Object o, int i) {
        // The ternary binds loosest, so the test means: not a t7.a_2, or an arity different from
        // i, throws. b_2 is tested first, so its c() wins over any later type. Example: an l_2
        // that is also a t7.a_2 returns for i 1 and throws for i 2.
        if (o != null && (!(o instanceof t7.a_2) || (o instanceof b_2 ? ((b_2) o).c()
                : o instanceof b8.a_2 ? 0
                : o instanceof l_2 ? 1
                : o instanceof p_2 ? 2
                : o instanceof q_2 ? 3
                : o instanceof r_2 ? 4
                : o instanceof s_2 ? 5
                : o instanceof t_2 ? 6
                : o instanceof u_2 ? 7
                : o instanceof v_2 ? 8
                : o instanceof w_2 ? 9
                : o instanceof b8.b_2 ? 10
                : o instanceof b8.c_2 ? 11
                : o instanceof b8.d_2 ? 12
                : o instanceof b8.e_2 ? 13
                : o instanceof b8.f_2 ? 14
                : o instanceof g_2 ? 15
                : o instanceof h_2 ? 16
                : o instanceof i_2 ? 17
                : o instanceof j_2 ? 18
                : o instanceof k_2 ? 19 : o instanceof m_2 ? 20 : o instanceof n_2 ? 21 : o instanceof o_2 ? 22 : -1)
                != i ? 0 : 1) == 0) {
            // The message joins the object's class name with the text a0_2.a builds from the
            // prefix and i.
            String s = a0_2.a("kotlin.jvm.functions.Function", i);
            String message = w.f_2.a(o.getClass().getName(), " cannot be cast to ", s);
            ClassCastException e = new ClassCastException(message);
            e6_2.h(e, f_2.class.getName());
            throw e;
        }
        return o;
    }
}
