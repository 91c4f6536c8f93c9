// Stand-in for Kotlin's `to` under the short name the code calls (f.r.a).
package f;

public final class r {
    private r() {
    }

    public static <A, B> m<A, B> a(A first, B second) {
        return new m<>(first, second);
    }
}
