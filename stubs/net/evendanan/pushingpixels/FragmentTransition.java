// Stand-in for pushingpixels' transition kinds as FragmentHostActivity.addFragmentToUi takes
// them: RootFragment opens a fragment right above the root one.
package net.evendanan.pushingpixels;

public enum FragmentTransition {
    RootFragment
}
