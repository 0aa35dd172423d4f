// Stand-in for Fragmentation (me.yokeyword, not served): the fragment side of its child stacks.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    SupportFragmentDelegate getSupportDelegate();

    boolean onBackPressedSupport();
}
