// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.KwsResult: keyword-spotting result; the
// stand-in NativeNui spots no keywords and always passes null.
package com.alibaba.idst.nui;

public class KwsResult {
}
