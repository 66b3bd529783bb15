/*
 * Callback interface with one method, run when loading has finished.
 */
package com.example.samplestickerapp;

public interface OnLoadingFinished {
    void loadingFinished();
}
