// Stand-in for the Hb ad SDK: the kinds of ad, each with the colour of its placeholder.
package com.hb.api;

public enum HbAdType {
    BANNER(0xFFFFB300), INTERSTIAL(0xFF8E24AA), VIDEO(0xFFE53935), INFEED(0xFF00ACC1), FEED(0xFF7CB342);

    final int color;

    HbAdType(int color) {
        this.color = color;
    }
}
