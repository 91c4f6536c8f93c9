// Stand-in for ButterKnife's Unbinder (outside library, called under its shipped name).
package butterknife;

public interface Unbinder {
    Unbinder EMPTY = () -> { };

    void unbind();
}
