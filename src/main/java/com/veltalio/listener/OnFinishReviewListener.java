package com.veltalio.listener;

import android.os.Parcelable;

/**
 * A callback interface to be invoked when a review is finished.
 */
public interface OnFinishReviewListener extends Parcelable {

    /**
     * Implementers must also provide Parcelable's methods, because this interface extends it.
     */
    void onReviewFinish();
}
