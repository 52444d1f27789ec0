/*
 * Keeps an object in c: a fresh Object for variant 1, which also creates a four-thread fixed pool
 * using b_2 as the thread factory, or for any other variant a new instance built with variant 1.
 * The static volatile d makes writes to it visible across threads.
 */
package i;

import app.breath.compose.d_2;

import java.util.concurrent.Executors;

public final class a_2 extends d_2 {
    public static volatile a_2 d;
    public final Object c;

    public a_2(int variant) {
        super();
        switch (variant) {
            case 1:
                c = new Object();
                Executors.newFixedThreadPool(4, new b_2());
                return;
            default:
                c = new a_2(1);
                return;
        }
    }
}
