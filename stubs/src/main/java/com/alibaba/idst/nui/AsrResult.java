// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.AsrResult: the JSON of a recognition result
// ({"header":{...},"payload":{"result":...}}).
package com.alibaba.idst.nui;

public class AsrResult {
    public String asrResult;

    public AsrResult(String asrResult) {
        this.asrResult = asrResult;
    }
}
