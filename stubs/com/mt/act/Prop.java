// Stand-in for the MT SDK: one item of a gift.
package com.mt.act;

public class Prop {
    public final String name;
    public final int count;

    public Prop(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public String toString() {
        return name + " x" + count;
    }
}
