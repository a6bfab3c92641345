// Stand-in for pushingpixels' transition experiences: DeeperExperience opens a fragment above the
// current one, ExpandedItem does so growing from the tapped view.
package net.evendanan.pushingpixels;

public enum TransitionExperience {
    DeeperExperience,
    ExpandedItem
}
