/*
 * Callback for a click on a date item, given the item and its position.
 */
package com.veltalio.model.listeners;

import com.veltalio.model.DateItem;

public interface OnMultipledateClickListener {
    void OnMultipledateClickListener(DateItem item, int position);
}
