/*
 * A shared movement method for editable text. On finger lift it finds the character under the
 * touch and fires the first clickable span there. Any other touch, or a lift with no span, falls
 * through to the cursor handling of ArrowKeyMovementMethod.
 */
package com.x16.coe.fsc.method;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement for editable text that also fires clickable spans when tapped; all other touches keep
 * the usual cursor behaviour.
 */
public class ClickableMovementMethod extends ArrowKeyMovementMethod {

    private static ClickableMovementMethod sInstance;

    /**
     * Created on first call, then the same instance is returned to every caller.
     */
    public static ClickableMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Turns view coordinates into layout coordinates by removing padding and adding the
            // current scroll.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Zero-width range at off returns every clickable span covering that character;
                // only the first one is clicked.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length != 0) {
                    links[0].onClick(widget);
                    return true;
                }
            }
        }
        // Reached for non-up events, a missing layout, or no span under the touch.
        return super.onTouchEvent(widget, buffer, event);
    }
}
