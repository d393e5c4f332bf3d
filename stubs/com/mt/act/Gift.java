// Stand-in for the MT SDK: a gift and the props it holds.
package com.mt.act;

import java.util.ArrayList;

public class Gift {
    public final int id;
    public final String name;
    public final GiftType type;
    public final ArrayList<Prop> content;

    public Gift(int id, String name, GiftType type, ArrayList<Prop> content) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.content = content;
    }

    @Override
    public String toString() {
        return "Gift " + id + " " + name + " " + content;
    }
}
