// Stand-in for the WeChat open SDK's response base class: errCode is 0 done, -1 failed,
// -2 cancelled by the user.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public int errCode;
}
