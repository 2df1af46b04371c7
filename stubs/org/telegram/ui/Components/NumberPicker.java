// Stand-in for the messenger framework's NumberPicker: Android's own picker, with a value outside
// the range clamped to it rather than wrapped.
package org.telegram.ui.Components;

import android.content.Context;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }

    @Override
    public void setValue(int value) {
        super.setValue(Math.max(getMinValue(), Math.min(getMaxValue(), value)));
    }
}
