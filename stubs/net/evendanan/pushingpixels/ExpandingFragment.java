// Stand-in for pushingpixels' expanding-fragment contract: setOrigin(x, y, scaleX, scaleY) gives the
// point and relative size the fragment's view grows from.
package net.evendanan.pushingpixels;

public interface ExpandingFragment {
    void setOrigin(float posX, float posY, float diffX, float diffY);
}
