// Stand-in for the MT SDK: the answer of a billing call.
package com.mt.pay.callback;

public interface PayCallBack {
    void onFail(String code);
    void onSuccess(String code);
    void onCancel(String code);
}
