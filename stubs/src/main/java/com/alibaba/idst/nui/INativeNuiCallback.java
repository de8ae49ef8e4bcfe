// Stands in for Alibaba NUI SDK's com.alibaba.idst.nui.INativeNuiCallback: the app's side of NativeNui
// (events, audio pulled on demand, recorder state).
package com.alibaba.idst.nui;

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    /** Fill buffer with up to len bytes of 16 kHz 16-bit mono PCM; return the count, or -1 for none. */
    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float vol);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
