// Stand-in for the MT SDK: the kind of a gift.
package com.mt.act;

public enum GiftType {
    EXCHANGE_TYPE
}
