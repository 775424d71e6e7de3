package com.veldalix.joyofo.model;

/**
 * One answer area of the find-the-spot game, in view pixels: left-top (lx, ly) to right-bottom
 * (rx, ry). isFind is set once the area has been tapped.
 */
public class BKPPosition {
    public int lx;
    public int ly;
    public int rx;
    public int ry;
    public boolean isFind;

    public BKPPosition(int lx, int ly, int rx, int ry) {
        this.lx = lx;
        this.ly = ly;
        this.rx = rx;
        this.ry = ry;
    }
}
