// Stand-in for the MT SDK: the outcome of an exchange-code check.
package com.mt.act;

public enum VerifyState {
    CODE_VERIFY_SUCCESS, CODE_VERIFY_USERD, CODE_VERIFY_TIMEOUT, CODE_VERIFY_UNKOWN
}
