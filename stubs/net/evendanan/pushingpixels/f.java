// Stand-in for pushingpixels' transition kinds as d_2.a takes them.
package net.evendanan.pushingpixels;

public enum f {
    DeeperExperience
}
