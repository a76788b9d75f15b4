// Stand-in for PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener: receives the
// picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /**
     * v is the view that confirmed the choice; this stand-in passes null.
     */
    void onTimeSelect(Date date, View v);
}
