/*
 * A horizontal row of five equal-width coloured views that shows NFC reading progress from a
 * LedState value. setLedState maps each state to on/off flags for the first four lights. setState
 * stores the flags in LedImageState holders, and update posts a repaint that paints green for on
 * and black for off. The idle state adds a Timer that flashes the first light every five seconds.
 * The timer field is shared with the timer thread, so it is changed and checked under the view's
 * lock. Both a new state and detaching from the window stop it.
 */
package cz.obroria.smartpos.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cz.obroria.smartpos.R;
import cz.obroria.smartterminallibrary.devices.LedState;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NfcLedsView extends LinearLayout {

    /**
     * Five views are created, but setState drives only indices 0 to 3, so the fifth is never
     * switched on and stays black.
     */
    static final int LEDS_COUNT = 5;
    private static final String TAG = NfcLedsView.class.getName();
    /**
     * Non-null only while the idle blink runs; the timer task reads it as its signal to keep
     * updating.
     */
    private Timer idleStateTimer;

    LedState ledState;

    /**
     * One holder per child view, in the order added, so index 0 is the first light in the row.
     */
    private List<LedImageState> leds = new ArrayList<LedImageState>();

    public NfcLedsView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

        this.setOrientation(HORIZONTAL);

        for (int i = 0; i < LEDS_COUNT; i++) {
            View led = new View(getContext());
            led.setBackgroundColor(getResources().getColor(R.color.black));
            // A width of 0 with weight 1 splits the row's width equally among the five lights, and
            // the 4-pixel margins leave a gap around each.
            LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            lp.setMargins(4, 4, 4, 4);

            leds.add(new LedImageState(led));
            this.addView(led, lp);
        }
    }

    public LedState getLedState() {
        return this.ledState;
    }

    /**
     * A view that goes away stops its idle blink, so the timer does not keep it alive.
     */
    @Override
    protected synchronized void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopIdleBlink();
    }

    private synchronized void stopIdleBlink() {
        if (idleStateTimer != null) {
            idleStateTimer.cancel();
            // Nulling the field lets setLedState create a fresh timer later, and tells a task run
            // in progress to skip its remaining update.
            idleStateTimer.purge();
            idleStateTimer = null;
        }
    }

    public synchronized void update() {
        // The repaint is posted to the UI thread, so update may be called from the timer thread;
        // the flags are read when the runnable runs, not when it is posted.
        post(new Runnable() {
            @Override
            public void run() {
                for (LedImageState l : leds) {
                    if (l.getState()) {
                        l.getView().setBackgroundColor(getResources().getColor(R.color.green));
                    } else {
                        l.getView().setBackgroundColor(getResources().getColor(R.color.black));
                    }
                }
            }
        });
    }

    public synchronized void setLedState(LedState ls) {
        // Any new state, null too, stops the idle blink first, so only one timer runs.
        stopIdleBlink();

        if (ls == null) {
            setState(false, false, false, false);
            return;
        }

        switch (ls) {
            case LEDS_NONE:
                setState(false, false, false, false);
                break;
            case LEDS_IDLE:
                setState(true, false, false, false);

                // blink the first led briefly every 5 seconds
                idleStateTimer = new Timer();
                // With delay 0 and period 5000 ms, the first light is on from 0 to about 200 ms,
                // off until 5000 ms, then on again; the sleep happens outside the lock, so
                // setLedState is not blocked during it.
                idleStateTimer.scheduleAtFixedRate(new TimerTask() {

                    @Override
                    public void run() {
                        // After cancel, a run already in progress sees null and skips updates;
                        // the check and the update hold the view's lock, as setLedState does.
                        synchronized (NfcLedsView.this) {
                            if (idleStateTimer != null) {
                                setState(true, false, false, false);
                            }
                        }

                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        synchronized (NfcLedsView.this) {
                            if (idleStateTimer != null) {
                                setState(false, false, false, false);
                            }
                        }
                    }
                }, 0, 5000);

                break;
            case LEDS_READY:
                setState(true, false, false, false);
                break;
            case LEDS_PROGRESS1:
                setState(true, true, false, false);
                break;
            case LEDS_PROGRESS2:
                setState(true, true, true, false);
                break;
            // Only LEDS_DONE lights all four driven lights; each progress step adds one more from
            // the left.
            case LEDS_DONE:
                setState(true, true, true, true);
                break;

        }
    }

    /**
     * Sets the flags for lights 0 to 3 and always posts a repaint, even after the catch logs a
     * failure.
     */
    private void setState(boolean led1, boolean led2, boolean led3, boolean led4) {
        try {
            leds.get(0).setState(led1);
            leds.get(1).setState(led2);
            leds.get(2).setState(led3);
            leds.get(3).setState(led4);
        } catch (Exception e) {
            Log.e(TAG, "Leds not initialized good.");
        }
        update();
    }

    /**
     * Pairs a light's view with its on/off flag; setState writes the flag while holding the view's
     * lock, and update's runnable reads it on the UI thread. The flag starts false, so new lights
     * paint black.
     */
    class LedImageState {
        private View view;
        private Boolean state = false;

        public LedImageState(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public Boolean getState() {
            return state;
        }

        public void setState(Boolean state) {
            this.state = state;
        }
    }
}
