package com.veltalio.camera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltalio.postaplan.R;

/**
 * <h> HeaderLayoutLeftMidRightButton.java </h>
 * <p/>
 * This class binds the header views of the activity.
 */

class HeaderLayoutLeftMidRightButton {

  //UI Elements
  private ImageButton leftIb;
  private ImageButton midIb;
  private ImageButton rightIb;
  private ImageView remainingDurIv;
  private TextView remainingDurTv;
  private TextView flashStatusTv;

  //===================================================================================================================

  /**
   * HeaderLayoutLeftMidRightButton constructor.
   *
   * @param context
   *            The activity that holds the header views.
   */

  HeaderLayoutLeftMidRightButton(Context context) {
    //Initialize UI Elements
    leftIb = ((Activity)context).findViewById(R.id.left_ib);
    midIb = ((Activity)context).findViewById(R.id.mid_ib);
    rightIb = ((Activity)context).findViewById(R.id.right_ib);
    remainingDurIv = ((Activity)context).findViewById(R.id.remaining_dur_iv);
    remainingDurTv = ((Activity)context).findViewById(R.id.remaining_dur_tv);
    flashStatusTv = ((Activity)context).findViewById(R.id.flash_tv);
  }

  //===================================================================================================================

  /**
   * Sets the click listeners of the left, middle and right buttons.
   * A button whose listener is null is hidden.
   *
   * @param leftClickListener
   *          A click listener for the left button.
   * @param midClickListener
   *          A click listener for the middle button.
   * @param rightClickListener
   *          A click listener for the right button.
   */

  void setProfileButtonClickListener(View.OnClickListener leftClickListener, View.OnClickListener midClickListener,
                                            View.OnClickListener rightClickListener) {
    // GONE rather than INVISIBLE, so a missing button frees its space in the header.
    if (leftClickListener != null) {
      leftIb.setVisibility(View.VISIBLE);
      leftIb.setOnClickListener(leftClickListener);
    }
    else leftIb.setVisibility(View.GONE);

    if (midClickListener != null) {
      midIb.setVisibility(View.VISIBLE);
      midIb.setOnClickListener(midClickListener);
    }
    else midIb.setVisibility(View.GONE);

    if (rightClickListener != null) {
      rightIb.setVisibility(View.VISIBLE);
      rightIb.setOnClickListener(rightClickListener);
    }
    else rightIb.setVisibility(View.GONE);
  }

  /**
   * Changes only the icon; visibility and listener stay as last set.
   */
  void setImageRight(int resId){
    rightIb.setImageResource(resId);
  }

  //===================================================================================================================
  /**
  * Sets recording duration at the header. If param value is zero or less the buttons are shown
  * and the duration views are hidden; otherwise the buttons are hidden and the remaining
  * duration is shown, with the image blinking on odd values.
  *
  * @param remainingDur remaining duration for recording
  */

  @SuppressLint("SetTextI18n")
  public void setDuration(int remainingDur) {
    // Zero or less makes all three buttons VISIBLE again, including any hidden by a null listener.
    if(remainingDur <= 0){
      leftIb.setVisibility(View.VISIBLE);
      midIb.setVisibility(View.VISIBLE);
      rightIb.setVisibility(View.VISIBLE);

      // The flash status text is hidden in both branches; nothing here shows it again.
      flashStatusTv.setVisibility(View.INVISIBLE);
      remainingDurIv.setVisibility(View.INVISIBLE);
      remainingDurTv.setVisibility(View.INVISIBLE);
    }else{
      // INVISIBLE keeps the button slots, so the header layout does not shift while recording.
      leftIb.setVisibility(View.INVISIBLE);
      midIb.setVisibility(View.INVISIBLE);
      rightIb.setVisibility(View.INVISIBLE);

      flashStatusTv.setVisibility(View.INVISIBLE);
      // The count is in half-steps: odd values hide the icon, even values show it, so successive
      // calls make it blink.
      remainingDurIv.setVisibility(remainingDur % 2 == 1 ?
          View.INVISIBLE : View.VISIBLE);
      remainingDurTv.setVisibility(View.VISIBLE);

      // Half-steps to the shown number, for example 7 shows "3" with the icon hidden and 6 shows
      // "3" with it visible.
      remainingDurTv.setText(Integer.toString(remainingDur / 2));
    }
  }
}
