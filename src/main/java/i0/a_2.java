package i0;

public final class a_2 {
    public c0.g_2 a;
    public c0.c_2 b;
    public long c;
    public int d;
    public final e0.b_2 e;

    public a_2() {
        O0.j_2 layoutDirection = O0.j_2.Ltr;
        // c and d start at zero; a and b stay null until assigned.
        c = 0L;
        d = 0;
        e = new e0.b_2();
    }
}
