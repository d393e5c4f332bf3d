// Stand-in for the MT SDK: the answer of an exchange-code check.
package com.mt.act;

public interface VerifyCodeCallBack {
    void verifyResult(VerifyState state, Gift gift);
}
