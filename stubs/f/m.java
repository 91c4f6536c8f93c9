// Stand-in for Kotlin's Pair under the short name the code calls (f.m).
package f;

public final class m<A, B> {
    public final A a;
    public final B b;

    public m(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
