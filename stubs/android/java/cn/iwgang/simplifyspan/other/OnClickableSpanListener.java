package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

/**
 * Stand-in for simplifyspan's OnClickableSpanListener: told when a clickable span of a TextView
 * is tapped, with the span's text.
 */
public interface OnClickableSpanListener {
    void onClick(TextView tv, String clickText);
}
