/*
 * Turns a View click into a call on Listener, tagged with the sourceId fixed at construction, so
 * one listener can tell its click sources apart.
 */
package com.pelvilin.module_im.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    /**
     * Both fields are final, so each instance always reports the same source to the same listener.
     */
    final Listener mListener; final int mSourceId ;
    public OnClickListener(Listener listener, int sourceId) { mListener = listener; mSourceId = sourceId; }
    @Override
    public void onClick(android.view.View arg0) {
        mListener._internalCallbackOnClick(mSourceId , arg0); 
    }
    public interface Listener { 
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0); 
    }
}
