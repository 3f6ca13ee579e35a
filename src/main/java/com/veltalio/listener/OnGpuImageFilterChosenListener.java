package com.veltalio.listener;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * A callback interface to be invoked when a filter is chosen.
 */
public interface OnGpuImageFilterChosenListener {
    /**
     * final on an interface parameter places no constraint on implementations.
     */
    public void onGpuImageFilterChosenListener(final GPUImageFilter filter);
}
