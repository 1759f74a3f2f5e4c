// Stand-in for the SlideDateTimePicker library, which no registry here serves: only the members that this project calls.
package com.github.jjobes.slidedatetimepicker;

import java.util.Date;

/** Told the date and time that the user set. */
public abstract class SlideDateTimeListener {
    public abstract void onDateTimeSet(Date date);
}
