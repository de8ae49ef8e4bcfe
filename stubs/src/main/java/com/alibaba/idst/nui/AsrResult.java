// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.AsrResult: the JSON of a recognition result
// ({"header":{...},"payload":{"result":...}}).
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    public String asrResult;

    public AsrResult(boolean finish, int resultCode, String asrResult) {
        this.finish = finish;
        this.resultCode = resultCode;
        this.asrResult = asrResult;
    }
}
